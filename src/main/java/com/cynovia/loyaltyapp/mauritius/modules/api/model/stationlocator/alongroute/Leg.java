/*
 * One leg of a route as Gson reads it: total distance and duration, start and end addresses and
 * locations, the steps, and two string lists. Getters for nested objects pass the field through
 * Instantiator.loadOrCreate, getSteps substitutes an empty list, and the other getters return the
 * raw field.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.alongroute;

import java.util.ArrayList;
import java.util.List;

import unnamed.Instantiator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Leg implements Instantiator.Factory<Leg> {

    @SerializedName("distanceTotal")
    @Expose
    private Distance distanceTotal;
    @SerializedName("durationTotal")
    @Expose
    private Duration durationTotal;
    @SerializedName("end_address")
    @Expose
    private String endAddress;
    /**
     * The JSON key end_location fills the field endLocationLegs, whose getter and setter carry the
     * same suffix; Step maps the same key to a field named endLocation.
     */
    @SerializedName("end_location")
    @Expose
    private Location endLocationLegs;
    @SerializedName("start_address")
    @Expose
    private String startAddress;
    @SerializedName("start_location")
    @Expose
    private Location startLocation;
    @SerializedName("steps")
    @Expose
    private List<Step> steps = null;
    /**
     * Unlike steps, these two lists get no substitute in their getters, so getTrafficSpeedEntry
     * and getViaWaypoint can return null.
     */
    @SerializedName("traffic_speed_entry")
    @Expose
    private List<String> trafficSpeedEntry = null;
    @SerializedName("via_waypoint")
    @Expose
    private List<String> viaWaypoint = null;

    public Distance getDistanceTotal() {
        return Instantiator.loadOrCreate(distanceTotal, Distance.class.getName());
    }

    public Duration getDurationTotal() {
        return Instantiator.loadOrCreate(durationTotal, Duration.class.getName());
    }

    public String getEndAddress() {
        return endAddress;
    }

    public Location getEndLocationLegs() {
        return Instantiator.loadOrCreate(endLocationLegs, Location.class.getName());
    }

    public String getStartAddress() {
        return startAddress;
    }

    public Location getStartLocation() {
        return Instantiator.loadOrCreate(startLocation, Location.class.getName());
    }

    public List<Step> getSteps() {
        // When the JSON has no steps, a new empty ArrayList is returned on each call, so a caller
        // can loop without a null check, but items it adds are lost.
        return steps == null ? new ArrayList<>(0) : steps;
    }

    public List<String> getTrafficSpeedEntry() {
        return trafficSpeedEntry;
    }

    public List<String> getViaWaypoint() {
        return viaWaypoint;
    }

    public void setDistanceTotal(Distance distanceTotal) {
        this.distanceTotal = distanceTotal;
    }

    public void setDurationTotal(Duration durationTotal) {
        this.durationTotal = durationTotal;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setEndLocationLegs(Location endLocationLegs) {
        this.endLocationLegs = endLocationLegs;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStartLocation(Location startLocation) {
        this.startLocation = startLocation;
    }

    public void setSteps(List<Step> steps) {
        this.steps = steps;
    }

    public void setTrafficSpeedEntry(List<String> trafficSpeedEntry) {
        this.trafficSpeedEntry = trafficSpeedEntry;
    }

    public void setViaWaypoint(List<String> viaWaypoint) {
        this.viaWaypoint = viaWaypoint;
    }

    @Override
    public Leg create() {
        this.endAddress = "";
        this.startAddress = "";
        return this;
    }
}
