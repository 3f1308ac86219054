/*
 * One issued lottery number with its creation date, both kept as raw JSON strings. The @Expose
 * marks only take effect when Gson is built with excludeFieldsWithoutExposeAnnotation.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.lottery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LotteryNumber {
    @Expose
    @SerializedName("creationDate")
    private String creationDate;
    @Expose
    @SerializedName("lotteryNumber")
    private String lotteryNumber;

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getLotteryNumber() {
        return lotteryNumber;
    }

    public void setLotteryNumber(String lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }
}
