/*
 * Holds the list of ScenarioHistory entries; the list is null until setList is called.
 */
package com.nordario.edu.data;

import java.util.List;

public class ScenarioHistoryField {
    private List<ScenarioHistory> list;

    public List<ScenarioHistory> getList() {
        return list;
    }

    public void setList(List<ScenarioHistory> list) {
        this.list = list;
    }
}
