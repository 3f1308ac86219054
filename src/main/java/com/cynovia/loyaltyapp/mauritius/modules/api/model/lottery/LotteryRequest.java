/*
 * Request body whose two fields start with constant values and have no accessors, so every
 * instance serializes the same pair.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.lottery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LotteryRequest {

    @Expose
    @SerializedName("countrycode")
    private String countrycode="MUS";
    @Expose
    @SerializedName("context")
    private String context="APPIBM";
}
