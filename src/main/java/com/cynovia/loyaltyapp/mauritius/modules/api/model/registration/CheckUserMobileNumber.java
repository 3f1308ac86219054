/*
 * This is an immutable request body: all five values are set in the constructor and reach the
 * server only through Gson serialization, since there are no getters.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.registration;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the check-user-by-mobile-number request. The keys follow the other requests of the same
 * back end (MyProfileRequest).
 */
public class CheckUserMobileNumber {

    @SerializedName("countrycode")
    private final String countrycode;
    @SerializedName("context")
    private final String context;
    @SerializedName("phonenumber")
    private final String phonenumber;
    @SerializedName("phonecode")
    private final String phonecode;
    @SerializedName("email")
    private final String email;

    /**
     * All five parameters are Strings, so swapping two still compiles. The order is country code,
     * context, phone number, phone code, email.
     */
    public CheckUserMobileNumber(String countrycode, String context, String phonenumber, String phonecode, String email) {
        this.countrycode = countrycode;
        this.context = context;
        this.phonenumber = phonenumber;
        this.phonecode = phonecode;
        this.email = email;
    }
}
