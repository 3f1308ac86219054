/*
 * Gson model for one product line, holding code, group, label, quantity and amount.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile;

import com.google.gson.annotations.SerializedName;

public class ProductsItem {

    /**
     * Amount and quantity are both strings, so arithmetic on them needs explicit parsing. Missing
     * JSON keys leave the fields null, since no defaults are set.
     */
    @SerializedName("productAmount")
    private String productAmount;

    @SerializedName("productCode")
    private String productCode;

    @SerializedName("productGroup")
    private String productGroup;

    @SerializedName("productLabel")
    private String productLabel;

    @SerializedName("productQuantity")
    private String productQuantity;

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductGroup(String productGroup) {
        this.productGroup = productGroup;
    }

    public String getProductGroup() {
        return productGroup;
    }

    public void setProductLabel(String productLabel) {
        this.productLabel = productLabel;
    }

    public String getProductLabel() {
        return productLabel;
    }

    public void setProductQuantity(String productQuantity) {
        this.productQuantity = productQuantity;
    }

    public String getProductQuantity() {
        return productQuantity;
    }

}
