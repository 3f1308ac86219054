/*
 * Error reply for registration that carries only BaseResponse's title and description. The
 * no-argument form leaves those fields to BaseResponse.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.registration;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

public class RegisterErrorResponse extends BaseResponse {
    public RegisterErrorResponse() {
        super();
    }

    public RegisterErrorResponse(String title, String description) {
        super(title, description);
    }
}
