/*
 * Gson fills the three fields. status and message have setters so callers can rewrite them, while
 * code has no setter and keeps its parsed value.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Common part of the back ends' JSON replies: a status, a message and a numeric code. Each reply
 * extends it with its own payload.
 */
public class BaseApiResponseBody {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * An int, so a missing "code" key reads as 0, not null.
     */
    @SerializedName("code")
    private int code;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }
}
