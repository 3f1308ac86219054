/*
 * Response model for a lubes request, read from JSON: the "data" array fills lubesList, which
 * stays null if the key is absent. statusCode has no serialized-name annotation and is only read
 * through its getter.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.lube;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody;

import java.util.ArrayList;

import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class LubesApiResponse extends BaseApiResponseBody implements Instantiator.Factory<LubesApiResponse> {
    @SerializedName("data")
    private ArrayList<Lubes> lubesList = null;
    private int statusCode;

    /**
     * Satisfies Instantiator.Factory by handing back this same instance, not a new object.
     */
    @Override
    public LubesApiResponse create() {
        return this;
    }

    public ArrayList<Lubes> getLubesList() {
        return this.lubesList;
    }

    public int getStatusCode() {
        return this.statusCode;
    }
}
