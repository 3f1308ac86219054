/*
 * Result handed on from the lottery call, built with data on success or with a code and message on
 * failure.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.lottery;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

public class LotteryHistoryResponse  extends BaseResponse {
    private LotteryData data;

    public LotteryData getData() {
        return data;
    }

    public void setData(LotteryData data) {
        this.data = data;
    }

    public LotteryHistoryResponse(LotteryData data)  {
        this.data = data;
    }

    /**
     * This path leaves data null, so getData() must be null-checked.
     */
    public LotteryHistoryResponse(String code, String message) {
        super(code,message);
    }
}
