/*
 * One lottery period: label, activePeriod value, and start and end dates as raw strings, plus the
 * numbers issued in it. It is read-only through getters.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.lottery;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vivocustomerlotteryhistory {

    @Expose
    @SerializedName("activePeriod")
    private String activePeriod;
    @Expose
    @SerializedName("endDate")
    private String endDate;
    /**
     * Starts as an empty ArrayList. When an instance is built through the no-arg constructor and
     * the key is absent, getLotteryNumbers() returns an empty list, not null.
     */
    @Expose
    @SerializedName("lotteryNumbers")
    private List<LotteryNumber> lotteryNumbers = new ArrayList<LotteryNumber>();
    @Expose
    @SerializedName("periodLabel")
    private String periodLabel;
    @Expose
    @SerializedName("startDate")
    private String startDate;

    public String getActivePeriod() {
        return activePeriod;
    }



    public String getEndDate() {
        return endDate;
    }

    public List<LotteryNumber> getLotteryNumbers() {
        return lotteryNumbers;
    }


    public String getPeriodLabel() {
        return periodLabel;
    }



    public String getStartDate() {
        return startDate;
    }


}
