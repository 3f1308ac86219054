/*
 * Starts a LocalBackend for each test, points the app at it through a system property, sets the MU
 * country settings, and then drives LoginActivity as a user would. Helpers type the credentials
 * and click sign-in, and others poll until a new dialog replaces a given one or an activity has
 * been started. Each polling round idles 50 ms of main-looper time and sleeps 10 ms of real time
 * so the back end's threads can answer. The tests cover the remember-me and biometric questions
 * after sign-in, later offline and fingerprint sign-in, a rejected password, and guest entry.
 */
package com.cynovia.loyaltyapp.mauritius.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.ApiConstants;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import localbackend.LocalBackend;
import unnamed.CountryData;
import unnamed.LogoutUseCase;
import unnamed.ProfileRepository;

/**
 * Sign-in on the login screen (LoginActivity, LoginFragment, LoginViewModel, AuthRepository, the Cognito pool)
 * against the local back end's seeded members, and the offline sign-in of a remembered member.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private LocalBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new LocalBackend().start();
        // The property gives the app the back end's URL; stopBackend clears it so no later test
        // inherits it.
        System.setProperty(ApiConstants.BACKEND_URL_PROPERTY, backend.url());
        ShellApplication.getInstance().getCountryHolder().setCountrySettings(CountrySettings.forCountry("MU"));
    }

    @After
    public void stopBackend() {
        System.clearProperty(ApiConstants.BACKEND_URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void seededMemberSignsInIsRememberedAndSignsInOffline() throws Exception {
        Activity login = openLogin();
        signIn(login, "alice", "Passw0rd!");
        // The save-credentials question: Yes ticks remember me and signs in; then biometrics are declined.
        Dialog asked = ShadowDialog.getLatestDialog();
        // Yes to the save-credentials question; the biometric question only shows up afterwards,
        // as a new latest dialog.
        asked.findViewById(R.id.ok_button).performClick();
        Dialog biometric = awaitDialogAfter(asked);
        assertEquals(login.getString(R.string.biometric_pop_up_message), ((TextView) biometric.findViewById(R.id.title)).getText().toString());
        biometric.findViewById(R.id.cancel_button).performClick();
        assertEquals(HomeActivity.class.getName(), awaitStarted(login).getComponent().getClassName());

        // Home loads the profile, which the app keeps for offline use.
        LiveData<Event<Resource<CountryData>>> profile = new ProfileRepository(ShellApplication.getInstance()).getProfile();
        // The empty observer keeps the LiveData active so the profile is actually fetched.
        profile.observeForever(e -> { });
        // Up to 300 rounds, at least 3 s of sleep, until the profile Event's content reaches
        // SUCCESS.
        for (int i = 0; i < 300 && (profile.getValue() == null || profile.getValue().getContent().status != Status.SUCCESS); i++) {
            idle();
            Thread.sleep(10);
        }

        Activity again = openLogin();
        // Both fields come back filled because remember me was ticked.
        assertEquals("alice", ((EditText) again.findViewById(R.id.email)).getText().toString());
        assertEquals("Passw0rd!", ((EditText) again.findViewById(R.id.password)).getText().toString());
        // Offline, the remembered member is offered the offline sign-in (L5), which opens home.
        shadowOf((ConnectivityManager) again.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network, this click leads to the offline prompt instead of a back-end
        // sign-in.
        again.findViewById(R.id.email_sign_in_button).performClick();
        idle();
        Dialog offline = ShadowDialog.getLatestDialog();
        assertEquals(again.getString(R.string.offline_description), ((TextView) offline.findViewById(R.id.title)).getText().toString());
        assertTrue(again.getString(R.string.offline_description).endsWith("?"));
        offline.findViewById(R.id.ok_button).performClick();
        assertEquals(HomeActivity.class.getName(), awaitStarted(again).getComponent().getClassName());
    }

    /** L4: without remember me, Yes to fingerprint sign-in; after a logout the fingerprint signs the member in. */
    @Test
    public void fingerprintSignsInAfterLogout() throws Exception {
        Activity login = openLogin();
        signIn(login, "bob", "Secret#42");
        Dialog remember = ShadowDialog.getLatestDialog();
        // No to remember me, so the credentials are not stored; the biometric question follows.
        remember.findViewById(R.id.cancel_button).performClick();
        Dialog biometric = awaitDialogAfter(remember);
        biometric.findViewById(R.id.ok_button).performClick();
        assertEquals(HomeActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        // Logs out before the login screen is opened again.
        new LogoutUseCase(ShellApplication.getInstance()).logout();

        LoginActivity again = (LoginActivity) openLogin();
        // Kept to show that the fingerprint path opens home without raising any new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        // The system's prompt recognises the finger and answers the screen.
        ((LoginFragment) again.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).onAuthenticationSucceeded(null);
        assertEquals(HomeActivity.class.getName(), awaitStarted(again).getComponent().getClassName());
        // Comparing by reference: the latest dialog is still the one from before the callback.
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    @Test
    public void wrongPasswordStaysOnLoginWithAnError() throws Exception {
        Activity login = openLogin();
        // The save-credentials question comes first here too; after No, the rejection appears as
        // the next dialog and no screen is started.
        signIn(login, "bob", "wrong-pass");
        Dialog asked = ShadowDialog.getLatestDialog();
        asked.findViewById(R.id.cancel_button).performClick();
        Dialog error = awaitDialogAfter(asked);
        assertTrue(error.isShowing());
        assertEquals(login.getString(R.string.error_login_desc), ((TextView) error.findViewById(R.id.title)).getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void guestContinuesToHome() throws Exception {
        Activity login = openLogin();
        login.findViewById(R.id.welcome).performClick();
        assertEquals(HomeActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
    }

    /** The login screen, a second after the device started (the screen ignores taps within its first second). */
    private static Activity openLogin() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return login;
    }

    private static void signIn(Activity login, String username, String password) {
        ((TextView) login.findViewById(R.id.email)).setText(username);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        // Idles between typing and the click so updates posted by the text changes are handled
        // first.
        idle();
        login.findViewById(R.id.email_sign_in_button).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static Dialog awaitDialogAfter(Dialog previous) throws InterruptedException {
        // Up to 300 rounds; the assertion after the loop fails the test if no new dialog came.
        for (int i = 0; i < 300 && ShadowDialog.getLatestDialog() == previous; i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(ShadowDialog.getLatestDialog() != previous);
        return ShadowDialog.getLatestDialog();
    }

    private static Intent awaitStarted(Activity from) throws InterruptedException {
        // Up to 1000 rounds, at least 10 s of sleep; getNextStartedActivity consumes the intent it
        // returns.
        for (int i = 0; i < 1000; i++) {
            idle();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no screen opened");
    }
}
