package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import android.text.TextUtils;

import androidx.annotation.Keep;

import unnamed.xv2;

@Keep
public class VehiculeBrandsItem {

    @xv2("idVehiculeBrands")
    private String idVehiculeBrands;

    @xv2("labelVehiculeBrands")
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


    /**
     * Never returns null: a null or empty label yields "", so the result is always printable.
     */
    @Override
    public String toString() {
        return TextUtils.isEmpty(labelVehiculeBrands) ? "" : labelVehiculeBrands;
    }
}
