/*
 * Builds a map from stations to the geofence offers tied to them by merging up to two remote
 * sources, and blocks the caller until they have answered. loadGeofences sizes a CountDownLatch by
 * the enabled sources, keeps it in the latch field and starts the asynchronous calls, whose
 * callbacks count it down as they finish. The 2wls call adds notification stations directly. The
 * DOB chain stores the offer results, checks location permission, reads the last known location
 * and asks the station locator for nearby stations before merging. Every path writes into the one
 * geofenceMap, which takes at most 50 station keys and is returned by reference.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.app.sandbox.SandboxLayerController;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.ApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers.OfferProducts;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers.Result;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers.Station;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.geofencing.NotificationsItem;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.geofencing.StationsItem;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.geofencing.TwoWLSGeofenceApiResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.geofencing.TwoWLSGeofenceRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.StationLocator;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.OfferGF;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.StationGF;
import com.cynovia.loyaltyapp.mauritius.modules.perm.PermissionChecker;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class GeofenceDataSource implements OnSuccessListener<Location> {

    /**
     * Shared result of every source. StationGF keys decide merging, so a station already present
     * by StationGF equality gets more offers appended to its list rather than a second entry.
     * Nothing here clears the map, so repeated loadGeofences calls on one instance add to what
     * earlier calls left.
     */
    private final HashMap<StationGF, List<OfferGF>> geofenceMap = new HashMap<>();
    private final ApiService geofenceApi;
    private final ApiService dobApi;
    /**
     * Set by the DOB response before the location lookup starts, because the location and
     * station-locator callbacks read it from here instead of receiving it as an argument.
     */
    private List<Result> offerResults;
    private Context context;
    /**
     * fetch2wlsGeofences and fetchDobOffers get the latch as a parameter, but
     * requestLocationUpdates, onSuccess and fetchNearbyStations count down this field. Both must
     * therefore be the same latch, which holds because loadGeofences assigns the field before
     * starting either fetch.
     */
    CountDownLatch latch;

    public GeofenceDataSource(ShellApplication application) {
        this.geofenceApi = application.getMainApiService();
        this.dobApi = application.getOffersApiService();
        this.context = application;
    }

    /**
     * Releases the single 2wls slot on failure, on a non-successful status, on a null body, and
     * after merging the notifications.
     */
    private void fetch2wlsGeofences(CountDownLatch latch) {
        TwoWLSGeofenceRequest request = new TwoWLSGeofenceRequest("");
        geofenceApi.get2wlsGeofencingData(request).enqueue(new Callback<TwoWLSGeofenceApiResponse>() {
            @Override
            public void onFailure(Call<TwoWLSGeofenceApiResponse> call, Throwable t) {
                latch.countDown();
            }

            @Override
            public void onResponse(
                    Call<TwoWLSGeofenceApiResponse> call,
                    Response<TwoWLSGeofenceApiResponse> response
            ) {
                if (response.isSuccessful()) {
                    TwoWLSGeofenceApiResponse body = response.body();
                    if (body == null) {
                        latch.countDown();
                        return;
                    }

                    // The notifications are merged before the count-down, so the waiting
                    // loadGeofences finds them in the map once it wakes.
                    List<NotificationsItem> notifications = body.getData().getNotifications();
                    populateFrom2wlsData(notifications);
                    latch.countDown();
                } else {
                    latch.countDown();
                }
            }
        });
    }

    /**
     * Releases the first of the two DOB slots. The second slot is released by the nearby-station
     * call that starts from here, or here where none starts.
     */
    private void fetchDobOffers(CountDownLatch latch) {
        // Fetches the offer list, then either continues to the location lookup or merges the
        // offers with no nearby stations. Failure, a non-successful status and a null body release
        // both slots at once, since no later step runs for them.
        String date = ApiParams.current();
        dobApi.getOfferProducts(1, date, "Mobile", getSessionToken()).enqueue(new Callback<OfferProducts>() {
            @Override
            public void onFailure(Call<OfferProducts> call, Throwable t) {
                Timber.i(" DobApi onFailure");
                latch.countDown();
                latch.countDown();
            }

            @Override
            public void onResponse(Call<OfferProducts> call, Response<OfferProducts> response) {
                if (response.isSuccessful()) {
                    OfferProducts body = response.body();
                    if (body == null) {
                        latch.countDown();
                        latch.countDown();
                        return;
                    }

                    // Stored in the field so that the later location and station callbacks can
                    // merge it.
                    offerResults = body.getResults();

                    // Without the permission, no location is read; only each offer's own listed
                    // stations are added, and the second slot is released right away.
                    if (hasLocationPermission()) {
                        requestLocationUpdates();
                    } else {
                        populateFromDobData(offerResults, new ArrayList<>());
                        latch.countDown();
                    }

                    // Releases the first slot whichever branch ran above; the second slot comes
                    // from the location chain or from the else branch.
                    latch.countDown();
                } else {
                    latch.countDown();
                    latch.countDown();
                }
            }
        });
    }

    /**
     * Queries the station locator around the given location and merges offerResults with the
     * stations it returns. Each outcome merges and counts down once, which releases the second DOB
     * slot.
     */
    private void fetchNearbyStations(Location loc) {
        String lat = String.valueOf(loc.getLatitude());
        String lon = String.valueOf(loc.getLongitude());

        // Latitude and longitude are sent as the decimal text that String.valueOf gives for a
        // double.
        Map<String, String> params = buildClosestStationParams(lat, lon);
        ShellApplication.getInstance().getStationLocatorApiService().getClosest35(params).enqueue(new Callback<StationLocator>() {
            @Override
            public void onFailure(Call<StationLocator> call, Throwable t) {
                Timber.i("GeofenceVocDataSourceUseCase callStationLocatorApi onFailure");
                // A failed call still adds each offer's own listed stations.
                populateFromDobData(offerResults, new ArrayList<>());
                latch.countDown();
            }

            @Override
            public void onResponse(Call<StationLocator> call, Response<StationLocator> response) {
                ShellApplication.getInstance().releaseResources();
                // A null body or a non-successful status still merges the offers with this empty
                // list, so each offer's own listed stations are kept.
                List<StationGF> emptyList = new ArrayList<>();
                if (response.isSuccessful()) {
                    StationLocator body = response.body();
                    if (body == null) {
                        populateFromDobData(offerResults, emptyList);
                        latch.countDown();
                        return;
                    }

                    // On success, the returned stations become the candidates that offers without
                    // the "Regional" tag spread to.
                    ArrayList<StationGF> vocStations = toVocStations(body.getData());
                    populateFromDobData(offerResults, vocStations);
                    latch.countDown();
                } else {
                    populateFromDobData(offerResults, emptyList);
                    latch.countDown();
                }
            }
        });
    }

    /**
     * Decides whether the location chain may run; a null context counts as no permission. From API
     * 29 (Q) on, background location is required alongside fine location; below that, fine
     * location alone is enough.
     */
    private boolean hasLocationPermission() {
        if (context == null) {
            return false;
        }

        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_BACKGROUND_LOCATION"
            };
        } else {
            permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
        }

        return PermissionChecker.hasPermissions(context, permissions);
    }

    /**
     * Any parse failure is logged and yields 0.0, including a null value, for which parseDouble
     * throws NullPointerException. A latitude of "abc" therefore places the station at 0.0 instead
     * of dropping it.
     */
    private double parseDoubleOrZero(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            Timber.e("unable to convert: " + e.getLocalizedMessage() + ", value is " + value);
            return 0d;
        }
    }

    private String getSessionToken() {
        return SandboxLayerController.getInstance().decryptDobKeyProd();
    }

    /**
     * Gives the latch size: 2wls needs one count-down, DOB two (its offer response and the
     * location/station step). For example, both true gives 3, DOB alone gives 2, and neither gives
     * 0, in which case await returns at once with the map as it stands.
     */
    private int countEnabledSources(boolean fetch2wls, boolean fetchDob) {
        int expected = fetch2wls ? 1 : 0;
        if (fetchDob) {
            expected += 2; // One for DOB, one for VOC-based filtering
        }
        return expected;
    }

    /**
     * Collects the ids of the stations an offer excludes; populateFromDobData compares them
     * against nearby station ids.
     */
    private List<String> extractStationIds(List<Station> objects) {
        List<String> ids = new ArrayList<>();
        for (Station result : objects) {
            ids.add(result.getId());
        }
        return ids;
    }

    /**
     * Without a location (none known, a failed lookup or a SecurityException, which is logged) no
     * station call follows and the second DOB slot is released here.
     */
    private void requestLocationUpdates() {
        // Reads the last known location instead of requesting fresh updates; a success goes to
        // onSuccess, registered through this object.
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        try {
            fusedLocationClient.getLastLocation().addOnSuccessListener(this).addOnFailureListener(e -> {
                populateFromDobData(offerResults, new ArrayList<>());
                latch.countDown();
            });
        } catch (SecurityException e) {
            Timber.i(e.toString());
            populateFromDobData(offerResults, new ArrayList<>());
            latch.countDown();
        }
    }

    @Override
    public void onSuccess(Location location) {
        if (location != null) {
            fetchNearbyStations(location);
        } else {
            populateFromDobData(offerResults, new ArrayList<>());
            latch.countDown();
        }
    }

    /**
     * Turns locator results into StationGF keys, copying id, name and coordinates and leaving the
     * last field as an empty string, as the other sources do.
     */
    private ArrayList<StationGF> toVocStations(List<Datum> dtcbStations) {
        ArrayList<StationGF> vocList = new ArrayList<>();
        for (Datum dtcbStation : dtcbStations) {
            vocList.add(new StationGF(
                    dtcbStation.getId(),
                    dtcbStation.getName(),
                    dtcbStation.getLat(),
                    dtcbStation.getLon(),
                    ""
            ));
        }
        return vocList;
    }

    /**
     * Adds one TWOWLS offer per station of each notification, carrying the notification's message
     * and its parsed start and expiry dates. A null or empty list adds nothing.
     */
    private void populateFrom2wlsData(List<NotificationsItem> notifications) {
        if (notifications == null || notifications.isEmpty()) {
            return;
        }
        for (NotificationsItem item : notifications) {
            // Both dates use the pattern "yyyy-MM-dd HH:mm:ss" and are shared by every station of
            // the notification.
            Date startDate = DateFormatUtils.getInstance().parseDate(
                    item.getStartDate(),
                    "yyyy-MM-dd HH:mm:ss"
            );
            Date endDate = DateFormatUtils.getInstance().parseDate(
                    item.getExpiryDate(),
                    "yyyy-MM-dd HH:mm:ss"
            );

            for (StationsItem stationsItem : item.getStations()) {

                // This check runs before the duplicate test. Once the map holds 50 keys, the
                // return drops the rest of this notification and every later one, even for
                // stations already in the map. The DOB merge instead keeps appending to existing
                // keys.
                if (geofenceMap.size() >= 50) {
                    Timber.i("populateDSFrom2WLSGeofenceData: skipping rest items as current size is " + geofenceMap.size());
                    return;
                }

                // Stations that report themselves empty get no entry and do not count toward the
                // 50-key limit.
                if (stationsItem.isEmpty()) {
                    Timber.i("populateDSFrom2WLSGeofenceData: station is empty");
                    continue;
                }

                StationGF station = new StationGF(
                        stationsItem.getId(),
                        stationsItem.getName(),
                        parseDoubleOrZero(stationsItem.getLatitude()),
                        parseDoubleOrZero(stationsItem.getLongitude()),
                        ""
                );

                // The first offer for a station creates its list; later ones, from this or other
                // notifications, append to the list, which may already hold DOB offers.
                if (!geofenceMap.containsKey(station)) {
                    List<OfferGF> notifs2wls = new ArrayList<>();
                    String msg = item.getMessage();
                    String id = station.getId();
                    OfferGF.GeofenceSource source = OfferGF.GeofenceSource.TWOWLS;
                    notifs2wls.add(new OfferGF(msg, id, source, startDate, endDate));
                    geofenceMap.put(station, notifs2wls);
                } else {
                    List<OfferGF> stationNotifications = geofenceMap.get(station);
                    stationNotifications.add(new OfferGF(
                            item.getMessage(),
                            station.getId(),
                            OfferGF.GeofenceSource.TWOWLS,
                            startDate,
                            endDate
                    ));
                }
            }
        }
    }

    /**
     * Adds undated DOB offers in two passes per result. First, offers without the "Regional" tag
     * spread to the given nearby stations. Then every result is added to its own listed stations.
     * With an empty vocStations list only the second pass has an effect, and a null or empty
     * results list adds nothing.
     */
    private void populateFromDobData(
            List<Result> results,
            List<StationGF> vocStations
    ) {
        if (results == null || results.isEmpty()) {
            return;
        }

        // For example, a result without the "Regional" tag that excludes station A, given nearby
        // stations A and B and listing its own station C, ends up attached to B and C.
        for (Result mResult : results) {
            // offers not tagged "Regional" apply to every nearby station except the excluded ones
            if (!mResult.getTags().contains("Regional")) {
                List<String> stationIds = extractStationIds(mResult.getExcludeStations());
                for (StationGF vs : vocStations) {
                    if (!stationIds.contains(vs.getId())) {
                        if (!geofenceMap.containsKey(vs)) {

                            // At the 50-key limit a new station is skipped but the loop goes on,
                            // so stations already in the map still receive this offer.
                            if (geofenceMap.size() >= 50) {
                                Timber.i("populateDSFromDOBGeofenceData: skipping rest items as current size is " + geofenceMap.size());
                                continue;
                            }

                            List<OfferGF> notifsDob = new ArrayList<>();
                            notifsDob.add(new OfferGF(
                                    mResult.getDescription(),
                                    vs.getId(),
                                    OfferGF.GeofenceSource.DOB,
                                    null,
                                    null
                            ));
                            geofenceMap.put(vs, notifsDob);
                        } else {
                            List<OfferGF> stationNotifications = geofenceMap.get(vs);
                            stationNotifications.add(new OfferGF(
                                    mResult.getDescription(),
                                    vs.getId(),
                                    OfferGF.GeofenceSource.DOB,
                                    null,
                                    null
                            ));
                        }
                    }
                }
            }

            // Every result, tagged "Regional" or not, is attached to the stations it lists itself.
            List<Station> dobStations = mResult.getStations();
            for (Station dobStation : dobStations) {
                StationGF station = new StationGF(
                        dobStation.getId(),
                        dobStation.getName(),
                        dobStation.getLat(),
                        dobStation.getLng(),
                        ""
                );

                // Same limit rule as above: once 50 keys are held, only new keys are refused.
                if (!geofenceMap.containsKey(station)) {

                    if (geofenceMap.size() >= 50) {
                        Timber.i("populateDSFromDOBGeofenceData: skipping rest items as current size is " + geofenceMap.size());
                        continue;
                    }

                    List<OfferGF> notifsDob = new ArrayList<>();
                    notifsDob.add(new OfferGF(
                            mResult.getDescription(),
                            station.getId(),
                            OfferGF.GeofenceSource.DOB,
                            null,
                            null
                    ));
                    geofenceMap.put(station, notifsDob);
                } else {
                    List<OfferGF> stationNotifications = geofenceMap.get(station);
                    stationNotifications.add(new OfferGF(
                            mResult.getDescription(),
                            station.getId(),
                            OfferGF.GeofenceSource.DOB,
                            null,
                            null
                    ));
                }
            }
        }
        Timber.i("DobApi populateDSFromDOBGeofenceData: " + geofenceMap.size());
    }

    /**
     * Builds the station locator query from the mode "aroundLocation", the given coordinates, a
     * radius of 20 and an "apikey" value taken from SandboxLayerController.decryptWtf(). The
     * second argument is stored under "lon".
     */
    public Map<String, String> buildClosestStationParams(String lat, String log) {
        Map<String, String> data = new HashMap<>();
        data.put("m", "aroundLocation");
        data.put("lat", lat);
        data.put("lon", log);
        data.put("radius", String.valueOf(20));
        data.put("apikey", SandboxLayerController.getInstance().decryptWtf());
        return data;
    }

    /**
     * Blocks the calling thread until every enabled source has counted down, then returns the live
     * geofenceMap field, not a copy.
     */
    public HashMap<StationGF, List<OfferGF>> loadGeofences(
            boolean fetch2wls,
            boolean fetchDob
    ) {
        int expected = countEnabledSources(fetch2wls, fetchDob);
        latch = new CountDownLatch(expected);
        if (fetch2wls) fetch2wlsGeofences(latch);
        if (fetchDob) fetchDobOffers(latch);

        // blocks until every requested source has reported back
        try {
            // An interrupt is logged and the map is returned as it stands, possibly without
            // entries from sources that had not answered.
            latch.await();
        } catch (InterruptedException e) {
            Timber.e(e.getMessage());
        }
        return geofenceMap;
    }
}
