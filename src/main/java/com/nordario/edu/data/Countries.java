/*
 * Holds a list of NationPrefix entries behind a getter and setter, with no other logic.
 */
package com.nordario.edu.data;

import java.util.List;

public class Countries {
    private List<NationPrefix> countries;

    public List<NationPrefix> getCountries() {
        return countries;
    }

    public void setCountries(List<NationPrefix> countries) {
        this.countries = countries;
    }
}
