package com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails;

import unnamed.rk0;
import unnamed.xv2;

/**
 * Holds a single service type id, which stays null until set.
 */
public class ServicesType {

    @rk0
    @xv2("idServicesTypes")
    private String idServicesTypes;

    public String getIdServicesTypes() {
        return idServicesTypes;
    }

    public void setIdServicesTypes(String idServicesTypes) {
        this.idServicesTypes = idServicesTypes;
    }

}
