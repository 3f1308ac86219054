/*
 * Vehicle brand row that Gson fills from JSON and Room stores in the vehicule_brands_item table,
 * keyed by idVehiculeBrands; @Keep stops code shrinking from removing or renaming the class.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "vehicule_brands_item")
@Keep
public class VehiculeBrandsItem {

    @SerializedName("idVehiculeBrands")
    @PrimaryKey
    @NonNull
    private String idVehiculeBrands;

    @SerializedName("labelVehiculeBrands")
    private String labelVehiculeBrands;


    public String getIdVehiculeBrands() {
        return idVehiculeBrands;
    }
    public String getLabelVehiculeBrands() {
        return labelVehiculeBrands;
    }

    public void setIdVehiculeBrands(String idVehiculeBrands) {
        this.idVehiculeBrands = idVehiculeBrands;
    }
    public void setLabelVehiculeBrands(String labelVehiculeBrands) {
        this.labelVehiculeBrands = labelVehiculeBrands;
    }


    @Override
    public String toString() {
        // TextUtils.isEmpty is true for both null and "", so a missing label prints as "" rather
        // than "null"; a label ABC prints as ABC.
        return TextUtils.isEmpty(labelVehiculeBrands) ? "" : labelVehiculeBrands;
    }
}
