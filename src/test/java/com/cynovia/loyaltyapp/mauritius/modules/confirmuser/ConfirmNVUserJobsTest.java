/*
 * Starts a local back end and puts a member with a mobile number in the country holder. The back
 * end then issues a code for that number, and the confirm screen is opened with the target status
 * as an extra. The four digits are typed one per field and submitted. The test then waits for a
 * dialog and checks that the back end status moved from NonLoyaltyPartialNV to NonLoyalty. Finally
 * it checks that the dialog's OK opens home. The property holding the back end address is cleared
 * and the back end stopped after each test.
 */
package com.cynovia.loyaltyapp.mauritius.modules.confirmuser;

import static com.cynovia.loyaltyapp.mauritius.modules.LocalBackendRule.views;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.modules.api.ApiConstants;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import localbackend.LocalBackend;

/**
 * A member whose number is not verified confirms it with the code sent by SMS (ConfirmNVUserActivity,
 * ConfirmNVUserFragment, OtpViewModel, OtpRepository) and moves to the new status.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmNVUserJobsTest {
    private LocalBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new LocalBackend().start();
        System.setProperty(ApiConstants.BACKEND_URL_PROPERTY, backend.url());
        ShellApplication.getInstance().getCountryHolder().setCountrySettings(CountrySettings.forCountry("MU"));
    }

    @After
    public void stopBackend() {
        System.clearProperty(ApiConstants.BACKEND_URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void codeConfirmsTheNumberAndOpensHome() throws Exception {
        // The starting status that the confirmation must move the member away from.
        backend.state.find("bob").status = "NonLoyaltyPartialNV";
        Member bob = new Member();
        bob.setMobilenumber("57003344");
        // Only the mobile number is set; it must match the number the code is issued for.
        ShellApplication.getInstance().getCountryHolder().setMember(bob);
        // The test types this code back one character at a time, so it needs at least four
        // characters.
        String otp = backend.state.issueOtp("57003344");

        // The extra names the status to reach, which the assertion below compares with the back
        // end.
        Intent intent = new Intent(ShellApplication.getInstance(), ConfirmNVUserActivity.class).putExtra("EXTRA_NEW_LOYALTY_STATUS", "NonLoyalty");
        Activity confirm = Robolectric.buildActivity(ConfirmNVUserActivity.class, intent).setup().get();
        View root = confirm.findViewById(R.id.frame_content);
        List<EditText> digits = views(root, EditText.class);
        // Character i of the code goes into the i-th EditText in tree order.
        for (int i = 0; i < 4; i++) {
            digits.get(i).setText(otp.substring(i, i + 1));
        }
        // A second of looper time lets the typed digits settle before submit.
        idle(1000);
        // The first Button under the content frame submits the code.
        views(root, Button.class).get(0).performClick();
        Dialog thanks = null;
        // Up to 300 rounds until any dialog is showing; the first dialog seen is taken as the
        // thank-you dialog.
        for (int i = 0; i < 300 && (thanks = ShadowDialog.getLatestDialog()) == null; i++) {
            idle(50);
            Thread.sleep(10);
        }
        assertEquals("NonLoyalty", backend.state.find("bob").status);
        thanks.findViewById(R.id.ok_button).performClick();
        idle(100);
        // The next started activity must be home.
        assertEquals(HomeActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
