/*
 * Member types reply: the base response fields plus a "data" object.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.membertypes;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody;

import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class MemberTypeApiResponse  extends BaseApiResponseBody implements Instantiator.Factory<MemberTypeApiResponse> {

    @Override
    public MemberTypeApiResponse create() {
        return  this;
    }

    /**
     * Passes the field through Instantiator.loadOrCreate with the membertypes Data class name
     * instead of returning it directly. That class's create() returns the same instance.
     */
    public Data getData() {
        return  Instantiator.loadOrCreate(data, Data.class.getName());
    }

    public void setData(Data data) {
        this.data = data;
    }
    @SerializedName("data")
    private Data data;
}
