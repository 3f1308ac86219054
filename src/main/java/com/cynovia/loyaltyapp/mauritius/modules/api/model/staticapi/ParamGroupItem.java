/*
 * Holds a pair of parameter ids, idParamEnergy and idParamServices, from JSON with no label or
 * other data; both are Strings that stay null when missing, and the accessors only read and write
 * them.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import com.google.gson.annotations.SerializedName;

public class ParamGroupItem {

    @SerializedName("idParamEnergy")
    private String idParamEnergy;

    @SerializedName("idParamServices")
    private String idParamServices;

    public String getIdParamEnergy() {
        return this.idParamEnergy;
    }

    public String getIdParamServices() {
        return this.idParamServices;
    }

    public void setIdParamEnergy(String idParamEnergy) {
        this.idParamEnergy = idParamEnergy;
    }

    public void setIdParamServices(String idParamServices) {
        this.idParamServices = idParamServices;
    }
}
