/*
 * Holds one page of earn-history results: the list of earns and its paging details, as parsed from
 * JSON and as moved through an Android Parcel. writeToParcel and the Parcel constructor must use
 * the same order, list first and pagination second, or the values read back land in the wrong
 * fields.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.earnedhistory;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data implements Parcelable {

    @Expose
    @SerializedName("earns")
    private List<Earn> earns = null;
    @Expose
    @SerializedName("pagination")
    private Pagination pagination;

    protected Data(Parcel in) {
        // The list is created before reading because readList adds into an existing list rather
        // than returning a new one.
        earns = new ArrayList<>();
        in.readList(earns, Earn.class.getClassLoader());
        pagination = (Pagination) in.readValue(Pagination.class.getClassLoader());
    }

    public Data() {
    }

    public List<Earn> getEarns() {
        return earns;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setEarns(List<Earn> earns) {
        this.earns = earns;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor: earns with writeList, then pagination with
        // writeValue.
        dest.writeList(earns);
        dest.writeValue(pagination);
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };
}
