/*
 * Gson-mapped body of the check-user call: the JSON "data" object lands in data, and getData
 * passes that field and the Data class name to Instantiator.loadOrCreate instead of returning the
 * field directly.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.user.checkuserin2wls;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody;

import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class CheckUserIn2WLSAPIResponse extends BaseApiResponseBody implements Instantiator.Factory<CheckUserIn2WLSAPIResponse> {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return Instantiator.loadOrCreate(data, Data.class.getName());
    }

    public void setData(Data data) {

        this.data = data;
    }

    @Override
    public CheckUserIn2WLSAPIResponse create() {
        return this;
    }
}
