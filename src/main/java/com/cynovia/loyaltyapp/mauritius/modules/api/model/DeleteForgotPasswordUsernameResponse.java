/*
 * Adds no fields to BaseResponse. Its constructors build either an empty response or one that
 * carries an error code and a message.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

public class DeleteForgotPasswordUsernameResponse extends BaseResponse {

    public DeleteForgotPasswordUsernameResponse() {
        super();
    }


    public DeleteForgotPasswordUsernameResponse(String errorCode, String message) {
        super(errorCode, message);
    }
}
