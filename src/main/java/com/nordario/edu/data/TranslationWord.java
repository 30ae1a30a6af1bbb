/*
 * Holds a phonetic spelling and a type string; with no setters, both come only from reflection.
 */
package com.nordario.edu.data;

/** A pronunciation of a word. */
public class TranslationWord {
    private String phonetic;
    private String type;

    public String getPhonetic() {
        return phonetic;
    }

    public String getType() {
        return type;
    }
}
