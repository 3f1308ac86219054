/*
 * Adds to the Cognito base body a forceupdate value, read from the JSON key "forceupdate". The
 * value is kept as a raw string and left to callers to interpret.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.appupdate;

import com.google.gson.annotations.SerializedName;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseCognitoApiResponseBody;

public class ForceAppUpdateApiResponse extends BaseCognitoApiResponseBody {

    @SerializedName("forceupdate")
    private String forceupdate;

    public String getForceupdate() {
        return forceupdate;
    }

    public void setForceupdate(String forceupdate) {
        this.forceupdate = forceupdate;
    }
}
