/*
 * Gson fills data from the reply's "data" key; status, message and code come from
 * BaseApiResponseBody.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.payments;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getpaymenttoken. PaymentTokenRepository reads getData().getAnswer().getFormToken().
 */
public class InitPaymentGetTokenApiResponse extends BaseApiResponseBody {

    @SerializedName("data")
    private Data data;

    /**
     * Returns null when the reply has no "data" key, so a caller that chains further getters must
     * check for it first.
     */
    public Data getData() {
        return data;
    }
}
