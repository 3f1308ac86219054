/*
 * Card value and its country code, both read from JSON as plain strings. @Expose marks them for
 * Gson when the serializer is configured to honor that annotation.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.virtualcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardResult {
    @Expose
    @SerializedName("card")
    private String card;
    @Expose
    @SerializedName("countryCode")
    private String countryCode;

    public String getCard() {
        return card;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
