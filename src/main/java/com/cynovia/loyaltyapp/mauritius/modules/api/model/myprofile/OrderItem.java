/*
 * Gson model for one order. It keeps the order id, vendor code, date and hour as strings, plus a
 * list of supplier orders, with no parsing or defaults of its own.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OrderItem {

    /**
     * Date and hour arrive as separate strings and are never parsed here, so their format is
     * whatever the API sends.
     */
    @SerializedName("dateOfOrder")
    private String dateOfOrder;

    /**
     * The list is null when the key is absent and is stored as given by the setter.
     */
    @SerializedName("supplierOrder")
    private List<SupplierOrderItem> supplierOrder;

    @SerializedName("vendorCode")
    private String vendorCode;

    @SerializedName("hourOfOrder")
    private String hourOfOrder;

    @SerializedName("idOrder")
    private String idOrder;

    public void setDateOfOrder(String dateOfOrder) {
        this.dateOfOrder = dateOfOrder;
    }

    public String getDateOfOrder() {
        return dateOfOrder;
    }

    public void setSupplierOrder(List<SupplierOrderItem> supplierOrder) {
        this.supplierOrder = supplierOrder;
    }

    public List<SupplierOrderItem> getSupplierOrder() {
        return supplierOrder;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public void setHourOfOrder(String hourOfOrder) {
        this.hourOfOrder = hourOfOrder;
    }

    public String getHourOfOrder() {
        return hourOfOrder;
    }

    public void setIdOrder(String idOrder) {
        this.idOrder = idOrder;
    }

    public String getIdOrder() {
        return idOrder;
    }

}
