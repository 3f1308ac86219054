/*
 * Request body for an along-route lookup: a client id, a key, four coordinates and a radius, each
 * written under the JSON key in its @SerializedName. Every field carries @Expose, which matters
 * when the Gson instance is built to include only exposed fields.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.alongroute;

import unnamed.Instantiator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlongRouteRequest implements Instantiator.Factory<AlongRouteRequest> {

    @Expose
    @SerializedName("client_id")
    private String clientId;
    @Expose
    @SerializedName("key")
    private String key;
    /**
     * flat, flon, tlat and tlon are doubles and radius is an int, so they serialize as JSON
     * numbers; the only constructor requires a value for each, so none is left at a silent
     * default.
     */
    @Expose
    @SerializedName("flat")
    private double flat;
    @Expose
    @SerializedName("flon")
    private double flon;
    @Expose
    @SerializedName("tlat")
    private double tlat;
    @Expose
    @SerializedName("tlon")
    private double tlon;
    @Expose
    @SerializedName("radius")
    private int radius;

    public AlongRouteRequest(String clientId, String key, double flat, double flon, double tlat, double tlon, int radius) {
        this.clientId = clientId;
        this.key = key;
        this.flat = flat;
        this.flon = flon;
        this.tlat = tlat;
        this.tlon = tlon;
        this.radius = radius;
    }

    public String getClientId() {
        return clientId;
    }

    public double getFlat() {
        return flat;
    }

    public double getFlon() {
        return flon;
    }

    public String getKey() {
        return key;
    }

    public int getRadius() {
        return radius;
    }

    public double getTlat() {
        return tlat;
    }

    public double getTlon() {
        return tlon;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setFlat(double flat) {
        this.flat = flat;
    }

    public void setFlon(double flon) {
        this.flon = flon;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setTlat(double tlat) {
        this.tlat = tlat;
    }

    public void setTlon(double tlon) {
        this.tlon = tlon;
    }

    @Override
    public AlongRouteRequest create() {
        this.clientId = "";
        this.key = "";
        return this;
    }
}
