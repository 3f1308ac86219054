/*
 * Wraps the result of a single nearest-station lookup: BaseResponse's code and message, plus one
 * NearestStation that is set by its own constructor.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closest;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

import unnamed.Instantiator;

public class ClosestResponse extends BaseResponse implements Instantiator.Factory<ClosestResponse> {
    private NearestStation datum;

    @Override
    public ClosestResponse create() {
        // Returns this same instance unchanged; no field is reset.
        return this;
    }

    public ClosestResponse() {
    }

    public NearestStation getDatum() {
        // Passes the possibly null field and the class name to Instantiator.loadOrCreate instead
        // of returning the field directly.
        return Instantiator.loadOrCreate(datum, NearestStation.class.getName());
    }

    public ClosestResponse(String code, String message) {
        super(code, message);
    }

    public ClosestResponse(NearestStation datum) {
        this.datum = datum;
    }
}
