/*
 * Gson fills statusCode from the reply; the title and description come from BaseResponse.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.validateotp;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of checkotp. UserViewModel treats statusCode 200 as success and builds an error instance
 * from a title and a description otherwise.
 */
public class ValidateOtpResponse extends BaseResponse {

    /**
     * A primitive int, so a missing key reads as 0 and never equals 200.
     */
    @SerializedName("statusCode")
    private int statusCode;

    /**
     * An instance built here keeps statusCode at 0, so it can never count as a success.
     */
    public ValidateOtpResponse(String title, String description) {
        super(title, description);
    }

    public int getStatusCode() {
        return statusCode;
    }
}
