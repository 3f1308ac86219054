package com.cynovia.loyaltyapp.mauritius.modules.api.model.securitycode;

import unnamed.xv2;

/**
 * Immutable once built; the number is stored as given, without checks.
 */
public class SecurityCodeRequestBody {

    @xv2("mobileNumber")
    private final String mobileNumber;

    public SecurityCodeRequestBody(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
