/*
 * Creates StationDetailViewModel instances for a ViewModelProvider and passes in the
 * StationRepository given at construction.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.detailpage;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import unnamed.StationRepository;

public class StationDetailViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final StationRepository stationLocatorRepo;

    public StationDetailViewModelFactory(StationRepository stationlocatorRepo) {
        this.stationLocatorRepo = stationlocatorRepo;
    }


    /**
     * Ignores modelClass and returns a StationDetailViewModel through an unchecked cast, whatever
     * class is asked for.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

        return (T) new StationDetailViewModel(stationLocatorRepo);
    }
}
