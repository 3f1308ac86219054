/*
 * Shows fuel stations on a map with a bottom-sheet list, and lets the user search a place, filter
 * stations and switch into an along-route mode. The first location fix builds the map objects and
 * subscribes to closest-station results, and each successful result rebuilds the bottom sheet.
 * Place searches, destination searches and filter choices come back through onActivityResult and
 * are sent to the view model or map view. Filter codes are gathered into amenities, stationType
 * and fuelType, used by the next request, then reset after each closest-N response. A fab press
 * enters along-route mode only after all API calls have reported completion, and back leaves that
 * mode before it closes the screen.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.LocationActivity;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.app.ShellBottomSheet;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.SearchPlace;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.alongroute.AlongRouteGenericResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.ClosestNResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeViewModel;
import com.cynovia.loyaltyapp.mauritius.modules.search.SearchStationActivity;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.detailpage.FacilityCodeMapper;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.detailpage.StationDetailActivity;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.filter.FilterStationActivity;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.filter.SubCategoryItem;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.CurrentLocation;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.ShellMap;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.ShellMapView;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.StationListBottomSheet;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.StationLocatorViewModel;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.StationLocatorViewModelFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import unnamed.AnalyticsLogger;
import unnamed.AppUtils;
import unnamed.DisplayUtils;
import unnamed.LandingBindingBase;
import unnamed.ProgressTracker;
import unnamed.StationRepository;
import timber.log.Timber;

public class StationLocatorActivity extends LocationActivity implements ShellBottomSheet.NavigationClickCallback {
    /**
     * Request code for the filter screen, kept apart from the literal 2067 (place search) and 2068
     * (destination search) codes handled in onActivityResult.
     */
    private static final int FILTERS_REQUEST_CODE = 1991;
    private StationLocatorViewModel mViewModel;
    private LandingBindingBase binding;
    /**
     * Elapsed-realtime stamps for the one-second click debounce in launchSearchActivity and
     * showDetailsClick.
     */
    private long searchLastClickTime = 0;
    private long stationDetaiClickedTime = 0;
    private ShellMap shellMap;
    private ShellMapView shellMapView;
    private StationListBottomSheet stationListBottomSheet;
    /**
     * Set on every completion event from the view model and read by the fab observer;
     * resetToPreviousState also sets it, so the fab works again after along-route mode is left.
     */
    private boolean isBothApiCallFinished;
    /**
     * True from the fab launch until refreshBottomSheetAndMap runs; it picks the constraint set
     * showWidgets restores and the refresh path used on return.
     */
    private boolean isAlongRouteModuleLoaded;
    /**
     * Layouts in order: normal, fullscreen (hideWidgets) and along-route navigation.
     */
    private ConstraintSet constraintSet1;
    private ConstraintSet constraintSet2;
    private ConstraintSet constraintSet3;
    private Menu menu;
    /**
     * Marks that the current markers came from a place search, so leaving along-route mode or
     * clearing the field reloads around the current location.
     */
    private boolean isLocationSearched;
    /**
     * Joined filter codes; an empty string means that category is not filtered.
     */
    private String amenities = "";
    private String stationType = "";
    private String fuelType = "";
    private String carServiceFilter = "";
    /**
     * Location of the last place search. callFilterAPI prefers it to the current location, and
     * refreshBottomSheetAndMap sets it back to null.
     */
    private Location newSearchLocation = null;
    private ProgressTracker<StationLocatorActivity> progressTracker;
    private HomeViewModel checkDataUseCase;
    /**
     * Makes sure the refinement API is posted only once, after the closest-N response that follows
     * a filter request.
     */
    private boolean isFilterApiCalled;
    private AnalyticsLogger analyticsLogger;
    /**
     * Set when a station is picked outside along-route mode and cleared by the clear icon; it
     * decides whether the old selection is restored after along-route mode.
     */
    private boolean isDataSelectedOnHomePage;

    @Override
    protected boolean getDefaultValue() {
        return true;
    }

    /**
     * The first fix either moves an existing map view or builds the map. Clearing isOnCreateCalled
     * afterwards makes onLocationReceived skip its work for as long as the flag stays false.
     */
    @Override
    public void getLastLocation(Location location) {
        super.getLastLocation(location);
        if (shellMapView != null) {
            shellMapView.setLocation(location);
        } else {
            initializeMap();
        }
        isOnCreateCalled = false;
    }

    /**
     * Order matters here: the view model must exist before the binding gets it, and the binding
     * must exist before toolbarSetup and the touch listener use its views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        constraintSet1 = new ConstraintSet();
        constraintSet2 = new ConstraintSet();
        constraintSet3 = new ConstraintSet();
        // Each layout's constraints are copied once so that applyConstraintSet can later switch
        // rootLayout between the three arrangements without inflating them again.
        constraintSet1.clone(this, R.layout.station_locator_activity);
        constraintSet2.clone(this, R.layout.station_locator_activity_fullscreen);
        constraintSet3.clone(this, R.layout.staion_locator_activity_navigation);

        Point size = DisplayUtils.getNavigationBarSize(this);
        if (size.y > 0) {
            // Only half the navigation bar height is added as bottom padding; for example, a 96 px
            // bar gives 48 px.
            getWindow().getDecorView().setPadding(0, 0, 0, size.y / 2);
        }

        if (getIntent() != null && getIntent().hasExtra("car_service_filter")) {
            // The extra is turned into a facility code. That same code goes to the map view,
            // callAllApis and the filter screen.
            carServiceFilter = new FacilityCodeMapper(this).getCarServiceCode(getIntent().getStringExtra("car_service_filter"));
        }

        app = ShellApplication.getInstance();

        analyticsLogger = app.getCacheManager();
        checkDataUseCase = new HomeViewModel(app.getShellDao());

        StationRepository stationRepository = app.getStationLocator(this);
        StationLocatorViewModelFactory viewModelFactory =
                new StationLocatorViewModelFactory(stationRepository);
        mViewModel = new ViewModelProvider(this, viewModelFactory).get(StationLocatorViewModel.class);
        binding = (LandingBindingBase) DataBindingUtil.setContentView(this, R.layout.station_locator_activity);
        binding.setViewModel(mViewModel);
        binding.setLifecycleOwner(this);
        progressTracker = new ProgressTracker<>(this);
        observeClearSearchTouchEvent();
        toolbarSetup();
        // Sets the flag on every emission, whatever the Boolean carries.
        mViewModel.getIsAllApiCallFinished().observe(this, aBoolean -> isBothApiCallFinished = true);
        // A fab press before completion is ignored. Clearing the flag after launch makes later
        // presses wait for another completion event or for resetToPreviousState.
        mViewModel.getFabClicked().observe(this, aBoolean -> {
            if (isBothApiCallFinished) {
                isAlongRouteModuleLoaded = true;
                launchNavigationModule();
                isBothApiCallFinished = false;
            }
        });

        // The toolbar filter item calls openVirtualCard, so the filter screen opens through this
        // event and not straight from the menu.
        checkDataUseCase.getVirtualCardEvent().observe(this, o -> showFilterStationActivity());

        checkDataUseCase.getNetworkErrorEvent().observe(this, o -> showMessageWithOKbutton(getString(R.string.network_error_description), null));

        // Tapping the destination field opens search with code 2068, which onActivityResult uses
        // for the along-route request.
        mViewModel.getDestEditTouched().observe(this, aBoolean -> launchSearchActivity(2068));
        mViewModel.getSwipeClicked().observe(this, aBoolean -> {

        });
        // Any non-null content shows the no-nearby message, true or false alike; content already
        // handled yields null and is skipped.
        mViewModel.getIsNoFilterResult().observe(this, booleanEvent -> {
            Boolean isStationFound = booleanEvent.getContentIfNotHandled();
            if (isStationFound != null) {
                noFilterResults(getString(R.string.noNearByStationFound));
            }
        });
        // shellMap is used without a null check here, while observeGetClosestResponse checks it.
        mViewModel.getIsSetNearestMarker().observe(this, datumEvent -> {
            Datum datum = datumEvent.getContentIfNotHandled();
            if (datum != null) {
                shellMap.setNearestMarker(datum);
            }
        });

        mViewModel.clearFilters();
    }

    /**
     * Switches to the fullscreen arrangement; showWidgets brings back the normal or navigation
     * one.
     */
    public void hideWidgets() {
        mapUtility.applyConstraintSet(binding.rootLayout, constraintSet2);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.station_locator, menu);
        // Kept so invalidateToolbar can hide the filter item; until the menu is created,
        // invalidateToolbar only invalidates views.
        this.menu = menu;
        return true;
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the framework tears the activity down.
        if (shellMapView != null) {
            shellMapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void initializeMap() {
        // Nothing is built when maps are unavailable, so shellMap and shellMapView stay null; that
        // is why later code checks them for null. The progress shown here is dismissed by
        // initiateBottomSheet or by an error response.
        if (mapUtility.isMapAvailable(this)) {
            progressTracker.show(false);
            shellMap = new ShellMap(this, getLifecycle(), mViewModel);
            shellMapView = new ShellMapView(mViewModel, this, getLifecycle(), binding.mapContainer, shellMap, getCurrentLocation(), carServiceFilter);
            shellMapView.enable();
            // The result observers are registered only once the map objects exist, since their
            // handlers place markers on shellMap.
            observeGetClosestNResponse();
            observeGetClosestResponse();
        }
    }

    public void initiateBottomSheet() {
        progressTracker.dismiss();
        // A fresh sheet is built for each successful closest-N response and bound to the same
        // binding and view model.
        stationListBottomSheet = new StationListBottomSheet(this, getLifecycle(), binding, this, mViewModel);
        stationListBottomSheet.enable();
    }

    @Override
    public void onLocationReceived(Location location) {
        // Acts only while isOnCreateCalled is true; getLastLocation clears it after the first fix.
        if (isOnCreateCalled) {
            hideBottomSheet();
            progressTracker.show(false);
            if (shellMapView != null) {
                shellMapView.setLocation(location);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_filter) {
            checkDataUseCase.openVirtualCard();
        }
        // The framework handler still runs for both items.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Place search from the toolbar. The flag is set before parsing, and any exception
            // resets it; when the user backs out, data is null and getExtras throws a
            // NullPointerException that lands here.
            case 2067:
                isLocationSearched = true;
                try {
                    SearchPlace searchPlace = data.getExtras().getParcelable("place");
                    if (searchPlace != null) {
                        callApiOnSearchLocation(mapUtility.createLocation(searchPlace.getLat(), searchPlace.getLng()), searchPlace.getQuery());
                    }
                } catch (Exception e) {
                    isLocationSearched = false;
                    Timber.d(e.toString());
                }
                break;
            case 2068:
                // A search left with back returns no place (RESULT_CANCELED, no data).
                if (resultCode != 2068) {
                    break;
                }
                // The route goes from the location currently held in the view model's LiveData to
                // the chosen place.
                SearchPlace searchPlace = data.getExtras().getParcelable("place");
                if (searchPlace != null) {
                    Location location = mapUtility.toLocation(searchPlace);
                    progressTracker.show(false);
                    mViewModel.callAlongRouteAPI(mViewModel.getLocationMutableLiveData().getValue(), location);
                }
                break;

            // The map keys are category labels, matched case-insensitively against string
            // resources; unknown keys are ignored.
            case FILTERS_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    HashMap<String, List<Integer>> filterSelectedItems =
                            (HashMap<String, List<Integer>>) data.getSerializableExtra("filters");

                    if (filterSelectedItems != null) {
                        // One list serves both the amenities and the car-services keys, so codes
                        // from both end up together in amenities; for example, amenities [3, 5]
                        // and car services [9] are joined from [3, 5, 9], in the map's iteration
                        // order.
                        List<Integer> amenityCodes = new ArrayList<>();
                        for (HashMap.Entry<String, List<Integer>> filter : filterSelectedItems.entrySet()) {
                            Timber.d(filter.getKey() + " => " + filter.getValue());
                            if (!TextUtils.isEmpty(filter.getKey())) {
                                if (filter.getKey().equalsIgnoreCase(getString(R.string.amenities)) || filter.getKey().equalsIgnoreCase(getString(R.string.car_services))) {
                                    List<SubCategoryItem> amenitiesCodeMappedToFuelName = new FacilityCodeMapper(this).getAmenitiesCodeMappedToFuelName(filter.getValue());
                                    if (amenitiesCodeMappedToFuelName != null && amenitiesCodeMappedToFuelName.size() > 0) {
                                        for (SubCategoryItem item : amenitiesCodeMappedToFuelName) {
                                            analyticsLogger.logAmenitiesUsed(item.getCode(), item.getDescription());
                                        }
                                    }
                                    if (filter.getValue() != null) {
                                        amenityCodes.addAll(filter.getValue());
                                    }
                                    amenities = mapUtility.joinCodes(amenityCodes);

                                } else if (filter.getKey().equalsIgnoreCase(getString(R.string.station_types))) {
                                    List<Integer> selectedItem = filter.getValue();
                                    if (selectedItem != null && selectedItem.size() > 0) {
                                        // Only the first selected station type is logged, though
                                        // all of them are joined into stationType.
                                        String description = new FacilityCodeMapper(this).getStationTypeMappedToFacilityName(selectedItem.get(0));
                                        analyticsLogger.logVehiclesUsed(selectedItem.get(0), description);
                                    }
                                    stationType = mapUtility.joinCodes(filter.getValue());
                                } else if (filter.getKey().equalsIgnoreCase(getString(R.string.fuel_types))) {
                                    List<Integer> selectedItems = filter.getValue();
                                    List<SubCategoryItem> fuelCodeMappedToFuelName = new FacilityCodeMapper(this).getFuelCodeMappedToFuelName(selectedItems);
                                    if (fuelCodeMappedToFuelName != null && fuelCodeMappedToFuelName.size() > 0) {
                                        for (SubCategoryItem item : fuelCodeMappedToFuelName) {
                                            analyticsLogger.logFuelsUsed(item.getCode(), item.getDescription());
                                        }
                                    }


                                    // fuelType is not sent with filterClosestN; it goes to
                                    // postRefinementAPI once the filtered response succeeds.
                                    fuelType = mapUtility.joinCodes(filter.getValue());
                                }
                            }
                        }

                        // An empty map resets all three strings. Categories missing from a
                        // non-empty map keep their earlier values, which are normally empty
                        // because each closest-N response clears them.
                        if (filterSelectedItems.entrySet().isEmpty()) {
                            clearFilters();
                        }
                        if (newSearchLocation != null) {
                            callFilterAPI(newSearchLocation);
                        } else {
                            callFilterAPI(getCurrentLocation());
                        }
                    }
                }
                break;
        }
    }

    private void clearFilters() {
        amenities = "";
        stationType = "";
        fuelType = "";
    }

    /**
     * Drops any selected station, clears the search text and markers and hides the sheet, then
     * asks for stations matching amenities and stationType. The flag is set only when a map view
     * exists, so a refinement post always follows a real request.
     */
    private void callFilterAPI(Location location) {
        progressTracker.show(false);
        mViewModel.changeBottomSheetContentOnStationSelection(null);
        mViewModel.changeBottomSheetContentOnStationSelectionAlongRoute(null);
        binding.searchPlaceText.setText("");
        binding.searchPlaceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pin_unfilled, 0, 0, 0);
        if (shellMap != null) {
            shellMap.clearAllMarkers();
        }
        hideBottomSheet();
        if (shellMapView != null) {
            isFilterApiCalled = true;
            shellMapView.filterClosestN(amenities, stationType, location);
        }
    }

    private void observeGetClosestNResponse() {
        // Each event is handled once, and the resource is also handed to the layout binding. On
        // success the sheet is rebuilt and the filters are cleared; an error with no body only
        // dismisses the progress.
        mViewModel.getClosestNResponse().observe(this, resourceEvent -> {
            Resource<ClosestNResponse> resource = resourceEvent.getContentIfNotHandled();
            binding.setResource(resource);
            if (resource != null && resource.status == Status.SUCCESS) {
                displayFilterResults();
                clearFilters();
            } else if (resource != null && resource.status == Status.ERROR) {
                progressTracker.dismiss();
                ClosestNResponse errorResponse = resource.data;
                if (errorResponse == null) {
                    return;
                }
                // A "no nearby station" description picks the message: with no amenity or
                // station-type filter it becomes noStationFound, which does not reopen filters;
                // otherwise noNearByStationFound offers the filter screen again. fuelType plays no
                // part in this choice.
                if (!TextUtils.isEmpty(errorResponse.getDescription()) && errorResponse.getDescription().equalsIgnoreCase(getString(R.string.noNearByStationFound))) {
                    if (TextUtils.isEmpty(amenities) && TextUtils.isEmpty(stationType)) {
                        noFilterResults(getString(R.string.noStationFound));
                    } else {
                        noFilterResults(getString(R.string.noNearByStationFound));
                    }
                    clearFilters();
                } else {
                    mapUtility.showErrorDialog(errorResponse.getTitle(), errorResponse.getDescription(), this);
                    clearFilters();
                }

            }
        });
    }

    private void displayFilterResults() {
        // The refinement post comes first, then the sheet is rebuilt from the new data.
        postRefinementFilterAPI();
        initiateBottomSheet();
    }

    private void postRefinementFilterAPI() {
        if (isFilterApiCalled) {
            isFilterApiCalled = false;
            mViewModel.postRefinementAPI(fuelType);
        }
    }

    private void observeGetClosestResponse() {
        mViewModel.getClosestResponse().observe(this, datumEvent -> {
            Datum selectedDatum = datumEvent.getContentIfNotHandled();
            if (selectedDatum != null) {
                if (shellMap != null) {
                    shellMap.setNearestMarker(selectedDatum);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Fragment entries beyond the first are popped first, then along-route mode is left, and
        // only after that does the activity finish.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            if (binding.alongRouteLayout.getVisibility() == View.VISIBLE) {
                resetToPreviousState();
            } else {
                finish();
            }
        }
    }

    @SuppressLint("RestrictedApi")
    private void launchNavigationModule() {
        // Switches to the navigation layout, hides the list, stops map clicks, clears markers and
        // hides the map controls before swapping the toolbar for the route fields.
        mapUtility.applyConstraintSet(binding.rootLayout, constraintSet3);
        hideBottomSheet();
        if (shellMap != null) {
            shellMap.setMapClickListener(null);
            shellMap.clearAllMarkers();
            binding.mapControls.setVisibility(View.GONE);
        }
        invalidateToolbar(true);
        // Each launch registers another observer on this LiveData for the activity's lifecycle.
        mViewModel.getAlongRouteGenericResponse().observe(StationLocatorActivity.this, Resource -> {
            Resource<AlongRouteGenericResponse> resource = Resource.getContentIfNotHandled();
            if (resource != null && resource.status == Status.SUCCESS) {
                progressTracker.dismiss();
                AlongRouteGenericResponse response = resource.data;
                // A success without a body, or before the map exists, shows the resource message
                // only when one is present.
                if (response != null && shellMap != null) {
                    shellMap.drawDirectionToStop(response);
                } else {
                    if (!TextUtils.isEmpty(resource.message)) {
                        showMessageWithOKbutton(resource.message, null);
                    }
                }

            } else if (resource != null && resource.status == Status.ERROR) {
                progressTracker.dismiss();
                showMessageWithOKbutton(resource.message, null);
            }
        });
    }

    @SuppressLint("RestrictedApi")
    private void resetToPreviousState() {
        // Animates the layout changes made below. The flag is set so the fab can start along-route
        // mode again without waiting for a fresh completion event.
        TransitionManager.beginDelayedTransition(binding.rootLayout);
        isBothApiCallFinished = true;
        invalidateToolbar(false);
        if (shellMap != null) {
            // Gives map clicks back to shellMap itself after launchNavigationModule set them to
            // null.
            shellMap.setMapClickListener(shellMap);
            refreshBottomSheetAndMap();
            binding.mapControls.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Four cases are handled. After along-route mode with a station picked earlier, the sheet,
     * markers and selection are restored. After along-route mode with no pick, the default data is
     * shown. Without along-route mode but after a place search, stations are reloaded around the
     * current location with an empty label. Otherwise the default data is shown. Both flags are
     * then cleared, so the next call starts plain.
     */
    private void refreshBottomSheetAndMap() {
        if (isAlongRouteModuleLoaded) {
            if (stationListBottomSheet != null && isDataSelectedOnHomePage) stationListBottomSheet.refreshBottomSheetAlongRoute();
            if (shellMap != null && mViewModel.getSelectedListDatum().getValue() != null && isDataSelectedOnHomePage){
                shellMap.revertSelectedLocation(mViewModel.getSelectedListDatum().getValue());
                shellMap.setMarkerOnAllStations(mViewModel.getListDatum().getValue());
                shellMap.setSelectedMarker();
            } else {
                resetDataIfNotSelectedPreviously();
            }
        } else {
            if (isLocationSearched) {
                newSearchLocation = null;
                callApiOnSearchLocation(getCurrentLocation(), "");
            } else {
                resetDataIfNotSelectedPreviously();
            }
        }
        isAlongRouteModuleLoaded = false;
        isLocationSearched = false;
    }

    private void resetDataIfNotSelectedPreviously() {
        // The search text is cleared only when it holds something other than the search
        // placeholder and a sheet exists; the sheet and markers are then rebuilt from the view
        // model's list and nearest station.
        if (!TextUtils.isEmpty(binding.searchPlaceText.getText()) && !binding.searchPlaceText.getText().toString().equalsIgnoreCase(getString(R.string.search))
                && stationListBottomSheet != null) {
            binding.searchPlaceText.setText("");
            binding.searchPlaceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pin_unfilled, 0, 0, 0);
        }
        if (stationListBottomSheet != null) stationListBottomSheet.refreshBottomSheet();
        if (shellMap != null) {
            shellMap.setMarkerOnAllStations(mViewModel.getListDatum().getValue());
            shellMap.setNearestMarker(mViewModel.getNearestData().getValue());
        }
    }

    private void callApiOnSearchLocation(final Location location, final String locationName) {
        // Kept so a later filter request centres on the searched place.
        newSearchLocation = location;
        progressTracker.show(false);
        mViewModel.changeBottomSheetContentOnStationSelection(null);
        binding.searchPlaceText.setText(locationName);
        // The close icon at the end of the field is what observeClearSearchTouchEvent hit-tests.
        binding.searchPlaceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pin_unfilled, 0, R.drawable.ic_close_line, 0);
        if (shellMap != null) {
            shellMap.clearAllMarkers();
        }
        hideBottomSheet();
        mViewModel.callAllApis(location, carServiceFilter);
    }

    private void launchSearchActivity(final int requestCode) {
        // A click less than 1000 ms after the last accepted one is ignored without moving the
        // stamp. For example, clicks at 0 and 600 ms give one launch, and a click at 1100 ms
        // launches again.
        if (AppUtils.getElapsedRealtime() - searchLastClickTime < 1000) {
            return;
        }
        searchLastClickTime = AppUtils.getElapsedRealtime();
        Intent myIntent = new Intent(this, SearchStationActivity.class);
        // The request code is also put in the extra, so the search screen can tell a place search
        // (2067) from a destination search (2068).
        myIntent.putExtra("requestCode", requestCode);
        startActivityForResult(myIntent, requestCode);
    }

    @Override
    public void showDetailsClick(final Datum data) {
        // Same one-second debounce; the stamp is updated even when data is null.
        if (AppUtils.getElapsedRealtime() - stationDetaiClickedTime < 1000) {
            return;
        }
        stationDetaiClickedTime = AppUtils.getElapsedRealtime();
        if (data != null) {
            Intent myIntent = new Intent(this, StationDetailActivity.class);
            myIntent.putExtra("selectedStation", data);
            myIntent.putExtra("currentLocation", new CurrentLocation(mViewModel.getLocationMutableLiveData().getValue()));
            startActivity(myIntent);
        }
    }

    @Override
    public void navigationClick(final Datum datum) {
        mapUtility.navigateToStation(datum, this);
    }

    private void toolbarSetup() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setUpAppToolbarWIthBackNavigation(toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.red_color));
        // Lets the window draw under the status bar, which is why the toolbar container is given
        // top padding equal to the status bar height.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        findViewById(R.id.searchPlaces).setOnClickListener(v -> launchSearchActivity(2067));
        // Throws if the toolbar setup above installed no action bar.
        Objects.requireNonNull(getSupportActionBar()).setHomeActionContentDescription(getResources().getString(R.string.back_button_description));
        binding.toolbarContainer.setPadding(0, mapUtility.getStatusBarHeight(this), 0, 0);
    }

    /**
     * true shows the along-route fields and hides the search field; false does the reverse. The
     * filter item is hidden in both cases, and nothing changes while menu is null.
     */
    private void invalidateToolbar(final boolean hide) {
        if (!hide && menu != null) {
            binding.searchPlaceText.setVisibility(View.VISIBLE);
            binding.searchPlaceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pin_unfilled, 0, 0, 0);
            resetToolBar();
            binding.alongRouteLayout.setVisibility(View.GONE);
            menu.findItem(R.id.action_filter).setVisible(false);

        } else if (menu != null) {
            resetToolBar();
            menu.findItem(R.id.action_filter).setVisible(false);
            binding.alongRouteLayout.setVisibility(View.VISIBLE);
            binding.searchPlaceText.setVisibility(View.GONE);
        }
        binding.alongRouteLayout.invalidate();
        binding.toolbar.invalidate();
    }

    public void showWidgets() {
        if (isAlongRouteModuleLoaded) {
            mapUtility.applyConstraintSet(binding.rootLayout, constraintSet3);
        } else {
            mapUtility.applyConstraintSet(binding.rootLayout, constraintSet1);
        }
    }

    /**
     * Pressing OK reopens the filter screen unless the message is noStationFound; the list is
     * hidden right away.
     */
    private void noFilterResults(final String message) {
        showMessageWithOKbutton(message, () -> {
            if (!message.equals(getString(R.string.noStationFound))) {
                showFilterStationActivity();
            }
        });
        hideBottomSheet();
    }

    private void hideBottomSheet() {
        if (stationListBottomSheet != null) {
            stationListBottomSheet.hideBottomSheet();
        }
    }

    private void showFilterStationActivity() {
        Intent i = new Intent(this, FilterStationActivity.class);
        i.putExtra("car_service_filter", carServiceFilter);
        startActivityForResult(i, FILTERS_REQUEST_CODE);
    }

    /**
     * Switching GONE and then VISIBLE asks for a fresh layout of the toolbar.
     */
    private void resetToolBar() {
        binding.toolbar.setVisibility(View.GONE);
        binding.toolbar.setVisibility(View.VISIBLE);
    }

    private void observeClearSearchTouchEvent() {
        // a tap on the end drawable of the search field clears the search
        binding.searchPlaceText.setOnTouchListener((v, event) -> {
            // Only the lift of the finger counts, and index 2 of getCompoundDrawables is the end
            // (right) drawable set through setCompoundDrawablesWithIntrinsicBounds.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (binding.searchPlaceText.getCompoundDrawables()[2] != null) {
                    // The hit area is the icon's width from the field's right edge. For example,
                    // a field 1000 wide with a 48 px icon accepts a touch X of 952 or more.
                    if (event.getX() >= (binding.searchPlaceText.getWidth() - binding.searchPlaceText.getCompoundDrawables()[2].getBounds().width())) {
                        // Returning true consumes the touch so the field does not act on it; the
                        // reload runs only when the field holds text.
                        isDataSelectedOnHomePage = false;
                        binding.searchPlaceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pin_unfilled, 0, R.drawable.ic_close_line, 0);
                        if (!TextUtils.isEmpty(binding.searchPlaceText.getText())) {
                            refreshBottomSheetAndMap();
                        }
                        return true;
                    }
                }
            }
            return false;
        });
    }

    public void setSelectedContentToBottomSheet(Datum datum) {
        // In along-route mode the pick goes to the route sheet content without setting
        // isDataSelectedOnHomePage. Otherwise the flag is set and the close icon shown, so the
        // pick can be cleared from the search field.
        if (isAlongRouteModuleLoaded) {
            mViewModel.changeBottomSheetContentOnStationSelectionAlongRoute(datum);
        } else {
            isDataSelectedOnHomePage = true;
            mViewModel.changeBottomSheetContentOnStationSelection(datum);
            binding.searchPlaceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pin_unfilled, 0, R.drawable.ic_close_line, 0);
        }
    }
}
