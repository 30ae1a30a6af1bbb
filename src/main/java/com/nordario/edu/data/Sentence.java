/*
 * Holds an English sentence and its Chinese text; there are no setters, so both are filled only by
 * reflection.
 */
package com.nordario.edu.data;

/** An example sentence with its translation. */
public class Sentence {
    private String english;
    private String chinese;

    public String getEnglish() {
        return english;
    }

    public String getChinese() {
        return chinese;
    }
}
