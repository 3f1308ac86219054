/*
 * Maps one civility entry both from JSON through Gson and into the Room table civility_item, keyed
 * by idCivility.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "civility_item")
@Keep
public class CivilityItem {

    @SerializedName("civilitySupplement")
    @Ignore
    private Object civilitySupplement;

    @SerializedName("completeCivility")
    @Ignore
    private Object completeCivility;

    @SerializedName("idCivility")
    @PrimaryKey
    @NonNull
    private String idCivility;

    @SerializedName("idLanguage")
    private String idLanguage;

    @SerializedName("labelCivility")
    private String labelCivility;

    public Object getCivilitySupplement() {
        return this.civilitySupplement;
    }

    public Object getCompleteCivility() {
        return this.completeCivility;
    }

    public String getIdCivility() {
        return this.idCivility;
    }

    public String getIdLanguage() {
        return this.idLanguage;
    }

    public String getLabelCivility() {
        return this.labelCivility;
    }

    public void setCivilitySupplement(Object civilitySupplement) {
        this.civilitySupplement = civilitySupplement;
    }

    public void setCompleteCivility(Object completeCivility) {
        this.completeCivility = completeCivility;
    }

    public void setIdCivility(String idCivility) {
        this.idCivility = idCivility;
    }

    public void setIdLanguage(String idLanguage) {
        this.idLanguage = idLanguage;
    }

    public void setLabelCivility(String labelCivility) {
        this.labelCivility = labelCivility;
    }
}
