package com.cynovia.loyaltyapp.mauritius.modules.search;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.SearchPlace;
import timber.log.Timber;


/**
 * Hosts SearchStationFragment and hands a chosen place back to the caller with result code 2067.
 */
public class SearchStationActivity extends  ShellBaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_station);
        final Intent intent = getIntent();
        final int requestCode = intent.getIntExtra("requestCode", 1);
        // Request code 2068 gets an immediate answer: an empty "place" with result code 2068.
        if(requestCode == 2068) {
            final Intent place = new Intent();
            place.putExtra("place", "");
            setResult(2068, place);
            finish();
        }
        // The tag check stops a recreated activity from adding a second fragment over the one
        // restored from saved state.
        if (getSupportFragmentManager().findFragmentByTag("tag_search_station") == null) {
            loadFragment(SearchStationFragment.newInstance());
        }
    }

    private void loadFragment(@Nullable final BaseFragment fragment)
    {
        if (fragment != null) getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment, "tag_search_station").addToBackStack("tag_search_station").commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed()
    {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // The fragment is itself the first back-stack entry. With one entry, back finishes the
        // activity instead of popping to an empty container.
        if (count > 1) getSupportFragmentManager().popBackStack();
        else finish();
    }

    public void returnPlace(final SearchPlace place) {
        try {
            final Intent intent = new Intent();
            intent.putExtra("place", place);
            setResult(2067, intent);
            finish();
        } catch (final Exception ex){
            Timber.d(ex.toString());
        }
    }
}
