/*
 * Wraps the result of a closest-stations lookup: a StationLocator alongside BaseResponse's code
 * and message, with a getter that never returns null.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.StationLocator;

import java.util.ArrayList;

import unnamed.Instantiator;

public class ClosestNResponse extends BaseResponse implements Instantiator.Factory<ClosestNResponse> {
    /**
     * Package-private, so classes in closestn can read it directly and bypass the null guard in
     * getDatum.
     */
    StationLocator datum;

    @Override
    public ClosestNResponse create() {
        return this;
    }

    public ClosestNResponse() {
    }

    public StationLocator getDatum() {
        // The empty fallback is built anew on each call and not stored, so anything added to it is
        // lost.
        if (datum == null) return new StationLocator(new ArrayList<>());
        return datum;
    }

    public void setDatum(StationLocator datum) {
        this.datum = datum;
    }

    public ClosestNResponse(String code, String message) {
        super(code, message);
    }

    public ClosestNResponse(StationLocator datum) {
        this.datum = datum;
    }
}
