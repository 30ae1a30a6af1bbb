/*
 * Wraps a teacher list that, unlike the other data classes, can also be set directly; the list is
 * returned as stored and may be null.
 */
package com.nordario.edu.data;

import java.util.List;

/** The teacher list. */
public class Teachers {
    private List<Teacher> list;

    public List<Teacher> getList() {
        return list;
    }

    public void setList(List<Teacher> list) {
        this.list = list;
    }
}
