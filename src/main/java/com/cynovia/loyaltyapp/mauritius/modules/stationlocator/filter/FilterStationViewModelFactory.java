/*
 * Supplies FilterStationViewModel to ViewModelProvider with the application and the facility code
 * mapper it needs. create ignores modelClass and always returns a new FilterStationViewModel cast
 * to T.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.filter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.detailpage.FacilityCodeMapper;

public class FilterStationViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final ShellApplication app;
    private final FacilityCodeMapper facilityCodeMapper;

    public FilterStationViewModelFactory(ShellApplication app, FacilityCodeMapper facilityCodeMapper) {
        this.facilityCodeMapper = facilityCodeMapper;
        this.app = app;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new FilterStationViewModel(app, facilityCodeMapper);
    }
}
