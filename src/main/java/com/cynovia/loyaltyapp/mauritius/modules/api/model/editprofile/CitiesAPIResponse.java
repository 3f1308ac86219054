/*
 * Wraps the cities reply: the base response fields plus a "data" object of this package's Data
 * type, which getData passes to Instantiator.loadOrCreate with that class name. create() returns
 * this same object.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody;

import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class CitiesAPIResponse extends BaseApiResponseBody implements Instantiator.Factory<CitiesAPIResponse>{

    @SerializedName("data")
    private Data data;

    public Data getData(){
        return Instantiator.loadOrCreate(data, Data.class.getName());
    }

    public void setData(Data data){
        this.data = data;
    }


    @Override
    public CitiesAPIResponse create() {
        return this;
    }
}
