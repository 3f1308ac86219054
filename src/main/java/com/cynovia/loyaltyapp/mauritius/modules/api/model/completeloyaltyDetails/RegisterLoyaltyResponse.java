/*
 * Adds no fields to BaseResponse: one constructor forwards a code and message, the other calls the
 * base no-argument constructor.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

public class RegisterLoyaltyResponse extends BaseResponse {

    public RegisterLoyaltyResponse(String code, String message) {
        super(code, message);
    }

    public RegisterLoyaltyResponse() {
    }


}
