/*
 * Holds one page of offer results from JSON: page number, page count, total, a version string,
 * categories and Result entries. It is a plain getter and setter holder with no defaults, so the
 * lists stay null and the ints stay 0 when the JSON omits them.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferProducts {
    @Expose
    @SerializedName("page")
    private int page;

    @Expose
    @SerializedName("pages")
    private int pages;

    @Expose
    @SerializedName("total")
    private int total;

    @Expose
    @SerializedName("version")
    private String version;

    /**
     * Typed as Object, so Gson builds each element from the JSON shape, such as a map for an
     * object or a Double for a number.
     */
    @Expose
    @SerializedName("categories")
    private List<Object> categories = null;

    @Expose
    @SerializedName("results")
    private List<Result> results = null;

    public List<Object> getCategories() {
        return categories;
    }

    public int getPage() {
        return page;
    }

    public int getPages() {
        return pages;
    }

    public List<Result> getResults() {
        return results;
    }

    public int getTotal() {
        return total;
    }

    public String getVersion() {
        return version;
    }

    public void setCategories(List<Object> categories) {
        this.categories = categories;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
