/*
 * Room entity in the orders_history_pagination table that also reads the paging block of an
 * order-history response. Gson maps the server keys to differently named fields: fromStartElement
 * to currentPage, getMaxElements to itemCount, subSetCount to pageCount and count to pageSize, all
 * kept as strings.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import androidx.annotation.Keep;

import unnamed.Instantiator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "orders_history_pagination")
@Keep
public class Pagination implements Instantiator.Factory<Pagination> {
    @Expose
    @SerializedName("fromStartElement")
    private String currentPage;
    @PrimaryKey(autoGenerate = true)
    public long id;
    @Expose
    @SerializedName("getMaxElements")
    private String itemCount;
    @Expose
    @SerializedName("subSetCount")
    private String pageCount;
    @Expose
    @SerializedName("count")
    private String pageSize;

    public String getCurrentPage() {
        return currentPage;
    }

    public String getItemCount() {
        return itemCount;
    }

    public String getPageCount() {
        return pageCount;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setItemCount(String itemCount) {
        this.itemCount = itemCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public Pagination create() {
        return this;
    }
}
