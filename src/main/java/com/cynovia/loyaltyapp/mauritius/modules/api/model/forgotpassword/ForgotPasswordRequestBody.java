/*
 * Immutable request body for a password reset carrying ccode, a phone number, an OTP and a
 * password, all Strings fixed at construction.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.forgotpassword;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordRequestBody {

    /**
     * The Java names countryCode and mobileNumber differ from the wire keys ccode and
     * phone_number, so the annotations decide what the server receives.
     */
    @SerializedName("ccode")
    private final String countryCode;

    @SerializedName("phone_number")
    private final String mobileNumber;

    /**
     * Unlike countryCode and mobileNumber, otp and password carry no SerializedName annotation.
     */
    private final String otp;

    /**
     * With no annotation, Gson's default naming writes this field as password and the one above as
     * otp, so renaming either field changes its JSON key.
     */
    private final String password;

    public ForgotPasswordRequestBody(String countryCode, String mobileNumber, String otp, String password) {
        this.countryCode = countryCode;
        this.mobileNumber = mobileNumber;
        this.otp = otp;
        this.password = password;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOtp() {
        return otp;
    }

    public String getPassword() {
        return password;
    }
}
