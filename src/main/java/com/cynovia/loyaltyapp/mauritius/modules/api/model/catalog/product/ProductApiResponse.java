/*
 * Gson-mapped response body for the product listing, holding its "data" object. create() returns
 * itself untouched, and getData routes the field through Instantiator.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.product;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody;

import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class ProductApiResponse extends BaseApiResponseBody implements Instantiator.Factory<ProductApiResponse> {
    @SerializedName("data")
    private Data data;

    @Override
    public ProductApiResponse create() {
        return this;
    }

    /**
     * Passes the possibly null field and the product Data class name to Instantiator.loadOrCreate,
     * rather than returning the raw field as CategoryApiResponse.getData does.
     */
    public Data getData() {
        return Instantiator.loadOrCreate(data, Data.class.getName());
    }

    public void setData(Data data) {
        this.data = data;
    }
}
