/*
 * Holds the checked text, its corrected form and the explanation. None has a setter, so all three
 * are filled only by reflection and read null when absent.
 */
package com.nordario.edu.data;

/** A grammar check: the corrected sentence and what was changed. */
public class JiuCuo {
    private String content;
    private String corrected;
    private String explanation;

    public String getContent() {
        return content;
    }

    public String getCorrected() {
        return corrected;
    }

    public String getExplanation() {
        return explanation;
    }
}
