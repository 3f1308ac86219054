/*
 * Request body for OTP validation, serialized by Gson as ccode, phone_number and otp. Every field
 * carries @Expose, so all three are still written when Gson is set to include only exposed fields.
 * The values can be changed after construction through the setters.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.validateotp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateOtpRequest {

    @SerializedName("ccode")
    @Expose
    private String ccode;

    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;

    @SerializedName("otp")
    @Expose
    private String otp;

    public ValidateOtpRequest(String ccode, String phoneNumber, String otp) {

        this.ccode = ccode;
        this.phoneNumber = phoneNumber;
        this.otp = otp;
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

    public boolean isEmpty() {

        // Checks only for null: an empty string such as otp "" counts as present, unlike
        // RegisterUserRequest.isEmpty, which also rejects empty text.
        return ccode == null || phoneNumber == null || otp == null;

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


}
