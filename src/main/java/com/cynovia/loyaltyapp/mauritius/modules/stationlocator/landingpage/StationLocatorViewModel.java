package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage;

import android.location.Location;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.app.sandbox.SandboxLayerController;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.StationLocator;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.alongroute.AlongRouteGenericResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.alongroute.AlongRouteRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.ClosestNResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AbsentLiveData;
import unnamed.SharedPrefsHelper;
import unnamed.SingleLiveEvent;
import unnamed.StationRepository;
import timber.log.Timber;
import androidx.lifecycle.MediatorLiveData;

/**
 * Holds the station locator state. It requests ClosestN (nearby stations, sorted nearest first),
 * Closest and Along Route data, and exposes the results and one-shot UI events to the views.
 */
public class StationLocatorViewModel extends ViewModel {
    private static final String LATITUDE = "lat";
    private static final String AMENITIES = "amenities";
    private static final String FLAT = "flat";
    private static final String TLAT = "tlat";
    private static final String FLON = "flon";
    private static final String TLON = "tlon";
    private static final String AROUND_LOCATION = "aroundLocation";
    private static final String LONGITUDE = "lon";
    private static final String M_API_NAME = "m";
    private static final String TYPE = "type";
    public static final String LIMIT = "limit";
    public static final String CLOSEST_N = "closestN";
    private static final String RADIUS = "radius";
    private static final String API_KEY = "apikey";
    private static final String CCODE_PARAM = "ccode";
    private static final String CLIENT_ID_VALUE = "CLIENT_ID_PLACEHOLDER";
    private static final String API_ALONG_ROUTE = "stationsalongroute";
    private static final String API_CLOSESTN = "closeststations";
    private static final String API_CLOSESTNS = "closeststation";
    private static final String ROUTE = "route";
    private static final String API_TYPE = "type";
    private static final String ENVIRONMENT = "env_type";
    private final MutableLiveData<Event<Datum>> closestResponse = new MutableLiveData<>();
    private final MutableLiveData<Map<String, String>> closestNParams = new MutableLiveData<>();
    private final MutableLiveData<Location> locationMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<Datum>> listDatum = new MutableLiveData<>();
    private final MutableLiveData<Map<String, String>> closestParams = new MutableLiveData<>();
    private final MutableLiveData<Datum> selectedListDatum = new MutableLiveData<>();
    private final MutableLiveData<Event<Datum>> selectedListDatumAlongRoute = new MutableLiveData<>();
    private final MutableLiveData<AlongRouteRequest> alongRouteParams = new MutableLiveData<>();
    private final MutableLiveData<Datum> nearestData = new MutableLiveData<>();
    private final LiveData<Event<Resource<ClosestNResponse>>> closestNResponse;
    private final SingleLiveEvent fabClicked = new SingleLiveEvent();
    private final SingleLiveEvent sourceEditTouched = new SingleLiveEvent();
    private final SingleLiveEvent destEditTouched = new SingleLiveEvent();
    private final SingleLiveEvent swipeClicked = new SingleLiveEvent();
    private final SingleLiveEvent isAllApiCallFinished = new SingleLiveEvent();
    private final LiveData<Event<Resource<AlongRouteGenericResponse>>> alongRouteGenericResponse;
    final MutableLiveData<Boolean> isClosestNApiFinished = new MutableLiveData<>();
    final MutableLiveData<Event<Boolean>> isNoFilterResult = new MutableLiveData<>();
    final MutableLiveData<Event<Datum>> isSetNearestMarker = new MutableLiveData<>();
    int radius = 0;

