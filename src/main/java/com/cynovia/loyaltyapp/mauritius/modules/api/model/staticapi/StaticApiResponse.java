/*
 * Gson fills result from the reply's "result" key; the base fields come from
 * AquitemApiBaseResponse.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.AquitemApiBaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the static-data endpoint: the reference lists (civilities, vehicle brands, ...) in one
 * result.
 */
public class StaticApiResponse extends AquitemApiBaseResponse {

    @SerializedName("result")
    private Result result;

    /**
     * Returns null when the reply carries no "result", for example on an error reply.
     */
    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
