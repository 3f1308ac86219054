/*
 * Marker for a route duration. As its own Instantiator factory, create gives back the same
 * instance.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.alongroute;

import unnamed.Instantiator;

/**
 * A travel time of the route, for a leg in total or for one step. No caller reads a member of it, so it holds none.
 */
public class Duration implements Instantiator.Factory<Duration> {

    @Override
    public Duration create() {
        return this;
    }
}
