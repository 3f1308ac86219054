/*
 * Drives a bottom sheet that lists the stores where a voucher can be used, built on a voucher
 * details binding. The constructor copies the store list, registers with the lifecycle and pads
 * the scroll container by the peek height. enable() then sets the flag that setUpRecyclerView
 * checks and, once the lifecycle is at least CREATED, attaches the BottomSheetBehavior, the store
 * adapter and the peek height. The instance is both the sheet's slide callback and the adapter's
 * listener, so finished slides re-apply padding and peek height, and a tapped store is passed on
 * to the StoreSelectionListener.
 */
package com.cynovia.loyaltyapp.mauritius.modules.homepage.voucher;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.store.Store;
import com.cynovia.loyaltyapp.mauritius.modules.dob.offerdetails.DOBBottomSheet;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayUtils;
import unnamed.FragmentVoucherDetailsBinding;
import unnamed.SheetListener;
import unnamed.StoreAdapter;
import timber.log.Timber;

public class  VoucherBottomSheet extends BottomSheetBehavior.BottomSheetCallback implements LifecycleObserver, SheetListener {

    private final ScrollView scrollView;
    /**
     * Gate for setUpRecyclerView: it stays false until enable() is called, so an earlier call
     * builds nothing.
     */
    protected boolean enabled = false;
    private final Context context;
    private NestedScrollView nestedScrollView;
    /**
     * Assigned in setUpRecyclerView just before this object registers as its callback, so onSlide,
     * reached through that callback, finds it set.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private final FragmentVoucherDetailsBinding binding;
    private final RecyclerView recyclerView;
    private final Lifecycle lifecycle;
    private final StoreSelectionListener storeListener;
    private final List<Store> stores;
    private Location location;

    public VoucherBottomSheet(Context context, Lifecycle lifecycle, FragmentVoucherDetailsBinding binding,
                              StoreSelectionListener listener, List<Store> contentList,
                              Location location) {
        this.context = context;
        this.lifecycle = lifecycle;
        this.storeListener = listener;
        this.binding = binding;
        this.recyclerView = binding.itemsRecycler;
        this.nestedScrollView = binding.contentScroll;
        this.scrollView = binding.scrollContainer;
        this.location = location;
        // Own copy of the list: a null contentList leaves it empty, and later changes to the
        // caller's list do not reach the adapter.
        this.stores = new ArrayList<>();
        lifecycle.addObserver(this);
        if (null != contentList) {
            this.stores.addAll(contentList);
        }
        // Bottom padding equal to the peek height lets the end of the scroll container scroll
        // above the collapsed sheet.
        updatePadding(getPeekHeight());
    }

    private void updatePadding(final int peakHeight) {
        scrollView.setPadding(0, 0, 0, peakHeight);
        scrollView.invalidate();
    }

    @Override
    public void onStoreClicked(Store store) {
        storeListener.onStoreSelected(store);
    }

    public void delayTransition() {
        TransitionManager.beginDelayedTransition(binding.detailsLayout);
    }

    public void enable() {
        this.enabled = true;
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            setUpRecyclerView(recyclerView);
        }
    }

    protected int getPeekHeight() {
        // Requires the context to be an Activity whose application is a ShellApplication, or a
        // cast throws. The height is computed fresh on each call.
        return new DisplayUtils(((ShellApplication)context.getApplicationContext()).getCacheManager()).calculatePeekHeight((Activity) context);
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        // Offsets 0 and 1 are the collapsed and expanded end points, so padding and peek height
        // are recalculated only when a slide settles at either end, not on every intermediate
        // frame.
        if(slideOffset == 0 || slideOffset == 1) {
            updatePadding(getPeekHeight());
        }

        if ((slideOffset == 0 || slideOffset == 1) ) {
            TransitionManager.beginDelayedTransition(nestedScrollView);
            bottomSheetBehavior.setPeekHeight(getPeekHeight());
        }
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Only logs each state; no state changes the layout.
        switch (newState) {
            case BottomSheetBehavior.STATE_HIDDEN:
                Timber.d("STATE_HIDDEN ");
                break;
            case BottomSheetBehavior.STATE_EXPANDED:
                Timber.d("STATE_EXPANDED ");

                break;
            case BottomSheetBehavior.STATE_COLLAPSED:
                Timber.d("STATE_COLLAPSED ");

                break;
            case BottomSheetBehavior.STATE_DRAGGING:
                Timber.d("STATE_DRAGGING ");

                break;
            case BottomSheetBehavior.STATE_SETTLING:
                Timber.d("STATE_SETTLING ");

                break;
        }
    }

    public void setUpRecyclerView(RecyclerView recyclerView) {
        // Without a prior enable() this method does nothing.
        if(enabled) {
            if (bottomSheetBehavior != null) {
                // Collapses a sheet left from an earlier setup before the behavior is fetched
                // again.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            // from() requires the nested scroll view to be a CoordinatorLayout child using
            // BottomSheetBehavior, and throws IllegalArgumentException otherwise.
            bottomSheetBehavior = BottomSheetBehavior.from(nestedScrollView);
            bottomSheetBehavior.addBottomSheetCallback(this);
            StoreAdapter storeAdapter = new StoreAdapter(stores, this);
            storeAdapter.setDatumList(stores, location);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(storeAdapter);
            delayTransition();

            // Compares simple class names, so only a subclass named DOBBottomSheet takes the
            // computed peek height; every other class gets a floor of 800 pixels. The peek is only
            // ever raised: with a current peek of 500 and a computed 650, a DOBBottomSheet gets
            // 650 and any other gets 800, while a current 900 stays 900.
            if (getClass().getSimpleName().equalsIgnoreCase(DOBBottomSheet.class.getSimpleName())) {
                if (bottomSheetBehavior.getPeekHeight() < getPeekHeight()) {
                    bottomSheetBehavior.setPeekHeight(getPeekHeight());
                }
            } else {
                if (bottomSheetBehavior.getPeekHeight() < 800) {
                    bottomSheetBehavior.setPeekHeight(800);
                }
            }

            // Shown, collapsed and scrolled to the top so each setup starts from the first store.
            nestedScrollView.setVisibility(View.VISIBLE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            nestedScrollView.scrollTo(0, 0);
        }
    }
    /**
     * Receives the store tapped in the list, forwarded by onStoreClicked.
     */
    public interface StoreSelectionListener {
        void onStoreSelected(Store store);
    }

}
