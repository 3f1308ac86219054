/*
 * Maps a registration reply whose "data" key Gson fills into the Data field, alongside the fields
 * of the shared base response.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.AquitemApiBaseResponse;

import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class RegisterLoyaltyApiResponse extends AquitemApiBaseResponse {

    @SerializedName("data")
    private Data data;

    /**
     * Returns whatever Instantiator.loadOrCreate gives for the field and Data's class name, rather
     * than the field itself.
     */
    public Data getData() {
        return Instantiator.loadOrCreate(data, Data.class.getName());
    }

    public void setData(Data data) {
        this.data = data;
    }
}
