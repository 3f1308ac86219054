/*
 * Carries ccode, phone number, otp and status for a user confirmation call, written by Gson under
 * the keys ccode, phone_number, otp and status. The constructor sets all four at once, and each
 * setter can replace one later. No value is checked or defaulted, so a null argument is left out
 * of the JSON under Gson's default settings.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.confirmuser;

import com.google.gson.annotations.SerializedName;

public class ConfirmUserRequestBody {
    @SerializedName("ccode")
    private String ccode;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("otp")
    private String otp;
    @SerializedName("status")
    private String status;

    public ConfirmUserRequestBody(String ccode, String phoneNumber, String otp, String status) {
        this.ccode = ccode;
        this.phoneNumber = phoneNumber;
        this.otp = otp;
        this.status = status;
    }

    public String getCcode() {
        return ccode;
    }

    public String getOtp() {
        return otp;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setCcode(String ccode) {
        this.ccode = ccode;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
