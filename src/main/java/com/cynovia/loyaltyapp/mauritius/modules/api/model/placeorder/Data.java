/*
 * Empty place-order payload whose create() hands back the same instance, since it is its own
 * Instantiator factory.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.placeorder;

import unnamed.Instantiator;

public class Data implements Instantiator.Factory<Data> {

    @Override
    public Data create() {
        return this;
    }
}
