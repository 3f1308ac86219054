/*
 * Paging details of an earn-history reply: page size, page count, current page, item count and a
 * pageVar string. The numbers are boxed Integers, so a key missing from the JSON leaves its field
 * null. The five values go through a Parcel with writeValue and readValue in one fixed order
 * shared by both sides.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.earnedhistory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pagination implements Parcelable {

    @Expose
    @SerializedName("pagesize")
    private Integer pageSize;
    @Expose
    @SerializedName("pagecount")
    private Integer pageCount;
    @Expose
    @SerializedName("currentpage")
    private Integer currentPage;
    @Expose
    @SerializedName("itemcount")
    private Integer itemCount;
    @Expose
    @SerializedName("pagevar")
    private String pageVar;

    /**
     * Reads the five values in exactly the order writeToParcel writes them; a new field must go in
     * at the same place on both sides, or values shift and the casts fail.
     */
    protected Pagination(Parcel in) {
        pageSize = (Integer) in.readValue(Integer.class.getClassLoader());
        pageCount = (Integer) in.readValue(Integer.class.getClassLoader());
        currentPage = (Integer) in.readValue(Integer.class.getClassLoader());
        itemCount = (Integer) in.readValue(Integer.class.getClassLoader());
        pageVar = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Leaves every field null until a setter or JSON parsing fills it in.
     */
    public Pagination() {
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageCount() {
        return pageCount;
    }

    public void setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public String getPageVar() {
        return pageVar;
    }

    public void setPageVar(String pageVar) {
        this.pageVar = pageVar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null Integer round-trips as null instead
        // of failing as it would when unboxed for writeInt.
        dest.writeValue(pageSize);
        dest.writeValue(pageCount);
        dest.writeValue(currentPage);
        dest.writeValue(itemCount);
        dest.writeValue(pageVar);
    }

    public static final Creator<Pagination> CREATOR = new Creator<Pagination>() {
        @Override
        public Pagination createFromParcel(Parcel in) {
            return new Pagination(in);
        }

        @Override
        public Pagination[] newArray(int size) {
            return new Pagination[size];
        }
    };
}
