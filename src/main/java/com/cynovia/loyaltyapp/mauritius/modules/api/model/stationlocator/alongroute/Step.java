/*
 * One step of a leg: start and end locations, travel mode, polyline, duration, instruction text,
 * distance and manoeuvre, filled by Gson from the keys in @SerializedName. Each nested-object
 * getter passes its field and class name to Instantiator.loadOrCreate and returns that result,
 * while the three string getters return the raw field.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.alongroute;

import unnamed.Instantiator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Step implements Instantiator.Factory<Step> {

    @SerializedName("start_location")
    @Expose
    private Location startLocation;
    @SerializedName("end_location")
    @Expose
    private Location endLocation;
    @SerializedName("travel_mode")
    @Expose
    private String travelMode;
    @SerializedName("polyline")
    @Expose
    private Polyline polyline;
    @SerializedName("duration")
    @Expose
    private Duration duration;
    /**
     * html_instructions holds the text as sent in the JSON; nothing here strips any markup from
     * it.
     */
    @SerializedName("html_instructions")
    @Expose
    private String htmlInstructions;
    @SerializedName("distance")
    @Expose
    private Distance distance;
    @SerializedName("maneuver")
    @Expose
    private String maneuver;

    /**
     * Distance and Duration are the same types that Leg uses for its totals, so per-step values
     * and leg totals are read the same way.
     */
    public Distance getDistance() {
        return Instantiator.loadOrCreate(distance, Distance.class.getName());
    }

    public Duration getDuration() {
        return Instantiator.loadOrCreate(duration, Duration.class.getName());
    }

    public Location getEndLocation() {
        return Instantiator.loadOrCreate(endLocation, Location.class.getName());
    }

    public String getHtmlInstructions() {
        return htmlInstructions;
    }

    public String getManeuver() {
        return maneuver;
    }

    public Polyline getPolyline() {
        return Instantiator.loadOrCreate(polyline, Polyline.class.getName());
    }

    public Location getStartLocation() {
        return Instantiator.loadOrCreate(startLocation, Location.class.getName());
    }

    public String getTravelMode() {
        return travelMode;
    }

    public void setDistance(Distance distance) {
        this.distance = distance;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public void setEndLocation(Location endLocation) {
        this.endLocation = endLocation;
    }

    public void setHtmlInstructions(String htmlInstructions) {
        this.htmlInstructions = htmlInstructions;
    }

    public void setManeuver(String maneuver) {
        this.maneuver = maneuver;
    }

    public void setPolyline(Polyline polyline) {
        this.polyline = polyline;
    }

    public void setStartLocation(Location startLocation) {
        this.startLocation = startLocation;
    }

    public void setTravelMode(String travelMode) {
        this.travelMode = travelMode;
    }

    /**
     * create sets only htmlInstructions to "", leaves travelMode and maneuver with whatever they
     * held, and returns this same instance.
     */
    @Override
    public Step create() {
        this.htmlInstructions = "";
        this.travelMode = travelMode;
        this.maneuver = maneuver;
        return this;
    }
}
