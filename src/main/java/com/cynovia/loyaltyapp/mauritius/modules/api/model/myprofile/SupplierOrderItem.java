/*
 * Gson model for one supplier order in the profile data: its id, status and estimated delivery as
 * strings, plus the catalog lines it contains. With no explicit constructor, Gson fills the fields
 * by reflection, and any key missing from the JSON leaves its field null.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SupplierOrderItem {
    /**
     * Gson builds this list of CatalogSupplierOrderItem from the JSON array, and the getter
     * returns that same list, so changes made through it show up in this object.
     */
    @SerializedName("catalogSupplierOrder")
    private List<CatalogSupplierOrderItem> catalogSupplierOrder;
    @SerializedName("estimatedDelivery")
    private String estimatedDelivery;
    @SerializedName("idSupplierOrder")
    private String idSupplierOrder;
    @SerializedName("supplierOrderStatus")
    private String supplierOrderStatus;

    public List<CatalogSupplierOrderItem> getCatalogSupplierOrder() {
        return catalogSupplierOrder;
    }

    public String getEstimatedDelivery() {
        return estimatedDelivery;
    }

    public String getIdSupplierOrder() {
        return idSupplierOrder;
    }

    public String getSupplierOrderStatus() {
        return supplierOrderStatus;
    }

    public void setCatalogSupplierOrder(List<CatalogSupplierOrderItem> catalogSupplierOrder) {
        this.catalogSupplierOrder = catalogSupplierOrder;
    }

    public void setEstimatedDelivery(String estimatedDelivery) {
        this.estimatedDelivery = estimatedDelivery;
    }

    public void setIdSupplierOrder(String idSupplierOrder) {
        this.idSupplierOrder = idSupplierOrder;
    }

    public void setSupplierOrderStatus(String supplierOrderStatus) {
        this.supplierOrderStatus = supplierOrderStatus;
    }
}
