package com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.alongroute;

import unnamed.Instantiator;
import unnamed.rk0;
import unnamed.xv2;

/**
 * One step of a leg; nested objects are read through Instantiator, and strings are returned as
 * stored.
 */
public class Step implements Instantiator.Factory<Step> {

    @xv2("start_location")
    @rk0
    private StartLocation_ startLocation;
    @xv2("end_location")
    @rk0
    private EndLocationSteps endLocation;
    @xv2("travel_mode")
    @rk0
    private String travelMode;
    @xv2("polyline")
    @rk0
    private Polyline polyline;
    @xv2("duration")
    @rk0
    private DurationSteps duration;
    @xv2("html_instructions")
    @rk0
    private String htmlInstructions;
    @xv2("distance")
    @rk0
    private DistanceSteps distance;
    @xv2("maneuver")
    @rk0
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
