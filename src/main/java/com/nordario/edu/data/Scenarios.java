/*
 * Holds a list of Scenario entries, null until setList is called.
 */
package com.nordario.edu.data;

import java.util.List;

public class Scenarios {
    private List<Scenario> list;

    public List<Scenario> getList() {
        return list;
    }

    public void setList(List<Scenario> list) {
        this.list = list;
    }
}
