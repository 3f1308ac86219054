/*
 * Wraps the earn-history reply: the base response fields plus the "data" object. getData hands the
 * field and the Data class name to Instantiator.loadOrCreate instead of returning the field
 * directly, and create() returns this same object.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.earnedhistory;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody;

import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class EarnedHistoryApiResponse extends BaseApiResponseBody implements Instantiator.Factory<EarnedHistoryApiResponse> {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return Instantiator.loadOrCreate(data, Data.class.getName());
    }

    public void setData(Data data) {
        this.data = data;
    }


    @Override
    public EarnedHistoryApiResponse create() {
        return this;
    }

}
