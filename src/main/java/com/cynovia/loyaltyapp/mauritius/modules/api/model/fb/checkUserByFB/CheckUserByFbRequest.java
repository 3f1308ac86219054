package com.cynovia.loyaltyapp.mauritius.modules.api.model.fb.checkUserByFB;

import unnamed.xv2;

/**
 * Immutable request holding only the Facebook id. The id is a String here, unlike the long used by
 * GetTokenByFbRequest.
 */
public class CheckUserByFbRequest {

    @xv2("facebookId")
    private final String facebookId;

    public CheckUserByFbRequest(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getFacebookId() {
        return facebookId;
    }
}
