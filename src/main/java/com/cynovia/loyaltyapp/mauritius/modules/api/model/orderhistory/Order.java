/*
 * Describes one redeemed order as both a Gson model and a Room row in the orders table, keyed by
 * order number. Gson fills the @Expose fields straight from the JSON keys, bypassing setters,
 * while most string getters swap null for an empty string so views can bind them without checks.
 * Equality and hashing use only the order number, so two copies of an order with different details
 * count as the same. create returns this same instance to Instantiator.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import androidx.annotation.Keep;

import unnamed.Instantiator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "orders")
@Keep
public class Order implements Instantiator.Factory<Order> {
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    private String displayDate;
    @Expose
    @SerializedName("firstname")
    private String firstname;
    @Expose
    @SerializedName("lastname")
    private String lastname;
    @Expose
    @SerializedName("order_number")
    @PrimaryKey
    @NonNull
    private String orderNumber;
    @Expose
    @SerializedName("picture")
    private String picture;
    @Expose
    @SerializedName("product_name")
    private String productName;
    @Expose
    @SerializedName("product_points")
    private Integer productPoints;
    @Expose
    @SerializedName("quantity")
    private Integer quantity;
    @Expose
    @SerializedName("shipping_mode")
    private String shippingMode;
    @Expose
    @SerializedName("status_name")
    private String statusName;
    @Expose
    @SerializedName("store")
    private String store;

    /**
     * Only the order number decides equality. For example, two orders numbered "A1" with
     * quantities 1 and 3 are equal. This matches hashCode, so sets and maps keep one entry per
     * order number.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return orderNumber.equals(((Order) obj).orderNumber);
    }

    public String getAddress() {
        String address = this.address;
        return address == null ? "" : address;
    }

    /**
     * Unlike most getters here, this returns city as stored, so a null written by Gson stays null;
     * only setCity turns null into an empty string.
     */
    public String getCity() {
        return city;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    public String getFirstname() {
        String firstname = this.firstname;
        return firstname == null ? "" : firstname;
    }

    public String getLastname() {
        String lastname = this.lastname;
        return lastname == null ? "" : lastname;
    }

    public String getOrderNumber() {
        String orderNumber = this.orderNumber;
        return orderNumber == null ? "" : orderNumber;
    }

    public String getPicture() {
        String picture = this.picture;
        return picture == null ? "" : picture;
    }

    public String getProductName() {
        String productName = this.productName;
        return productName == null ? "" : productName;
    }

    /**
     * Points and quantity stay boxed and are null when the JSON lacks them, since these getters
     * apply no default.
     */
    public Integer getProductPoints() {
        return productPoints;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getShippingMode() {
        String shippingMode = this.shippingMode;
        return shippingMode == null ? "" : shippingMode;
    }

    public String getStatusName() {
        String statusName = this.statusName;
        return statusName == null ? "" : statusName;
    }

    public String getStore() {
        String store = this.store;
        return store == null ? "" : store;
    }

    @Override
    public int hashCode() {
        // Mirrors equals by hashing the order number alone, and gives 0 when it is null.
        return orderNumber == null ? 0 : orderNumber.hashCode();
    }

    /**
     * Unboxes quantity, so quantity must be set before the call; a quantity of 1 gives true and 2
     * gives false.
     */
    public boolean isLessthanEqOneQty() {
        return quantity <= 1;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String s) {
        city = s == null ? "" : s;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPoints(Integer productPoints) {
        this.productPoints = productPoints;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setShippingMode(String shippingMode) {
        this.shippingMode = shippingMode;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setStore(String store) {
        this.store = store;
    }

    @Override
    public Order create() {
        return this;
    }
}
