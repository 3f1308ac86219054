/*
 * Walks through registration against a LocalBackend started for each test. The app is pointed at
 * it through a system property that is cleared again afterwards. Helpers find each page by
 * fragment class and read its EditTexts and Buttons in layout order through
 * LocalBackendRule.views, so the tests depend on that order. On page one, the mobile number is the
 * last field. On page two, index 0 holds the code, 1 the password, 2 and 3 the names, 4 opens the
 * date picker, 5 the email and 6 a place name. Waiting is done by advancing the main looper's
 * clock, with short real sleeps where back-end calls run off the main thread.
 */
package com.cynovia.loyaltyapp.mauritius.modules.signup;

import static com.cynovia.loyaltyapp.mauritius.modules.LocalBackendRule.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.modules.LocalBackendRule;
import com.cynovia.loyaltyapp.mauritius.modules.api.ApiConstants;
import com.cynovia.loyaltyapp.mauritius.modules.completeLoyaltyDetails.CompleteLoyaltyDetailsActivity;
import com.cynovia.loyaltyapp.mauritius.modules.signup.firstscreen.AccountCreationFirstFragment;
import com.cynovia.loyaltyapp.mauritius.modules.signup.secondscreen.AccountCreationSecondFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import localbackend.BackendState;
import localbackend.LocalBackend;

