/*
 * A searched place stored in the Room table "search_place", keyed by its query text, with
 * latitude, longitude and a creation time, and able to pass through a Parcel in the fixed order
 * query, lat, lng, createdAt.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Entity(tableName = "search_place")
@Keep
public class SearchPlace implements Parcelable {

    @PrimaryKey
    @NonNull
    private String query;

    private double lat;

    private double lng;

    /**
     * A plain long whose unit is up to the caller that passes it in.
     */
    private long createdAt;

    public SearchPlace(String query, double lat, double lng, long createdAt) {
        this.query = query;
        this.lat = lat;
        this.lng = lng;
        this.createdAt = createdAt;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getQuery() {
        return query;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.query);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeLong(this.createdAt);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side puts
     * values in the wrong fields.
     */
    protected SearchPlace(Parcel in) {
        this.query = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.createdAt = in.readLong();
    }

    public static final Parcelable.Creator<SearchPlace> CREATOR = new Parcelable.Creator<SearchPlace>() {
        @Override
        public SearchPlace createFromParcel(Parcel source) {
            return new SearchPlace(source);
        }

        @Override
        public SearchPlace[] newArray(int size) {
            return new SearchPlace[size];
        }
    };
}
