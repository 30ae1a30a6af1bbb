/*
 * Holds a word and its paraphrase; with no setters, both are set only by reflection and stay null
 * otherwise.
 */
package com.nordario.edu.data;

/** A related word (synonym or antonym). */
public class Extended {
    private String word;
    private String paraphrase;

    public String getWord() {
        return word;
    }

    public String getParaphrase() {
        return paraphrase;
    }
}
