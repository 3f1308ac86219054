/*
 * An immutable body that Gson writes under the four annotated keys; it repeats the three keys of
 * ChangeMobileRequest and adds otp.
 */
package com.cynovia.loyaltyapp.mauritius.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of updatemobilenumber: moves the member from the old number to the new one once the OTP
 * sent to the new number is given.
 */
public class UpdateMobileNumberRequest {

    @SerializedName("countryCode")
    private final String countryCode;

    @SerializedName("newMobileNumber")
    private final String newMobileNumber;

    @SerializedName("oldMobileNumber")
    private final String oldMobileNumber;

    @SerializedName("otp")
    private final String otp;

    /**
     * The argument order is country code, new number, old number, OTP. All four are Strings, so
     * swapped numbers still compile and go out unnoticed.
     */
    public UpdateMobileNumberRequest(String countryCode, String newMobileNumber, String oldMobileNumber, String otp) {
        this.countryCode = countryCode;
        this.newMobileNumber = newMobileNumber;
        this.oldMobileNumber = oldMobileNumber;
        this.otp = otp;
    }
}
