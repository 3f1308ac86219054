package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import unnamed.xv2;

/**
 * Its idFamilyProducts field name also appears in ProductsItem and SubFamilyProductsItem. Values
 * are strings and are null until set.
 */
public class FamilyProductsItem {

    @xv2("idFamilyProducts")
    private String idFamilyProducts;

    @xv2("labelFamilyProducts")
    private String labelFamilyProducts;

    public String getIdFamilyProducts() {
        return this.idFamilyProducts;
    }

    public String getLabelFamilyProducts() {
        return this.labelFamilyProducts;
    }

    public void setIdFamilyProducts(String idFamilyProducts) {
        this.idFamilyProducts = idFamilyProducts;
    }

    public void setLabelFamilyProducts(String labelFamilyProducts) {
        this.labelFamilyProducts = labelFamilyProducts;
    }
}
