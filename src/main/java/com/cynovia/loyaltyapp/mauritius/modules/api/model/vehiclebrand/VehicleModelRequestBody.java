/*
 * Request body that Gson serializes with one property, VehicleBrandId; there is no getter, so the
 * value is read only through serialization.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand;

import com.google.gson.annotations.SerializedName;

public class VehicleModelRequestBody {

    @SerializedName("VehicleBrandId")
    private String VehicleBrandId;

    public VehicleModelRequestBody(String vehicleBrandId) {
        VehicleBrandId = vehicleBrandId;
    }
}
