/*
 * Immutable request body that Gson serializes as one "username" property, fixed at construction
 * with no null check.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.user.checkuserin2wls;

import com.google.gson.annotations.SerializedName;

public class CheckUserIn2WLSRequest {

    @SerializedName("username")
    private final String username;

    public CheckUserIn2WLSRequest(String username) {

        this.username = username;
    }

    public String getUsername() {

        return username;
    }
}
