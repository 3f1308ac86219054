/*
 * Each test starts a local back end, places a member with a mobile number in the country holder,
 * signs in through AuthRepository and opens the delete-account screen. agree ticks the agreement
 * and confirms. pickReasonAndDelete then picks the first reason and presses delete, which must
 * bring up the code screen; the tests call the two in that order. The checks are that the reasons
 * list matches the back end's reasons, that a code is pending for the number, and that a wrong
 * code gets the invalid-code dialog. await polls a condition with looper idling and short sleeps,
 * and fails the test if the condition never holds.
 */
package com.cynovia.loyaltyapp.mauritius.modules.deleteaccount;

import static com.cynovia.loyaltyapp.mauritius.modules.LocalBackendRule.views;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.ApiConstants;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.forgotusername.secondscreen.ForgotUserTwoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import localbackend.LocalBackend;
import unnamed.AuthRepository;

/**
 * Deleting the signed-in member's account from Settings: agree (D2), then pick a reason, which sends a code (D3).
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountJobsTest {
    private LocalBackend backend;
    /**
     * The delete-account activity built in setup and shared by all helpers.
     */
    private FragmentActivity delete;

    @Before
    public void openDeleteAccount() throws Exception {
        backend = new LocalBackend().start();
        System.setProperty(ApiConstants.BACKEND_URL_PROPERTY, backend.url());
        ShellApplication.getInstance().getCountryHolder().setCountrySettings(CountrySettings.forCountry("MU"));
        Member bob = new Member();
        bob.setMobilenumber("57003344");
        // The code screen shows this number, and the pending code is kept under it.
        ShellApplication.getInstance().getCountryHolder().setMember(bob);
        // Bob is signed in, as the Settings screen that opens this one needs.
        AuthRepository auth = new AuthRepository(ShellApplication.getInstance().getAccountManager(), ShellApplication.getInstance());
        // An active observer keeps the login result live while it is polled.
        auth.getLoginResult().observeForever(event -> { });
        auth.login("bob", "Secret#42");
        // Setup fails here unless login reports SUCCESS within the polling window.
        await(() -> auth.getLoginResult().getValue() != null && auth.getLoginResult().getValue().getContent().status == Status.SUCCESS);
        delete = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        // A second of looper time for the screen's first load.
        idle(1000);
    }

    @After
    public void stopBackend() {
        System.clearProperty(ApiConstants.BACKEND_URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void agreeingLeadsToTheReasons() throws Exception {
        agree();
        RecyclerView reasons = delete.findViewById(R.id.reasonList);
        // The adapter's item count must equal the number of reasons the back end holds.
        await(() -> reasons.getAdapter() != null && reasons.getAdapter().getItemCount() == backend.state.deleteReasons.length);
    }

    @Test
    public void reasonSendsACode() throws Exception {
        agree();
        pickReasonAndDelete();
        // pendingOtp gives the code waiting for the number, or null if none was issued.
        assertTrue(backend.state.pendingOtp("57003344") != null);
    }

    /** D4: the code screen names the number; a wrong code is refused with the invalid-code message. */
    @Test
    public void wrongCodeIsRefusedWithAMessage() throws Exception {
        agree();
        pickReasonAndDelete();
        View code = current().getView();
        assertTrue(((TextView) code.findViewById(R.id.description)).getText().toString().contains("57003344"));
        // Picks a code that cannot match: 0000, unless that is the real code, in which case 1111.
        String wrong = backend.state.pendingOtp("57003344").equals("0000") ? "1111" : "0000";
        List<EditText> digits = views(code, EditText.class);
        // One character per digit field, in tree order.
        for (int i = 0; i < 4; i++) {
            digits.get(i).setText(wrong.substring(i, i + 1));
        }
        idle(1000);
        views(code, Button.class).get(0).performClick();
        String invalid = delete.getString(R.string.error_otp_not_valid);
        // Waits for a dialog whose title is the invalid-code string.
        await(() -> ShadowDialog.getLatestDialog() != null
                && invalid.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString()));
    }

    private void agree() throws InterruptedException {
        delete.findViewById(R.id.agreeCheckbox).performClick();
        delete.findViewById(R.id.okbutton).performClick();
        // The reasons list exists only once the screen has moved past the agreement.
        await(() -> delete.findViewById(R.id.reasonList) != null);
    }

    private void pickReasonAndDelete() throws InterruptedException {
        RecyclerView reasons = delete.findViewById(R.id.reasonList);
        // Rows must be laid out before the first one can be clicked.
        await(() -> reasons.getChildCount() > 0);
        reasons.getChildAt(0).performClick();
        idle(1000);
        delete.findViewById(R.id.deletebutton).performClick();
        // The code screen is a ForgotUserTwoFragment that must end up as the last fragment.
        await(() -> current() instanceof ForgotUserTwoFragment);
    }

    private Fragment current() {
        List<Fragment> fragments = delete.getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list is taken as the one showing.
        return fragments.get(fragments.size() - 1);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds: 15 s of virtual looper time plus about 3 s of real sleep for the
        // back end's threads.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle(50);
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a timeout fails the test.
        assertTrue(condition.getAsBoolean());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
