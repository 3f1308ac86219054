/*
 * Mutable request body carrying otp, ccode and phone number, each written by Gson under its
 * annotated key and marked Expose so it survives an Expose-only Gson setup.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.forgotusername;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUserReq {

    @SerializedName("otp")
    @Expose
    private String otp;

    @SerializedName("ccode")
    @Expose
    private String ccode;

    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;

    /**
     * Arguments run otp, ccode, phoneNumber, unlike ForgotUserOTPReq which starts with dob; all
     * are Strings, so swapped arguments compile.
     */
    public GetUserReq(String otp, String ccode, String phoneNumber){
        this.otp= otp;
        this.ccode= ccode;
        this.phoneNumber= phoneNumber;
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
