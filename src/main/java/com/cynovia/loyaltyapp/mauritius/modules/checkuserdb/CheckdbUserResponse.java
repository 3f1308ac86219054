/*
 * Gson model of the check-user reply: statusCode and message are filled from JSON. The constructor
 * sets only the base title and description, so statusCode stays 0 and message stays null.
 */
package com.cynovia.loyaltyapp.mauritius.modules.checkuserdb;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of checkdbuser. UserViewModel treats statusCode 200 as success; HomePageViewModel then reads
 * message, and "false" means the user is not in the database yet and gets inserted.
 */
public class CheckdbUserResponse extends BaseResponse {

    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("message")
    private String message;

    public CheckdbUserResponse(String title, String description) {
        super(title, description);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
