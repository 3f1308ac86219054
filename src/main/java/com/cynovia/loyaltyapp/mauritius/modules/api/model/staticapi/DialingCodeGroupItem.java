/*
 * Holds one countryCode-to-dialingCode pair from JSON as text, so the dialing code keeps any
 * leading characters exactly as sent; the accessors do no validation.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import com.google.gson.annotations.SerializedName;

public class DialingCodeGroupItem {

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("dialingCode")
    private String dialingCode;

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getDialingCode() {
        return this.dialingCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDialingCode(String dialingCode) {
        this.dialingCode = dialingCode;
    }
}
