package com.cynovia.loyaltyapp.mauritius.modules.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.loyalty.LoyaltyScreenActivity;
import com.cynovia.loyaltyapp.mauritius.modules.profile.editprofile.EditProfileFragment;
import com.cynovia.loyaltyapp.mauritius.modules.profile.updateloyaltycard.UpdateLoyaltyCardFragment;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import unnamed.FragmentMyProfileBinding;

/** My profile (J4-J11): the profile loaded from the back end and the screen's actions. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileJobsTest {
    @Rule
    public ProfileBackend server = new ProfileBackend();

    private ActivityController<MyProfileActivity> controller;
    private MyProfileActivity activity;
    private MyProfileFragment fragment;

    private FragmentMyProfileBinding open(String user, String password) {
        server.signIn(user, password);
        controller = ProfileBackend.fromDrawer(R.id.nav_profile, MyProfileActivity.class);
        activity = controller.get();
        fragment = (MyProfileFragment) activity.getSupportFragmentManager().findFragmentByTag("tag_my_profile_fragment");
        FragmentMyProfileBinding binding = fragment.binding;
        ProfileBackend.await(() -> binding.nameValue.getText().toString().contains("Martin")
                || binding.nameValue.getText().toString().contains("Lee"));
        // The buttons drop taps within a second of the clock's start (debounce).
        ProfileBackend.pastDebounce();
        return binding;
    }

    /** J4: a loyalty member sees the card details; a member without a card sees the join offer. */
    @Test
    public void profileShowsLoyaltyDetailsOnlyForCardHolders() {
        FragmentMyProfileBinding binding = open("alice", "Passw0rd!");
        assertEquals(View.VISIBLE, binding.loyaltyDetailsLayout.getVisibility());
        assertEquals(View.GONE, binding.joinLoyaltyLayout.getVisibility());
        assertEquals(activity.getString(R.string.action_myprofile), activity.getTitle().toString());
    }

    /** J4: the member type shows by name, from the static data the sign-in stores (LoginViewModel's onUserLogin). */
    @Test
    public void cardHolderSeesTheMemberType() throws Exception {
        ProfileBackend.storeStaticData();
        FragmentMyProfileBinding binding = open("alice", "Passw0rd!");
        ProfileBackend.await(() -> "Individual".contentEquals(binding.customerValue.getText()));
    }

    /** J4 (S4): back on the profile after another screen, the member's profile as it now stands shows. */
    @Test
    public void profileShownAgainIsTheCurrentOne() {
        FragmentMyProfileBinding binding = open("alice", "Passw0rd!");
        controller.pause().stop();
        server.backend.state.find("alice").firstName = "Alicia";
        controller.start().resume();
        ProfileBackend.await(() -> binding.nameValue.getText().toString().contains("Alicia"));
    }

    @Test
    public void memberWithoutCardIsOfferedToJoin() {
        FragmentMyProfileBinding binding = open("bob", "Secret#42");
        assertEquals(View.VISIBLE, binding.joinLoyaltyLayout.getVisibility());
        assertEquals(View.GONE, binding.loyaltyDetailsLayout.getVisibility());
    }

    /** J5: the edit menu opens the edit form with the member's details. */
    @Test
    public void editMenuOpensTheForm() {
        open("alice", "Passw0rd!");
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit_prof));
        EditProfileFragment edit = ProfileBackend.await(() -> (EditProfileFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MyProfileFragment.editProfileTag));
        ProfileBackend.await(() -> edit.getView() != null && "Alice".equals(edit.getViewModel().getView().getFirstName().getValue()));
    }

    /** J7: change password asks first, then shows the password dialog. */
    @Test
    public void changePasswordAsksThenOpensTheDialog() {
        FragmentMyProfileBinding binding = open("alice", "Passw0rd!");
        binding.changePassword.performClick();
        ProfileBackend.find(ProfileBackend.awaitDialog(activity.getString(R.string.change_password_confirmation_message))
                .getWindow().getDecorView(), activity.getString(R.string.ok)).performClick();
        ProfileBackend.await(() -> activity.getSupportFragmentManager().findFragmentByTag("ChangePasswordDialogFragment"));
    }

    /** J8 (card holder): adding a card opens the card form. */
    @Test
    public void cardButtonsOpenTheCardForm() {
        FragmentMyProfileBinding binding = open("alice", "Passw0rd!");
        binding.addClubCard.performClick();
        ProfileBackend.await(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(UpdateLoyaltyCardFragment.class.getSimpleName()));
    }

    /** J8 (no card): joining opens the loyalty sign-up with the member's details. */
    @Test
    public void joiningOpensLoyaltySignUp() {
        FragmentMyProfileBinding binding = open("bob", "Secret#42");
        binding.addClubCard.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("CompleteLoyaltyDetailsActivity", next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertTrue(next.getBooleanExtra("isFromProfile", false));
        assertNotNull(next.getSerializableExtra("EXTRA_REQUEST_BODY"));
    }

    /** J10: Shell Club benefits opens the loyalty screen. */
    @Test
    public void benefitsOpenTheLoyaltyScreen() {
        FragmentMyProfileBinding binding = open("alice", "Passw0rd!");
        binding.shellClubBenefitButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoyaltyScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("EXTRA_KEY_IS_SHELL_CLUB_BENEFIT", false));
    }

    /** J6: a card holder's virtual card opens at once. */
    @Test
    public void virtualCardOpens() {
        FragmentMyProfileBinding binding = open("alice", "Passw0rd!");
        binding.joinLoyalty.performClick();
        ProfileBackend.await(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getClass().getSimpleName().equals("VirtualCardDialogFragment")));
    }
}
