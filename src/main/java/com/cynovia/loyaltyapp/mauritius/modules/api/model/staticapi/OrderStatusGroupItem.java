/*
 * Holds an order status id, label and rank from JSON, all as Strings, with plain accessors that
 * store and return values unchanged.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import com.google.gson.annotations.SerializedName;

public class OrderStatusGroupItem {

    @SerializedName("idOrderStatus")
    private String idOrderStatus;

    @SerializedName("labelOrderStatus")
    private String labelOrderStatus;

    /**
     * rankOrderStatus is text, so ordering statuses with String comparison puts "10" before "2";
     * parse it to an integer first, guarding against null and non-numeric values.
     */
    @SerializedName("rankOrderStatus")
    private String rankOrderStatus;

    public String getIdOrderStatus() {
        return this.idOrderStatus;
    }

    public String getLabelOrderStatus() {
        return this.labelOrderStatus;
    }

    public String getRankOrderStatus() {
        return this.rankOrderStatus;
    }

    public void setIdOrderStatus(String idOrderStatus) {
        this.idOrderStatus = idOrderStatus;
    }

    public void setLabelOrderStatus(String labelOrderStatus) {
        this.labelOrderStatus = labelOrderStatus;
    }

    public void setRankOrderStatus(String rankOrderStatus) {
        this.rankOrderStatus = rankOrderStatus;
    }
}
