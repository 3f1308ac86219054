package com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.alongroute;

import unnamed.Instantiator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One step of a leg; nested objects are read through Instantiator, and strings are returned as
 * stored.
 */
public class Step implements Instantiator.Factory<Step> {

    @SerializedName("start_location")
    @Expose
    private StartLocation_ startLocation;
    @SerializedName("end_location")
    @Expose
    private EndLocationSteps endLocation;
    @SerializedName("travel_mode")
    @Expose
    private String travelMode;
    @SerializedName("polyline")
    @Expose
    private Polyline polyline;
    @SerializedName("duration")
    @Expose
    private DurationSteps duration;
    @SerializedName("html_instructions")
    @Expose
    private String htmlInstructions;
    @SerializedName("distance")
    @Expose
    private DistanceSteps distance;
    @SerializedName("maneuver")
    @Expose
    private String maneuver;

    /**
     * All object getters pass the field to Instantiator instead of returning it, while the setters
     * store the value they are given.
     */
    public DistanceSteps getDistance() {
        return Instantiator.loadOrCreate(distance, DistanceSteps.class.getName());
    }

    public DurationSteps getDuration() {
        return Instantiator.loadOrCreate(duration, DurationSteps.class.getName());
    }

    public EndLocationSteps getEndLocation() {
        return Instantiator.loadOrCreate(endLocation, EndLocationSteps.class.getName());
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

    public StartLocation_ getStartLocation() {
        return Instantiator.loadOrCreate(startLocation, StartLocation_.class.getName());
    }

    public String getTravelMode() {
        return travelMode;
    }

    public void setDistance(DistanceSteps distance) {
        this.distance = distance;
    }

    public void setDuration(DurationSteps duration) {
        this.duration = duration;
    }

    public void setEndLocation(EndLocationSteps endLocation) {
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

    public void setStartLocation(StartLocation_ startLocation) {
        this.startLocation = startLocation;
    }

    public void setTravelMode(String travelMode) {
        this.travelMode = travelMode;
    }

    /**
     * Only htmlInstructions is set to ""; travelMode and maneuver keep their current values.
     */
    @Override
    public Step create() {
        this.htmlInstructions = "";
        this.travelMode = travelMode;
        this.maneuver = maneuver;
        return this;
    }
}
