/*
 * Opens marketing consent from settings and flips a switch. It then checks either that the change
 * reaches the member's stored opt-ins, or that a refused save leads to login. openConsent() signs
 * alice in, opens settings from the drawer and clicks the consent row. It then waits, in turn, for
 * the fragment by tag, for its view and binding, and for the internal email switch to show
 * checked. Both tests treat that last wait as the sign that the stored choices have loaded.
 */
package com.cynovia.loyaltyapp.mauritius.modules.settings.markeingconsent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginActivity;
import com.cynovia.loyaltyapp.mauritius.modules.profile.ProfileBackend;
import com.cynovia.loyaltyapp.mauritius.modules.settings.SettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.FragmentMarketingConsentBinding;

/** J27: marketing consent, opened from settings; each switch is sent to the loyalty profile. */
@RunWith(RobolectricTestRunner.class)
public class MarketingConsentJobsTest {
    @Rule
    public ProfileBackend server = new ProfileBackend();

    /**
     * Set by openConsent(), so tests can read strings, dialogs and started activities from it.
     */
    private SettingsActivity activity;

    @Test
    public void partnerEmailConsentIsSent() {
        FragmentMarketingConsentBinding binding = openConsent();

        binding.emailExternalSwitch.performClick();
        // The wait ends when the partner email opt-in becomes "true". The internal opt-in is then
        // checked to still be "true", so changing one switch did not clear the other.
        ProfileBackend.await(() -> "true".equals(server.backend.state.find("alice").optinEmailPartner));
        assertEquals("true", server.backend.state.find("alice").optinEmailInternal);
    }

    /** A save the loyalty API answers with -503 shows only the invalid-signature message, whose OK goes to login. */
    @Test
    public void aSaveRefusedUntilSignInShowsOnlyTheSignInMessage() {
        FragmentMarketingConsentBinding binding = openConsent();
        // The flag is set only after the screen has loaded, so it can affect only requests made
        // from here on, such as the save the next click triggers.
        server.backend.state.customerUpdateNeedsSignIn = true;

        binding.emailExternalSwitch.performClick();
        assertEquals(activity.getString(R.string.error_msg_invalid_signature), SignedInBackend.dialogText());
        // Pending main-thread work runs before the dialog's OK button is looked up and clicked.
        SignedInBackend.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        // OK on that message must start LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens settings from the drawer as alice, taps the marketing consent row and returns the
     * consent fragment's binding once its switches reflect the stored choices.
     */
    private FragmentMarketingConsentBinding openConsent() {
        server.signIn("alice", "Passw0rd!");
        activity = SignedInBackend.fromDrawer(R.id.nav_settings, SettingsActivity.class).get();
        // await polls until the row is found, because the settings screen may not be inflated yet.
        // The explicit View type argument lets performClick be called on the result.
        ProfileBackend.<View>await(() -> activity.findViewById(R.id.marketingConsentLayout)).performClick();
        MarketingConsentFragment fragment = ProfileBackend.await(() -> (MarketingConsentFragment) activity
                .getSupportFragmentManager().findFragmentByTag("tag_add_push_notification_fragments"));
        FragmentMarketingConsentBinding binding = ProfileBackend.await(() ->
                fragment.getView() == null ? null : DataBindingUtil.getBinding(fragment.getView()));
        // Waiting for the internal email switch to show on stands in for "the stored consents have
        // been applied to the screen".
        ProfileBackend.await(binding.emailInternalSwitch::isChecked);
        return binding;
    }
}
