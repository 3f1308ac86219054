/*
 * Paging details sent with a notifications page: four integer counters and a pageVar String, each
 * mapped from its camelCase JSON key.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.geofencing;

import com.google.gson.annotations.SerializedName;

public class Pagination {

    /**
     * Primitive ints default to 0 when the key is missing, so a response without paging data reads
     * as page 0 of 0 items rather than as absent.
     */
    @SerializedName("currentPage")
    private int currentPage;

    @SerializedName("itemCount")
    private int itemCount;

    @SerializedName("pageCount")
    private int pageCount;

    @SerializedName("pageSize")
    private int pageSize;

    /**
     * pageVar is kept as an uninterpreted String.
     */
    @SerializedName("pageVar")
    private String pageVar;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPageVar() {
        return pageVar;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageVar(String pageVar) {
        this.pageVar = pageVar;
    }
}
