/*
 * Shows the stations for an offer in a bottom sheet, built on ShellBottomSheet and using views
 * from the details screen's binding. It registers with the fragment's lifecycle and hands the base
 * class the station list and the current location. It also pads the legacy scroll view by the
 * sheet's peek height, so the end of the details can scroll clear of the collapsed sheet.
 */
package com.cynovia.loyaltyapp.mauritius.modules.dob.offerdetails;

import android.content.Context;
import android.location.Location;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.app.ShellBottomSheet;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum;

import java.util.ArrayList;
import java.util.List;

import unnamed.DobOffersDetailsBinding;

public class DOBBottomSheet extends ShellBottomSheet {

    private final RecyclerView recyclerView;
    private final ScrollView scrollView;
    private final Lifecycle lifecycle;
    private final DobOffersDetailsBinding binding;

    public DOBBottomSheet(Context context, Lifecycle lifecycle, DobOffersDetailsBinding binding, ShellBottomSheet.NavigationClickCallback callback, List<Datum> data, Location currentLocation) {
        super(context, callback);

        this.binding = binding;
        this.recyclerView = binding.itemList;
        NestedScrollView nestedScrollView = binding.scrollView;
        scrollView = binding.legacyScroll;
        this.lifecycle = lifecycle;

        List<Datum> stations = new ArrayList<>();
        // Registering makes the sheet follow the host fragment's lifecycle, which enable() checks
        // before it sets up the list.
        lifecycle.addObserver(this);
        setNestedScrollView(nestedScrollView);
        setCurrentLocation(currentLocation);

        if (data != null) {
            stations.addAll(data);
            setDatumList(data);
        }

        // The bottom padding equals the peek height, so the last details sit above the collapsed
        // sheet instead of under it.
        setBottomPadding(getPeekHeight());
    }

    private void setBottomPadding(int padding) {
        scrollView.setPadding(0, 0, 0, padding);
        scrollView.invalidate();
    }

    @Override
    public void delayTransition() {
        TransitionManager.beginDelayedTransition(binding.footerLayout);
    }

    @Override
    public void enable() {
        enabled = true;
        // The flag is always set, but the station list is built only once the lifecycle has
        // reached at least CREATED.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED))
            setUpRecyclerView(recyclerView);
    }

    @Override
    public void onSlide(@NonNull View p1, float slideOffset) {
        // Padding is recomputed only when the sheet settles fully collapsed (0) or fully expanded
        // (1), not on every drag step.
        if (slideOffset == 0.0f || slideOffset == 1.0f)
            setBottomPadding(getPeekHeight());

        super.onSlide(p1, slideOffset);
    }

}
