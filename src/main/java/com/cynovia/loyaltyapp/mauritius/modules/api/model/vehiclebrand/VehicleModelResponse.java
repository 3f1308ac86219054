/*
 * App-side result of the vehicle model call, built either from a model list or from a status and
 * message.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

import java.util.ArrayList;

public class VehicleModelResponse extends BaseResponse {

    private ArrayList<VehicleModel> modelList;

    public ArrayList<VehicleModel> getModelList() {

        // Never returns null: a missing list yields a fresh empty ArrayList on each call, so items
        // added to that list are not kept.
        return modelList == null ? new ArrayList<>() : modelList;
    }

    public VehicleModelResponse() {
    }

    public VehicleModelResponse(ArrayList<VehicleModel> modelList) {

        this.modelList = modelList;
    }

    public VehicleModelResponse(String status, String message) {

        super(status, message);

    }
}
