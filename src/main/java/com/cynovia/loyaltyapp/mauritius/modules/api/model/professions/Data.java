package com.cynovia.loyaltyapp.mauritius.modules.api.model.professions;

import unnamed.Instantiator;

/**
 * The "data" part of the professions reply. No caller reads a member of it yet, so it holds none;
 * ProfessionAPIResponse.getData creates one through Instantiator when the reply has no data.
 */
public class Data implements Instantiator.Factory<Data> {

    @Override
    public Data create() {
        return this;
    }
}
