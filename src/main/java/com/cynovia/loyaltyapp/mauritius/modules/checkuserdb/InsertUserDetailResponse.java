/*
 * Gson model with one extra field. An instance built through the constructor, as for an error,
 * keeps statusCode at 0, so it never reads as 200.
 */
package com.cynovia.loyaltyapp.mauritius.modules.checkuserdb;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of insertuserdetails. UserViewModel treats statusCode 200 as success and builds an error instance
 * from a title and a description otherwise.
 */
public class InsertUserDetailResponse extends BaseResponse {

    @SerializedName("statusCode")
    private int statusCode;

    public InsertUserDetailResponse(String title, String description) {
        super(title, description);
    }

    public int getStatusCode() {
        return statusCode;
    }
}
