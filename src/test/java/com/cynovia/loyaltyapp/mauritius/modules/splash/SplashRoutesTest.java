/*
 * Launches SplashActivity under prepared states and checks where it leads, using CoreJobSupport's
 * helpers (signIn, countryChosen, accessTokenRunsOut, follow, idle) and its back end's state. Most
 * tests pass the newly built splash to follow and assert on the activity it returns: login, with
 * or without the session-timeout extra, or home. The version and offline cases also check what is
 * left behind. The version case needs a non-cancelable update dialog and no started activity. The
 * offline case needs the stored session still counted as logged in.
 */
package com.cynovia.loyaltyapp.mauritius.modules.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.cynovia.loyaltyapp.mauritius.CoreJobSupport;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppUtils;
import unnamed.SharedPrefsHelper;

/**
 * The splash's routes after its timer and checks, against the local back end: a returning user with a
 * saved country, a signed-in member whose session is refreshed, a session the back end no longer
 * honours, an app version below the required one (checked from the first launch, no country saved yet), and a start without a network.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutesTest extends CoreJobSupport {

    @After
    public void requireTheAppsOwnVersionAgain() {
        // Puts the back end's minimum version back to 1.2.4 after every test, which undoes the
        // raise to 1.3.0 in the version test.
        backend.state.minimumVersion = "1.2.4";
    }

    private static Activity splash() {
        // setup() runs create, start and resume, so whatever the splash starts in those callbacks
        // is already under way when it is returned.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void savedCountryAfterAnEarlierLoginOpensLogin() throws Exception {
        countryChosen();
        // A chosen country and the first-launch preference set to true, with no sign-in, must lead
        // to login.
        SharedPrefsHelper.putBooleanPref("pref_key_is_first_launch", true, ShellApplication.getInstance());
        Activity login = follow(splash());
        assertEquals(LoginActivity.class, login.getClass());
        // With no session involved, the timeout popup extra must be absent or false.
        assertFalse(login.getIntent().getBooleanExtra("extra_show_session_timeout_popup", false));
    }

    @Test
    public void signedInMemberSessionIsRefreshedAndHomeOpens() throws Exception {
        signIn("alice", "Passw0rd!");
        assertEquals(HomeActivity.class, follow(splash()).getClass());
    }

    @Test
    public void sessionTheBackendRefusesLogsOutAndOpensLoginWithTheTimeoutPopup() throws Exception {
        signIn("alice", "Passw0rd!");
        // The access token has run out and the back end no longer honours the refresh token.
        accessTokenRunsOut();
        // Clearing the back end's tokens makes the refresh attempt fail, because the back end no
        // longer knows the refresh token.
        backend.state.tokens.clear();
        Activity login = follow(splash());
        assertEquals(LoginActivity.class, login.getClass());
        assertTrue(login.getIntent().getBooleanExtra("extra_show_session_timeout_popup", false));
        // The refused refresh also signs the user out on the device.
        assertFalse(AppUtils.isUserLoggedIn());
    }

    @Test
    public void versionBelowTheRequiredOneShowsTheBlockingUpdateDialogFromTheFirstLaunch() throws Exception {
        // Raised before the splash is built and with no country saved, so the check must happen on
        // the first launch.
        backend.state.minimumVersion = "1.3.0";
        Activity splash = splash();
        // Up to 150 rounds of 50 ms looper time wait for the update dialog to appear.
        for (int i = 0; i < 150 && ShadowDialog.getLatestDialog() == null; i++) {
            idle(50);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Update App", ((TextView) dialog.findViewById(R.id.ok_button)).getText().toString());
        // A further second of looper time passes, and the splash must still not have started any
        // activity behind the dialog.
        idle(1000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void offlineStartOpensLoginAndKeepsTheStoredSession() throws Exception {
        signIn("alice", "Passw0rd!");
        ConnectivityManager connectivity = (ConnectivityManager) ShellApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the splash.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity login = follow(splash());
        assertEquals(LoginActivity.class, login.getClass());
        assertFalse(login.getIntent().getBooleanExtra("extra_show_session_timeout_popup", false));
        // Starting offline leads to login but keeps the stored session, so the user still counts
        // as logged in.
        assertTrue(AppUtils.isUserLoggedIn());
    }
}
