/*
 * Gson-mapped response body that carries the category listing under the JSON key "data". Its
 * create() hook returns the same instance unchanged, so the factory path adds no defaults.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.category;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody;

import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class CategoryApiResponse extends BaseApiResponseBody implements Instantiator.Factory<CategoryApiResponse> {

    @SerializedName("data")
    private Data data;

    @Override
    public CategoryApiResponse create() {
        return this;
    }

    /**
     * Returns the raw field, so callers get null when the reply had no "data" object;
     * ProductApiResponse.getData goes through Instantiator instead.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
