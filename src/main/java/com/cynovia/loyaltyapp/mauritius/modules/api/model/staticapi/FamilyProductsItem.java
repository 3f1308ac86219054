/*
 * Holds a product family's id and label from JSON. ProductsItem and SubFamilyProductsItem carry
 * the same idFamilyProducts key, so their elements relate to a family through equal String ids;
 * nothing here checks that the id exists.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import com.google.gson.annotations.SerializedName;

public class FamilyProductsItem {

    @SerializedName("idFamilyProducts")
    private String idFamilyProducts;

    @SerializedName("labelFamilyProducts")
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
