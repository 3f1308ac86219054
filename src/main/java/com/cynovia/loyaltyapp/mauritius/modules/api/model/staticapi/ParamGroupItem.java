package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import unnamed.xv2;

/**
 * Two string ids with no label field, unlike most items here. Both remain null until set.
 */
public class ParamGroupItem {

    @xv2("idParamEnergy")
    private String idParamEnergy;

    @xv2("idParamServices")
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
