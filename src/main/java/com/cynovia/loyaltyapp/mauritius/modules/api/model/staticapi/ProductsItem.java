package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import unnamed.xv2;

/**
 * Shares the idFamilyProducts field name with FamilyProductsItem. Nothing here checks that a
 * matching entry exists.
 */
public class ProductsItem {

    /**
     * codeProduct is separate from idProduct. Both are plain strings, null until set.
     */
    @xv2("codeProduct")
    private String codeProduct;

    @xv2("idFamilyProducts")
    private String idFamilyProducts;

    @xv2("idProduct")
    private String idProduct;

    /**
     * Capital S here, whereas SubFamilyProductsItem spells its field idsubFamilyProducts.
     */
    @xv2("idSubFamilyProducts")
    private String idSubFamilyProducts;

    @xv2("labelProduct")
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
