/*
 * Holds the phone number, ccode and reason sent to delete an account, serialized as phone_number,
 * ccode and reason. There are no setters, so the three values are fixed once the constructor runs;
 * a different value needs a new object.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.deleteaccount;

import com.google.gson.annotations.SerializedName;

public class DeleteAccountRequestBody {
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("ccode")
    private String ccode;
    @SerializedName("reason")
    private String reason;

    public DeleteAccountRequestBody(String phoneNumber, String ccode, String reason) {
        this.phoneNumber = phoneNumber;
        this.ccode = ccode;
        this.reason = reason;
    }

    public String getCcode() {
        return ccode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getReason() {
        return reason;
    }
}
