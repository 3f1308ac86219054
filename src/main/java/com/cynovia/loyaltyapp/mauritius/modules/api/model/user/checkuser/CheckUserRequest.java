/*
 * Request body for the user check call, sent as ccode, phone_number and sms.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.user.checkuser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckUserRequest {
    @Expose
    @SerializedName("ccode")
    private String ccode;
    @Expose
    @SerializedName("phone_number")
    private String phoneNumber;
    @Expose
    @SerializedName("sms")
    private String sms;

    /**
     * Stores each value as given, with no trimming or format checks.
     */
    public CheckUserRequest(String ccode, String phoneNumber, String sms) {
        this.ccode = ccode;
        this.phoneNumber = phoneNumber;
        this.sms = sms;
    }

    public String getCcode() {
        return ccode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSms() {
        return sms;
    }

    public void setCcode(String ccode) {
        this.ccode = ccode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    /**
     * Always returns "mobile"; because it has no backing field, Gson does not include it in the
     * JSON it writes from fields.
     */
    public String getSource() {
        return "mobile";
    }
}
