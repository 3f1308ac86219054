/*
 * Adds the data object of the store API response to the fields of BaseApiResponseBody.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.store;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody;

import unnamed.Instantiator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreApiResponse extends BaseApiResponseBody {
    @Expose
    @SerializedName("data")
    private Data data;

    /**
     * Passes the parsed value, which may be null, and the class name of Data to
     * Instantiator.loadOrCreate.
     */
    public Data getData() {
        return Instantiator.loadOrCreate(data, Data.class.getName());
    }

    public void setData(Data data) {
        this.data = data;
    }
}
