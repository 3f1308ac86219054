/*
 * Route summary as Gson reads it: integer distance and time, two point strings and a list of legs.
 * getLegs returns an empty list in place of a missing one, and create blanks the two point
 * strings.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.alongroute;

import java.util.ArrayList;
import java.util.List;

import unnamed.Instantiator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Route implements Instantiator.Factory<Route> {

    /**
     * distance and time are primitive ints, so a missing key leaves them at 0.
     */
    @SerializedName("distance")
    @Expose
    private int distance;
    @SerializedName("time")
    @Expose
    private int time;
    /**
     * points and detailedPoints are kept as the strings received; nothing here turns them into
     * coordinates.
     */
    @SerializedName("points")
    @Expose
    private String points;
    @SerializedName("detailed_points")
    @Expose
    private String detailedPoints;
    @SerializedName("legs")
    @Expose
    private List<Leg> legs = null;

    public String getDetailedPoints() {
        return detailedPoints;
    }

    public int getDistance() {
        return distance;
    }

    public List<Leg> getLegs() {
        return legs == null ? new ArrayList<>(0) : legs;
    }

    public String getPoints() {
        return points;
    }

    public int getTime() {
        return time;
    }

    public void setDetailedPoints(String detailedPoints) {
        this.detailedPoints = detailedPoints;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setLegs(List<Leg> legs) {
        this.legs = legs;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public Route create() {
        points = "";
        detailedPoints = "";
        return this;
    }

}
