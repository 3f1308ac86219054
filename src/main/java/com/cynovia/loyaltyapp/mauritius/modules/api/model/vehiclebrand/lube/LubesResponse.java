/*
 * Lubes list wrapper built on BaseResponse. It can be filled from JSON "data", built directly from
 * a list, or carry only a status and message through the superclass constructor.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.lube;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

import java.util.ArrayList;

import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class LubesResponse extends BaseResponse implements Instantiator.Factory<LubesResponse> {
    @SerializedName("data")
    private ArrayList<Lubes> lubesList = null;

    public LubesResponse(String status, String message) {
        super(status, message);
    }

    public LubesResponse() {
    }

    /**
     * Only lubesList is set here, so the status and message fields keep whatever BaseResponse's
     * no-argument state gives them.
     */
    public LubesResponse(ArrayList<Lubes> lubesList) {
        this.lubesList = lubesList;
    }

    /**
     * Factory hook that returns this instance rather than building a fresh one.
     */
    @Override
    public LubesResponse create() {
        return this;
    }

    public ArrayList<Lubes> getLubesList() {
        return this.lubesList;
    }
}
