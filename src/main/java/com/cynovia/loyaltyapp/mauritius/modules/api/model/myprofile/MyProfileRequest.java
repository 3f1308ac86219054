/*
 * Immutable request body for a profile lookup. It pairs caller-supplied email, phone number and
 * card code with fixed country code, context and phone code values, serialized by Gson under
 * lower-case JSON keys.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile;

import com.google.gson.annotations.SerializedName;

public class MyProfileRequest {
    @SerializedName("phonenumber")
    private final String phonenumber;
    @SerializedName("email")
    private final String email;
    @SerializedName("countrycode")
    private final String countrycode;
    @SerializedName("codecard")
    private final String codeCard;
    @SerializedName("context")
    private final String context;
    @SerializedName("phonecode")
    private final String phonecode;

    /**
     * Only the three identifiers come from the caller. Country code, context and phone code are
     * fixed for every request. Gson's default settings omit null fields, so a null argument drops
     * that key from the body.
     */
    public MyProfileRequest(String email, String phoneNumber, String codeCard) {
        this.countrycode = "MUS";
        this.context = "APPIBM";
        // Removing the plus sign leaves the digits only, "230".
        this.phonecode = "+230".replace("+",  "");

        this.email = email;
        this.phonenumber = phoneNumber;
        this.codeCard = codeCard;
    }

    public String getCodeCard() {
        return codeCard;
    }

    public String getContext() {
        return context;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public String getEmail() {
        return email;
    }

    public String getPhonecode() {
        return phonecode;
    }

    public String getPhonenumber() {
        return phonenumber;
    }
}
