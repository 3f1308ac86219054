package com.cynovia.loyaltyapp.mauritius.modules.checkuserdb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of checkdbuser: is the signed-in user (sub) already in the back end's user table of the
 * given stage ("prod")?
 */
public class ChekdbUserRequest {

    @SerializedName("sub")
    @Expose
    private final String sub;

    @SerializedName("stage")
    @Expose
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
