/*
 * Mutable request body that Gson serializes into four keys: ccode, phone_number, facebookId and
 * status. Setters let a caller change any field after construction, before the object is handed to
 * the serializer.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.fb.linking;

import com.google.gson.annotations.SerializedName;

public class LinkDelinkFBRequestBody {
    @SerializedName("ccode")
    private String ccode;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("facebookId")
    private String facebookId;
    @SerializedName("status")
    private String status;

    /**
     * Parameters arrive as ccode, phoneNumber, facebookId, status, while the assignments run in a
     * different order; all four are Strings, so a caller that swaps two arguments still compiles
     * and sends the wrong values.
     */
    public LinkDelinkFBRequestBody(String ccode, String phoneNumber, String facebookId, String status) {
        this.ccode = ccode;
        this.facebookId = facebookId;
        this.phoneNumber = phoneNumber;
        this.status = status;
    }

    public String getCcode() {
        return ccode;
    }

    public String getFacebookId() {
        return facebookId;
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

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
