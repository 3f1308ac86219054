/*
 * Immutable request body that Gson serializes into email, phone_number and ccode keys; all three
 * are set once in the constructor and none is checked or normalized.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.fb.validateemail;

import com.google.gson.annotations.SerializedName;

public class ValidateEmailRequestBody {

    @SerializedName("email")
    private final String email;

    @SerializedName("phone_number")
    private final String phoneNumber;

    @SerializedName("ccode")
    private final String ccode;

    public ValidateEmailRequestBody(String email, String phoneNumber, String ccode) {
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.ccode = ccode;
    }

    public String getCcode() {
        return ccode;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
