package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import unnamed.xv2;

/**
 * A plain id and label pair. Both strings start as null and are never validated.
 */
public class GroupItem {

    @xv2("idGroup")
    private String idGroup;

    @xv2("labelGroup")
    private String labelGroup;

    public String getIdGroup() {
        return this.idGroup;
    }

    public String getLabelGroup() {
        return this.labelGroup;
    }

    public void setIdGroup(String idGroup) {
        this.idGroup = idGroup;
    }

    public void setLabelGroup(String labelGroup) {
        this.labelGroup = labelGroup;
    }
}
