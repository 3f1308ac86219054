package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage;

import android.content.Context;
import android.location.Location;
import android.transition.TransitionManager;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cynovia.loyaltyapp.mauritius.app.ShellBottomSheet;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum;

import java.util.ArrayList;
import java.util.List;

import unnamed.LandingBindingBase;

/**
 * This is the BottomSheet class that displays the list of Station.
 */
public class StationListBottomSheet extends ShellBottomSheet {


    private final LandingBindingBase binding;
    private final RecyclerView mRecyclerView;
    private final FloatingActionButton floatingActionButton;
    private final StationLocatorViewModel stationLocatorViewModel;
    private final List<Datum> datumList;
    private final Lifecycle lifecycle;

    /**
     * Reads the current station list and location from the view model once at construction. The
     * list must not be null, because addAll on a null list throws. The context must implement
     * LifecycleOwner, or the casts below throw ClassCastException.
     */
    public StationListBottomSheet(Context context, Lifecycle lifecycle,
                                  LandingBindingBase binding, NavigationClickCallback clickCallback
            , StationLocatorViewModel stationLocatorViewModel) {
        super(context, clickCallback);
        this.binding = binding;
        mRecyclerView = binding.stationsRecyclerView;
        floatingActionButton = binding.locationFab;
        NestedScrollView sNestedScrollView = binding.bottomSheetScrollView;
        this.lifecycle = lifecycle;
        this.stationLocatorViewModel = stationLocatorViewModel;
        List<Datum> list = this.stationLocatorViewModel.getListDatum().getValue();
        datumList = new ArrayList<>();
        // datumList is its own list, so later clear/add calls here leave the view model's list
        // unchanged.
        datumList.addAll(list);
        Location currentLocation = this.stationLocatorViewModel.getLocationMutableLiveData().getValue();

        lifecycle.addObserver(this);
        // A plain selection replaces the sheet content on every change. The along-route selection
        // arrives wrapped in an Event.
        this.stationLocatorViewModel.getSelectedListDatum().observe((LifecycleOwner) context,
                this::changeBottomSheetContent);

        this.stationLocatorViewModel.getSelectedListDatumAlongRoute().observe((LifecycleOwner) context,
                event -> {

                    // A null result leaves the sheet as it is, because changeBottomSheetContent
                    // ignores null.
                    Datum datumBS = event.getContentIfNotHandled();
                    changeBottomSheetContent(datumBS);
                });
        setNestedScrollView(sNestedScrollView);
        setCurrentLocation(currentLocation);
        setDatumList(list);
    }

    /**
     * Changes the bottomsheet content to show only the given station
     *
     * @param datum Changed Station
     */
    private void changeBottomSheetContent(Datum datum) {
        // Null is ignored. Otherwise the sheet shows exactly one station until refreshBottomSheet
        // restores the full list.
        if (datum != null) {
            datumList.clear();
            datumList.add(datum);
            setSelectedData(datum);
            binding.stationNameText.setText(datum.getName());
            setUpRecyclerView(mRecyclerView);
        }
    }

    @Override
    public void delayTransition() {
        TransitionManager.beginDelayedTransition(binding.bottomSheetContainer);
    }

    @Override
    public void enable() {
        enabled = true;
        // enabled is set even when this state check fails; only the recycler view set-up is
        // skipped.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED))
            setUpRecyclerView(mRecyclerView);
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        super.onSlide(bottomSheet, slideOffset);
        // A NaN offset would turn into a NaN scale, so that frame is skipped.
        if (!Float.isNaN(slideOffset)) {
            // Offset 0 gives scale 1 (full size), 1 gives 0 (hidden), and 0.25 gives 0.75. A
            // negative offset gives a scale above 1. Duration 0 applies the scale at once on each
            // slide event.
            float scale = 1 - slideOffset;
            floatingActionButton.animate().scaleX(scale).scaleY(scale)
                    .setDuration(0).start();
        }

    }

    /**
     * Refreshes the bottom sheet into the initial view with the current list of stations
     */
    public void refreshBottomSheet() {
        // Rebuilds from the view model's current list, which must not be null. This undoes the
        // single-station view from changeBottomSheetContent.
        datumList.clear();
        datumList.addAll(stationLocatorViewModel.getListDatum().getValue());

        setDatumList(stationLocatorViewModel.getListDatum().getValue());
        setUpRecyclerView(mRecyclerView);
    }

    /**
     * Refreshes the bottom sheet into the along route view with the selected station
     */
    public void refreshBottomSheetAlongRoute() {
        // Uses the plain selection, not the along-route event. With no selection the sheet is left
        // unchanged.
        changeBottomSheetContent(stationLocatorViewModel.getSelectedListDatum().getValue());
    }

}
