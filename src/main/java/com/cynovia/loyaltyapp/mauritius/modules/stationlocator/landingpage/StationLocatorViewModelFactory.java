/*
 * Supplies StationLocatorViewModel instances to a ViewModelProvider, handing each new one the
 * repository given to this factory's constructor.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import unnamed.StationRepository;

/**
 * This is the <b>ModelFactory</b> class that initializes the {@link StationLocatorViewModel}
 * class.
 *
 * @see StationLocatorViewModel
 */
public class StationLocatorViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final StationRepository stationLocatorRepo;

    public StationLocatorViewModelFactory(StationRepository stationLocatorRepository) {
        this.stationLocatorRepo = stationLocatorRepository;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is never checked: every request gets a new StationLocatorViewModel, so asking
        // for any other class fails with a ClassCastException at the caller.
        return (T) new StationLocatorViewModel(stationLocatorRepo);
    }
}
