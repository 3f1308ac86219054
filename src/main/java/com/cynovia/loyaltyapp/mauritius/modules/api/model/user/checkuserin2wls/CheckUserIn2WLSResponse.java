/*
 * Result of the check-user call handed to the app, pairing the BaseResponse status and message
 * with an ExistenceState. The field starts as UNDEFINED, so the two-argument error constructor
 * leaves it UNDEFINED. The other two constructors overwrite it with whatever they are given, null
 * included.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.user.checkuserin2wls;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

import unnamed.ExistenceState;

public class CheckUserIn2WLSResponse extends BaseResponse {

    private ExistenceState checkUserStatus = ExistenceState.UNDEFINED;

    public CheckUserIn2WLSResponse(ExistenceState checkUserStatus) {

        this.checkUserStatus = checkUserStatus;
    }

    public ExistenceState getCheckUserStatus() {

        return checkUserStatus;
    }

    public CheckUserIn2WLSResponse(String statusCode, String errorMessage) {

        super(statusCode, errorMessage);
    }

    public CheckUserIn2WLSResponse(String statusCode, String errorMessage, ExistenceState checkUserStatus) {

        super(statusCode, errorMessage);
        this.checkUserStatus = checkUserStatus;
    }
}
