/*
 * Base for bottom sheets that list stations. Callers inject the behavior, scroll view, location
 * and station list through setters. Once enabled has been set true, setUpRecyclerView binds the
 * list to a RecyclerView and shows the sheet collapsed with at least a minimum peek height. Row
 * taps for details or navigation are forwarded to the NavigationClickCallback. The sheet's own
 * callbacks reset the peek height at the fully collapsed and fully expanded ends and log state
 * changes, while subclasses supply enable and delayTransition.
 */
package com.cynovia.loyaltyapp.mauritius.app;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.transition.TransitionManager;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum;
import com.cynovia.loyaltyapp.mauritius.modules.dob.offerdetails.DOBBottomSheet;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.StationListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayUtils;
import unnamed.StationRowListener;
import unnamed.StationSheetListener;
import timber.log.Timber;

public abstract class ShellBottomSheet extends BottomSheetBehavior.BottomSheetCallback
    implements StationSheetListener,
    StationRowListener {

  /**
   * Must be an Activity whose application is a ShellApplication, because getPeekHeight casts both.
   */
  private final Context context;
  /**
   * setUpRecyclerView does nothing while this is false, and nothing in this class sets it true.
   */
  protected boolean enabled = false;
  private List<Datum> datumList = new ArrayList<>();
  private Location currentLocation;
  private BottomSheetBehavior mBottomSheetBehavior;
  private NestedScrollView mNestedScrollView;
  private final NavigationClickCallback navigationClickCallback;

  public ShellBottomSheet(Context context, NavigationClickCallback navigationClickCallback) {
    this.context = context;
    this.navigationClickCallback = navigationClickCallback;
  }

  abstract public void enable();

  public abstract void delayTransition();

  protected int getPeekHeight() {
    // A new DisplayUtils is built on every call, so the height is recomputed each time rather than
    // cached.
    DisplayUtils displayUtils =
        new DisplayUtils(((ShellApplication) context.getApplicationContext())
            .getCacheManager());
    Activity activity = (Activity) context;
    return displayUtils.calculatePeekHeight(activity);
  }

  public void hideBottomSheet() {
    // A zero peek height plus INVISIBLE hides even the collapsed strip, and an expanded sheet is
    // collapsed as well. Both setBottomSheetBehavior and setNestedScrollView must have been called
    // first.
    mBottomSheetBehavior.setPeekHeight(0);
    mNestedScrollView.setVisibility(View.INVISIBLE);
    if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
      mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
  }

  @Override
  public void onDetailClickListener(Datum station) {
    navigationClickCallback.showDetailsClick(station);
  }

  @Override
  public void onNavigationClickListener(Datum station) {
    navigationClickCallback.navigationClick(station);
  }

  @Override
  public void onSlide(View bottomSheet, float slideOffset) {
    // handle onSlide
    if ((slideOffset == 0) || (slideOffset == 1)) {
      TransitionManager.beginDelayedTransition(mNestedScrollView);
      mBottomSheetBehavior.setPeekHeight(getPeekHeight());
    }
  }

  @Override
  public void onStateChanged(View bottomSheet, int newState) {
    switch (newState) {
      case BottomSheetBehavior.STATE_DRAGGING:
        Timber.d("STATE_DRAGGING ");
        break;
      case BottomSheetBehavior.STATE_SETTLING:
        Timber.d("STATE_SETTLING ");
        break;
      case BottomSheetBehavior.STATE_EXPANDED:
        Timber.d("STATE_EXPANDED ");
        break;
      case BottomSheetBehavior.STATE_COLLAPSED:
        Timber.d("STATE_COLLAPSED ");
        break;
      case BottomSheetBehavior.STATE_HIDDEN:
        Timber.d("STATE_HIDDEN ");
        break;
    }
  }

  public void setBottomSheetBehavior(
      BottomSheetBehavior mBottomSheetBehavior) {
    this.mBottomSheetBehavior = mBottomSheetBehavior;
  }

  //Setter Methods
  public void setCurrentLocation(Location mCurrentLocation) {
    this.currentLocation = mCurrentLocation;
  }

  public void setDatumList(List<Datum> datumList) {
    // A non-null list has its contents copied into the held list, so later changes to the caller's
    // list do not reach this one.
    if (datumList != null) {
      this.datumList.clear();
      this.datumList.addAll(datumList);
    } else {
      this.datumList = datumList;
    }
  }

  public void setNestedScrollView(NestedScrollView mNestedScrollView) {
    this.mNestedScrollView = mNestedScrollView;
  }

  public void setSelectedData(Datum selectedData) {
    if (datumList != null) {
      // Replaces the contents with just the one station, so the next setUpRecyclerView lists only
      // it.
      datumList.clear();
      datumList.add(selectedData);
    }
  }

  public void setUpRecyclerView(RecyclerView stationRecyclerView) {
    if (enabled) {
      if (mBottomSheetBehavior != null) {
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
      }
      // The behavior is replaced by the one attached to the scroll view, so a behavior passed
      // through setBottomSheetBehavior is only collapsed here before it is dropped.
      mBottomSheetBehavior = BottomSheetBehavior
          .from(mNestedScrollView);
      mBottomSheetBehavior.addBottomSheetCallback(this);
      StationListAdapter mResultAdapter = new StationListAdapter(datumList, this);
      mResultAdapter.setDatumList(datumList, currentLocation);
      stationRecyclerView.setLayoutManager(new LinearLayoutManager(context));
      stationRecyclerView.setItemAnimator(new DefaultItemAnimator());
      stationRecyclerView.setAdapter(mResultAdapter);
      delayTransition();
      // Compares simple class names, so a DOBBottomSheet uses the computed peek height and every
      // other sheet uses at least 800 pixels. The height is only ever raised: with the computed
      // value at 600, a peek of 400 becomes 600 and a peek of 900 stays 900.
      if (this.getClass().getSimpleName().equalsIgnoreCase(DOBBottomSheet.class.getSimpleName())) {
        if (mBottomSheetBehavior.getPeekHeight() < getPeekHeight()) {
          mBottomSheetBehavior.setPeekHeight(getPeekHeight());
        }
      } else {
        if (mBottomSheetBehavior.getPeekHeight() < 800) {
          mBottomSheetBehavior.setPeekHeight(800);
        }
      }
      mNestedScrollView.setVisibility(View.VISIBLE);
      mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
      // Scrolls back to the top so the list starts at its first station after rebinding.
      mNestedScrollView.scrollTo(0, 0);
    }
  }

  public interface NavigationClickCallback {
    void showDetailsClick(Datum station);

    void navigationClick(Datum station);
  }
}
