/*
 * Holds one product sub-family from JSON: its id and label plus the idFamilyProducts of its parent
 * family, all as Strings.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import com.google.gson.annotations.SerializedName;

public class SubFamilyProductsItem {

    @SerializedName("idFamilyProducts")
    private String idFamilyProducts;

    /**
     * Both keys continue in lowercase after the prefix, as "idsubFamilyProducts" and
     * "labelsubFamilyProducts"; Gson matches keys case-sensitively, so these strings must match
     * the payload exactly.
     */
    @SerializedName("idsubFamilyProducts")
    private String idsubFamilyProducts;

    @SerializedName("labelsubFamilyProducts")
    private String labelsubFamilyProducts;

    public String getIdFamilyProducts() {
        return this.idFamilyProducts;
    }

    public String getIdsubFamilyProducts() {
        return this.idsubFamilyProducts;
    }

    public String getLabelsubFamilyProducts() {
        return this.labelsubFamilyProducts;
    }

    public void setIdFamilyProducts(String idFamilyProducts) {
        this.idFamilyProducts = idFamilyProducts;
    }

    public void setIdsubFamilyProducts(String idsubFamilyProducts) {
        this.idsubFamilyProducts = idsubFamilyProducts;
    }

    public void setLabelsubFamilyProducts(String labelsubFamilyProducts) {
        this.labelsubFamilyProducts = labelsubFamilyProducts;
    }
}
