/*
 * Runs the forgotten-password flow under Robolectric against a local back end started for each
 * test. Setup points the API at that back end through a system property, sets the Mauritius
 * country settings, builds the login activity and opens the forgot-password form. requestCode
 * submits the member's number and waits for the resend-code screen, after which the back end holds
 * a pending code for that number. The full test lets the SMS fill in the code, sets a new password
 * and follows the success dialog back to login. Main-looper time is advanced by hand through idle,
 * and waits combine it with short real sleeps.
 */
package com.cynovia.loyaltyapp.mauritius.modules.forgot_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.modules.LocalBackendRule;
import com.cynovia.loyaltyapp.mauritius.modules.api.ApiConstants;
import com.cynovia.loyaltyapp.mauritius.modules.forgot_password.resend_code.ResendCodeFragment;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginActivity;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import localbackend.LocalBackend;

/**
 * Forgotten password from the login screen: the member asks for a code for their mobile number, then sets a new
 * password with the code the SMS fills in (ForgotPasswordFragment, ResendCodeFragment and their view models against
 * the local back end).
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordJobsTest {
    private static final String ALICE_MOBILE = "57001122";
    private LocalBackend backend;
    private FragmentActivity login;

    @Before
    public void openForgotPassword() throws Exception {
        backend = new LocalBackend().start();
        // The property must be set before the activity is built, so that the API calls it makes go
        // to this back end.
        System.setProperty(ApiConstants.BACKEND_URL_PROPERTY, backend.url());
        ShellApplication.getInstance().getCountryHolder().setCountrySettings(CountrySettings.forCountry("MU"));
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Advances the paused main looper by one second so the login screen's posted work runs
        // before the link is clicked.
        idle(1000);
        login.findViewById(R.id.forgotPassword).performClick();
        idle(100);
    }

    @After
    public void stopBackend() {
        // Cleared so that a later test does not reach a back end that has already stopped.
        System.clearProperty(ApiConstants.BACKEND_URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void mobileNumberGetsAResetCode() throws Exception {
        // FP1: the box beside the number shows the country's dial code, which the request sends.
        assertEquals("+230", ((TextView) login.findViewById(R.id.mobileNumberText)).getText().toString());
        requestCode();
        assertNotNull(backend.state.pendingOtp(ALICE_MOBILE));
    }

    @Test
    public void codeSetsANewPasswordAndLeadsBackToLogin() throws Exception {
        requestCode();
        // The code the back end issued goes in through the SMS path, so the check below shows that
        // the screen filled it in.
        LocalBackendRule.smsArrives(login, backend.state.pendingOtp(ALICE_MOBILE));
        assertEquals(backend.state.pendingOtp(ALICE_MOBILE), ((EditText) login.findViewById(R.id.codeInput)).getText().toString());
        ((EditText) login.findViewById(R.id.phoneInput)).setText("NewPassw0rd");
        idle(1000);
        login.findViewById(R.id.submitButton).performClick();
        Dialog done = null;
        // Polls up to 300 times, each round 50 ms of looper time plus 10 ms of real sleep. That
        // allows about 15 s of looper time and 3 s of real time before the assertion fails.
        for (int i = 0; i < 300 && (done = ShadowDialog.getLatestDialog()) == null; i++) {
            idle(50);
            Thread.sleep(10);
        }
        assertNotNull(done);
        // The back end's stored password must have changed, which shows the reset request reached
        // it.
        assertEquals("NewPassw0rd", backend.state.find("alice").password);
        done.findViewById(R.id.ok_button).performClick();
        idle(100);
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof LoginFragment);
    }

    /** FP2 opened on the reset screen (the intent registration's first step sends): OK after the update reaches the login form. */
    @Test
    public void openedOnTheResetScreenEndsOnTheLoginForm() throws Exception {
        // Replaces the login built in setup with one opened straight on the reset form through the
        // EXTRA_FRAGMENT extra. The shared flow then runs on this new activity.
        login = Robolectric.buildActivity(LoginActivity.class, new Intent(ShellApplication.getInstance(), LoginActivity.class)
                .putExtra("EXTRA_FRAGMENT", "EXTRA_SHOW_FORGOT_PSWD")).setup().get();
        idle(1000);
        codeSetsANewPasswordAndLeadsBackToLogin();
    }

    private void requestCode() throws InterruptedException {
        EditText mobile = login.findViewById(R.id.mobileNumberInput);
        mobile.setText(ALICE_MOBILE);
        idle(1000);
        // The Done action on the number field submits the request; no button is pressed.
        mobile.onEditorAction(EditorInfo.IME_ACTION_DONE);
        for (int i = 0; i < 300 && !(login.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof ResendCodeFragment); i++) {
            idle(50);
            Thread.sleep(10);
        }
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof ResendCodeFragment);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
