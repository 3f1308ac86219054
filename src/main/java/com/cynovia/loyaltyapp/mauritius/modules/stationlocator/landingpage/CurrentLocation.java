/*
 * Wraps an Android Location so it can travel inside a Parcel, for example as an Intent extra or in
 * saved state. writeToParcel stores the one Location as a nested parcelable, and the Parcel
 * constructor, reached through CREATOR, reads it back with Location's class loader, so both sides
 * must keep that single-field order.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

public class CurrentLocation implements Parcelable {


    /**
     * Parcel and Intent use CREATOR to rebuild single instances and arrays of this type.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public CurrentLocation createFromParcel(Parcel in) {
            return new CurrentLocation(in);
        }

        @Override
        public CurrentLocation[] newArray(int size) {
            return new CurrentLocation[size];
        }
    };
    private Location location;

    public CurrentLocation(Location location) {
        this.location = location;
    }

    public CurrentLocation(Parcel in) {
        location = in.readParcelable(Location.class.getClassLoader());
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(location, flags);
    }


    @Override
    public String toString() {
        return "CurrentLocation{" +
                "Location Lat='" + location.getLatitude() + '\'' +
                ", Location Long='" + location.getLongitude() + '\'' +
                '}';
    }
}
