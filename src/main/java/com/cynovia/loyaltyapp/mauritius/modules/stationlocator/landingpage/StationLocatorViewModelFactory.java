package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage;

import androidx.lifecycle.s;
import androidx.lifecycle.u;

import unnamed.StationRepository;

/**
 * This is the <b>ModelFactory</b> class that initializes the {@link StationLocatorViewModel}
 * class.
 *
 * @see StationLocatorViewModel
 */
public class StationLocatorViewModelFactory extends u.d {

    private final StationRepository stationLocatorRepo;

    public StationLocatorViewModelFactory(StationRepository stationLocatorRepository) {
        this.stationLocatorRepo = stationLocatorRepository;
    }

    /**
     * Ignores modelClass and always builds a StationLocatorViewModel. Asking for any other class
     * fails with ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends s> T create(Class<T> modelClass) {
        return (T) new StationLocatorViewModel(stationLocatorRepo);
    }
}
