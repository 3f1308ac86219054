package com.cynovia.loyaltyapp.mauritius.modules.stationlocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.CoreJobSupport;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The station locator from the home drawer (S1, S4), with the device near Curepipe: the stations within
 * 20 km show as markers on the map and in the list, nearest first, and a tap on a marker shows its
 * station alone in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class StationLocatorJobTest extends CoreJobSupport {

    @Test
    public void drawerLocatorShowsNearbyStationsAndAMarkerTapSelectsOne() throws Exception {
        ShellApplication app = countryChosen();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location nearCurepipe = new Location(LocationManager.GPS_PROVIDER);
        nearCurepipe.setLatitude(-20.30);
        nearCurepipe.setLongitude(57.52);
        nearCurepipe.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(nearCurepipe);
        signIn("alice", "Passw0rd!");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.navView)).getMenu().findItem(R.id.nav_station_locator));
        StationLocatorActivity locator = (StationLocatorActivity) follow(home);

        MapView mapView = locator.findViewById(R.id.map_view);
        RecyclerView list = locator.findViewById(R.id.recyclerView);
        await(() -> mapView.getMap() != null && stationMarkers(mapView.getMap()).size() == 2
                && list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("Royal Road Curepipe", firstName(list));

        Marker caudan = null;
        for (Marker marker : stationMarkers(mapView.getMap())) {
            if ("MU001".equals(((Datum) marker.getTag()).getId())) {
                caudan = marker;
            }
        }
        assertNotNull(caudan);
        mapView.getMap().clickMarker(caudan);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Caudan", firstName(list));
    }

    private static List<Marker> stationMarkers(GoogleMap map) {
        List<Marker> stations = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            if (marker.getTag() instanceof Datum) {
                stations.add(marker);
            }
        }
        return stations;
    }

    private static String firstName(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return SignedInBackend.find(list.getChildAt(0), TextView.class, null).getText().toString();
    }
}
