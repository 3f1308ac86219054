/*
 * Body of an along-route result as Gson reads it: a Route, a duration, a response status and a
 * list of station entries. The list getter substitutes an empty list for a missing one, and the
 * route getter goes through Instantiator.loadOrCreate.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.alongroute;

import java.util.ArrayList;
import java.util.List;

import unnamed.Instantiator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlongRouteResponse implements Instantiator.Factory<AlongRouteResponse> {

    @SerializedName("route")
    @Expose
    private Route route;
    @SerializedName("duration")
    @Expose
    private float duration;
    @SerializedName("response_status")
    @Expose
    private int responseStatus;
    /**
     * The element type is the class named List from the closestn package, written in full because
     * the simple name List in this file means java.util.List.
     */
    @SerializedName("list")
    @Expose
    private List<com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.List> list = null;

    @Override
    public AlongRouteResponse create() {
        return this;
    }

    public float getDuration() {
        return duration;
    }

    public List<com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.List> getList() {
        return list == null ? new ArrayList<>(0) : list;
    }

    public int getResponseStatus() {
        return responseStatus;
    }

    public Route getRoute() {
        return Instantiator.loadOrCreate(route, Route.class.getName());
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setList(List<com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.List> list) {
        this.list = list;
    }

    public void setResponseStatus(int responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setRoute(Route route) {
        this.route = route;
    }

}
