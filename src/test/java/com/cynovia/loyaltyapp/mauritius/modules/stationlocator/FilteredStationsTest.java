/*
 * Builds the locator view model on the app's repository against a local backend, asks for stations
 * around a point with amenity code 5, then narrows that answer to fuel code 8. The first call
 * answers off the main thread, so NearbyStationsTest.await polls for it. The refinement's results
 * arrive on the main looper, which the test idles before reading the list and the nearest-marker
 * event.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.StationLocatorViewModel;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.StationLocatorViewModelFactory;
import com.cynovia.loyaltyapp.mauritius.modules.LocalBackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Filtering the locator (S6), as StationLocatorActivity applies the filter screen's answer: the
 * amenities go to the station-locator API, and the fuel types then narrow its answer, so the
 * nearest station left is the one marked.
 */
@RunWith(RobolectricTestRunner.class)
public class FilteredStationsTest {
    @Rule
    public LocalBackendRule server = new LocalBackendRule();

    @Test
    public void onlyStationsWithTheAmenityAndFuelRemain() throws Exception {
        ShellApplication app = ShellApplication.getInstance();
        StationLocatorViewModel viewModel = new StationLocatorViewModelFactory(app.getStationLocator(app))
                .create(StationLocatorViewModel.class);
        // An observer that does nothing keeps the response LiveData active while await polls its
        // value.
        viewModel.getClosestNResponse().observeForever(event -> { });
        // Amenity 5 is at Curepipe and Caudan; fuel 8 only at Caudan.
        viewModel.callClosestNAPI("-20.30", "57.52", "5", "");
        // Two stations before narrowing, so the single one left afterwards comes from the fuel
        // filter alone.
        assertEquals(2, NearbyStationsTest.await(viewModel).getDatum().getData().size());
        // Runs only after await has returned, so there is an answer to narrow; the idle below lets
        // the posted list and marker updates run.
        viewModel.postRefinementAPI("8");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, viewModel.getListDatum().getValue().size());
        assertEquals("MU001", viewModel.getIsSetNearestMarker().getValue().getContent().getId());
    }
}
