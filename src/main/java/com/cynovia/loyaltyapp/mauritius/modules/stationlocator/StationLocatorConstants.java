/*
 * String keys for the station locator: two lookup names, a single-letter API name, and the
 * latitude, longitude, radius, limit and API key parameter names.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator;

public class StationLocatorConstants {

    public static final String AROUND_LOCATION = "aroundLocation";
    public static final String CLOSEST_N = "closestN";
    public static final String M_API_NAME = "m";
    public static final String LATITUDE = "lat";
    public static final String LONGITUDE = "lon";
    public static final String RADIUS = "radius";
    public static final String LIMIT = "limit";
    public static final String API_KEY = "apikey";
}
