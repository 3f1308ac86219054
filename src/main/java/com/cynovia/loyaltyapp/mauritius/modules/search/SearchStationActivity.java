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
 * Hosts SearchStationFragment and hands a chosen place back to the caller with the request code
 * it was started with (2067 or 2068) as result code.
 */
public class SearchStationActivity extends  ShellBaseActivity {

    private int requestCode;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_station);
        final Intent intent = getIntent();
        // 2067 searches a place to look around, 2068 the along-route destination; the place goes
        // back under the same code.
        requestCode = intent.getIntExtra("requestCode", 2067);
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
            setResult(requestCode, intent);
            finish();
        } catch (final Exception ex){
            Timber.d(ex.toString());
        }
    }
}
