/*
 * Holds no state; its constructor accepts a ProfileEditViewModel but keeps nothing.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.filter;

import unnamed.ProfileEditViewModel;

public class FilterStationUsecase {

    public FilterStationUsecase(ProfileEditViewModel viewModel){
    }

}
