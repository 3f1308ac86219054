package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import unnamed.xv2;

/**
 * Holds two string ids only. Both are null until set, and nothing checks them.
 */
public class CountryLanguageItem {

    @xv2("idCountry")
    private String idCountry;

    @xv2("idLanguage")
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
