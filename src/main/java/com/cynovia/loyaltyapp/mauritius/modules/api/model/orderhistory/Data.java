/*
 * Holds the data part of an order-history response: pagination plus the order result. getOrders
 * never returns null, because it builds a new OrderHistoryResult("MUS", null) on each call while
 * result is unset. getPagination hands the field and the Pagination class name to
 * Instantiator.loadOrCreate.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory;

import unnamed.Instantiator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data implements Instantiator.Factory<Data> {
    @Expose
    @SerializedName("pagination")
    private Pagination pagination;
    @Expose
    @SerializedName("result")
    private OrderHistoryResult result = null;

    public OrderHistoryResult getOrders() {
        return result == null ? new OrderHistoryResult("MUS", null) : result;
    }

    public Pagination getPagination() {
        return Instantiator.loadOrCreate(pagination, Pagination.class.getName());
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public void setResult(OrderHistoryResult result) {
        this.result = result;
    }

    @Override
    public Data create() {
        return this;
    }
}
