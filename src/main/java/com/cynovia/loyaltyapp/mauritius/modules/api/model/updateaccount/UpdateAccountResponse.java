/*
 * Result of an account update, carrying only the status and message held by BaseResponse.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.updateaccount;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

public class UpdateAccountResponse extends BaseResponse {

    public UpdateAccountResponse() {
    }

    public UpdateAccountResponse(String status, String message) {
        super(status, message);
    }
}
