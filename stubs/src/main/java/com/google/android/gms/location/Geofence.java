// Stand-in for play-services-location's Geofence: a circular region with the transitions it reports.
// The built region is Parcelable, so that it travels in the event intent as the service sends it.
// Only the members the app calls.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

public interface Geofence {
    int GEOFENCE_TRANSITION_ENTER = 1;
    int GEOFENCE_TRANSITION_EXIT = 2;
    int GEOFENCE_TRANSITION_DWELL = 4;
    long NEVER_EXPIRE = -1L;

    String getRequestId();

    final class Builder {
        private String requestId;
        private double latitude;
        private double longitude;
        private float radius;
        private long expiration;
        private int transitionTypes;

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            return this;
        }

        public Builder setExpirationDuration(long millis) {
            expiration = millis;
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            this.transitionTypes = transitionTypes;
            return this;
        }

        /** As the library, a region needs its id, its circle and its transitions. */
        public Geofence build() {
            // An expiration that was never set passes here and is taken as 0; the library's build
            // refuses a builder whose expiration was never set.
            if (requestId == null || radius <= 0 || transitionTypes == 0) {
                throw new IllegalArgumentException("Request ID, circular region and transition types must be set.");
            }
            return new Region(requestId, latitude, longitude, radius, expiration, transitionTypes);
        }
    }

    /** A built geofence. */
    final class Region implements Geofence, Parcelable {
        public static final Creator<Region> CREATOR = new Creator<Region>() {
            @Override
            public Region createFromParcel(Parcel in) {
                return new Region(in.readString(), in.readDouble(), in.readDouble(), in.readFloat(), in.readLong(), in.readInt());
            }

            @Override
            public Region[] newArray(int size) {
                return new Region[size];
            }
        };

        private final String requestId;
        private final double latitude;
        private final double longitude;
        private final float radius;
        private final long expiration;
        private final int transitionTypes;

        Region(String requestId, double latitude, double longitude, float radius, long expiration, int transitionTypes) {
            this.requestId = requestId;
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            this.expiration = expiration;
            this.transitionTypes = transitionTypes;
        }

        @Override
        public String getRequestId() {
            return requestId;
        }

        /** Whether the position lies in the circle. */
        boolean contains(Location location) {
            float[] distance = new float[1];
            Location.distanceBetween(latitude, longitude, location.getLatitude(), location.getLongitude(), distance);
            return distance[0] <= radius;
        }

        boolean reports(int transition) {
            return (transitionTypes & transition) != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(requestId);
            out.writeDouble(latitude);
            out.writeDouble(longitude);
            out.writeFloat(radius);
            out.writeLong(expiration);
            out.writeInt(transitionTypes);
        }
    }
}
