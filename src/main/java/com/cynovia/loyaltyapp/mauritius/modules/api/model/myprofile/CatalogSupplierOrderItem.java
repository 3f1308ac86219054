/*
 * One catalog line of an order: catalog id and quantity as strings, plus a voucher code and
 * expiration typed as Object.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile;

import com.google.gson.annotations.SerializedName;

public class CatalogSupplierOrderItem {
    @SerializedName("idCatalog")
    private String idCatalog;

    @SerializedName("quantityCatalog")
    private String quantityCatalog;

    /**
     * Typed Object, so Gson fills it with whatever JSON type arrives. With default settings that
     * is a String for text, a Double for any number, a map for an object, or null. Check the type
     * before casting.
     */
    @SerializedName("voucherCode")
    private Object voucherCode;

    @SerializedName("voucherExpirationDate")
    private Object voucherExpirationDate;

    public String getIdCatalog() {
        return idCatalog;
    }

    public void setIdCatalog(String idCatalog) {
        this.idCatalog = idCatalog;
    }

    public String getQuantityCatalog() {
        return quantityCatalog;
    }

    public void setQuantityCatalog(String quantityCatalog) {
        this.quantityCatalog = quantityCatalog;
    }

    public Object getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(Object voucherCode) {
        this.voucherCode = voucherCode;
    }

    public Object getVoucherExpirationDate() {
        return voucherExpirationDate;
    }

    public void setVoucherExpirationDate(Object voucherExpirationDate) {
        this.voucherExpirationDate = voucherExpirationDate;
    }

}
