/*
 * Holds one group's id and label read from JSON through Gson; the fields stay null when their keys
 * are absent, and the setters store values without checks.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import com.google.gson.annotations.SerializedName;

public class GroupItem {

    @SerializedName("idGroup")
    private String idGroup;

    @SerializedName("labelGroup")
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
