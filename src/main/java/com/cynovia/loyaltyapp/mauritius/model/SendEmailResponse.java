/*
 * Gson fills both fields from the reply. With no setters, they change only through
 * deserialization, and statusCode reads 0 when the key is missing.
 */
package com.cynovia.loyaltyapp.mauritius.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of sendemail, changemobilenumber and updatemobilenumber: a status code (200 accepted,
 * 415 number already registered) and a message.
 */
public class SendEmailResponse {

    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("message")
    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
