/*
 * Gson model holding a single service-type id under the JSON key idServicesTypes; the constructor
 * sets the id, and the setter can replace it later.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile;

import com.google.gson.annotations.SerializedName;

public class ServicesTypesItem {
    @SerializedName("idServicesTypes")
    private String idServicesTypes;

    public ServicesTypesItem(String idServicesTypes) {
        this.idServicesTypes = idServicesTypes;
    }

    public String getIdServicesTypes() {
        return idServicesTypes;
    }

    public void setIdServicesTypes(String idServicesTypes) {
        this.idServicesTypes = idServicesTypes;
    }
}
