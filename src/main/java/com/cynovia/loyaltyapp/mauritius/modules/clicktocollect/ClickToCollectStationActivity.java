/*
 * Opens a screen that looks up the click-to-collect station page and shows it in a WebView.
 * onCreate logs analytics, builds ClickToCollectViewModel through its factory and observes the
 * stations result. The request runs when setLocation is called: with a received location, or with
 * null from onPostCreate when the repository cache is not valid. A SUCCESS response with status
 * code 200 and a URL loads that page through the view model. Errors show a message whose callback
 * finishes the activity.
 */
package com.cynovia.loyaltyapp.mauritius.modules.clicktocollect;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.LocationActivity;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.clicktocollect.ClickToCollectStationsResponse;

import unnamed.AnalyticsLogger;
import unnamed.ClickToCollectRepository;
import unnamed.ClickToCollectStationBinding;
import unnamed.ConfigProvider;

public class ClickToCollectStationActivity extends LocationActivity {


    private ClickToCollectStationBinding binding;
    private ClickToCollectViewModel viewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_click_to_collect_station);
        binding.setLifecycleOwner(this);
        // Assigns the app field, which the superclass declares.
        app = ShellApplication.getInstance();
        AnalyticsLogger.getInstance(app).logClickToCollect();
        ClickToCollectRepository repository = new ClickToCollectRepository(app.getAccountManager());
        ConfigProvider stationService = new ConfigProvider(this);
        ClickToCollectViewModelFactory factory = new ClickToCollectViewModelFactory(repository, stationService);
        viewModel = new ViewModelProvider(this, factory).get(ClickToCollectViewModel.class);
        // Observing starts before any location is set, so the first result from setLocation is not
        // missed.
        viewModel.getStations().observe(this, this::onStationsResult);

        binding.toolbarLayout.toolbar.setTitle(R.string.click_to_collect);
        setSupportActionBar(binding.toolbarLayout.toolbar);
        // The Up arrow is off; the action_close menu item closes the screen instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_feedback, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onLocationReceived(@Nullable Location location) {
        // Null locations from the location callback are dropped; only onPostCreate posts null.
        if (location != null) {
            viewModel.setLocation(location);
        }
    }

    private void onStationsResult(Event<Resource<ClickToCollectStationsResponse>> event) {
        Resource<ClickToCollectStationsResponse> resource = event.getContentIfNotHandled();
        if (resource != null) {
            binding.setResource(resource);

            final boolean success = resource.status == Status.SUCCESS;
            // All three conditions must hold. A SUCCESS with status code 404, for example, fails
            // here and also fails the ERROR check below, so only the binding is updated.
            if (success && null != resource.data && resource.data.getStatusCode() == 200) {
                if (!TextUtils.isEmpty(resource.data.getUrl())) {
                    openStationUrl(resource.data.getUrl());
                } else {
                    // A successful response without a URL still ends the screen through the
                    // message's callback.
                    showMessageWithOKbutton("_empty_url_webView_ ERR :( ", this::finish);
                }
                return;
            }

            if (resource.status == Status.ERROR) {
                // Shows the resource's own message and finishes when the callback runs.
                showMessageWithOKbutton(resource.message, this::finish);
            }
        }
    }

    private void openStationUrl(String url) {
        // Each call observes a new LiveData returned by loadWebPage, bound to this activity's
        // lifecycle.
        viewModel
                .loadWebPage(url, binding.webView)
                .observe(this, this::onLoadingChanged);
    }

    private void onLoadingChanged(Event<Resource<Status>> event) {
        // This can be null if the event was already handled; it is passed to the binding as it is.
        Resource<Status> resource = event.getContentIfNotHandled();
        binding.setResource(resource);
    }

    @Override
    public void initializeMap() {

    }

    @Override
    protected boolean getDefaultValue() {
        return false;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        // On a first launch the bundle is null, so a new one is made to carry the flag; super
        // receives this bundle either way.
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        // The flag passed to the superclass under this key is the repository's cache validity.
        savedInstanceState.putBoolean("isLocationPermissionRequired", viewModel.getRepository().isCacheValid());
        super.onPostCreate(savedInstanceState);
        // Without a required location, request the stations with no location
        if (!viewModel.getRepository().isCacheValid()) {
            viewModel.setLocation(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_close) {
            this.finish();
        }
        // super still runs after finish, so the default menu handling also applies.
        return super.onOptionsItemSelected(item);
    }
}
