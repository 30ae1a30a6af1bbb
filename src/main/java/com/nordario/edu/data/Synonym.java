/*
 * Pairs a synonym word with its paraphrase through plain getters and setters; both strings stay
 * null until set.
 */
package com.nordario.edu.data;

public class Synonym {
    private String paraphrase;
    private String word;

    public String getParaphrase() {
        return paraphrase;
    }

    public String getWord() {
        return word;
    }

    public void setParaphrase(String paraphrase) {
        this.paraphrase = paraphrase;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
