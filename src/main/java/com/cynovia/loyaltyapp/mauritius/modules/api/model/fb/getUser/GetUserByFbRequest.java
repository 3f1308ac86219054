/*
 * Immutable request body carrying one Facebook identifier, serialized by Gson under facebookId,
 * for fetching a user's profile.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.fb.getUser;

import com.google.gson.annotations.SerializedName;

public class GetUserByFbRequest {

    @SerializedName("facebookId")
    private final String facebookId;

    public GetUserByFbRequest(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getFacebookId() {
        return facebookId;
    }
}
