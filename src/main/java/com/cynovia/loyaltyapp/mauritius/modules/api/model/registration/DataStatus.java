/*
 * Wraps the registration Data under the reply's "result" key.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.registration;

import com.google.gson.annotations.SerializedName;

/**
 * The "data" part of the check-user-by-mobile-number reply: the result that holds the user's
 * status.
 */
public class DataStatus {

    @SerializedName("result")
    private Data result;

    /**
     * Returns null when "result" is absent; this class has no default factory.
     */
    public Data getResult() {
        return result;
    }

    public void setResult(Data result) {
        this.result = result;
    }
}
