/*
 * Places the device near Curepipe through the locator view model and waits for the stations around
 * it, checking that they come nearest first and that the nearest-station value agrees with the
 * list. await is shared with FilteredStationsTest. It idles the main looper and polls the response
 * event until the resource leaves LOADING, for at most 500 passes of 20 ms sleep, about ten
 * seconds, before giving up.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.location.Location;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.ClosestNResponse;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.StationLocatorViewModel;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.StationLocatorViewModelFactory;
import com.cynovia.loyaltyapp.mauritius.modules.LocalBackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The station locator's nearby list (S1), as StationLocatorActivity builds it once the map is ready:
 * the view model asks the station-locator API through the app's repository for the stations around
 * the device, and lists them nearest first.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyStationsTest {
    @Rule
    public LocalBackendRule server = new LocalBackendRule();

    @Test
    public void stationsAroundTheDeviceComeNearestFirst() throws Exception {
        ShellApplication app = ShellApplication.getInstance();
        StationLocatorViewModel viewModel = new StationLocatorViewModelFactory(app.getStationLocator(app))
                .create(StationLocatorViewModel.class);
        viewModel.getClosestNResponse().observeForever(event -> { });
        Location nearCurepipe = new Location("test");
        nearCurepipe.setLatitude(-20.30);
        nearCurepipe.setLongitude(57.52);

        // Setting the location is the only step that starts the request; nothing else is called
        // before await.
        viewModel.setLocationMutableLiveData(nearCurepipe, null);

        ClosestNResponse response = await(viewModel);
        assertEquals("MU002", response.getDatum().getData().get(0).getId());
        assertEquals("MU001", response.getDatum().getData().get(1).getId());
        // The nearest-station value must match the list's first entry, MU002, not merely some
        // listed station.
        assertEquals("MU002", viewModel.getNearestData().getValue().getId());
    }

    /**
     * Each pass first idles the main looper so any posted LiveData update lands, then reads the
     * latest event. A null event or null content means no answer yet. The first non-LOADING status
     * ends the wait: anything but SUCCESS fails the assertion at once instead of waiting out the
     * loop.
     */
    static ClosestNResponse await(StationLocatorViewModel viewModel) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            Event<Resource<ClosestNResponse>> event = viewModel.getClosestNResponse().getValue();
            Resource<ClosestNResponse> resource = event == null ? null : event.getContent();
            if (resource != null && resource.status != Status.LOADING) {
                assertEquals(Status.SUCCESS, resource.status);
                assertNotNull(resource.data);
                return resource.data;
            }
            // The real sleep gives the backend thread time to answer; after 500 passes, roughly 10
            // s plus idling, the AssertionError ends the test.
            Thread.sleep(20);
        }
        throw new AssertionError("no nearby stations");
    }
}
