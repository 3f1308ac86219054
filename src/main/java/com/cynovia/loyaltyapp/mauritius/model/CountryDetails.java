/*
 * An immutable country description with one mutable field, the selected language, which the
 * constructor sets to the first listed language. It is Serializable so it can travel in a Bundle
 * or Intent, which also requires the list passed in to be serializable.
 */
package com.cynovia.loyaltyapp.mauritius.model;

import java.io.Serializable;
import java.util.List;

/**
 * A country the app serves: its English name (the base URL and the country code depend on it), the
 * short name used for the locale, the ISO code, the id used in endpoint paths, the dial code, and
 * its languages with the default one and the one the user chose.
 */
public class CountryDetails implements Serializable {

    private final String name;

    private final String shortName;

    private final String countryCode;

    private final String countryId;

    private final String dialCode;

    /**
     * Stored as passed, not copied, so later changes to the caller's list show here.
     */
    private final List<LanguageDetails> languages;

    /**
     * The only mutable field; the setter does not check that the value is one of the listed
     * languages.
     */
    private LanguageDetails selectedLanguage;

    public CountryDetails(String name, String shortName, String countryCode, String countryId,
                          String dialCode, List<LanguageDetails> languages) {
        this.name = name;
        this.shortName = shortName;
        this.countryCode = countryCode;
        this.countryId = countryId;
        this.dialCode = dialCode;
        this.languages = languages;
        // This reads languages, so it must run after that assignment. A null list throws
        // NullPointerException and an empty one throws IndexOutOfBoundsException, so every country
        // needs at least one language.
        this.selectedLanguage = getDefaultLanguage();
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getDialCode() {
        return dialCode;
    }

    public List<LanguageDetails> getLanguages() {
        return languages;
    }

    /**
     * The first language listed.
     */
    public LanguageDetails getDefaultLanguage() {
        // For Mauritius this is English, the first of the two languages that
        // CountrySettings.forCountry lists.
        return languages.get(0);
    }

    public LanguageDetails getSelectedLanguage() {
        return selectedLanguage;
    }

    public void setSelectedLanguage(LanguageDetails selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }
}
