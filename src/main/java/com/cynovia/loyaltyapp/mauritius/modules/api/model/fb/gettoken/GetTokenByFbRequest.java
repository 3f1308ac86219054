/*
 * Request body for a token lookup; facebookId is a primitive long, so Gson writes it as a JSON
 * number and it can never be null.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.fb.gettoken;

import com.google.gson.annotations.SerializedName;

public class GetTokenByFbRequest {

    @SerializedName("facebookId")
    private final long facebookId;

    public GetTokenByFbRequest(long facebookId) {
        this.facebookId = facebookId;
    }

    public long getFacebookId() {
        return facebookId;
    }
}
