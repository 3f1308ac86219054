// Stand-in for the Google Places SDK (com.google.android.libraries.places), which no registry here serves.
// Only the members the app calls. The client it creates answers from the stations the app holds
// (see PlacesClient), not from Google's service, so the key is not used.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private static Context appContext;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        appContext = context.getApplicationContext();
    }

    public static synchronized boolean isInitialized() {
        return appContext != null;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (appContext == null) {
            throw new IllegalStateException("Places must be initialized first");
        }
        return new PlacesClient(context.getApplicationContext());
    }
}
