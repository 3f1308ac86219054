package com.cynovia.loyaltyapp.mauritius.modules;

import com.cynovia.loyaltyapp.mauritius.modules.api.ApiConstants;

import org.junit.rules.ExternalResource;

import localbackend.LocalBackend;

/** Test rule: the local back end on 127.0.0.1 for each test, with the app pointed at it. */
public class LocalBackendRule extends ExternalResource {
    public LocalBackend backend;

    @Override
    protected void before() throws Exception {
        backend = new LocalBackend().start();
        System.setProperty(ApiConstants.BACKEND_URL_PROPERTY, backend.url());
    }

    @Override
    protected void after() {
        System.clearProperty(ApiConstants.BACKEND_URL_PROPERTY);
        backend.stop();
    }
}
