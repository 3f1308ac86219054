/*
 * Opens the station detail screen for one station built from JSON, with a chosen opening window
 * applied Monday to Sunday, and looks for the texts it shows. open() sets the country, builds the
 * Datum through Gson from the same field names the API answer uses, and hands it with a
 * CurrentLocation to the activity through the fragment's intent keys. It then idles the looper so
 * the views are filled. withText searches the whole window depth first, so the tests only need to
 * know the text, not where it sits.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.detailpage.StationDetailActivity;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.detailpage.StationDetailFragment;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.CurrentLocation;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.Calendar;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The station detail screen (S8), opened from a row of the locator's list: a station open day and
 * night every day of the week shows as open 24 hours; one whose hours of the day hold the present
 * time shows as open.
 */
@RunWith(RobolectricTestRunner.class)
public class StationDetailTest {

    @Test
    public void aStationOpenDayAndNightShowsOpen24Hours() {
        // A window from 00:00 to 00:00 on every day is the one expected to read as open the whole
        // day.
        View screen = open(0, 0, "[1]");
        assertNotNull(withText(screen, "Caudan"));
        assertNotNull(withText(screen, ShellApplication.getInstance().getString(R.string.openWholeDay)));
    }

    @Test
    public void aStationWithinItsHoursShowsOpen() throws Exception {
        Calendar now = Calendar.getInstance();
        // Waits while the clock is before 00:02 or after 23:57. The window built below is clamped
        // to 0..1439, and near midnight the present minute would sit on or next to a bound, where
        // the minute can change between building the window and the screen checking it.
        while (now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE) < 2
                || now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE) > 23 * 60 + 57) {
            Thread.sleep(1000);
            now = Calendar.getInstance();
        }
        // Read once, so the window and the screen's check start from the same minute.
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // From at least an hour ago (11 AM at the latest) to at least an hour ahead (1 PM at the earliest).
        View screen = open(Math.max(0, Math.min(minute - 60, 11 * 60)), Math.min(23 * 60 + 59, Math.max(minute + 60, 13 * 60)), "[1]");
        assertNotNull(withText(screen, ShellApplication.getInstance().getString(R.string.open)));
    }

    @Test
    public void aStationWithoutAmenitiesShowsItsHours() {
        // An empty amenity list must not keep the hours from showing; the 00:00 to 00:00 window
        // gives the whole-day text.
        View screen = open(0, 0, "[]");
        assertNotNull(withText(screen, ShellApplication.getInstance().getString(R.string.openWholeDay)));
    }

    /** Opens the detail of a station with the given amenities, open every day from one minute of the day to another. */
    private static View open(int from, int to, String amenities) {
        ShellApplication app = ShellApplication.getInstance();
        app.getCountryHolder().setCountrySettings(CountrySettings.forCountry("MU"));
        // Each minute of the day is split into hour and minute strings: 690 becomes "11" and "30".
        // The amenities text is spliced in raw, so it must be valid JSON array text such as "[1]"
        // or "[]".
        Datum caudan = new Gson().fromJson("{\"id\":\"MU001\",\"type\":0,\"name\":\"Caudan\",\"addr\":\"Caudan Waterfront\","
                + "\"lat\":-20.1609,\"lon\":57.4989,\"telephone\":\"2101010\",\"amen\":" + amenities + ",\"fuel\":[8],"
                + "\"opening_hours\":[{\"From_Day\":\"Monday\",\"To_Day\":\"Sunday\",\"Opening_From_Hours\":\"" + from / 60 + "\","
                + "\"Opening_From_Minutes\":\"" + from % 60 + "\",\"Opening_To_Hours\":\"" + to / 60 + "\","
                + "\"Opening_To_Minutes\":\"" + to % 60 + "\"}]}", Datum.class);
        Location here = new Location("test");
        here.setLatitude(-20.16);
        here.setLongitude(57.50);

        // Datum and CurrentLocation go in as extras, so both must be Serializable or Parcelable
        // for putExtra to take them.
        StationDetailActivity activity = Robolectric.buildActivity(StationDetailActivity.class,
                new Intent(app, StationDetailActivity.class).putExtra(StationDetailFragment.SELECTED_STATION, caudan)
                        .putExtra(StationDetailFragment.CURRENT_LOCATION, new CurrentLocation(here))).setup().get();
        // Lets the work posted during setup fill the views before the tree is searched.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getWindow().getDecorView();
    }

    /**
     * Returns the first TextView, depth first, whose text equals the given string exactly, or null
     * if none does. Visibility is not checked, so hidden views match too. contentEquals compares
     * against the CharSequence itself, so styled text still matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
