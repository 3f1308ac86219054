/*
 * Hosts the station detail screen: onCreate reads the selected station Datum and the
 * CurrentLocation from the launching intent, sets up the toolbar and adds a StationDetailFragment
 * on first creation. The toolbar menu shares a text built from the station name and a DisplayUtils
 * map link. Back navigation pops fragments while more than one is stacked and then closes the
 * activity, and onPause calls the application's releaseResources.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.detailpage;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.CurrentLocation;

import unnamed.DisplayUtils;
import unnamed.FragmentTransactions;

public class StationDetailActivity extends ShellBaseActivity {

    private static final String STATION_DETAIL_FRAGMENT_TAG = StationDetailFragment.class.getSimpleName();
    private DisplayUtils mapUtility;
    private Datum stationDetailData;
    private CurrentLocation currentLocation;

    private void addStationDetailFragment() {
        StationDetailFragment stationDetailFrag = null;
        // Reuses a fragment already registered under this tag so the same detail fragment is not
        // created twice.
        if (getSupportFragmentManager().findFragmentByTag(STATION_DETAIL_FRAGMENT_TAG) != null) {
            stationDetailFrag = (StationDetailFragment) getSupportFragmentManager().findFragmentByTag(STATION_DETAIL_FRAGMENT_TAG);
        }
        if (stationDetailFrag == null) {
            stationDetailFrag = StationDetailFragment.newInstance(stationDetailData,currentLocation);
        }
        FragmentTransactions.addFragmentToBackStack(getSupportFragmentManager(), stationDetailFrag, R.id.stationDetailContainer, STATION_DETAIL_FRAGMENT_TAG);
    }

    private void toolbarSetup() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setUpAppToolbarWIthBackNavigation(toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.red_color));
    }

    /**
     * With more than one back stack entry only the top entry is popped; otherwise the activity
     * finishes.
     */
    @Override
    public void onBackPressed() {
        //pop fragments and close activity
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_detail);
        toolbarSetup();
        mapUtility = new DisplayUtils(ShellApplication.getInstance().getCacheManager());
        stationDetailData = (Datum) getIntent().getSerializableExtra(StationDetailFragment.SELECTED_STATION);
        currentLocation = (CurrentLocation)getIntent().getParcelableExtra(StationDetailFragment.CURRENT_LOCATION);

        // On recreation the fragment manager restores the fragment, so adding it only when
        // savedInstanceState is null avoids a duplicate; without station data no fragment is
        // added.
        if (savedInstanceState == null && stationDetailData != null) {
            addStationDetailFragment();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_station_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            // Needs stationDetailData to be non-null; the text is the check-location string, the
            // station name and the map link for its lat and lon, separated by blank lines.
            case R.id.action_share_station_detail:
                mapUtility.shareText(this, getResources().getString(R.string.checkLocation) + "\n\n" + stationDetailData.getName() + "\n" + "\n" +
                        "\n" + mapUtility.getMapLink(stationDetailData.getLat(), stationDetailData.getLon()));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        ShellApplication.getInstance().releaseResources();
        super.onPause();
    }
}
