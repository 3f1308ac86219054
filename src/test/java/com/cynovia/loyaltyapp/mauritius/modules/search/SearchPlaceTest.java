/*
 * Exercises the place search end to end. It seeds one station into the app's DAO, types a query
 * and waits for the matching predictions, then taps the first row. It checks what comes back to
 * the caller and what is stored as a recent search. Each polling loop alternates idling the main
 * looper with 20 ms sleeps, because the lookup and the recent-search write finish off the main
 * thread. Each loop gives up after 250 rounds, about 5 s of sleeping, and leaves the following
 * assertion to fail.
 */
package com.cynovia.loyaltyapp.mauritius.modules.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.SearchPlace;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.StationGF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * The place search (S10): typing shows the matching places, and the one tapped goes back to the
 * station locator and into the recent searches.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPlaceTest {

    @Test
    public void aTappedPredictionIsReturnedAndRemembered() throws Exception {
        ShellApplication app = ShellApplication.getInstance();
        app.getCountryHolder().setCountrySettings(CountrySettings.forCountry("MU"));
        // The insert runs on a separate thread that is joined before the activity is built, so the
        // station exists before any search starts.
        Thread seed = new Thread(() -> app.getShellDao().insertGeofenceStation(
                new StationGF("MU001", "Caudan", -20.1609, 57.4989, null)));
        seed.start();
        seed.join();

        // requestCode 2067 goes in through the intent and is expected back as the result code once
        // a place is tapped.
        SearchStationActivity activity = Robolectric.buildActivity(SearchStationActivity.class,
                new Intent(app, SearchStationActivity.class).putExtra("requestCode", 2067)).setup().get();
        ((EditText) activity.findViewById(R.id.searchInput)).setText("Cau");
        RecyclerView predictions = activity.findViewById(R.id.predictionsList);
        // The loop waits until the adapter exists and has at least one item, since the "Cau" query
        // is answered asynchronously.
        for (int i = 0; i < 250 && (predictions.getAdapter() == null || predictions.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A manual measure and layout pass makes the RecyclerView create rows for the items just
        // loaded; without it, getChildAt(0) could still be null.
        predictions.measure(0, 0);
        predictions.layout(0, 0, 1000, 1000);
        predictions.getChildAt(0).performClick();
        // The activity finishing marks the end of the tap handling, after which the result code
        // and intent are read from its shadow.
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(2067, shadow.getResultCode());
        SearchPlace place = shadow.getResultIntent().getParcelableExtra("place");
        assertEquals("Caudan", place.getQuery());
        // The latitude is compared within 1e-4 of the seeded value.
        assertEquals(-20.1609, place.getLat(), 1e-4);
        LiveData<List<SearchPlace>> recent = app.getOffersManager().getSearchPlaces();
        // An empty permanent observer makes the LiveData active. Some LiveData sources only load
        // while observed; without an observer, getValue could stay null.
        recent.observeForever(places -> { });
        for (int i = 0; i < 250 && (recent.getValue() == null || recent.getValue().isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The first entry of the recent searches must be the place just tapped.
        assertEquals("Caudan", recent.getValue().get(0).getQuery());
    }
}
