/*
 * Serves as its own Instantiator factory: create returns this same instance rather than a new one,
 * so every caller of create on it shares one object.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails;

import unnamed.Instantiator;

/**
 * The "data" part of the loyalty register and card-merge replies. No caller reads a member of it,
 * so it holds none; RegisterLoyaltyApiResponse.getData creates one through Instantiator when the
 * reply has no data.
 */
public class Data implements Instantiator.Factory<Data> {

    @Override
    public Data create() {
        return this;
    }
}