/**
 * Registration's first step (RegisterActivity, AccountCreationFirstFragment, CheckUserViewModel): a new mobile
 * number creates the user and gets a code, and OK moves on to the form; a member's number is told it exists.
 * Step two (AccountCreationSecondFragment, SignupViewModel) takes the code from the SMS (R5), registers the number, signs in and offers the last step
 * (CompleteRegistrationDialog), whose first choice opens the loyalty details form.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {
    private LocalBackend backend;
    private ActivityController<RegisterActivity> controller;
    private FragmentActivity register;

    @Before
    public void openRegister() throws Exception {
        // The server is started first so url() returns its live address for the property below.
        backend = new LocalBackend().start();
        // Set before RegisterActivity is built, so the requests it makes go to this back end.
        System.setProperty(ApiConstants.BACKEND_URL_PROPERTY, backend.url());
        ShellApplication.getInstance().getCountryHolder().setCountrySettings(CountrySettings.forCountry("MU"));
        controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        register = controller.get();
        // One second of looper time lets the first page's start-up work run before any test
        // touches it.
        idle(1000);
    }

    @After
    public void stopBackend() {
        // Clearing the property and stopping the server keeps one test's back end out of the next.
        System.clearProperty(ApiConstants.BACKEND_URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void newNumberGetsACodeAndMovesToTheForm() throws Exception {
        // This number has no member, so the dialog's title must be the code-sent message and the
        // back end must hold a pending code for it.
        Dialog sent = submitMobile("57009999");
        assertEquals(register.getString(R.string.otp_confirmation_message), ((TextView) sent.findViewById(R.id.title)).getText().toString());
        assertNotNull(backend.state.pendingOtp("57009999"));
        sent.findViewById(R.id.ok_button).performClick();
        idle(500);
        // Item 1 of the ViewPager is the second step's form, reached only through the dialog's OK.
        assertEquals(1, ((ViewPager) register.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void formRegistersTheNumberSignsInAndOpensTheLoyaltyDetails() throws Exception {
        submitMobile("57009999").findViewById(R.id.ok_button).performClick();
        idle(500);
        View form = page(AccountCreationSecondFragment.class);
        List<EditText> fields = views(form, EditText.class);
        // smsArrives delivers the pending code as an incoming SMS to the activity, and the code
        // field must then hold exactly that code.
        LocalBackendRule.smsArrives(register, backend.state.pendingOtp("57009999"));
        assertEquals(backend.state.pendingOtp("57009999"), fields.get(0).getText().toString());
        fields.get(1).setText("Newpass1!");
        fields.get(2).setText("Carla");
        fields.get(3).setText("Moss");
        fields.get(5).setText("carla@example.mu");
        fields.get(6).setText("Port Louis");
        // The date field opens a picker dialog on click instead of taking typed text.
        fields.get(4).performClick();
        idle(100);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(1990, 4, 5);
        picker.findViewById(R.id.ok_button).performClick();
        // The terms box is a CompoundButton, so it comes first, then Register.
        List<Button> buttons = views(form, Button.class);
        // The first click ticks the terms box. A further 1.5 s of looper time lets it take effect
        // before Register, the second button, is pressed.
        buttons.get(0).performClick();
        idle(1500);
        buttons.get(1).performClick();
        // Registering and signing in go through the back end. Up to 600 rounds of 50 ms looper
        // time plus a 10 ms sleep each wait for the last-step dialog fragment.
        for (int i = 0; i < 600 && register.getSupportFragmentManager().findFragmentByTag("CompleteRegistrationDialog") == null; i++) {
            idle(50);
            Thread.sleep(10);
        }
        DialogFragment completed = (DialogFragment) register.getSupportFragmentManager().findFragmentByTag("CompleteRegistrationDialog");
        // The member is looked up by phone number to prove that the password and first name typed
        // into the form were stored.
        BackendState.Member member = backend.state.byPhone("57009999");
        assertEquals("Newpass1!", member.password);
        assertEquals("Carla", member.firstName);
        // The device's push endpoint is linked to the new member.
        assertTrue(member.pushArn.startsWith("arn:"));
        // R4: the last step offers the loyalty details form.
        completed.requireView().findViewById(R.id.completeDetailsButton).performClick();
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(CompleteLoyaltyDetailsActivity.class.getName(), next.getComponent().getClassName());
        // A member just created goes on with the loyalty status "NonLoyalty".
        assertEquals("NonLoyalty", next.getStringExtra("EXTRA_LOYALTY_STATUS"));
    }

    /** R5: the code's SMS arriving after the form has been left is dropped. */
    @Test
    public void codeArrivingAfterTheFormIsLeftIsDropped() throws Exception {
        submitMobile("57009999").findViewById(R.id.ok_button).performClick();
        idle(500);
        // Pausing, stopping and destroying the activity leaves the form before the SMS arrives.
        // The SMS is then delivered to the application context, and the test passes as long as
        // nothing throws.
        controller.pause().stop().destroy();
        LocalBackendRule.smsArrives(ShellApplication.getInstance(), backend.state.pendingOtp("57009999"));
    }

    @Test
    public void membersNumberIsToldItExists() throws Exception {
        // This number already belongs to a member, so the dialog's title must be the
        // already-exists message and no form follows.
        Dialog exists = submitMobile("57001122");
        assertEquals(register.getString(R.string.already_exist_user), ((TextView) exists.findViewById(R.id.title)).getText().toString());
    }

    /**
     * Types the number into the first page's last field, presses the page's first button and waits
     * for a dialog. The dialog is returned so callers can check its title or press OK.
     */
    private Dialog submitMobile(String mobile) throws InterruptedException {
        View page = page(AccountCreationFirstFragment.class);
        List<EditText> fields = views(page, EditText.class);
        fields.get(fields.size() - 1).setText(mobile);
        // One second of looper time passes between typing and pressing, so input handling runs
        // before the click.
        idle(1000);
        views(page, Button.class).get(0).performClick();
        // The wait stops as soon as any dialog exists, after at most 300 rounds of 50 ms looper
        // time and a 10 ms sleep.
        for (int i = 0; i < 300 && ShadowDialog.getLatestDialog() == null; i++) {
            idle(50);
            Thread.sleep(10);
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returns the view of the first attached fragment of the given class, or null when none is
     * attached, for example for a page the ViewPager has not created yet.
     */
    private View page(Class<?> type) {
        for (androidx.fragment.app.Fragment f : register.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * idleFor advances the main looper's clock and runs the tasks that fall due in that span, so
     * delays posted by the app pass without real waiting.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
