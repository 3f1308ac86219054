/*
 * Builds SplashViewModel through its factory from a cart repository, a token-refresh repository
 * and the offer details repository, then calls checkAppVersion twice against LocalBackendRule's
 * back end. Between the two calls the back end's minimumVersion is raised to 1.3.0. Each result is
 * read through awaitResult, which polls the view model's force-update event. The first run expects
 * isForceUpdate false and the second true.
 */
package com.cynovia.loyaltyapp.mauritius.modules.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.LocalBackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CartRepository;
import unnamed.TokenRefreshRepository;
import unnamed.ForceUpdateResponse;

/**
 * The splash's force-update check, as SplashActivity builds it (SplashViewModel, CartRepository,
 * UserViewModel and the app's user API client) against the local back end: the app's version passes
 * while the back end requires no higher one, and must be updated once it does.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashForceUpdateTest {
    @Rule
    public LocalBackendRule server = new LocalBackendRule();

    @Test
    public void updateIsForcedOnlyBelowTheRequiredVersion() throws Exception {
        ShellApplication app = ShellApplication.getInstance();
        app.getCountryHolder().setCountrySettings(CountrySettings.forCountry("MU"));
        SplashViewModel viewModel = new SplashViewModelFactory(new CartRepository(app.getAccountManager()),
                new TokenRefreshRepository(app), app.getOfferDetailsRepo()).create(SplashViewModel.class);
        // The country id comes from the MU settings applied just above, so those settings must be
        // set before this call.
        String countryId = app.getCountryHolder().getCountrySettings().getCountryDetails().getCountryId();

        viewModel.checkAppVersion(countryId);
        assertEquals(false, awaitResult(viewModel).isForceUpdate());

        // Only the back end's stored minimum changes; the same view model and country id are
        // reused for the second check.
        server.backend.state.minimumVersion = "1.3.0";
        viewModel.checkAppVersion(countryId);
        assertEquals(true, awaitResult(viewModel).isForceUpdate());
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 20 ms each round, and returns the
     * data of the first result it takes.
     */
    private static ForceUpdateResponse awaitResult(SplashViewModel viewModel) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            Event<Resource<ForceUpdateResponse>> event = viewModel.getForceUpdateResult().getValue();
            // A null here means either that no event exists yet or that its content has already
            // been taken, and the loop keeps polling in both cases.
            Resource<ForceUpdateResponse> resource = event == null ? null : event.getContentIfNotHandled();
            if (resource != null) {
                // A result that is not SUCCESS, or that has no data, fails the test at once
                // instead of being waited past.
                assertEquals(Status.SUCCESS, resource.status);
                assertNotNull(resource.data);
                return resource.data;
            }
            Thread.sleep(20);
        }
        // Reached after about 10 s of sleeping with no result.
        throw new AssertionError("no force-update result");
    }
}
