/*
 * Gson model of the paging block in a product reply, with the same five keys as the category one
 * but as a separate type. It has no no-argument constructor, and create() only sets pageVar to an
 * empty string.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.product;

import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class Pagination implements Instantiator.Factory<Pagination> {

    @SerializedName("currentPage")
    private int currentPage;
    @SerializedName("itemCount")
    private int itemCount;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("pageVar")
    private String pageVar;
    @SerializedName("pageCount")
    private int pageCount;

    /**
     * The only constructor takes pageCount, so there is no no-argument constructor; unless a
     * creator is registered, Gson allocates parsed instances without running a constructor, and
     * pageCount then comes from the JSON key alone.
     */
    public Pagination(int pageCount) {
        this.pageCount = pageCount;
    }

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
     * Leaves pageCount and the other counters as they are and only replaces pageVar, so a value
     * set through the constructor survives this call.
     */
    @Override
    public Pagination create() {
        pageVar = "";
        return this;
    }
}
