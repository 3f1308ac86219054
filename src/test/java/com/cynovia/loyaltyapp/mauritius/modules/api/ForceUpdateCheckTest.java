package com.cynovia.loyaltyapp.mauritius.modules.api;

import static org.junit.Assert.assertEquals;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.appupdate.ForceAppUpdateApiResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.appupdate.ForceAppUpdateRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localbackend.LocalBackend;

/**
 * The start's force-update check: the app's own user API client (ShellApplication.getUserApiService,
 * FlowSDKApiClient), pointed at the local back end by loyalty.backend.url, sends the app's version and
 * is told to update only while the back end requires a higher one.
 */
@RunWith(RobolectricTestRunner.class)
public class ForceUpdateCheckTest {
    private LocalBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new LocalBackend().start();
        System.setProperty(ApiConstants.BACKEND_URL_PROPERTY, backend.url());
    }

    @After
    public void stopBackend() {
        System.clearProperty(ApiConstants.BACKEND_URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void forceUpdateOnlyBelowTheRequiredVersion() throws Exception {
        UserApiService service = ShellApplication.getInstance().getUserApiService();
        ForceAppUpdateRequest request = new ForceAppUpdateRequest("1.2.4", "Mauritius");

        ForceAppUpdateApiResponse current = service.checkIfForceUpdateRequired("mauritius", request).execute().body();
        assertEquals(200, current.getStatusCode());
        assertEquals("no", current.getForceupdate());

        backend.state.minimumVersion = "1.3.0";
        ForceAppUpdateApiResponse old = service.checkIfForceUpdateRequired("mauritius", request).execute().body();
        assertEquals("yes", old.getForceupdate());
    }
}
