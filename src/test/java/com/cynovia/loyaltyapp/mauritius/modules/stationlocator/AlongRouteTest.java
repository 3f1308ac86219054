/*
 * Builds StationLocatorViewModel from the app's station locator and asks it for the route between
 * two fixed points against LocalBackendRule's back end. It then polls the along-route LiveData
 * until a result that is not LOADING arrives. That result must be a success carrying a two-point
 * route that ends at the destination, and two stations in the order MU001, MU002. The loop gives
 * up after 500 rounds, leaving route null, so the first assertion then fails.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.alongroute.AlongRouteGenericResponse;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.StationLocatorViewModel;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.StationLocatorViewModelFactory;
import com.cynovia.loyaltyapp.mauritius.modules.LocalBackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Stations along a route (S7), once a destination is picked: the view model asks the
 * station-locator API for the route from the device to it, and gets the route's points to draw and
 * the stations along it.
 */
@RunWith(RobolectricTestRunner.class)
public class AlongRouteTest {
    @Rule
    public LocalBackendRule server = new LocalBackendRule();

    @Test
    public void theRouteToCurepipePassesItsStations() throws Exception {
        ShellApplication app = ShellApplication.getInstance();
        StationLocatorViewModel viewModel = new StationLocatorViewModelFactory(app.getStationLocator(app))
                .create(StationLocatorViewModel.class);
        // An empty observer keeps the LiveData active, which some kinds of LiveData need before
        // they produce values.
        viewModel.getAlongRouteGenericResponse().observeForever(event -> { });

        // Both points are Location objects built by at(): the first is the start, the second the
        // destination.
        viewModel.callAlongRouteAPI(at(-20.1609, 57.4989), at(-20.3163, 57.5259));

        AlongRouteGenericResponse route = null;
        for (int i = 0; i < 500 && route == null; i++) {
            ShadowLooper.idleMainLooper();
            Event<Resource<AlongRouteGenericResponse>> event = viewModel.getAlongRouteGenericResponse().getValue();
            // LOADING results are skipped. Any other status ends the wait, and a status other than
            // SUCCESS fails with the resource's message.
            if (event != null && event.getContent().status != Status.LOADING) {
                assertEquals(event.getContent().message, Status.SUCCESS, event.getContent().status);
                route = event.getContent().data;
            }
            Thread.sleep(20);
        }
        // The route holds two points, and the second lies at the destination latitude, -20.3163.
        assertEquals(2, route.getLatLngList().size());
        assertEquals(-20.3163, route.getLatLngList().get(1).latitude, 1e-4);
        assertEquals(2, route.getAlongRouteResponse().getList().size());
        assertEquals("MU001", route.getAlongRouteResponse().getList().get(0).getId());
        assertEquals("MU002", route.getAlongRouteResponse().getList().get(1).getId());
    }

    /**
     * Builds a Location with only latitude and longitude set; "test" is just the provider name the
     * constructor requires.
     */
    private static Location at(double lat, double lon) {
        Location location = new Location("test");
        location.setLatitude(lat);
        location.setLongitude(lon);
        return location;
    }
}
