package com.cynovia.loyaltyapp.mauritius.modules.checkuserdb;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of insertuserdetails; statusCode 200 means the user was stored. The title/description
 * pair carries an error.
 */
public class InsertUserDetailResponse extends BaseResponse {

    @SerializedName("statusCode")
    @Expose
    private int statusCode;

    @SerializedName("message")
    @Expose
    private String message;

    public InsertUserDetailResponse() {
    }

    public InsertUserDetailResponse(String title, String description) {
        super(title, description);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
