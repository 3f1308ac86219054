/*
 * Immutable request body for creating a user without loyalty status, sent as ccode, phone_number
 * and language.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.user;

import com.google.gson.annotations.SerializedName;

public class CreateNonLoyaltyUserRequestBody {

    @SerializedName("ccode")
    private final String countryCode;

    @SerializedName("phone_number")
    private final String mobileNumber;

    @SerializedName("language")
    private final String language;

    public CreateNonLoyaltyUserRequestBody(String countryCode, String mobileNumber, String language) {
        this.countryCode = countryCode;
        this.mobileNumber = mobileNumber;
        this.language = language;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLanguage() {
        return language;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
