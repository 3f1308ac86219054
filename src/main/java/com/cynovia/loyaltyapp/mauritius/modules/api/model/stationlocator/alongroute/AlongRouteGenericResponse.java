/*
 * Wraps an along-route result with a BaseResponse code and description, an AlongRouteResponse
 * datum and a list of LatLng points. One constructor sets only code and description, the other
 * only points and datum, and the getters hand back substitutes for missing parts.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.alongroute;

import com.google.android.gms.maps.model.LatLng;
import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.Instantiator;

public class AlongRouteGenericResponse extends BaseResponse implements Instantiator.Factory<AlongRouteGenericResponse> {
    private AlongRouteResponse datum;
    private List<LatLng> latLngList;

    public AlongRouteGenericResponse() {
    }

    public AlongRouteGenericResponse(String code, String description) {
        super(code, description);
    }

    public AlongRouteGenericResponse(List<LatLng> latLngArrayList, AlongRouteResponse datum) {
        this.datum = datum;
        this.latLngList = latLngArrayList;
    }

    /**
     * getAlongRouteResponse and getDatum behave the same: both pass datum and its class name to
     * Instantiator.loadOrCreate and return that result.
     */
    public AlongRouteResponse getAlongRouteResponse() {
        return Instantiator.loadOrCreate(datum, AlongRouteResponse.class.getName());
    }

    @Override
    public AlongRouteGenericResponse create() {
        return this;
    }

    public AlongRouteResponse getDatum() {
        return Instantiator.loadOrCreate(datum, AlongRouteResponse.class.getName());
    }

    public List<LatLng> getLatLngList() {
        // A fresh empty list is returned on each call when none was set, so items added to it are
        // not stored.
        return latLngList == null ? new ArrayList<>(0) : latLngList;
    }
}
