/*
 * Holds a teacher's numeric id, name and portrait url. There are no setters, so values come only
 * from reflection, with id 0 and null strings when unset.
 */
package com.nordario.edu.data;

/** One teacher. */
public class Teacher {
    private int id;
    private String name;
    private String portraitUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }
}
