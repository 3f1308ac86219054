/*
 * An immutable pair of a code and a display name; it is Serializable because CountryDetails holds
 * it and is itself serialized.
 */
package com.cynovia.loyaltyapp.mauritius.model;

import java.io.Serializable;

/**
 * A language a country offers: its code (used for the locale and the Accept-Language header) and
 * the name shown in the language picker.
 */
public class LanguageDetails implements Serializable {

    /**
     * Used exactly as given, for example "en" or "fr" from CountrySettings.forCountry.
     */
    private final String code;

    private final String languageName;

    public LanguageDetails(String code, String languageName) {
        this.code = code;
        this.languageName = languageName;
    }

    public String getCode() {
        return code;
    }

    public String getLanguageName() {
        return languageName;
    }
}
