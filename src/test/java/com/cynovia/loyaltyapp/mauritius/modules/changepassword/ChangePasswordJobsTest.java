/*
 * Signs a member in through AuthRepository against a LocalBackend that is started for each test.
 * The back end's address reaches the app through a system property. The test then opens the
 * profile, shows the change-password dialog, fills in the current and new passwords and submits.
 * It waits for the success dialog, checks that the back end now holds the new password, and checks
 * that the dialog's OK button starts the login screen. The property and the country settings are
 * set before login; after each test the property is cleared and the back end stopped. All waiting
 * is polling: the main looper is advanced in virtual time while the thread sleeps briefly in real
 * time.
 */
package com.cynovia.loyaltyapp.mauritius.modules.changepassword;

import static com.cynovia.loyaltyapp.mauritius.modules.LocalBackendRule.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.ApiConstants;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginActivity;
import com.cynovia.loyaltyapp.mauritius.modules.profile.MyProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import localbackend.LocalBackend;
import unnamed.AuthRepository;
import unnamed.ErrorResponse;

/**
 * A signed-in member changes their password from the profile (ChangePasswordDialogFragment on MyProfileActivity,
 * PasswordChangeViewModel, ChangePasswordRepository, the Cognito pool) and is sent back to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordJobsTest {
    /**
     * Started in signIn and stopped in stopBackend; the test reads its state directly.
     */
    private LocalBackend backend;

    @Before
    public void signIn() throws Exception {
        backend = new LocalBackend().start();
        // The app takes the back end address from this property, so it must be set before any
        // request.
        System.setProperty(ApiConstants.BACKEND_URL_PROPERTY, backend.url());
        ShellApplication app = ShellApplication.getInstance();
        app.getCountryHolder().setCountrySettings(CountrySettings.forCountry("MU"));
        AuthRepository auth = new AuthRepository(app.getAccountManager(), app);
        // Gives the login result an active observer so it stays live while polled with getValue;
        // the observer itself does nothing.
        auth.getLoginResult().observeForever(event -> { });
        auth.login("alice", "Passw0rd!");
        Resource<ErrorResponse> signedIn = null;
        // Up to 300 rounds, which is 15 s of virtual looper time and about 3 s of real sleep. The
        // loop ends once a result that is not LOADING arrives, and the assertion then requires
        // SUCCESS.
        for (int i = 0; i < 300 && (signedIn == null || signedIn.status == Status.LOADING); i++) {
            idle(50);
            // Real time for the back end's threads, since idling only moves the main looper's
            // clock.
            Thread.sleep(10);
            Event<Resource<ErrorResponse>> event = auth.getLoginResult().getValue();
            // A null event means the login has not posted a result yet.
            signedIn = event == null ? null : event.getContent();
        }
        assertEquals(Status.SUCCESS, signedIn.status);
    }

    @After
    public void stopBackend() {
        // Cleared so that later tests do not pick up the address of a stopped back end.
        System.clearProperty(ApiConstants.BACKEND_URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void newPasswordIsSetAndLeadsToLogin() throws Exception {
        FragmentActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        // The profile's own load ends first: the logout that follows the change clears the session it reads.
        View screen = profile.findViewById(android.R.id.content);
        // Up to 600 rounds, until the member's name from the loaded profile appears in some
        // TextView on screen.
        for (int i = 0; i < 600 && !shows(screen, "Martin"); i++) {
            idle(50);
            Thread.sleep(10);
        }
        assertTrue(shows(screen, "Martin"));
        // Shown directly on the profile's fragment manager rather than through a profile button.
        new ChangePasswordDialogFragment().show(profile.getSupportFragmentManager(), "ChangePasswordDialogFragment");
        // Half a second of looper time lets the dialog attach before getLatestDialog is used.
        idle(500);
        // CP1: Back does not close the password dialog.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The form lives in the dialog's own window, so views are found through its decor view and
        // not through the activity.
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.password)).setText("Passw0rd!");
        ((EditText) form.findViewById(R.id.newPassword)).setText("Changed1Pass");
        // A second of looper time lets any delayed handling of the typed text run before
        // submitting.
        idle(1000);
        // The first Button found in the form is taken as submit.
        views(form, Button.class).get(0).performClick();
        String done = profile.getString(R.string.password_updated_successfully);
        // Polls until the newest dialog's title reads the success string; latestTitle gives null
        // while the top dialog has no title view.
        for (int i = 0; i < 600 && !done.equals(latestTitle()); i++) {
            idle(50);
            Thread.sleep(10);
        }
        // The local back end keeps the member's password in its state, so the change is checked
        // there.
        assertEquals("Changed1Pass", backend.state.find("alice").password);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        idle(100);
        // The next activity started from the profile must be the login screen.
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    private static boolean shows(View screen, String text) {
        // views walks the whole tree; a partial match of the text is enough.
        return views(screen, TextView.class).stream().anyMatch(t -> t.getText().toString().contains(text));
    }

    private static String latestTitle() {
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.title);
        // A dialog without a title view yields null, which never equals the success string.
        return title == null ? null : title.getText().toString();
    }

    private static void idle(long millis) {
        // Runs the main looper's tasks that fall due within the given virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
