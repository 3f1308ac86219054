/*
 * Request body that Gson serializes from five strings: country code, phone number, Facebook id,
 * one-time code and status. Each value goes out under the key named on its field.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.linkuserfb;

import com.google.gson.annotations.SerializedName;

public class LinkUserFbRequestBody {

    /**
     * The arguments are positional and all Strings, so swapping two of them still compiles. The
     * second argument is stored in phoneNumber. There is no no-arg constructor, so every instance
     * starts here.
     */
    public LinkUserFbRequestBody(String ccode, String phone_number, String facebookId, String otp, String status) {
        this.ccode        = ccode;
        this.phoneNumber = phone_number;
        this.facebookId = facebookId;
        this.otp          = otp;
        this.status       = status;
    }

    public String getCcode() {
        return ccode;
    }

    public void setCcode(String ccode) {
        this.ccode = ccode;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @SerializedName("ccode")
    private String ccode;

    /**
     * Only this key is snake case while the field is camelCase. Renaming the field leaves the JSON
     * unchanged, but editing the annotation changes what is sent.
     */
    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("facebookId")
    private String facebookId;

    @SerializedName("otp")
    private String otp;

    @SerializedName("status")
    private String status;


}
