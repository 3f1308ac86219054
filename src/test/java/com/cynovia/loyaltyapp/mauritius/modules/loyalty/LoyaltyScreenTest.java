/*
 * Checks which part of the loyalty screen appears once the member's profile has loaded. Each test
 * signs in a seeded account, reaches the screen, waits for the view the load switches, and then
 * asserts the views that should be hidden. The last test goes through the profile screen first and
 * hands its started intent to the loyalty activity, so that intent's extras decide which fragment
 * opens.
 */
package com.cynovia.loyaltyapp.mauritius.modules.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;
import com.cynovia.loyaltyapp.mauritius.modules.profile.MyProfileActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.FragmentMyProfileBinding;

/** J1: the loyalty screen loads the member's profile from the back end: alice (card) sees the member view, bob (no card) the invitation to join. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyScreenTest {
    @Rule
    public SignedInBackend server = new SignedInBackend();

    @Test
    public void loyaltyMemberSeesMemberViewAndNoJoinView() {
        server.signIn("alice", "Passw0rd!");
        LoyaltyScreenActivity activity = Robolectric.buildActivity(LoyaltyScreenActivity.class).setup().get();
        View member = activity.findViewById(R.id.loyaltyMemberView);
        // Waiting for VISIBLE ties the later checks to the profile response; asserting the join
        // view any earlier could pass before anything had loaded.
        SignedInBackend.await(() -> member.getVisibility() == View.VISIBLE ? true : null);
        assertEquals(View.GONE, activity.findViewById(R.id.joinLoyaltyView).getVisibility());
        assertEquals(activity.getString(R.string.loyalty), activity.getSupportActionBar().getTitle());
    }

    @Test
    public void memberWithoutCardIsInvitedToJoin() {
        server.signIn("bob", "Secret#42");
        LoyaltyScreenActivity activity = Robolectric.buildActivity(LoyaltyScreenActivity.class).setup().get();
        View info = activity.findViewById(R.id.loyaltyInfoView);
        // For an account without a card, the info view is the one that turns GONE. The other two
        // views are asserted right after it, without a wait of their own.
        SignedInBackend.await(() -> info.getVisibility() == View.GONE ? true : null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.joinLoyaltyView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loyaltyMemberView).getVisibility());
    }

    /** J2: the club benefits button of a member without a card (on the profile's join offer) opens the loyalty screen on the club benefits. */
    @Test
    public void profileClubBenefitsShowTheBenefits() {
        server.signIn("bob", "Secret#42");
        MyProfileActivity profile = SignedInBackend.fromDrawer(R.id.nav_profile, MyProfileActivity.class).get();
        // The profile content lives in the fragment tagged tag_my_profile_fragment, and its
        // binding is fetched from that fragment's root view to reach the club benefits button.
        FragmentMyProfileBinding binding = DataBindingUtil.getBinding(profile.getSupportFragmentManager()
                .findFragmentByTag("tag_my_profile_fragment").getView());
        // The wait is on the button's parent, the container whose visibility the profile load
        // changes, not on the button itself.
        SignedInBackend.await(() -> ((View) binding.shellClubBenefitButton.getParent()).getVisibility() == View.VISIBLE ? true : null);
        binding.shellClubBenefitButton.performClick();
        // Under Robolectric a click only records the start request, so the test builds the loyalty
        // activity itself from that intent.
        Intent next = shadowOf(profile).getNextStartedActivity();
        LoyaltyScreenActivity activity = Robolectric.buildActivity(LoyaltyScreenActivity.class, next).setup().get();
        // idle lets the fragment transaction chosen from the intent's extras run before the
        // container is inspected.
        SignedInBackend.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof ShellClubBenefitsFragment);
        assertEquals(activity.getString(R.string.shell_club_benefits), activity.getSupportActionBar().getTitle());
    }
}
