/*
 * Hosts the offers feature in one content frame, switching between an offers list, one offer's
 * details and that offer's terms. On a fresh start it logs the analytics event, sets up the
 * toolbar and adds the offers list. The list and details fragments call back into the activity to
 * push the next screen onto the back stack. Back navigation pops entries until only the list
 * remains, then finishes. Location updates from the base class go to the list so it can fetch
 * nearby offers.
 */
package com.cynovia.loyaltyapp.mauritius.modules.dob;

import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.LocationActivity;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers.Result;
import com.cynovia.loyaltyapp.mauritius.modules.dob.offerdetails.DOBOffersDetailsFragment;
import com.cynovia.loyaltyapp.mauritius.modules.dob.offers.DOBOffersFragment;
import com.cynovia.loyaltyapp.mauritius.modules.dob.tnc.OfferTermsAndConditionsFragment;

import unnamed.AnalyticsLogger;
import unnamed.FragmentTransactions;

public class DOBActivity extends LocationActivity {

    /**
     * Each tag both registers a fragment and finds it again, so a show method reuses a fragment
     * already in the manager instead of making another.
     */
    private final static String offersTag = DOBOffersFragment.class.getSimpleName();
    private final static String detailsTag = DOBOffersDetailsFragment.class.getSimpleName();
    private final static String termsTag = OfferTermsAndConditionsFragment.class.getSimpleName();

    private ShellApplication application;
    private Toolbar toolbar;

    @Override
    protected boolean getDefaultValue() {
        return true;
    }

    @Override
    public void initializeMap() {

    }

    @Override
    public void onBackPressed() {
        // The list is the first back-stack entry, so popping it would leave an empty frame.
        // Example: list then details gives 2 entries, so back pops to the list; at 1 entry back
        // finishes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1)
            getSupportFragmentManager().popBackStack();
        else
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        application = ShellApplication.getInstance();
        AnalyticsLogger.getInstance(application).logDobClick();

        setContentView(R.layout.activity_dob);

        toolbarSetup();

        // After recreation the fragment manager restores its fragments itself, so adding the list
        // again would stack a second copy.
        if (savedInstanceState == null) {
            showOffersFragment();
        }
    }

    private void showOffersFragment() {
        DOBOffersFragment fragment = getSupportFragmentManager().findFragmentByTag(offersTag) != null ? (DOBOffersFragment) (getSupportFragmentManager().findFragmentByTag(offersTag)) : null;

        if (fragment == null)
            fragment = DOBOffersFragment.newInstance();

        FragmentTransactions.addFragmentToBackStack(getSupportFragmentManager(), fragment, R.id.dob_content_frame, offersTag);

    }

    private void toolbarSetup() {
        toolbar = findViewById(R.id.toolbar);
        setUpAppToolbarWIthBackNavigation(toolbar);
        toolbar.setTitleTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.red_color));
    }

    public void showOfferDetails(Result offer) {
        DOBOffersDetailsFragment fragment = getSupportFragmentManager().findFragmentByTag(detailsTag) != null ? (DOBOffersDetailsFragment) (getSupportFragmentManager().findFragmentByTag(detailsTag)) : null;

        // A details fragment found under its tag keeps its original arguments; the offer passed
        // here is used only when a new one is built.
        if (fragment == null)
            fragment = DOBOffersDetailsFragment.newInstance(offer);

        FragmentTransactions.addFragmentToBackStack(getSupportFragmentManager(), fragment, R.id.dob_content_frame, detailsTag);

    }

    public void showTermsAndConditions(Result selectedOffer) {

        OfferTermsAndConditionsFragment fragment = getSupportFragmentManager().findFragmentByTag(termsTag) != null ? (OfferTermsAndConditionsFragment) (getSupportFragmentManager().findFragmentByTag(termsTag)) : null;

        if (fragment == null)
            fragment = OfferTermsAndConditionsFragment.newInstance(selectedOffer);

        // The same reuse rule applies here: an existing terms fragment keeps the offer it was
        // created with.
        FragmentTransactions.addFragmentToBackStack(getSupportFragmentManager(), fragment, R.id.dob_content_frame, termsTag);
    }

    public void reshowOffers() {

        // always a fresh offers list, replacing the current content
        FragmentTransactions.addFragment(getSupportFragmentManager(), DOBOffersFragment.newInstance(), R.id.dob_content_frame, offersTag);
    }

    public void setToolbarVisibility(int visibility) {
        // Fragments may call this at any time; before toolbarSetup has run the field is null and
        // the call does nothing.
        if (toolbar != null)
            toolbar.setVisibility(visibility);
    }

    @Override
    public void onLocationReceived(Location location) {
        DOBOffersFragment frag = (DOBOffersFragment) (getSupportFragmentManager().findFragmentByTag(offersTag));
        // The location is passed on only while the list is attached, and a null location is
        // ignored. The list then reads the location again from this activity.
        if (frag != null && frag.isAdded()) {
            if (location != null)
                frag.fetchOffersNearLocation();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's home arrow follows the same rule as the back key: pop one screen,
                // or finish at the list.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