    public StationLocatorViewModel(StationRepository stationLocatorRepository) {
        alongRouteGenericResponse = Transformations.switchMap(alongRouteParams, stationLocatorRepository::fetchAlongRoute);
        closestNResponse = Transformations.switchMap(closestNParams, parameters -> {
            // Without parameters no request is made and an empty source is returned.
            if (parameters == null) {
                return AbsentLiveData.create();
            }
            final MediatorLiveData mlNearbyStationResponse = new MediatorLiveData<>();
            mlNearbyStationResponse.addSource(stationLocatorRepository.fetchClosestN(parameters), (Observer<Event>) event -> {
                Resource<ClosestNResponse> resourceClosestResponse = (Resource<ClosestNResponse>) event.getContentIfNotHandled();
                // Null results and statuses other than SUCCESS or ERROR are passed on to nothing,
                // so observers see only finished responses.
                if (resourceClosestResponse != null && resourceClosestResponse.status == Status.SUCCESS) {
                    ClosestNResponse closestNResponse = resourceClosestResponse.data;
                    if (closestNResponse != null) {

                        // Sorts by distance from the lat/lon sent with this request, not from any
                        // location set later.
                        StationLocator sortedLocation = sortLocations(
                                closestNResponse.getDatum().getData(), parameters.get(LATITUDE),
                                parameters.get(LONGITUDE));
                        closestNResponse.setDatum(sortedLocation);
                        listDatum.setValue(sortedLocation.getData());
                        // After sorting, index 0 is the station nearest to the request location.
                        nearestData.setValue(sortedLocation.getData().get(0));
                        closestResponse.setValue(new Event<>((sortedLocation.getData().get(0))));
                        Resource<ClosestNResponse> closestResponseSuccess = Resource.success(closestNResponse);
                        Event<Resource<ClosestNResponse>> finalResponse = new Event<>(closestResponseSuccess);
                        mlNearbyStationResponse.postValue(finalResponse);
                        isClosestNApiFinished.postValue(true);
                        checkAllApiFinished();
                        // Clears the radius counter so callClosestNAPI can send requests again.
                        // The error branch below does the same.
                        resetRadius();
                    }
                } else if (resourceClosestResponse != null && resourceClosestResponse.status == Status.ERROR) {
                    mlNearbyStationResponse.postValue(new Event<>(resourceClosestResponse));
                    isClosestNApiFinished.postValue(true);
                    resetRadius();
                    checkAllApiFinished();
                }
            });
            return mlNearbyStationResponse;
        });
    }

    /**
     * Fires isAllApiCallFinished only when the ClosestN flag reads true, then hands it false. A
     * second check without a new ClosestN response stays silent.
     */
    private void checkAllApiFinished() {
        if (isClosestNApiFinished != null && isClosestNApiFinished.getValue() != null
                && isClosestNApiFinished.getValue()) {
            isAllApiCallFinished.call();
            isClosestNApiFinished.setValue(false);
        }

    }

    private String convertByteArrayToHexString(byte[] arrayBytes) {
        StringBuffer stringBuffer = new StringBuffer();
        for (byte arrayByte : arrayBytes) {
            // Adding 0x100 always gives three hex digits, and substring(1) drops the leading 1.
            // Each byte becomes exactly two lowercase digits: 0x0a gives 266, then "10a", then
            // "0a". A SHA-1 digest of 20 bytes yields 40 characters.
            stringBuffer.append(Integer.toString((arrayByte & 0xff) + 0x100, 16)
                    .substring(1));
        }
        return stringBuffer.toString();
    }

    /**
     * Generates the hash key for the Along Route API. Concatenates the params,
     * hashes them using SHA-1 and returns the hex digest
     * @param currentLocation Departure Location
     * @param selectedLocation Destination Location
     * @return Returns the hashed key
     */
    private String createKeyForAlongRouteAPI(Location currentLocation,
                                             Location selectedLocation) {

        // The hash covers every character, so the parameter order, the "&" and "=" separators and
        // Double.toString formatting (57.5 gives "57.5") must stay the same. radius=1 matches the
        // radius passed in callAlongRouteAPI.
        String keyFrmValues = API_ALONG_ROUTE + "&" + FLAT + "=" + currentLocation.
                getLatitude() + "&" + FLON + "=" + currentLocation.getLongitude() + "&" + TLAT + "=" +
                selectedLocation.getLatitude()
                + "&" + TLON + "=" + selectedLocation.getLongitude() + "&" + RADIUS + "=" + 1 +
                "&" + API_KEY + "=" + SandboxLayerController.getInstance().decryptTruipo89();
        return generateSHA1(keyFrmValues);
    }

