/*
 * One sale in the customer's history: ticket, amount, points, POS, pump, site, store and date as
 * strings, plus the products bought. Accessors only store and return values, so parsing amounts or
 * dates falls to callers.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CustomerSalesItem {

    @SerializedName("ticketNumber")
    private String ticketNumber;

    /**
     * Amount kept as text. For a decimal such as "12.50", Integer.parseInt throws, so
     * Double.parseDouble or BigDecimal is needed to read it.
     */
    @SerializedName("totalAmount")
    private String totalAmount;

    @SerializedName("vendorCode")
    private String vendorCode;

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public String getDateOfSale() {
        return dateOfSale;
    }

    public void setDateOfSale(String dateOfSale) {
        this.dateOfSale = dateOfSale;
    }

    public String getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public void setLoyaltyPoints(String loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public String getPosNumber() {
        return posNumber;
    }

    public void setPosNumber(String posNumber) {
        this.posNumber = posNumber;
    }

    public List<ProductsItem> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsItem> products) {
        this.products = products;
    }

    public String getPumpNumber() {
        return pumpNumber;
    }

    public void setPumpNumber(String pumpNumber) {
        this.pumpNumber = pumpNumber;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    /**
     * Date kept as raw text in whatever format the server sends.
     */
    @SerializedName("dateOfSale")
    private String dateOfSale;

    @SerializedName("loyaltyPoints")
    private String loyaltyPoints;

    @SerializedName("posNumber")
    private String posNumber;

    /**
     * Null when the sale has no "products" key, so check before iterating.
     */
    @SerializedName("products")
    private List<ProductsItem> products;

    /**
     * Pump and POS numbers are strings, so leading zeros survive and "07" does not equal "7".
     */
    @SerializedName("pumpNumber")
    private String pumpNumber;

    @SerializedName("site")
    private String site;

    @SerializedName("store")
    private String store;

}
