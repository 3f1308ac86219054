/*
 * An immutable pair of the current selection and the available choices; it is Serializable so it
 * can be passed in an Intent or Bundle.
 */
package com.cynovia.loyaltyapp.mauritius.model;

import java.io.Serializable;
import java.util.List;

/**
 * What the country picker shows: the countries to choose from and the settings currently chosen
 * (null while none is).
 */
public class CountryItems implements Serializable {

    private final CountrySettings countrySettings;

    /**
     * Stored as passed, not copied, so the caller's later changes to the list show through
     * getCountrySettingsList.
     */
    private final List<CountrySettings> countrySettingsList;

    public CountryItems(CountrySettings countrySettings, List<CountrySettings> countrySettingsList) {
        this.countrySettings = countrySettings;
        this.countrySettingsList = countrySettingsList;
    }

    public CountrySettings getCountrySettings() {
        return countrySettings;
    }

    public List<CountrySettings> getCountrySettingsList() {
        return countrySettingsList;
    }
}
