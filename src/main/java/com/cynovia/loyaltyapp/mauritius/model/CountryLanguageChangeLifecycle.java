/*
 * An immutable pair of flags with no setters, so recording any change requires a new instance; the
 * no-argument constructor means nothing changed.
 */
package com.cynovia.loyaltyapp.mauritius.model;

/**
 * Tracks, for one run of the country and language choice, whether the country and the language
 * have changed.
 */
public class CountryLanguageChangeLifecycle {

    private final boolean countryChanged;

    private final boolean languageChanged;

    public CountryLanguageChangeLifecycle() {
        // Delegates to the two-flag constructor, so both paths set the fields in one place.
        this(false, false);
    }

    public CountryLanguageChangeLifecycle(boolean countryChanged, boolean languageChanged) {
        this.countryChanged = countryChanged;
        this.languageChanged = languageChanged;
    }

    public boolean isCountryChanged() {
        return countryChanged;
    }

    public boolean isLanguageChanged() {
        return languageChanged;
    }
}