    /**
     * Generates the hash key for the Closest Station API. Concatenates the params,
     * hashes them using SHA-1 and returns the hex digest
     * @param departureLocation Departure Location
     * @return Returns the hashed key
     */
    private String createKeyForClosestStationAPI(Location departureLocation) {
        // type=0 and route=1 are the same values callClosestAPI puts in its parameters.
        String keyFrmValues = API_CLOSESTNS + "&" + LATITUDE + "=" + departureLocation.
                getLatitude()
                + "&" + LONGITUDE + "=" + departureLocation.getLongitude()
                + "&" + API_TYPE + "=0"
                + "&" + ROUTE + "=1"
                + "&" + API_KEY + "=" + SandboxLayerController.getInstance()
                .decryptTruipo89();
        return generateSHA1(keyFrmValues);
    }

    /**
     * Any failure returns an empty string instead of throwing, so callers get "" as the key.
     */
    private String generateSHA1(String s) {
        try {
            return hashString(s, "SHA-1");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Hashes the message with the given algorithm
     *
     * @param message
     * @param algorithm
     * @return returns the hash as a hex string
     * @throws Exception
     */
    private String hashString(String message, String algorithm)
            throws Exception {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] hashedBytes = digest.digest(message.getBytes(StandardCharsets.UTF_8));
            return convertByteArrayToHexString(hashedBytes);
        } catch (NoSuchAlgorithmException ex) {
            // Only NoSuchAlgorithmException is wrapped here. Other runtime exceptions pass through
            // unchanged.
            throw new Exception("Could not generate hash from String", ex);
        }

    }

    private void resetRadius() {
        radius = 0;
    }

    /**
     * Sorts the stations by their distance from the given location.
     *
     * @param datum List of stations
     * @param lat   Latitude of current location
     * @param lon   Longitude of current location
     * @return Returns the sorted data wrapped in a StationLocator object
     */
    public static StationLocator sortLocations(List<Datum> datum, String lat, String lon) {
        final StationLocator sortLocations;
        // Throws NumberFormatException for text that is not a number and NullPointerException for
        // null, so both parameters must hold decimal coordinates.
        final double currentLatitude = Double.parseDouble(lat);
        final double currentLongitude = Double.parseDouble(lon);

        // Sorts the given list in place, nearest first. Distances are recomputed on every
        // comparison.
        Collections.sort(datum, (o1, o2) -> {

            // distanceBetween writes the distance in meters to index 0. The array needs at least
            // one slot; three also leaves room for the bearings.
            float[] results1 = new float[3];
            Location.distanceBetween(currentLatitude, currentLongitude,
                    o1.getLat(), o1.getLon(),
                    results1);
            Float distance1 = results1[0];

            float[] results2 = new float[3];
            Location.distanceBetween(currentLatitude, currentLongitude,
                    o2.getLat(), o2.getLon(),
                    results2);
            Float distance2 = results2[0];

            return distance1.compareTo(distance2);
        });

        sortLocations = new StationLocator(datum);
        return sortLocations;
    }

    public LiveData<Event<Resource<AlongRouteGenericResponse>>> getAlongRouteGenericResponse() {
        return alongRouteGenericResponse;
    }

    public LiveData<Event<Resource<ClosestNResponse>>> getClosestNResponse() {
        return closestNResponse;
    }

    public LiveData<Event<Datum>> getClosestResponse() {
        return closestResponse;
    }

    public SingleLiveEvent getDestEditTouched() {
        return destEditTouched;
    }

