/*
 * Gson model of the reply to an attribute change: a "data" string, a message and a boxed status
 * code. The constructor sets message and status for replies built locally.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeAttributeResponse {

    public ChangeAttributeResponse(String message, Integer statusCode) {
        this.message = message;
        this.statusCode = statusCode;
    }


    @SerializedName("data")
    private String data = "";

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Integer rather than int, so a missing "statusCode" stays null; unboxing it into an int would
     * throw a NullPointerException.
     */
    @Expose
    @SerializedName("statusCode")
    private Integer statusCode;

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
