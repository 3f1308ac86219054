/*
 * Profile API response that adds a data payload, read from the JSON key data, to the shared base
 * response. getData does not return the field directly; it passes the field and Data's class name
 * to Instantiator.loadOrCreate.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.AquitemApiBaseResponse;

import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class MyProfileApiResponse extends AquitemApiBaseResponse implements Instantiator.Factory<MyProfileApiResponse> {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return Instantiator.loadOrCreate(data, Data.class.getName());
    }

    public void setData(final Data data) {
        this.data = data;
    }

    /**
     * Satisfies the factory contract by returning this instance unchanged.
     */
    @Override
    public MyProfileApiResponse create() {
        return this;
    }
}
