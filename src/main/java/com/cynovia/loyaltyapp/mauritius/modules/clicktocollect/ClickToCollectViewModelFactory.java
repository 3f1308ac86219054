/*
 * Supplies ClickToCollectViewModel with its repository and config provider, which it needs because
 * that class has no no-argument constructor. ViewModelProvider calls create only when its owner
 * has no instance yet.
 */
package com.cynovia.loyaltyapp.mauritius.modules.clicktocollect;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import unnamed.ClickToCollectRepository;
import unnamed.ConfigProvider;

class ClickToCollectViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final ClickToCollectRepository repository;
    private final ConfigProvider stationService;

    public ClickToCollectViewModelFactory(ClickToCollectRepository repository, ConfigProvider stationService) {
        this.repository = repository;
        this.stationService = stationService;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        //noinspection unchecked
        return (T) new ClickToCollectViewModel(repository, stationService);
    }
}
