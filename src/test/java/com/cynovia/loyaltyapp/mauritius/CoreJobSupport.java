/*
 * Base class for Robolectric tests of background jobs. It runs a local back end for the whole
 * class, resets WorkManager's statics around classes and tests, and marks the network as validated
 * before each test. Its static helpers drive the main looper in small steps (idle, await, follow).
 * They also script user steps such as choosing the country and signing in; signing in first waits
 * for the static-data work queued at start, then calls the account manager.
 */
package com.cynovia.loyaltyapp.mauritius;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.LocalBackendRule;
import com.cynovia.loyaltyapp.mauritius.modules.api.ApiConstants;
import com.cynovia.loyaltyapp.mauritius.modules.profile.ProfileBackend;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import localbackend.LocalBackend;
import unnamed.ErrorResponse;

/** The local back end for the core area's job tests, and the steps a user takes before a job. */
public abstract class CoreJobSupport {
    /**
     * Started before the application is, so that the static-data download the application queues at its
     * start (ReminderScheduler) reaches it, as on a device.
     */
    protected static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new LocalBackend().start();
        // Points the app's API calls at the local back end through a system property. stopBackend
        // clears it again so it does not reach other test classes.
        System.setProperty(ApiConstants.BACKEND_URL_PROPERTY, backend.url());
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        System.clearProperty(ApiConstants.BACKEND_URL_PROPERTY);
        backend.stop();
    }

    /**
     * WorkManager keeps its instance and its constraint trackers in statics, which under Robolectric
     * outlive the application of the test that made them; each test's application starts its own, as
     * each start of the app does.
     */
    @BeforeClass
    @AfterClass
    public static void freshWorkManager() throws Exception {
        // The private default instance is cleared through reflection, and the delegate and the
        // shared constraint trackers through their setters, so that none of them carries over into
        // the next application.
        Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        WorkManagerImpl.setDelegate(null);
        Trackers.setInstance(null);
    }

    /** Replies to the calls the test's screens made land first, in this test, and not on the next test's main looper. */
    @After
    public void freshWorkManagerForTheNextTest() throws Exception {
        // 100 rounds of 20 ms advance the looper clock by 2 seconds and sleep at least 1 second in
        // real time, letting pending replies and timers finish before the reset.
        for (int i = 0; i < 100; i++) {
            idle(20);
        }
        freshWorkManager();
    }

    /**
     * The device's network is validated, as a device online reports it, so that WorkManager runs the work
     * the application queued for a network (the static-data download the splash waits for).
     */
    @Before
    public void networkIsValidated() {
        ConnectivityManager connectivity = (ConnectivityManager) ShellApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Setting capabilities on the shadow notifies no one, so each registered callback is told
        // of the change directly in the loop below.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), capabilities);
        }
    }

    @Before
    public void manifestComponents() {
        LocalBackendRule.manifestComponents();
    }

    /** The device's position, as its GPS reports it (the fused location stand-in reads it from there). */
    protected static void deviceAt(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // simulateLocation makes the LocationManager shadow report this fix as the GPS provider's
        // latest location.
        shadowOf((LocationManager) ShellApplication.getInstance().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** Mauritius chosen on the country screen, as LoginDataHelper saves it. */
    protected static ShellApplication countryChosen() {
        ShellApplication app = ShellApplication.getInstance();
        app.getLoginDataHelper().saveCountrySettings(CountrySettings.forCountry("MU"));
        return app;
    }

    /** Signs the member in as the login screen does (UserViewModel.signIn against the back end). */
    protected static void signIn(String username, String password) throws Exception {
        ShellApplication app = countryChosen();
        // The login screen downloads the static data (the catalog among it) as it signs in, once the download the start queued has run.
        await(CoreJobSupport::staticDataWorkFinished);
        ProfileBackend.storeStaticData();
        // A one-element array lets the observer lambda store the latest value. observeForever
        // needs no lifecycle owner.
        Resource<ErrorResponse>[] last = new Resource[1];
        app.getAccountManager().signIn(username, password).observeForever(r -> last[0] = r);
        // Runs up to 500 rounds of 20 ms, which is 10 seconds of looper time, until a value other
        // than LOADING arrives.
        for (int i = 0; i < 500 && (last[0] == null || last[0].status == Status.LOADING); i++) {
            idle(20);
        }
        // A timeout that is still in LOADING fails the same way as an ERROR result.
        if (last[0] == null || last[0].status != Status.SUCCESS) {
            throw new AssertionError("sign-in of " + username + " failed");
        }
    }

    private static boolean staticDataWorkFinished() {
        try {
            // get blocks on the future for the work's infos, and any exception there becomes a
            // test failure.
            List<WorkInfo> work = WorkManager.getInstance(ShellApplication.getInstance()).getWorkInfosForUniqueWork("StaticDataWorkAtStart").get();
            // No work under that name yet counts as not finished. Only the first entry's state is
            // read, and any finished state counts, failed or cancelled included.
            return !work.isEmpty() && work.get(0).getState().isFinished();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The member's access token has run out: the device's Cognito cache no longer holds it. */
    protected static void accessTokenRunsOut() {
        android.content.SharedPreferences cache = ShellApplication.getInstance().getSharedPreferences("CognitoIdentityProviderCache", Context.MODE_PRIVATE);
        for (String key : cache.getAll().keySet()) {
            // Only entries whose key ends in accessToken are removed, so the other cached entries
            // stay. commit writes at once, before the test goes on.
            if (key.endsWith("accessToken")) {
                cache.edit().remove(key).commit();
            }
        }
    }

    protected static void idle(long millis) throws InterruptedException {
        // idleFor moves the paused main looper's clock ahead and runs the tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // The short real sleep gives background threads, such as those delivering network replies,
        // time to post to the looper.
        Thread.sleep(10);
    }

    /** Runs the main looper until the condition holds. */
    protected static void await(java.util.function.BooleanSupplier condition) throws Exception {
        // 300 rounds of 50 ms give the condition 15 seconds of looper time. It is checked once
        // more after the loop, so a success in the last round still passes.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle(50);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }

    /** Runs the main looper (timers included) until the activity starts another one, and starts that one. */
    protected static Activity follow(Activity from) throws Exception {
        // Up to 400 rounds of 50 ms, or 20 seconds of looper time, so that starts delayed by
        // timers can still happen.
        for (int i = 0; i < 400; i++) {
            idle(50);
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                // The activity class comes from the component name of the started intent.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // setup takes the new activity through its creation up to being resumed and
                // visible.
                Activity started = Robolectric.buildActivity(type, next).setup().get();
                // Half a second more lets the new screen's first posted work run before the caller
                // inspects it.
                idle(500);
                return started;
            }
        }
        throw new AssertionError(from.getClass().getSimpleName() + " opened no other screen");
    }
}
