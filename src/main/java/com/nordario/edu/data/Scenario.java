/*
 * Holds one scenario entry, filled only by reflection since it has no setters. Identity is the id
 * alone: equals and hashCode both use it, so sets and maps treat two entries with the same id as
 * one even when their titles differ.
 */
package com.nordario.edu.data;

import java.util.Objects;

/**
 * A category (parentId 0) or a scene within one. Two instances are equal when their ids are, so a
 * category restored from storage matches the one loaded again.
 */
public class Scenario {
    private int id;
    private int parentId;
    private String title;
    private String imageUrl;

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Scenario && ((Scenario) o).id == id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        // The string form is the title, which is null for an entry without one.
        return title;
    }
}
