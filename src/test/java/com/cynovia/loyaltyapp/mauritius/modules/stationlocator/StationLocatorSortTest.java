/*
 * Calls the static StationLocatorViewModel.sortLocations on three stations parsed from JSON and
 * checks they come back ordered by distance from the given point. A plain Application is
 * configured, so the app's own application class is not created for this test.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.StationLocator;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.StationLocatorViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The station list the locator shows is ordered nearest first from the searched position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StationLocatorSortTest {

    @Test
    public void stationsComeNearestFirst() {
        // The input order is far, near, mid, so a sort that kept the input order fails. From
        // (-20.160, 57.500), Port Louis is about 0.002 degrees off in each axis, Rose Hill about
        // 0.08 and 0.03, and Curepipe about 0.156 and 0.026.
        List<Datum> stations = new Gson().fromJson("["
                + "{\"id\":\"far\",\"name\":\"Curepipe\",\"lat\":-20.316,\"lon\":57.526},"
                + "{\"id\":\"near\",\"name\":\"Port Louis\",\"lat\":-20.162,\"lon\":57.502},"
                + "{\"id\":\"mid\",\"name\":\"Rose Hill\",\"lat\":-20.240,\"lon\":57.470}]",
                new TypeToken<List<Datum>>() { }.getType());

        // The point is given as decimal strings, the same form the view model's API calls take.
        StationLocator sorted = StationLocatorViewModel.sortLocations(stations, "-20.160", "57.500");

        assertEquals("near", sorted.getData().get(0).getId());
        assertEquals("mid", sorted.getData().get(1).getId());
        assertEquals("far", sorted.getData().get(2).getId());
    }
}
