package com.cynovia.loyaltyapp.mauritius.modules.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.contactus.ContactUsActivity;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginActivity;
import com.cynovia.loyaltyapp.mauritius.modules.profile.ProfileBackend;
import com.cynovia.loyaltyapp.mauritius.modules.settings.markeingconsent.MarketingConsentFragment;
import com.cynovia.loyaltyapp.mauritius.modules.settings.tnc.ContainerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SettingsFragmentBinding;
import unnamed.SharedPrefsHelper;

/** Settings (J22-J25): the screen loaded from the profile, the SMS switch and the rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    @Rule
    public ProfileBackend server = new ProfileBackend();

    private SettingsActivity activity;

    private SettingsFragmentBinding open(String user, String password) {
        server.signIn(user, password);
        activity = ProfileBackend.fromDrawer(R.id.nav_settings, SettingsActivity.class).get();
        SettingsFragmentBinding binding = ((SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("tag_add_settings_fragment")).binding;
        ProfileBackend.await(() -> binding.contentLayout.getVisibility() == View.VISIBLE);
        ProfileBackend.pastDebounce();
        return binding;
    }

    /** J22: a card holder's settings show the loyalty section and the SMS choice held by the back end. */
    @Test
    public void settingsShowTheMembersChoices() {
        SettingsFragmentBinding binding = open("alice", "Passw0rd!");
        ProfileBackend.await(binding.smsSwitch::isChecked);
        assertEquals(View.VISIBLE, binding.loyaltySectionLayout.getVisibility());
    }

    /** J23: turning SMS off is sent to the back end. */
    @Test
    public void smsSwitchIsSentToTheBackEnd() {
        SettingsFragmentBinding binding = open("alice", "Passw0rd!");
        ProfileBackend.await(binding.smsSwitch::isChecked);
        binding.smsSwitch.performClick();
        ProfileBackend.await(() -> "false".equals(server.backend.state.find("alice").receiveSms));
    }

    /** J23 offline: the switch goes back to the member's choice and the network message shows; nothing is sent. */
    @Test
    public void smsSwitchOfflineIsReverted() {
        SettingsFragmentBinding binding = open("alice", "Passw0rd!");
        ProfileBackend.await(binding.smsSwitch::isChecked);
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        binding.smsSwitch.performClick();
        ProfileBackend.awaitDialog(activity.getString(R.string.network_error_description));
        assertTrue(binding.smsSwitch.isChecked());
        assertEquals("true", server.backend.state.find("alice").receiveSms);
    }

    /** J24: turning biometrics on without "remember me" asks, then signs out to the login screen. */
    @Test
    public void biometricsSignOutToLogin() {
        SettingsFragmentBinding binding = open("alice", "Passw0rd!");
        binding.biometricSwitch.performClick();
        ProfileBackend.find(ProfileBackend.awaitDialog(activity.getString(R.string.biometric_description_setting))
                .getWindow().getDecorView(), activity.getString(R.string.yes)).performClick();
        Intent login = ProfileBackend.await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(SharedPrefsHelper.getBooleanPref("isBiometricConfigured", activity));
    }

    /** J25: the rows open their screens. */
    @Test
    public void rowsOpenTheirScreens() {
        SettingsFragmentBinding binding = open("bob", "Secret#42");
        binding.termsLayout.performClick();
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), terms.getComponent().getClassName());
        assertTrue(terms.getBooleanExtra("isTnCPage", false));
        binding.privacyLayout.performClick();
        assertFalse(shadowOf(activity).getNextStartedActivity().getBooleanExtra("isTnCPage", true));
        binding.contactUsLayout.performClick();
        assertEquals(ContactUsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        binding.marketingConsentLayout.performClick();
        ProfileBackend.await(() -> activity.getSupportFragmentManager()
                .findFragmentByTag("tag_add_push_notification_fragments") instanceof MarketingConsentFragment);
    }
}
