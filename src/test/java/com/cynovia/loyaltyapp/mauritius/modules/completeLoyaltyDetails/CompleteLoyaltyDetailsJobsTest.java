/*
 * Takes a member without a card from home's drawer to the profile and follows the add-card button
 * into the loyalty-details form. There it picks a store and a member type, types a card number and
 * submits. The back end must end with status Loyalty, the typed card number and the first member
 * type, and home must then be started. The profile must have loaded and the debounce window must
 * have passed before add-card is pressed. Both spinners must hold more than their hint row before
 * selections are made.
 */
package com.cynovia.loyaltyapp.mauritius.modules.completeLoyaltyDetails;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;

import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;
import com.cynovia.loyaltyapp.mauritius.modules.profile.MyProfileActivity;
import com.cynovia.loyaltyapp.mauritius.modules.profile.ProfileBackend;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localbackend.BackendState;
import unnamed.FragmentMyProfileBinding;

/**
 * CL1: a member without a card joins the loyalty programme from the profile, opened from home's drawer (CompleteLoyaltyDetailsActivity,
 * FormViewModel, CompleteLoyaltyDetailsUseCase): card number, store and member type, then submit.
 */
@RunWith(RobolectricTestRunner.class)
public class CompleteLoyaltyDetailsJobsTest {
    @Rule
    public SignedInBackend server = new SignedInBackend();

    @Test
    public void cardStoreAndTypeMakeTheMemberALoyaltyMember() throws Exception {
        // A complete profile, so that home does not send bob to complete it first.
        server.backend.state.members.get("bob").birthday = "1985-06-20";
        server.backend.state.members.get("bob").profession = "2";
        server.signIn("bob", "Secret#42");
        // The sign-in stores the static data, whose member types are the form's customer types.
        ProfileBackend.storeStaticData();
        MyProfileActivity profile = SignedInBackend.fromDrawer(R.id.nav_profile, MyProfileActivity.class).get();
        FragmentMyProfileBinding page = DataBindingUtil.getBinding(
                profile.getSupportFragmentManager().findFragmentByTag("tag_my_profile_fragment").getView());
        // The member's surname in the bound name field shows that the profile has loaded.
        ProfileBackend.await(() -> page.nameValue.getText().toString().contains("Lee"));
        // Moves past the debounce window so the click below is not ignored as too close to an
        // earlier one.
        ProfileBackend.pastDebounce();
        page.addClubCard.performClick();
        // The intent that the add-card click started is replayed through Robolectric so the form
        // can be driven.
        Intent intent = shadowOf(profile).getNextStartedActivity();
        CompleteLoyaltyDetailsActivity activity = Robolectric.buildActivity(CompleteLoyaltyDetailsActivity.class, intent).setup().get();
        View form = activity.findViewById(android.R.id.content);
        // The store list comes from the back end, the member types from the static data.
        List<Spinner> spinners = spinners(form);
        // Spinner 0 is the store list and spinner 1 the member types, in view-tree order. A count
        // above 1 means there are entries beyond the hint row.
        SignedInBackend.await(() -> spinners.get(0).getCount() > 1 && spinners.get(1).getCount() > 1 ? true : null);
        // Position 1 is the first real entry after the hint.
        spinners.get(0).setSelection(1);
        spinners.get(1).setSelection(1);
        SignedInBackend.find(form, EditText.class, null).setText("7001234567");
        SignedInBackend.idle();
        SignedInBackend.find(form, Button.class, activity.getString(R.string.submit)).performClick();
        BackendState.Member bob = server.backend.state.find("bob");
        // Marked initiated, registered with the card, then marked a loyalty member.
        SignedInBackend.await(() -> "Loyalty".equals(bob.status) ? true : null);
        assertEquals("7001234567", bob.cardNumber);
        // Choosing position 1, the first type after the hint, stores the first member type's first
        // field.
        assertEquals(server.backend.state.memberTypes[0][0], bob.memberType);
        // From the profile, the in-app review flow runs (Play Core's fake manager), then home opens.
        Intent next = SignedInBackend.await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Depth-first collection in child order; a Spinner's own children are not searched.
     */
    private static List<Spinner> spinners(View view) {
        List<Spinner> found = new ArrayList<>();
        if (view instanceof Spinner) {
            found.add((Spinner) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(spinners(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
