/*
 * Carries the mobile number as the only JSON field of a security-code request; the field is final,
 * so it is fixed once the constructor sets it.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.securitycode;

import com.google.gson.annotations.SerializedName;

public class SecurityCodeRequestBody {

    @SerializedName("mobileNumber")
    private final String mobileNumber;

    public SecurityCodeRequestBody(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
