/*
 * Wraps the shared base response and adds a Gson-filled data object. It acts as its own
 * Instantiator factory, and create() returns the same instance.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.login;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody;

import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class LoginApiResponse extends BaseApiResponseBody  implements Instantiator.Factory<LoginApiResponse> {
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Returns what Instantiator.loadOrCreate yields for the stored field, keyed by the fully
     * qualified name of this package's Data class, rather than the raw field.
     */
    public Data getData() {
        return Instantiator.loadOrCreate(data, Data.class.getName());
    }

    @Override
    public LoginApiResponse create() {
        return this;
    }

    @SerializedName("data")
    private Data data;
}
