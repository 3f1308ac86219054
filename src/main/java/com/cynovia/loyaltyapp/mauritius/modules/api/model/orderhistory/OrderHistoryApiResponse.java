/*
 * Wraps the order-history reply. Base response fields come from BaseApiResponseBody, and getData
 * passes the data field and Data's class name to Instantiator.loadOrCreate instead of returning
 * the field directly.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody;

import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class OrderHistoryApiResponse extends BaseApiResponseBody implements Instantiator.Factory<OrderHistoryApiResponse> {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return Instantiator.loadOrCreate(data, Data.class.getName());
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public OrderHistoryApiResponse create() {
        return this;
    }
}
