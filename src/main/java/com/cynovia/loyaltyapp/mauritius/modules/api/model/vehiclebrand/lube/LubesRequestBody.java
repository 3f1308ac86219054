/*
 * JSON request body naming an engine type plus optional vehicle brand and model ids, serialized
 * under the capitalized keys given in the annotations.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.lube;

import com.google.gson.annotations.SerializedName;

public class LubesRequestBody {
    @SerializedName("EngineType")
    private String engineType;
    @SerializedName("VehicleBrandId")
    private String vehicleBrandId;
    @SerializedName("VehicleModelId")
    private String vehicleModelId;

    public LubesRequestBody(String vehicleBrandId, String vehicleModelId, String engineType) {
        this.vehicleBrandId = vehicleBrandId;
        this.vehicleModelId = vehicleModelId;
        this.engineType = engineType;
    }

    /**
     * Brand and model ids stay null here; with default Gson settings null fields are left out of
     * the output, so only EngineType would be sent.
     */
    public LubesRequestBody(String engineType) {
        this.engineType = engineType;
    }

    public LubesRequestBody() {
    }
}
