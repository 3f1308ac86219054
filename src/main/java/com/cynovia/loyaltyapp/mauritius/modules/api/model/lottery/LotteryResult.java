/*
 * Lottery result block holding a country code and the customer's history periods, readable only
 * through getters.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.lottery;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LotteryResult {
    @Expose
    @SerializedName("countryCode")
    private String countryCode;

    /**
     * The JSON key is "customerLotteryHistory". The list stays null when the reply omits it, so
     * check before iterating.
     */
    @Expose
    @SerializedName("customerLotteryHistory")
    private List<Vivocustomerlotteryhistory> vivocustomerlotteryhistory = null;

    public String getCountryCode() {
        return countryCode;
    }


    public List<Vivocustomerlotteryhistory> getVivocustomerlotteryhistory() {
        return vivocustomerlotteryhistory;
    }


}
