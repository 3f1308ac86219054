/*
 * An immutable request body that Gson writes under the keys set in the annotations; the field
 * names can change, but the key strings must match what the server reads.
 */
package com.cynovia.loyaltyapp.mauritius.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of changemobilenumber: asks for an OTP to be sent to the new number.
 */
public class ChangeMobileRequest {

    /**
     * The three values are stored as given, with no format check, so any prefix or spacing in the
     * numbers reaches the server unchanged.
     */
    @SerializedName("countryCode")
    private final String countryCode;

    @SerializedName("newMobileNumber")
    private final String newMobileNumber;

    @SerializedName("oldMobileNumber")
    private final String oldMobileNumber;

    public ChangeMobileRequest(String countryCode, String newMobileNumber, String oldMobileNumber) {
        this.countryCode = countryCode;
        this.newMobileNumber = newMobileNumber;
        this.oldMobileNumber = oldMobileNumber;
    }
}
