/*
 * Opens the station filter screen under Robolectric with Mauritius settings, picks the first
 * listed sub-category through the screen's own view model, applies it, and checks both the
 * activity result and the stored preference. The view model is fetched with the first fragment as
 * owner, so the test acts on the instance the screen is bound to. The main looper is idled after
 * setup and again after apply, so that posted work (filling the list, setting the result, writing
 * the preference) has run before anything is read.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.filter.FilterStationActivity;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.filter.FilterStationViewModel;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.filter.SubCategoryItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

import unnamed.SharedPrefsHelper;

/**
 * The filter screen (S9): a fuel type picked on the preselected "Fuel types" category and applied
 * goes back to the locator under that category's title, and is kept for the next visit.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterStationsTest {

    @Test
    @SuppressWarnings("unchecked")
    public void anAppliedFuelTypeIsReturnedAndKept() {
        ShellApplication app = ShellApplication.getInstance();
        // Set before the activity is built, so that its setup already sees the country.
        app.getCountryHolder().setCountrySettings(CountrySettings.forCountry("MU"));
        FilterStationActivity activity = Robolectric.buildActivity(FilterStationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        // A provider scoped to the fragment returns the instance that fragment already holds, not
        // a fresh one, so the sub-categories read next are the ones on screen.
        FilterStationViewModel viewModel = new ViewModelProvider(fragment).get(FilterStationViewModel.class);
        // Index 0 is taken as a fuel type only because "Fuel types" is the preselected category.
        SubCategoryItem fuel = viewModel.getLiveSubCategories().getValue().get(0);

        viewModel.addSubCategory(fuel);
        viewModel.onApplyClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The extra maps a category title to the codes picked under it; this unchecked cast is why
        // the method suppresses the warning.
        Map<String, java.util.List<Integer>> filters = (Map<String, java.util.List<Integer>>)
                shadowOf(activity).getResultIntent().getSerializableExtra(FilterStationActivity.EXTRA_FILTERS);
        assertEquals(Collections.singletonList(fuel.getCode()), filters.get(app.getString(R.string.fuel_types)));
        // Gson turns the stored JSON into a HashMap and only its keys are compared, so this checks
        // that the fuel-types title is the one category kept, not its codes.
        assertEquals(Collections.singleton(app.getString(R.string.fuel_types)), new com.google.gson.Gson().fromJson(
                SharedPrefsHelper.getStringPref("pref_station_locator_filters", app), java.util.HashMap.class).keySet());
    }
}
