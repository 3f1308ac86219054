package com.cynovia.loyaltyapp.mauritius.modules;

import android.content.Intent;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.api.ApiConstants;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.voc.services.LocationRequestForegroundService;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import localbackend.LocalBackend;

/** Test rule: the local back end on 127.0.0.1 for each test, with the app pointed at it. */
public class LocalBackendRule extends ExternalResource {
    public LocalBackend backend;

    @Override
    protected void before() throws Exception {
        backend = new LocalBackend().start();
        System.setProperty(ApiConstants.BACKEND_URL_PROPERTY, backend.url());
        bindableServices();
    }

    /**
     * Android creates a service of the manifest when the app binds it and hands its binder to the
     * connection; Robolectric hands out none unless told (home binds the location service).
     */
    public static void bindableServices() {
        ShellApplication app = ShellApplication.getInstance();
        Intent intent = new Intent(app, LocationRequestForegroundService.class);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                Robolectric.buildService(LocationRequestForegroundService.class, intent).create().get().onBind(intent));
    }

    @Override
    protected void after() {
        System.clearProperty(ApiConstants.BACKEND_URL_PROPERTY);
        backend.stop();
    }
}
