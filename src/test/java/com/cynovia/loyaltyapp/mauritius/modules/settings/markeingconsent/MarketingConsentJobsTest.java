package com.cynovia.loyaltyapp.mauritius.modules.settings.markeingconsent;

import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBindingUtil;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.profile.ProfileBackend;
import com.cynovia.loyaltyapp.mauritius.modules.settings.SettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.FragmentMarketingConsentBinding;

/** J27: marketing consent, opened from settings; each switch is sent to the loyalty profile. */
@RunWith(RobolectricTestRunner.class)
public class MarketingConsentJobsTest {
    @Rule
    public ProfileBackend server = new ProfileBackend();

    @Test
    public void partnerEmailConsentIsSent() {
        server.signIn("alice", "Passw0rd!");
        SettingsActivity activity = ProfileBackend.fromDrawer(R.id.nav_settings, SettingsActivity.class).get();
        activity.addMarketingConsentFragment();
        MarketingConsentFragment fragment = ProfileBackend.await(() -> (MarketingConsentFragment) activity
                .getSupportFragmentManager().findFragmentByTag("tag_add_push_notification_fragments"));
        FragmentMarketingConsentBinding binding = ProfileBackend.await(() ->
                fragment.getView() == null ? null : DataBindingUtil.getBinding(fragment.getView()));
        ProfileBackend.await(binding.emailInternalSwitch::isChecked);

        binding.emailExternalSwitch.performClick();
        ProfileBackend.await(() -> "true".equals(server.backend.state.find("alice").optinEmailPartner));
        assertEquals("true", server.backend.state.find("alice").optinEmailInternal);
    }
}
