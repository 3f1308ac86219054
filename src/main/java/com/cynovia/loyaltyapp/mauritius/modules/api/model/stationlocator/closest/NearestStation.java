/*
 * Marker type whose create, as its own Instantiator factory, gives back the same instance, since
 * no member needs a default.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closest;

import unnamed.Instantiator;

/**
 * Reply of the closest-station query. The map only tests a marker tag against this type and no
 * caller reads a member of it, so it holds none.
 */
public class NearestStation implements Instantiator.Factory<NearestStation> {

    @Override
    public NearestStation create() {
        return this;
    }
}
