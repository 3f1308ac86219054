/*
 * Plain Gson model of the paging block in a category reply: current page, item count, page count,
 * page size and a string under "pageVar". The int fields stay 0 when their keys are absent, and
 * create() is the Instantiator.Factory hook that only fills pageVar.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.category;

import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class Pagination implements Instantiator.Factory<Pagination> {

    @SerializedName("currentPage")
    private int currentPage;
    @SerializedName("itemCount")
    private int itemCount;
    @SerializedName("pageCount")
    private int pageCount;
    @SerializedName("pageSize")
    private int pageSize;
    /**
     * pageVar is the only reference field here, so it is the one that can be null after parsing;
     * create() gives it an empty string.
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

    /**
     * Mutates this instance and returns it rather than building a new one, so calling it on a
     * parsed object replaces a received pageVar with "" while the counters keep their values.
     */
    @Override
    public Pagination create() {
        pageVar = "";
        return this;
    }
}
