/*
 * Holds one product read from JSON: its id, code and label plus the ids of its family and
 * sub-family, all as Strings with unchecked accessors.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import com.google.gson.annotations.SerializedName;

public class ProductsItem {

    @SerializedName("codeProduct")
    private String codeProduct;

    @SerializedName("idFamilyProducts")
    private String idFamilyProducts;

    @SerializedName("idProduct")
    private String idProduct;

    /**
     * The key here is "idSubFamilyProducts" with a capital S, while SubFamilyProductsItem reads
     * "idsubFamilyProducts". Because the JSON names differ, linking a product to its sub-family
     * must compare these two field values rather than rely on a shared key.
     */
    @SerializedName("idSubFamilyProducts")
    private String idSubFamilyProducts;

    @SerializedName("labelProduct")
    private String labelProduct;

    public String getCodeProduct() {
        return this.codeProduct;
    }

    public String getIdFamilyProducts() {
        return this.idFamilyProducts;
    }

    public String getIdProduct() {
        return this.idProduct;
    }

    public String getIdSubFamilyProducts() {
        return this.idSubFamilyProducts;
    }

    public String getLabelProduct() {
        return this.labelProduct;
    }

    public void setCodeProduct(String codeProduct) {
        this.codeProduct = codeProduct;
    }

    public void setIdFamilyProducts(String idFamilyProducts) {
        this.idFamilyProducts = idFamilyProducts;
    }

    public void setIdProduct(String idProduct) {
        this.idProduct = idProduct;
    }

    public void setIdSubFamilyProducts(String idSubFamilyProducts) {
        this.idSubFamilyProducts = idSubFamilyProducts;
    }

    public void setLabelProduct(String labelProduct) {
        this.labelProduct = labelProduct;
    }
}
