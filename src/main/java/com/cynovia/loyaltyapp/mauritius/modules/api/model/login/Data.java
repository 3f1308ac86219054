/*
 * Marker for the login reply's "data" object. As its own Instantiator factory, create gives back
 * the same instance, since there is nothing to set.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.login;

import unnamed.Instantiator;

/**
 * The "data" part of the login reply. No caller reads a member of it yet, so it holds none;
 * LoginApiResponse.getData creates one through Instantiator when the reply has no data.
 */
public class Data implements Instantiator.Factory<Data> {

    @Override
    public Data create() {
        return this;
    }
}
