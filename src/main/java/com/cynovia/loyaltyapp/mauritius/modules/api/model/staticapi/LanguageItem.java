/*
 * Holds a language id and its label from JSON; the idLanguage key is the same one used by
 * CountryLanguageItem and CivilityItem, so their values can be compared with this one.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import com.google.gson.annotations.SerializedName;

public class LanguageItem {

    @SerializedName("idLanguage")
    private String idLanguage;

    @SerializedName("labelLanguage")
    private String labelLanguage;

    public String getIdLanguage() {
        return this.idLanguage;
    }

    public String getLabelLanguage() {
        return this.labelLanguage;
    }

    public void setIdLanguage(String idLanguage) {
        this.idLanguage = idLanguage;
    }

    public void setLabelLanguage(String labelLanguage) {
        this.labelLanguage = labelLanguage;
    }
}
