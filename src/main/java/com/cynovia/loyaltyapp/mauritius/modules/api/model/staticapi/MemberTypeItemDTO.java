package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import unnamed.xv2;

/**
 * Holds a member type id and label as strings. Both start null, and the setters accept any value,
 * null included.
 */
public class MemberTypeItemDTO {

    @xv2("idMemberType")
    private String idMemberType;

    @xv2("labelMemberType")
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
