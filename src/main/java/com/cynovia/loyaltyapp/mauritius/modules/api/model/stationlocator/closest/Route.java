/*
 * Maps the route key of a station entry through Gson as two strings, points and detailed_points,
 * with plain accessors.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Route {

    /**
     * Both strings stay null when their keys are absent, and nothing here parses them.
     */
    @SerializedName("detailed_points")
    @Expose
    private String detailedPoints;
    @SerializedName("points")
    @Expose
    private String points;

    public String getDetailedPoints() {
        return detailedPoints;
    }

    public String getPoints() {
        return points;
    }

    public void setDetailedPoints(String detailedPoints) {
        this.detailedPoints = detailedPoints;
    }

    public void setPoints(String points) {
        this.points = points;
    }

}
