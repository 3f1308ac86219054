/*
 * Gson-mapped lottery history reply: the shared base response fields plus a "data" object. It is
 * returned as stored and is null when the key is missing.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.lottery;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.AquitemApiBaseResponse;

import com.google.gson.annotations.SerializedName;

public class LotteryHistoryApiResponse extends AquitemApiBaseResponse {
    @SerializedName("data")
    private LotteryData data;

    public LotteryData getData() {
        return data;
    }

    public void setData(LotteryData data) {
        this.data = data;
    }
}
