/*
 * Request body for a forgot-username OTP step that Gson writes as dob, ccode and phone_number
 * keys. Because every field has Expose, each still serializes when Gson is built to skip fields
 * lacking that annotation.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.forgotusername;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Mutable request. Every field carries both SerializedName and Expose, and dob stays a String with no format
 * check.
 */
public class ForgotUserOTPReq {

    @SerializedName("dob")
    @Expose
    private String dob;

    @SerializedName("ccode")
    @Expose
    private String ccode;

    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;

    /**
     * Arguments run dob, ccode, phoneNumber; all are Strings, so a misordered call compiles.
     */
    public ForgotUserOTPReq(String dob, String ccode, String phoneNumber){
        this.dob= dob;
        this.ccode= ccode;
        this.phoneNumber= phoneNumber;

    }

    public String getCcode() {
        return ccode;
    }

    public String getDob() {
        return dob;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setCcode(String ccode) {
        this.ccode = ccode;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
