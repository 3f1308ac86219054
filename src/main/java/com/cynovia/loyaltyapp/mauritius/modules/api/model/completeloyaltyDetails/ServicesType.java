/*
 * Holds a single service-type id, read from and written to the JSON key idServicesTypes; @Expose
 * keeps the field included when Gson is set to handle only annotated fields.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServicesType {

    @Expose
    @SerializedName("idServicesTypes")
    private String idServicesTypes;

    public String getIdServicesTypes() {
        return idServicesTypes;
    }

    public void setIdServicesTypes(String idServicesTypes) {
        this.idServicesTypes = idServicesTypes;
    }

}
