/*
 * Runs the station locator end to end on CoreJobSupport. Each test grants location permissions,
 * places the device, signs in, opens the locator from the home drawer and then acts as a user,
 * checking map markers, list rows, dialogs and started intents. openLocatorAt sets the locator and
 * list fields that every helper reads, so it must run first. Backend answers come on other
 * threads, so every check goes through the inherited await, which polls a condition. Screens the
 * locator starts for a result are not run by Robolectric: their results are handed back by hand
 * through receiveResult. The search screen is built from its intent when its own behaviour
 * matters.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.CoreJobSupport;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.StationGF;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;
import com.cynovia.loyaltyapp.mauritius.modules.search.SearchStationActivity;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.detailpage.StationDetailActivity;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.filter.FilterStationActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The station locator from the home drawer, with the device near Curepipe: the stations within 20 km
 * show as markers on the map and in the list, nearest first (S1), and each test goes on from there
 * (S2-S7) as the user would.
 */
@RunWith(RobolectricTestRunner.class)
public class StationLocatorJobTest extends CoreJobSupport {
    /**
     * The locator activity under test, set by openLocatorAt and read by every helper.
     */
    private StationLocatorActivity locator;
    /**
     * The stations list, looked up once per test; listed and row read it.
     */
    private RecyclerView list;

    private void openLocator() throws Exception {
        openLocatorAt(-20.30, 57.52);
        // map() must exist before markers are counted. Only markers tagged with a Datum count, so
        // a marker for anything else does not. Two markers and two rows are the stations within
        // the radius of this point.
        await(() -> map() != null && stationMarkers().size() == 2 && listed() == 2);
        // Checks the order as well as the count: Royal Road Curepipe is the nearer of the two.
        assertEquals("Royal Road Curepipe", firstName());
    }

    private void openLocatorAt(double latitude, double longitude) throws Exception {
        ShellApplication app = countryChosen();
        // Granted before the home screen is built, so they hold from the locator's first start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        deviceAt(latitude, longitude);
        signIn("alice", "Passw0rd!");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // Calls the drawer listener directly instead of tapping the menu. follow(home) must yield
        // the screen home started, which has to be the locator for the cast to hold.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.navView)).getMenu().findItem(R.id.nav_station_locator));
        locator = (StationLocatorActivity) follow(home);
        list = locator.findViewById(R.id.recyclerView);
    }

    /** S1 with no station within the radius (the device on Rodrigues): the "no station found" message. */
    @Test
    public void farFromEveryStationTheLocatorSaysNoneIsFound() throws Exception {
        // A point far from the main island: no station lies within the radius, so the locator
        // shows a dialog instead of an empty list.
        openLocatorAt(-19.72, 63.42);

        assertEquals(locator.getString(R.string.noStationFound), SignedInBackend.dialogText());
    }

    /** S1, S4: a tap on a marker shows its station alone in the list. */
    @Test
    public void drawerLocatorShowsNearbyStationsAndAMarkerTapSelectsOne() throws Exception {
        openLocator();
        Marker caudan = null;
        // Markers are picked by their Datum's id, since the test does not rely on their order.
        for (Marker marker : stationMarkers()) {
            if ("MU001".equals(((Datum) marker.getTag()).getId())) {
                caudan = marker;
            }
        }
        assertNotNull(caudan);

        map().clickMarker(caudan);

        await(() -> listed() == 1);
        assertEquals("Caudan", firstName());
    }

    /** S2, S3: a searched place shows the stations near it, until the search is cleared. */
    @Test
    public void aSearchedPlaceShowsItsStationsUntilTheSearchIsCleared() throws Exception {
        openLocator();
        // As a device does, a screen the manifest does not declare is refused.
        shadowOf(ShellApplication.getInstance()).checkActivities(true);
        locator.findViewById(R.id.searchPlaces).performClick();
        pickPlace(new StationGF("MU001", "Caudan", -20.1609, 57.4989, null), "Cau");

        // Three stations around the picked place, with Caudan itself first.
        await(() -> listed() == 3 && "Caudan".equals(firstName()));
        TextView field = locator.findViewById(R.id.searchPlaces);
        assertEquals("Caudan", field.getText().toString());

        // An ACTION_UP at one pixel inside the field's right edge and one pixel down, where the
        // test expects the clear control. The field's own touch handling clears the search, and
        // the list goes back to the two stations around the device.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, field.getRight() - 1, 1, 0));

        await(() -> listed() == 2 && "Royal Road Curepipe".equals(firstName()));
    }

