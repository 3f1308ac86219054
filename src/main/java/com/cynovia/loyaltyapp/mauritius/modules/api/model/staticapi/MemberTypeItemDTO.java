/*
 * Holds one member type's id and label from JSON, both as Strings; with no declared constructor,
 * Gson builds it with the implicit no-argument one and fills the fields by reflection.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import com.google.gson.annotations.SerializedName;

public class MemberTypeItemDTO {

    @SerializedName("idMemberType")
    private String idMemberType;

    @SerializedName("labelMemberType")
    private String labelMemberType;

    public String getIdMemberType() {
        return this.idMemberType;
    }

    public String getLabelMemberType() {
        return this.labelMemberType;
    }

    public void setIdMemberType(String idMemberType) {
        this.idMemberType = idMemberType;
    }

    public void setLabelMemberType(String labelMemberType) {
        this.labelMemberType = labelMemberType;
    }
}
