/*
 * Pairs a country id with a language id read from JSON; both are plain Strings, null when their
 * key is absent, and the getters and setters do no checks.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import com.google.gson.annotations.SerializedName;

public class CountryLanguageItem {

    @SerializedName("idCountry")
    private String idCountry;

    @SerializedName("idLanguage")
    private String idLanguage;

    public String getIdCountry() {
        return this.idCountry;
    }

    public String getIdLanguage() {
        return this.idLanguage;
    }

    public void setIdCountry(String idCountry) {
        this.idCountry = idCountry;
    }

    public void setIdLanguage(String idLanguage) {
        this.idLanguage = idLanguage;
    }
}
