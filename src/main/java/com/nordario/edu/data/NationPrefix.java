/*
 * Holds a country name and prefix string, filled only by reflection since neither has a setter.
 */
package com.nordario.edu.data;

/** A country's dialling prefix. */
public class NationPrefix {
    private String name;
    private String prefix;

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }
}
