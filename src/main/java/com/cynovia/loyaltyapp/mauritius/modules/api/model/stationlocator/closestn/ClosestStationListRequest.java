/*
 * Builds the Gson request body for a closest-stations query: client id, key, coordinates, an
 * amenities filter and a type, each under its JSON key. It is filled through the six-argument
 * constructor or through setters. create() blanks the four string fields in place so the object
 * can serve as an Instantiator factory.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn;

import com.google.gson.annotations.Expose;
import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class ClosestStationListRequest implements Instantiator.Factory<ClosestStationListRequest> {
    @SerializedName("client_id")
    @Expose
    private String clientId;
    @SerializedName("key")
    @Expose
    private String key;
    /**
     * A boxed Double, so an unset coordinate is null rather than 0.0; by default Gson omits null
     * fields when serialising.
     */
    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lon")
    @Expose
    private Double lon;
    @SerializedName("amenities")
    @Expose
    private String amenities;

    /**
     * Stores each argument as given. type is assigned here even though its field is declared
     * further down, which Java allows.
     */
    public ClosestStationListRequest(String clientId, String key, Double lat, Double lon, String amenities, String type) {
        this.clientId = clientId;
        this.key = key;
        this.lat = lat;
        this.lon = lon;
        this.amenities = amenities;
        this.type = type;
    }

    @SerializedName("type")
    @Expose
    private String type;

    public String getAmenities() {
        return amenities;
    }

    public String getClientId() {
        return clientId;
    }

    public String getKey() {
        return key;
    }

    /**
     * Delegates to Instantiator.loadOrCreate with the field and the Double class name, so the
     * result depends on that helper and not only on the raw field.
     */
    public Double getLat() {
        return Instantiator.loadOrCreate(lat, Double.class.getName());
    }

    public Double getLon() {
        return Instantiator.loadOrCreate(lon, Double.class.getName());
    }

    public String getType() {
        return type;
    }

    public void setAmenities(String amenities) {
        this.amenities = amenities;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public ClosestStationListRequest create() {
        // Only the strings become empty; lat and lon keep whatever they held.
        this.clientId = "";
        this.key = "";
        this.amenities = "";
        this.type = "";
        return this;
    }
}
