/*
 * Marker for a step's path. As its own Instantiator factory, create gives back the same instance.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.alongroute;

import unnamed.Instantiator;

/**
 * The encoded path of one step. No caller reads a member of it, so it holds none.
 */
public class Polyline implements Instantiator.Factory<Polyline> {

    @Override
    public Polyline create() {
        return this;
    }
}