    public SingleLiveEvent getFabClicked() {
        return fabClicked;
    }

    public SingleLiveEvent getIsAllApiCallFinished() {
        return isAllApiCallFinished;
    }

    public MutableLiveData<Event<Boolean>> getIsNoFilterResult() {
        return isNoFilterResult;
    }

    public MutableLiveData<Event<Datum>> getIsSetNearestMarker() {
        return isSetNearestMarker;
    }

    public MutableLiveData<List<Datum>> getListDatum() {
        return listDatum;
    }

    /**
     * Filters the current list of stations to those offering any of the given fuel types
     *
     * @param fuelType List of integers identifying the fuel types
     * @return This method returns the filtered list of data
     */
    public MutableLiveData<List<Datum>> getListDatumFilteredOnFuelType(List<Integer> fuelType) {

        // An empty fuel list, or no stored list, leaves the stations untouched and returns the
        // same holder.
        if (!fuelType.isEmpty() && listDatum != null && listDatum.getValue() != null) {
            List<Datum> datumListFromRepo = listDatum.getValue();
            List<Datum> datumFromFuelList = new ArrayList<>();
            // The result is grouped by the order of fuelType, not by distance, and each station
            // appears only once. With fuelType [2, 1] and stations A{1}, B{2}, C{1,2}, the result
            // is [B, C, A].
            for (int fuel : fuelType) {
                for (Datum datumFromRepo : new ArrayList<>(datumListFromRepo)) {
                    if (datumFromRepo.getFuel().contains(fuel) && !datumFromFuelList.contains(datumFromRepo)) {
                        datumFromFuelList.add(datumFromRepo);
                    }
                }
            }
            datumListFromRepo.clear();
            datumListFromRepo.addAll(datumFromFuelList);
            listDatum.setValue(datumListFromRepo);
            datumListFromRepo = listDatum.getValue();
            for (Datum datumFromRepo : new ArrayList<>(datumListFromRepo)) {
                Timber.d("Station Name: " + (datumFromRepo.getName()) + " Fuel: " +
                        "" + (datumFromRepo.getFuel()));
            }
        }

        return listDatum;
    }

    public MutableLiveData<Location> getLocationMutableLiveData() {
        return locationMutableLiveData;
    }

    public MutableLiveData<Datum> getNearestData() {
        return nearestData;
    }

    /**
     * Returns the station from the list whose id matches the nearest station,
     * or the first station of the list when none matches
     */
    public Datum getNearestStationData() {
        List<Datum> mDatumList = listDatum.getValue();
        Datum nearestStationData = null;
        // No list, or an empty list, returns null. Ids are compared ignoring case.
        if (mDatumList != null && !mDatumList.isEmpty()) {
            nearestStationData = listDatum.getValue().get(0);
            for (Datum mDatum : mDatumList) {
                if (mDatum.getId().equalsIgnoreCase(nearestData.getValue().getId())) {
                    nearestStationData = mDatum;
                    break;
                }
            }
        }

        return nearestStationData;
    }

    public MutableLiveData<Datum> getSelectedListDatum() {
        return selectedListDatum;
    }

    public MutableLiveData<Event<Datum>> getSelectedListDatumAlongRoute() {
        return selectedListDatumAlongRoute;
    }

    public SingleLiveEvent getSourceEditTouched() {
        return sourceEditTouched;
    }

    public SingleLiveEvent getSwipeClicked() {
        return swipeClicked;
    }

    public void onDestStationEditTouched() {
        destEditTouched.call();
    }

    public void onFabClick() {
        fabClicked.call();
    }

    public void onSourceStationEditTouched() {
        sourceEditTouched.call();
    }

    public void onSwipeClick() {
        swipeClicked.call();
    }

