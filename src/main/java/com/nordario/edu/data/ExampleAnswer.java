/*
 * Holds one text, which is set only by reflection since there is no setter; it is null until set.
 */
package com.nordario.edu.data;

/** The example answer to the teacher's last line. */
public class ExampleAnswer {
    private String content;

    public String getContent() {
        return content;
    }
}
