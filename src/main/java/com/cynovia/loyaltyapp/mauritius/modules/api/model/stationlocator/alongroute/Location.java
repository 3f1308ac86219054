/*
 * Marker for a route position. As its own Instantiator factory, create gives back the same
 * instance.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.alongroute;

import unnamed.Instantiator;

/**
 * A start or end position of a leg or of a step. No caller reads a member of it, so it holds none.
 */
public class Location implements Instantiator.Factory<Location> {

    @Override
    public Location create() {
        return this;
    }
}
