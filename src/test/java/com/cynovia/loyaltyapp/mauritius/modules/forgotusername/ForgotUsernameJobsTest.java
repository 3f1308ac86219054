/*
 * Runs the forgotten-username flow under Robolectric against a local back end started for each
 * test, with the same setup as the password flow but opening the forgot-username form. requestCode
 * picks a birth date in the dialog, enters the member's number and waits for the second screen.
 * The full test then lets the SMS fill in the code, submits it, and expects the login form with
 * the username filled in and no pending code left. current() reads whichever fragment fills the
 * login container, and the waits mix looper time with real sleeps.
 */
package com.cynovia.loyaltyapp.mauritius.modules.forgotusername;

import static com.cynovia.loyaltyapp.mauritius.modules.LocalBackendRule.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.modules.LocalBackendRule;
import com.cynovia.loyaltyapp.mauritius.modules.api.ApiConstants;
import com.cynovia.loyaltyapp.mauritius.modules.forgotusername.secondscreen.ForgotUserTwoFragment;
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
 * Forgotten username from the login screen: date of birth and mobile number ask for a code (ForgotUserOneFragment),
 * and the code, filled in from the SMS, recovers the username (ForgotUserTwoFragment), against the local back end.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotUsernameJobsTest {
    private static final String BOB_MOBILE = "57003344";
    private LocalBackend backend;
    private FragmentActivity login;

    @Before
    public void openForgotUsername() throws Exception {
        // A fresh back end for each test, so codes issued in one test do not carry into the next.
        backend = new LocalBackend().start();
        System.setProperty(ApiConstants.BACKEND_URL_PROPERTY, backend.url());
        ShellApplication.getInstance().getCountryHolder().setCountrySettings(CountrySettings.forCountry("MU"));
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle(1000);
        login.findViewById(R.id.forgotUsername).performClick();
        idle(100);
    }

    @After
    public void stopBackend() {
        System.clearProperty(ApiConstants.BACKEND_URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void birthDateAndMobileGetACode() throws Exception {
        requestCode();
        assertNotNull(backend.state.pendingOtp(BOB_MOBILE));
    }

    @Test
    public void codeRecoversTheUsernameAndLeadsBackToLogin() throws Exception {
        requestCode();
        String otp = backend.state.pendingOtp(BOB_MOBILE);
        LocalBackendRule.smsArrives(login, otp);
        // The fourth EditText must hold the code without its first three characters. For a code
        // 123456, it would hold 456.
        assertEquals(otp.substring(3), views(current().getView(), EditText.class).get(3).getText().toString());
        idle(1000);
        // The first Button on the second screen submits the code.
        views(current().getView(), Button.class).get(0).performClick();
        for (int i = 0; i < 300 && !(current() instanceof LoginFragment); i++) {
            idle(50);
            Thread.sleep(10);
        }
        assertTrue(current() instanceof LoginFragment);
        // No pending code may remain for the number once the username is recovered.
        assertEquals(null, backend.state.pendingOtp(BOB_MOBILE));
        // The recovered username is filled into the login form.
        assertEquals("bob", ((EditText) login.findViewById(R.id.email)).getText().toString());
    }

    private void requestCode() throws InterruptedException {
        login.findViewById(R.id.dobInput).performClick();
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.datePicker)).updateDate(1990, 0, 15);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        EditText mobile = login.findViewById(R.id.mobileInput);
        mobile.setText(BOB_MOBILE);
        idle(1000);
        mobile.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Up to 300 rounds of 50 ms looper time and 10 ms real sleep wait for the code screen to
        // replace the first one.
        for (int i = 0; i < 300 && !(current() instanceof ForgotUserTwoFragment); i++) {
            idle(50);
            Thread.sleep(10);
        }
        assertTrue(current() instanceof ForgotUserTwoFragment);
    }

    private Fragment current() {
        // Returns null while the container holds no fragment, which the instanceof checks treat as
        // not there yet.
        return login.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
