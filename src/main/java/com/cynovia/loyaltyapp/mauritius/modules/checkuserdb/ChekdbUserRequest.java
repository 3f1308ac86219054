/*
 * Immutable request body. Gson writes the two final fields under the keys sub and stage, and the
 * getters let the same values be reused for a later request.
 */
package com.cynovia.loyaltyapp.mauritius.modules.checkuserdb;

import com.google.gson.annotations.SerializedName;

/**
 * Body of checkdbuser: the Cognito sub and the stage (HomeFragment sends "prod"). HomePageViewModel
 * reads both back to build the insert request.
 */
public class ChekdbUserRequest {

    @SerializedName("sub")
    private final String sub;

    @SerializedName("stage")
    private final String stage;

    public ChekdbUserRequest(String sub, String stage) {
        this.sub = sub;
        this.stage = stage;
    }

    public String getSub() {
        return sub;
    }

    public String getStage() {
        return stage;
    }
}
