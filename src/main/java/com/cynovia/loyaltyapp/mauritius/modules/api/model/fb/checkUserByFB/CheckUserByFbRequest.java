/*
 * Holds a single Facebook identifier that Gson serializes under the JSON key facebookId as the
 * body of a check-user request.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.fb.checkUserByFB;

import com.google.gson.annotations.SerializedName;

public class CheckUserByFbRequest {

    @SerializedName("facebookId")
    private final String facebookId;

    public CheckUserByFbRequest(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getFacebookId() {
        return facebookId;
    }
}