    /** S5: a listed station opens its detail, and its navigation icon the navigation to it. */
    @Test
    public void aListedStationOpensItsDetailAndItsNavigation() throws Exception {
        openLocator();

        // row lays the list out first so that child 0 exists; it is MU002, the nearest.
        row(0).performClick();
        Intent detail = shadowOf(locator).getNextStartedActivity();
        assertEquals(StationDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The extra key is written as a literal here and must match the key the locator uses.
        assertEquals("MU002", ((Datum) detail.getSerializableExtra("selectedStation")).getId());

        // SignedInBackend.find takes the row's ImageView, which the test treats as the navigation
        // icon.
        SignedInBackend.find(row(0), ImageView.class, null).performClick();
        Intent navigation = shadowOf(locator).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        // The VIEW URI must carry MU002's latitude, which begins "-20.31". The data string is the
        // failure message, so a mismatch shows the whole URI.
        assertTrue(navigation.getDataString(), navigation.getDataString().contains("=-20.31"));
    }

    /** S6: the filter screen's answer shows only the stations with the amenity. */
    @Test
    public void aFilterShowsOnlyTheMatchingStations() throws Exception {
        openLocator();

        shadowOf(locator).clickMenuItem(R.id.action_filter);
        // Instead of driving the filter screen, the test hands the locator a result shaped like
        // that screen's answer: category title to codes, under "filters".
        ShadowActivity.IntentForResult filter = startedForResult(FilterStationActivity.class);
        HashMap<String, List<Integer>> amenities = new HashMap<>();
        // Amenity 1 near the device is offered only at Caudan.
        amenities.put(locator.getString(R.string.amenities), Collections.singletonList(1));
        shadowOf(locator).receiveResult(filter.intent, Activity.RESULT_OK, new Intent().putExtra("filters", amenities));

        await(() -> listed() == 1 && "Caudan".equals(firstName()));
    }

    /** S6: an amenity and a car service picked together are both asked for; no station near offers car wash. */
    @Test
    public void anAmenityAndACarServiceAreBothAskedFor() throws Exception {
        openLocator();

        shadowOf(locator).clickMenuItem(R.id.action_filter);
        ShadowActivity.IntentForResult filter = startedForResult(FilterStationActivity.class);
        HashMap<String, List<Integer>> filters = new HashMap<>();
        filters.put(locator.getString(R.string.amenities), Collections.singletonList(1));
        // Car service 25 is asked for together with amenity 1. No nearby station matches both, so
        // the nearby-specific message is expected rather than the no-station one.
        filters.put(locator.getString(R.string.car_services), Collections.singletonList(25));
        shadowOf(locator).receiveResult(filter.intent, Activity.RESULT_OK, new Intent().putExtra("filters", filters));

        assertEquals(locator.getString(R.string.noNearByStationFound), SignedInBackend.dialogText());
    }

    /** S7: the along-route view draws the route to a searched destination. */
    @Test
    public void alongRouteDrawsTheRouteToTheDestination() throws Exception {
        openLocator();
        // The button switches to the along-route view, after which the destination row becomes
        // visible.
        locator.findViewById(R.id.fab).performClick();
        View destination = locator.findViewById(R.id.navigateLayout);
        await(() -> destination.getVisibility() == View.VISIBLE);
        destination.performClick();
        pickPlace(new StationGF("MU003", "Grand Baie", -20.0126, 57.5803, null), "Grand");

        await(() -> map().getPolylines().size() == 1);
        // One polyline is drawn, and its second point is the destination's latitude, to within
        // 1e-4.
        assertEquals(-20.0126, map().getPolylines().get(0).getPoints().get(1).latitude, 1e-4);
    }

    /**
     * On the search screen the locator opened, types the start of the place's name and picks it; the
     * search finds the stations the app keeps (the Places stand-in reads them), so the place is one.
     */
    private void pickPlace(StationGF place, String typed) throws Exception {
        // The insert runs on its own thread and is joined, so the place is stored before the
        // search screen looks for it and the DAO is not used on the main thread.
        Thread seed = new Thread(() -> ShellApplication.getInstance().getShellDao().insertGeofenceStation(place));
        seed.start();
        seed.join();
        ShadowActivity.IntentForResult search = startedForResult(SearchStationActivity.class);
        // Built from the intent the locator started, so the result goes back under that same
        // request.
        SearchStationActivity searchScreen = Robolectric.buildActivity(SearchStationActivity.class, search.intent).setup().get();
        ((EditText) searchScreen.findViewById(R.id.searchInput)).setText(typed);
        RecyclerView predictions = searchScreen.findViewById(R.id.predictionsList);
        // Exactly one prediction means the typed prefix matched only the seeded place.
        await(() -> predictions.getAdapter() != null && predictions.getAdapter().getItemCount() == 1);
        // Unspecified measure specs, then fixed bounds, make the RecyclerView create its child
        // views; without layout getChildAt(0) is null.
        predictions.measure(0, 0);
        predictions.layout(0, 0, 1000, 1000);
        predictions.getChildAt(0).performClick();
        // Forwards the result only once the search screen has finished, so the code and intent it
        // set are final.
        await(searchScreen::isFinishing);
        shadowOf(locator).receiveResult(search.intent, shadowOf(searchScreen).getResultCode(), shadowOf(searchScreen).getResultIntent());
    }

    /** The screen the locator started for a result, once it has (the list also holds earlier starts). */
    private ShadowActivity.IntentForResult startedForResult(Class<? extends Activity> screen) throws Exception {
        // A one-element array because the lambda can only capture effectively final locals but
        // must hand back what it found.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        await(() -> {
            // Drains the started-for-result queue until the wanted screen turns up. Entries for
            // other screens are consumed and dropped, so each call needs a fresh start of the
            // screen it waits for.
            for (ShadowActivity.IntentForResult next = shadowOf(locator).getNextStartedActivityForResult(); next != null && found[0] == null;
                    next = shadowOf(locator).getNextStartedActivityForResult()) {
                if (screen.getName().equals(next.intent.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private GoogleMap map() {
        return ((MapView) locator.findViewById(R.id.map_view)).getMap();
    }

    /**
     * Filters to markers tagged with a Datum, leaving out any other markers on the map.
     */
    private List<Marker> stationMarkers() {
        List<Marker> stations = new ArrayList<>();
        for (Marker marker : map().getMarkers()) {
            if (marker.getTag() instanceof Datum) {
                stations.add(marker);
            }
        }
        return stations;
    }

    private int listed() {
        // Reports 0 until an adapter is set, so awaits can poll before the list is filled.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Lays the list out at 1000 by 4000 so its rows exist. A position past the rows laid out gives
     * null.
     */
    private View row(int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(position);
    }

    /**
     * The row's first TextView is taken as the station's name.
     */
    private String firstName() {
        return SignedInBackend.find(row(0), TextView.class, null).getText().toString();
    }
}
