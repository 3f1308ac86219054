/*
 * A JUnit rule that starts a LocalBackend before each test and points the app at it through a
 * system property. After the test it clears the property and stops the server. before also
 * registers manifest components that Robolectric does not create itself. Tests share two static
 * helpers: views collects views of a type depth-first, and smsArrives broadcasts an SMS-retriever
 * result carrying a code, then runs the main looper so receivers handle it.
 */
package com.cynovia.loyaltyapp.mauritius.modules;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.api.ApiConstants;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.voc.services.LocationRequestForegroundService;
import com.google.android.gms.common.api.Status;
import com.squareup.picasso.PicassoProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import localbackend.LocalBackend;

/** Test rule: the local back end on 127.0.0.1 for each test, with the app pointed at it. */
public class LocalBackendRule extends ExternalResource {
    /**
     * The field is public so tests and subclasses can reach the server's state. It stays null
     * until before runs.
     */
    public LocalBackend backend;

    @Override
    protected void before() throws Exception {
        backend = new LocalBackend().start();
        System.setProperty(ApiConstants.BACKEND_URL_PROPERTY, backend.url());
        // This runs for every test because Robolectric creates a new application per test.
        manifestComponents();
    }

    /**
     * What Android makes of the manifest and Robolectric leaves out: the content providers, created as
     * the app starts (Picasso's), and a bound service, created when the app binds it with its binder
     * handed to the connection (home binds the location service).
     */
    public static void manifestComponents() {
        // The provider is registered under the package-prefixed authority given here, the one
        // Picasso's provider is looked up by.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.cynovia.loyaltyapp.mauritius.com.squareup.picasso");
        ShellApplication app = ShellApplication.getInstance();
        Intent intent = new Intent(app, LocationRequestForegroundService.class);
        // A service is created once and its onBind result recorded for this intent. A later
        // bindService with a matching intent hands that binder to the connection.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                Robolectric.buildService(LocationRequestForegroundService.class, intent).create().get().onBind(intent));
    }

    /** The views of the type under view, itself included, in layout order. */
    public static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The root itself is checked first, so a matching root comes before its descendants.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    @Override
    protected void after() {
        System.clearProperty(ApiConstants.BACKEND_URL_PROPERTY);
        backend.stop();
    }

    /** The SMS with the back end's code reaches the app as Play services' SMS retriever hands it on (SMS_RETRIEVED). */
    public static void smsArrives(Context context, String code) {
        // setPackage limits delivery to the app's own receivers. The status extra RESULT_SUCCESS
        // marks the retrieval as succeeded, and the message carries the code after the prefix "<#>
        // Your code is ".
        context.sendBroadcast(new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED").setPackage(context.getPackageName())
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status.RESULT_SUCCESS)
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "<#> Your code is " + code + "\nFA+9qCX9VSu"));
        // 500 ms of looper time lets the receiver's main-thread work run before the caller checks
        // the result.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
