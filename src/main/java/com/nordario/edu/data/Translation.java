/*
 * Holds a text and its translation; neither has a setter, so both are filled only by reflection.
 */
package com.nordario.edu.data;

/** A whole-paragraph translation. */
public class Translation {
    private String content;
    private String translation;

    public String getContent() {
        return content;
    }

    public String getTranslation() {
        return translation;
    }
}
