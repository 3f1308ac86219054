// Stand-in for the Google Places SDK's PlacesClient. Google's place service cannot be reached here,
// so this client answers from the stations the app holds: the geofence_stations table of the
// app's database (filled from the station-locator back end by the geofence refresh). Predictions
// are the stations whose name contains the query; fetchPlace reads one station by its id.
// The work runs on a background thread and the listeners get the result on the main thread,
// as with the SDK's Task. Only the members the app calls.
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.cynovia.loyaltyapp.mauritius.db.ShellDatabase;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PlacesClient {

    private static final int MAX_PREDICTIONS = 5;
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "places-client");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;

    public PlacesClient(Context context) {
        this.context = context;
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return Tasks.call(EXECUTOR, () -> {
            // The request's country and session token are not read; a blank query becomes "%%" and
            // gives the first five stations by name.
            String query = request.getQuery().trim();
            List<AutocompletePrediction> predictions = new ArrayList<>();
            // SQLite's LIKE matches ASCII letters regardless of case, so "port" finds "Port
            // Louis".
            try (Cursor cursor = database().query(
                    "SELECT id, name FROM geofence_stations WHERE name LIKE ? ORDER BY name LIMIT " + MAX_PREDICTIONS,
                    new Object[]{"%" + query + "%"})) {
                while (cursor.moveToNext()) {
                    predictions.add(new AutocompletePrediction(cursor.getString(0), cursor.getString(1), query));
                }
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Tasks.call(EXECUTOR, () -> {
            List<Place.Field> fields = request.getPlaceFields();
            try (Cursor cursor = database().query(
                    "SELECT id, name, lat, lng FROM geofence_stations WHERE id = ?", new Object[]{request.getPlaceId()})) {
                if (!cursor.moveToFirst()) {
                    throw new ApiException(new Status(CommonStatusCodes.ERROR, "Place not found: " + request.getPlaceId()));
                }
                return new FetchPlaceResponse(new Place(
                        fields.contains(Place.Field.ID) ? cursor.getString(0) : null,
                        fields.contains(Place.Field.NAME) ? cursor.getString(1) : null,
                        fields.contains(Place.Field.LAT_LNG) ? new LatLng(cursor.getDouble(2), cursor.getDouble(3)) : null));
            }
        });
    }

    private SupportSQLiteDatabase database() {
        return ShellDatabase.getInstance(context).getOpenHelper().getReadableDatabase();
    }
}
