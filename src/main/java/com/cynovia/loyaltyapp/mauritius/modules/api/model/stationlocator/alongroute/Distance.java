/*
 * Marker for a route distance. As its own Instantiator factory, create gives back the same
 * instance.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.alongroute;

import unnamed.Instantiator;

/**
 * A distance of the route, for a leg in total or for one step. No caller reads a member of it, so it holds none.
 */
public class Distance implements Instantiator.Factory<Distance> {

    @Override
    public Distance create() {
        return this;
    }
}
