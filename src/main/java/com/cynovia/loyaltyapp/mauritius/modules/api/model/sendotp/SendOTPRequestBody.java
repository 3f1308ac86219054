/*
 * This is an immutable request body: Gson writes countryCode as "ccode" and mobileNumber as
 * "phone_number". The getters let callers read back what was sent.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.sendotp;

import com.google.gson.annotations.SerializedName;

/**
 * Body of UserApiService's forgotpassword call: the dial code without "+" and the mobile number to
 * which the reset code is sent.
 */
public class SendOTPRequestBody {

    @SerializedName("ccode")
    private final String countryCode;

    @SerializedName("phone_number")
    private final String mobileNumber;

    /**
     * Both arguments are Strings, so the order matters: the dial code first, e.g. "230", then the
     * number.
     */
    public SendOTPRequestBody(String countryCode, String mobileNumber) {
        this.countryCode = countryCode;
        this.mobileNumber = mobileNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
