/*
 * Holds one paraphrase string with its wordClass; both start null and are read and written only
 * through plain getters and setters.
 */
package com.nordario.edu.data;

public class Expounding {
    private String paraphrase;
    private String wordClass;

    public String getParaphrase() {
        return paraphrase;
    }

    public String getWordClass() {
        return wordClass;
    }

    public void setParaphrase(String paraphrase) {
        this.paraphrase = paraphrase;
    }

    public void setWordClass(String wordClass) {
        this.wordClass = wordClass;
    }
}
