/*
 * Drives the app's first launch end to end under Robolectric against a local back end, saving a
 * PNG of each screen it reaches. Before each test a LocalBackend starts and its URL is put in the
 * system property named by ApiConstants.BACKEND_URL_PROPERTY. After the test that property is
 * cleared and the server stopped. The test builds the launcher activity from the package manager's
 * launch intent, then calls follow to run the main looper until each screen starts the next one.
 * It finds the Continue button by its string with withText. screenshot numbers its files from a
 * per-test counter, so they sort in the order the screens were reached.
 */
package com.cynovia.loyaltyapp.mauritius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.cynovia.loyaltyapp.mauritius.modules.api.ApiConstants;
import com.cynovia.loyaltyapp.mauritius.modules.initialsetup.LanguageSelectionActivity;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginActivity;
import com.cynovia.loyaltyapp.mauritius.modules.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import localbackend.LocalBackend;

/**
 * The program's start, as README's start command runs it: the local back end on 127.0.0.1, then the manifest's
 * launcher (SplashActivity) on a first launch. The splash timer and checks run, and the app's own routing is
 * followed to the country and language choice and, once Continue is pressed there, to the login screen. Each
 * screen reached is saved as target/screenshots/NN-Screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgramTest {
    private LocalBackend backend;
    /**
     * Count of screenshots taken so far. Each test instance starts it at zero, so file prefixes
     * run 01, 02, 03 in the order screens are reached.
     */
    private int shots;

    @Before
    public void startBackend() throws Exception {
        // The server is started first because its URL, including the chosen port, only exists once
        // it is listening.
        backend = new LocalBackend().start();
        System.setProperty(ApiConstants.BACKEND_URL_PROPERTY, backend.url());
    }

    @After
    public void stopBackend() {
        // The property is cleared before the server stops, so no later test inherits a URL to a
        // stopped server.
        System.clearProperty(ApiConstants.BACKEND_URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void firstLaunchLeadsThroughTheCountryChoiceToLogin() throws Exception {
        Intent launcher = ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(ApplicationProvider.getApplicationContext().getPackageName());
        // A null intent here means no launcher activity is registered for the package. The
        // assertion fails the test at this point rather than inside buildActivity.
        assertNotNull(launcher);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        screenshot(splash);

        Activity countryChoice = follow(splash);
        assertEquals(LanguageSelectionActivity.class, countryChoice.getClass());
        // With no country saved the screen takes the first one offered and restarts itself with it.
        while (shadowOf(countryChoice).peekNextStartedActivity() != null) {
            countryChoice = follow(countryChoice);
        }
        screenshot(countryChoice);

        // The button is found by the resolved text of the continue_text resource, in the current
        // locale. withText returns the first matching TextView in layout order, or null when there
        // is none.
        withText(countryChoice.getWindow().getDecorView(), countryChoice.getString(R.string.continue_text)).performClick();
        Activity login = follow(countryChoice);
        assertEquals(LoginActivity.class, login.getClass());
        screenshot(login);
    }

    /** Runs the main looper (timers included) until the activity starts another one, and starts that one. */
    private static Activity follow(Activity from) throws Exception {
        // 400 rounds of 50 ms give up to 20 s of simulated looper time. The 10 ms real sleep in
        // each round lets replies arriving on network threads be posted before the next check.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                // The activity class is loaded from the intent's component name, and the screen is
                // built with that same intent so its extras reach it.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity started = Robolectric.buildActivity(type, next).setup().get();
                // A further 500 ms of looper time lets the new screen's start-up posts and timers
                // settle before it is asserted on or screenshotted.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return started;
            }
            Thread.sleep(10);
        }
        throw new AssertionError(from.getClass().getSimpleName() + " opened no other screen");
    }

    private static View withText(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text matches as well. The
        // search is depth-first and returns the first hit.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A view not yet laid out has width or height 0, which createBitmap rejects. Clamping to 1
        // still writes a 1×1 file.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        // The pre-increment starts numbering at 1, and %02d pads it, giving names such as
        // 01-SplashActivity.png.
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName())))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
