package com.cynovia.loyaltyapp.mauritius.modules.checkuserdb;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of checkdbuser. statusCode 200 is a valid answer; message "false" means the user is not in
 * the table yet (the home screen then inserts it). The title/description pair carries an error.
 */
public class CheckdbUserResponse extends BaseResponse {

    @SerializedName("statusCode")
    @Expose
    private int statusCode;

    @SerializedName("message")
    @Expose
    private String message;

    public CheckdbUserResponse() {
    }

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
