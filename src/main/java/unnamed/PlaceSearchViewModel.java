/*
 * Drives a place search. Typed text flows through textWatcher into findPredictions, which queries
 * the Places autocomplete API for the current country and publishes matches through
 * predictionsLiveData. When the user picks a prediction, fetchPlace retrieves its name and
 * coordinates, publishes a SearchPlace through selectedPlaceLiveData and saves it through the
 * repository, whose stored places getSavedPlaces exposes. Failures from either request go to
 * errorLiveData. The session token and PlacesClient are shared state created together in
 * findPredictions, which must run before fetchPlace can use the client.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.SearchPlace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import timber.log.Timber;
import androidx.lifecycle.MutableLiveData;

public class PlaceSearchViewModel {

    private final ProfileEditViewModel repository;
    private final Context context;

    private PlacesClient placesClient;
    private AutocompleteSessionToken sessionToken;

    private final String countryCode;
    private CharSequence lastQuery;

    private final MutableLiveData<String> queryLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<AutocompletePrediction>> predictionsLiveData = new MutableLiveData<>();
    /**
     * Maps each query text to the predictions returned for it; an entry is added on every
     * successful search and entries are removed only by clearCache.
     */
    private final HashMap<String, List<AutocompletePrediction>> predictionCache = new HashMap<>();
    private final MutableLiveData<SearchPlace> selectedPlaceLiveData = new MutableLiveData<>();
    private final SingleLiveEvent<String> errorLiveData = new SingleLiveEvent<>();
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Keeps the text as it was before the edit, so onTextChanged can compare the old and
            // new queries.
            lastQuery = charSequence;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String query = charSequence.toString();
            // A query that neither extends nor shortens the previous one starts a new session.
            boolean isNewToken = false;
            // Example: going from "Port" to "Port L", or back, keeps the token, while replacing
            // "Port" with "Curepipe" matches in neither direction and starts a new session.
            if (!charSequence.toString().contains(lastQuery) && !lastQuery.toString().contains(charSequence)) {
                Timber.d("isNewToken " + true);
                isNewToken = true;
            }

            // Whitespace-only text sends no request and leaves the current predictions unchanged.
            if (charSequence.toString().trim().length() > 0) {
                findPredictions(query, isNewToken);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    public PlaceSearchViewModel(ProfileEditViewModel repository, Context context) {
        this.repository = repository;
        this.context = context;
        // The country is read once at construction, so every autocomplete request from this object
        // is restricted to that country code.
        countryCode = resolveCountryCode();
    }

    private void onPredictionsFetched(String query, FindAutocompletePredictionsResponse response) {
        List<AutocompletePrediction> predictions = response.getAutocompletePredictions();
        // Runs in the Task success listener, which by default is on the main thread, so setValue
        // can be used here instead of postValue.
        predictionsLiveData.setValue(predictions);
        predictionCache.put(query, predictions);
    }

    private void onPredictionsError(Exception exception) {
        errorLiveData.postValue(exception.getLocalizedMessage());
        if (exception instanceof ApiException) {
            ApiException apiException = (ApiException) exception;
            Timber.d("Place not found: " + apiException.getMessage());
        }
        // An empty list replaces the previous predictions, so stale results are not shown after a
        // failure.
        predictionsLiveData.setValue(new ArrayList<>(0));
    }

    private void onPlaceFetched(FetchPlaceResponse panResponse) {
        Place place = panResponse.getPlace();
        // A place without coordinates is ignored: nothing is published or saved, and no error is
        // reported.
        if (place != null && place.getLatLng() != null) {
            Log.i("Places1", "Place found: " + place.getName());

            SearchPlace selectedPlace = new SearchPlace(place.getName(), place.getLatLng().latitude,
                    place.getLatLng().longitude, System.currentTimeMillis());
            selectedPlaceLiveData.setValue(selectedPlace);
            savePlace(selectedPlace);
        }
    }

    private void onPlaceFetchError(Exception e) {
        errorLiveData.postValue(e.getLocalizedMessage());
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            Timber.d("Place not found: " + e.getMessage());
        }
    }

    private void findPredictions(String query, boolean isNewToken) {
        if (!Places.isInitialized()) {
            // The Places SDK is initialized lazily on the first search, with the key from
            // SandboxTokens.
            Places.initialize(context, SandboxTokens.getSandboxKey());
        }
        // A new session token and client start a new autocomplete session.
        if (sessionToken == null || isNewToken) {
            // The client is recreated with each new token, so fetchPlace uses the client of the
            // latest session.
            sessionToken = AutocompleteSessionToken.newInstance();

            placesClient = Places.createClient(context);
        }

        // Use the builder to create a FindAutocompletePredictionsRequest.
        try {
            FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                    .setCountry(countryCode)
                    .setSessionToken(sessionToken)
                    .setQuery(query)
                    .build();

            placesClient.findAutocompletePredictions(request)
                    .addOnSuccessListener(response -> onPredictionsFetched(query, response))
                    .addOnFailureListener(exception -> onPredictionsError(exception));
        } catch (Exception e) {
            errorLiveData.postValue(e.getLocalizedMessage());
            predictionsLiveData.setValue(new ArrayList<>(0));
            // Clearing the token forces the next search to create a fresh token and client.
            sessionToken = null;
        }
    }

    public void clearCache() {
        predictionCache.clear();
    }

    public String resolveCountryCode() {
        return ShellApplication.getInstance()
                .getCountryHolder()
                .getCountryCode();
    }

    public MutableLiveData<SearchPlace> getSelectedPlace() {
        return selectedPlaceLiveData;
    }

    public MutableLiveData<List<AutocompletePrediction>> getPredictions() {
        return predictionsLiveData;
    }

    public LiveData<List<SearchPlace>> getSavedPlaces() {
        return repository.getSearchPlaces();
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public SingleLiveEvent<String> getErrors() {
        return errorLiveData;
    }

    public void savePlace(SearchPlace place) {
        repository.saveSearchPlace(place);
    }

    /**
     * Fetch place info, including lat lng.
     */
    public void fetchPlace(String placeId) {
        // Only the ID, name and coordinates are requested, which are the fields onPlaceFetched
        // reads. placesClient is assigned only in findPredictions, so a search must have run
        // first.
        FetchPlaceRequest request = FetchPlaceRequest.newInstance(placeId, Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG));
        placesClient.fetchPlace(request)
                .addOnSuccessListener(response -> onPlaceFetched(response))
                .addOnFailureListener(exception -> onPlaceFetchError(exception));
    }
}