    /**
     * Filters the stations by the selected fuel types and marks the first match
     * as the nearest station, or reports that nothing matched
     *
     * @param fuelType Comma separated fuel type ids
     */
    public void postRefinementAPI(String fuelType) {

        // With no stations at all, the no-result event is raised without filtering.
        if (getListDatum() != null && getListDatum().getValue() != null && !getListDatum().getValue().isEmpty()) {
            // An empty fuelType string converts to an empty list, so nothing is filtered and the
            // first station is marked.
            MutableLiveData<List<Datum>> filteredList = getListDatumFilteredOnFuelType(convertStringToIntegerArray(fuelType));
            if (filteredList != null && filteredList.getValue() != null && !filteredList.getValue().isEmpty())
            {
                Datum datumFromRepo = filteredList.getValue().get(0);
                isSetNearestMarker.setValue(new Event<>(datumFromRepo));
            } else {
                isNoFilterResult.setValue(new Event<>(true));
            }
        } else {
            isNoFilterResult.setValue(new Event<>(true));

        }
    }


    /**
     * This method converts a comma separated string of fuel type ids to integer values
     *
     * @param fuelType is String value of fuel types
     * @return Returns the list of integer values of the fuel types
     */
    public List<Integer> convertStringToIntegerArray(String fuelType) {
        List<Integer> type = new ArrayList<>();
        // Null or empty input gives an empty list. "3,7" gives [3, 7], and "3,7," also gives [3,
        // 7] because split drops trailing empty pieces. "3,,7" or " 7" throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(fuelType)) {
            if (fuelType.contains(",")) {
                String fuelTypeArr[] = fuelType.split(",");
                for (String s : fuelTypeArr) {
                    int integerType = Integer.parseInt(s.replace(",", ""));
                    type.add(integerType);
                }
            } else {
                int integerType = Integer.parseInt(fuelType);
                type.add(integerType);
            }
        }
        return type;
    }


    public void setLocationMutableLiveData(Location location, String amenities) {
        // A null location is ignored and no request is sent.
        if (location != null) {
            locationMutableLiveData.setValue(location);
            callAllApis(location, amenities);
        }
    }

    /**
     * Sets the query params for the Station Along Route API.
     *
     * @param queryParamsForAlongRoute Query params for the Station Along Route API
     */
    public void setQueryParamForALongRoute(AlongRouteRequest queryParamsForAlongRoute) {
        alongRouteParams.postValue(queryParamsForAlongRoute);
    }

    /**
     * Sets the query params for the Closest Station API.
     *
     * @param queryParamsForClosest Query params for the Closest Station API
     */
    public void setQueryParamForClosest(Map<String, String> queryParamsForClosest) {
        closestParams.postValue(queryParamsForClosest);
    }

    /**
     * Sets the query params for the ClosestNStation API
     *
     * @param queryParamsForClosestNs Query params for the ClosestNStation API
     */
    public void setQueryParamForClosestN(Map<String, String> queryParamsForClosestNs) {
        closestNParams.postValue(queryParamsForClosestNs);
    }

    /**
     * This method calls the Nearby Station and Closest Station API
     *
     * @param currentLocation Current Location
     * @param amenities       Selected Amenity types
     */
    public void callAllApis(Location currentLocation, String amenities) {
        // Any exception, including one from a null location, is swallowed, and then neither
        // request is sent.
        try {
            String latitude = String.valueOf(currentLocation.getLatitude());
            String longitude = String.valueOf(currentLocation.getLongitude());
            // type is passed empty, so requests from here never carry a type parameter.
            callClosestNAPI(latitude, longitude, amenities, "");
            //Closest Station is only requested when no amenities are selected
            if (TextUtils.isEmpty(amenities)) {
                callClosestAPI(currentLocation);
            }
        } catch (Exception ex) {
            // Empty Catch
        }
    }

    /**
     * This method builds the request for the Station Along Route API.
     *
     * @param currentLocation  Current Location
     * @param selectedLocation Selected destination Location
     */
    public void callAlongRouteAPI(Location currentLocation, Location selectedLocation) {
        String key = createKeyForAlongRouteAPI(currentLocation, selectedLocation);
        // The coordinates and the final radius of 1 must match those hashed into the key above, or
        // the key no longer describes this request.
        AlongRouteRequest alongRouteRequest =
                new AlongRouteRequest(
                        CLIENT_ID_VALUE,
                        key, currentLocation.getLatitude(),
                        currentLocation.getLongitude(),
                        selectedLocation.getLatitude(),
                        selectedLocation.getLongitude(),
                        1);
        setQueryParamForALongRoute(alongRouteRequest);
    }

    /**
     * This method builds the parameters for the Closest Station API and passes them
     * to 'setQueryParamForClosest()'.
     *
     * @param currentLocation Current Location
     */
    public void callClosestAPI(Location currentLocation) {
        Map<String, String> closestQueryParam = new HashMap<>();
        closestQueryParam.put(M_API_NAME, "closest");
        closestQueryParam.put(LATITUDE, String.valueOf(currentLocation.getLatitude()));
        closestQueryParam.put(LONGITUDE, String.valueOf(currentLocation.getLongitude()));
        // TYPE and API_TYPE are the same "type" string.
        closestQueryParam.put(TYPE, String.valueOf(0));
        closestQueryParam.put(ROUTE, String.valueOf(1));
        closestQueryParam.put(AMENITIES, "");
        closestQueryParam.put(ENVIRONMENT, "prod");
        closestQueryParam.put(API_KEY, SandboxLayerController.getInstance().decryptWtf());
        setQueryParamForClosest(closestQueryParam);
    }

    /**
     * This method builds the parameters for the Nearby Station API and passes them
     * to 'setQueryParamForClosestN()'.
     *
     * @param lat       Latitude
     * @param lon       Longitude
     * @param amenities Selected Amenity types
     * @param type      Type
     */
    public void callClosestNAPI(String lat, String lon, String amenities, String type) {
        // Allows at most three requests until resetRadius() is called
        if (radius < 60) {
            // Steps 0 → 20 → 40 → 60. A fourth call finds 60 and sends nothing.
            radius += 20;
            Map<String, String> closestNQueryParam = new HashMap<>();
            closestNQueryParam.put(M_API_NAME, CLOSEST_N);
            // These strings are parsed back by sortLocations when the response arrives, so they
            // must be decimal numbers.
            closestNQueryParam.put(LATITUDE, lat);
            closestNQueryParam.put(LONGITUDE, lon);
            closestNQueryParam.put(LIMIT, String.valueOf(25));
            closestNQueryParam.put("countries", "MU");
            // An empty amenities or type value leaves that key out of the request entirely.
            if (!TextUtils.isEmpty(amenities)) {
                closestNQueryParam.put(AMENITIES, amenities);
            }
            if (!TextUtils.isEmpty(type)) {
                closestNQueryParam.put(TYPE, type);
            }
            closestNQueryParam.put(API_KEY, SandboxLayerController.getInstance().decryptWtf());
            setQueryParamForClosestN(closestNQueryParam);
        }
    }

    /**
     * Updates the bottomSheet with the selected station.
     *
     * @param datum - Selected Station on Page
     */
    public void changeBottomSheetContentOnStationSelection(Datum datum) {
        // Unlike the along-route variant, null is passed through; StationListBottomSheet ignores
        // it.
        selectedListDatum.setValue(datum);
    }

    /**
     * Updates the bottomSheet with the selected station on the along route screen.
     *
     * @param datum - Selected Station on Page
     */
    public void changeBottomSheetContentOnStationSelectionAlongRoute(Datum datum) {
        if (datum != null) {
            selectedListDatumAlongRoute.setValue(new Event<>(datum));
        }
    }

    /**
     * Clears the stored Filters from the preference key
     *
     */
    public void clearFilters() {
        // Stores an empty string under the key rather than removing it.
        SharedPrefsHelper.putStringPref("pref_station_locator_filters", "");

    }
}
