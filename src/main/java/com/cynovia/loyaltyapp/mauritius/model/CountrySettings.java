/*
 * A thin immutable holder of one CountryDetails. The static factory is the only place a country's
 * values are defined. It builds new objects on every call, so two calls never share a selected
 * language.
 */
package com.cynovia.loyaltyapp.mauritius.model;

import java.io.Serializable;
import java.util.Arrays;

/**
 * The settings of one country: its details, including the language chosen for it. Stored as JSON
 * in the preferences (AppUtils.saveCountrySettings / loadCountrySettings) and held by UserSession.
 */
public class CountrySettings implements Serializable {

    /**
     * The reference is final, but the details it points to keep a mutable selected language, so
     * changing the language through getCountryDetails changes these settings too.
     */
    private final CountryDetails countryDetails;

    public CountrySettings(CountryDetails countryDetails) {
        this.countryDetails = countryDetails;
    }

    /**
     * New settings of the country with this ISO code, its default language selected. The app
     * serves Mauritius only ("MU", English or French, dial code +230); any other code throws.
     */
    public static CountrySettings forCountry(String code) {
        // The match ignores case and tolerates null: "mu" matches, and null falls through to the
        // throw.
        if ("MU".equalsIgnoreCase(code)) {
            return new CountrySettings(new CountryDetails("Mauritius", "MU", "MU", "mauritius", "+230",
                    Arrays.asList(new LanguageDetails("en", "English"), new LanguageDetails("fr", "Français"))));
        }
        throw new IllegalArgumentException("Unknown country code " + code);
    }

    public CountryDetails getCountryDetails() {
        return countryDetails;
    }
}
