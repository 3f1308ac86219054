/*
 * Gson-mapped body of the vehicle model call, with the JSON "data" array read into modelList.
 * getModelList returns the raw list, which stays null when the key is absent, and create returns
 * this instance.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody;

import java.util.ArrayList;

import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class VehicleModelApiResponse extends BaseApiResponseBody implements Instantiator.Factory<VehicleModelApiResponse> {

    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public VehicleModelApiResponse create() {

        return this;
    }

    @SerializedName("data")
    private ArrayList<VehicleModel> modelList = null;

    public ArrayList<VehicleModel> getModelList() {

        return modelList;
    }
}
