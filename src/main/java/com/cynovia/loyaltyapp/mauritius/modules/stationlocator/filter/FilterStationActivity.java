/*
 * Hosts FilterStationFragment and returns the chosen filters to the caller as a HashMap extra
 * under EXTRA_FILTERS with RESULT_OK. The fragment is added under the tag "tag_search_station" and
 * onto the back stack, and onBackPressed uses that tag to reach its view model. Going back while
 * filters are set asks whether to clear them first. The toolbar home button takes the same path.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import unnamed.ConfirmDialogListener;

public class FilterStationActivity extends ShellBaseActivity {
    public static final String EXTRA_FILTERS = "filters";
    String carServiceFilter = "";

    /**
     * Replaces the container's content and adds the transaction to the back stack under the same
     * tag. commitAllowingStateLoss lets the commit run even after state has been saved. A null
     * fragment is ignored.
     */
    private void loadFragment(BaseFragment latestFragment) {
        if (latestFragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, latestFragment, "tag_search_station").addToBackStack("tag_search_station").commitAllowingStateLoss();
        }
    }

    /**
     * The map goes in as a Serializable extra. setResult must come before finish for the caller to
     * receive it.
     */
    void applyFiltersAndFinish(final HashMap<String, List<Integer>> filters) {
        Intent resultData = new Intent();
        resultData.putExtra(EXTRA_FILTERS, filters);
        setResult(RESULT_OK, resultData);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The first fragment is itself on the back stack, so a count of 1 means only the filter
        // screen is showing. Only counts above 1 pop.
        final int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            FilterStationFragment filterStationFragment = (FilterStationFragment) getSupportFragmentManager().findFragmentByTag("tag_search_station");
            if (filterStationFragment != null && filterStationFragment.getViewModel() != null) {
                final FilterStationViewModel viewModel = filterStationFragment.getViewModel();
                // The cast requires getFilters to return a HashMap.
                final HashMap<String, List<Integer>> filters = (HashMap<String, List<Integer>>) viewModel.getFilters();
                // An empty filter map finishes the activity at once, with that empty map as the
                // result.
                if (filters.isEmpty()) {
                    applyFiltersAndFinish(filters);
                } else {
                    showDialogWithYesNo(getString(R.string.clearFiletrWarning), getString(R.string.yes), getString(R.string.no), new ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            // After clearing and saving, the same map object is sent as the
                            // result.
                            if (!filters.isEmpty()) {
                                viewModel.clearFilter();
                                viewModel.saveFilters();
                            }
                            applyFiltersAndFinish(filters);
                        }

                        @Override
                        public void onCancel() {
                            //on dialog cancel button clicked
                        }
                    });
                }
            } else {
                // Without the fragment or its view model, the activity finishes without calling
                // setResult, so the caller gets RESULT_CANCELED.
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        setUpAppToolbarWIthBackNavigation((Toolbar) findViewById(R.id.toolbar));
        Objects.requireNonNull(getSupportActionBar()).setHomeActionContentDescription(getResources().getString(R.string.back_button_description));
        String carServiceFilter;
        // Takes the "car_service_filter" extra, or "" when it is absent, and passes it into the
        // fragment's arguments.
        if ((getIntent() != null) && (getIntent().hasExtra("car_service_filter"))) {
            carServiceFilter = getIntent().getStringExtra("car_service_filter");
        } else {
            carServiceFilter = "";
        }
        // After recreation the fragment manager restores the tagged fragment, so a new one is
        // added only when none exists.
        if (getSupportFragmentManager().findFragmentByTag("tag_search_station") == null) {
            loadFragment(FilterStationFragment.newInstance(carServiceFilter));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Calls super even after the home item has been handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        // Hides the filter title bar, which FilterStationFragment.onResume shows again.
        RelativeLayout titleLayout = findViewById(R.id.filterLayout);
        titleLayout.setVisibility(View.GONE);
        super.onStop();
    }

}
