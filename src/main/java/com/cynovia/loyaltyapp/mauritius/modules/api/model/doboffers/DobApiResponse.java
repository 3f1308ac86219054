/*
 * Wraps one page of DOBResponse items with its paging counters, filled by Gson from currentPage,
 * pageCount, pageSize, totalCount and items. create() turns this same object into an empty page,
 * with all counters at 0 and a non-null empty item list, and returns it so callers can use it in
 * place of null.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers;

import java.util.ArrayList;
import java.util.List;

import unnamed.Instantiator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DobApiResponse implements Instantiator.Factory<DobApiResponse> {

    @Expose
    @SerializedName("currentPage")
    private int currentPage;
    @Expose
    @SerializedName("pageCount")
    private int pageCount;
    @Expose
    @SerializedName("pageSize")
    private int pageSize;
    @Expose
    @SerializedName("totalCount")
    private int totalCount;
    /**
     * Null when the JSON has no items key and create() has not run; the counters then default to
     * 0.
     */
    @Expose
    @SerializedName("items")
    private List<DOBResponse> items = null;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<DOBResponse> getItems() {
        return items;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setItems(List<DOBResponse> items) {
        this.items = items;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Overwrites any loaded page, so call it only on an instance meant to be blank.
     */
    @Override
    public DobApiResponse create() {
        currentPage = 0;
        pageCount = 0;
        pageSize = 0;
        totalCount = 0;
        items = new ArrayList<>();
        return this;
    }
}
