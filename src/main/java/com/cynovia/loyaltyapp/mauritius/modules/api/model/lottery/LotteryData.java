/*
 * Gson holder for the single "result" object of a lottery history reply. result stays null when
 * that key is absent.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.lottery;

import com.google.gson.annotations.SerializedName;

public class LotteryData {
    @SerializedName("result")
    private  LotteryResult result;

    public LotteryResult getResult() {
        return result;
    }

    public void setResult(LotteryResult result) {
        this.result = result;
    }
}
