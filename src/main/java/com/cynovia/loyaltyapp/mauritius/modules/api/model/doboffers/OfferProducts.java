package com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers;

import java.util.List;

import unnamed.rk0;
import unnamed.xv2;

/**
 * One page of offer results. page, pages and total read as 0 when unset. categories and results
 * stay null until set, so callers must check them before iterating.
 */
public class OfferProducts {
    @rk0
    @xv2("page")
    private int page;

    @rk0
    @xv2("pages")
    private int pages;

    @rk0
    @xv2("total")
    private int total;

    @rk0
    @xv2("version")
    private String version;

    @rk0
    @xv2("categories")
    private List<Object> categories = null;

    @rk0
    @xv2("results")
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
