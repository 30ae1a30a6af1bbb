/*
 * Pairs a word with a wordCase string; both fields start null and only change through their
 * setters.
 */
package com.nordario.edu.data;

public class Exchanges {
    private String word;

    private String wordCase;

    public String getWord() {
        return word;
    }

    public String getWordCase() {
        return wordCase;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordCase(String wordCase) {
        this.wordCase = wordCase;
    }
}
