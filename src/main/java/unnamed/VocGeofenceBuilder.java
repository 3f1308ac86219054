/*
 * Builds the list of stations to geofence for visit surveys. It reads the device's last known
 * location, asks the station locator for the stations closest to it, and stores any station not
 * yet in the local database. Both waits block (Tasks.await and Retrofit execute), which is why it
 * must run off the main thread. Any failure ends with the stations gathered so far rather than an
 * exception.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.location.Location;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.StationLocator;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.StationGF;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

import retrofit2.Response;
import timber.log.Timber;

/**
 * Lists the stations around the device whose visits may lead to a survey, and keeps each in
 * geofence_stations so that the enter and exit events find it. Runs on a worker thread: it waits
 * for the last location and the station reply.
 */
public class VocGeofenceBuilder {

    /** The geofencing API holds at most 100 regions per app; the offer geofences take up to 50. */
    private static final int MAX_STATIONS = 50;

    private final ShellApplication application;
    private final LoyaltyDao dao;

    public VocGeofenceBuilder(ShellApplication application) {
        this.application = application;
        this.dao = application.getShellDao();
    }

    /**
     * Surveys go to members only, so without a signed-in member the list is empty.
     */
    public ArrayList<StationGF> buildGeofences(boolean isLogin) {
        ArrayList<StationGF> stations = new ArrayList<>();
        if (!isLogin) {
            return stations;
        }
        Location location = lastLocation();
        if (location == null) {
            Timber.d("VocGeofenceBuilder: no last location");
            return stations;
        }
        try {
            // execute runs the request synchronously on the calling thread. The position is sent
            // as text built from the location's latitude and longitude.
            Response<StationLocator> response = application.getStationLocatorApiService()
                    .getClosest35(new GeofenceDataSource(application).buildClosestStationParams(
                            String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude())))
                    .execute();
            StationLocator body = response.body();
            if (!response.isSuccessful() || body == null || body.getData() == null) {
                Timber.d("VocGeofenceBuilder: no stations, HTTP %d", response.code());
                return stations;
            }
            for (Datum datum : body.getData()) {
                // With 60 stations in the reply, only the first 50 usable ones are kept, in the
                // reply's order.
                if (stations.size() >= MAX_STATIONS) {
                    break;
                }
                // An entry without an id could not be looked up or stored, so it is skipped and
                // does not count towards the cap.
                if (datum.getId() == null || datum.getId().trim().isEmpty()) {
                    continue;
                }
                StationGF station = dao.getGeofenceStation(datum.getId());
                if (station == null) {
                    // A station already stored keeps its row, its offers and its entry time.
                    station = new StationGF(datum.getId(), datum.getName(), datum.getLat(), datum.getLon(), null);
                    dao.insertGeofenceStation(station);
                }
                stations.add(station);
            }
        } catch (Exception e) {
            Timber.e(e, "VocGeofenceBuilder: station request failed");
        }
        return stations;
    }

    @SuppressLint("MissingPermission")
    private Location lastLocation() {
        try {
            // Tasks.await blocks until the fused provider answers and must not run on the main
            // thread. The result is null when the provider has no recent fix, which buildGeofences
            // treats as no stations.
            return Tasks.await(LocationServices.getFusedLocationProviderClient(application).getLastLocation());
        } catch (Exception e) {
            Timber.e(e, "VocGeofenceBuilder: last location unavailable");
            return null;
        }
    }
}
