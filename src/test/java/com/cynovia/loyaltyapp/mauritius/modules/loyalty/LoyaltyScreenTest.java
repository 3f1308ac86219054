package com.cynovia.loyaltyapp.mauritius.modules.loyalty;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        SignedInBackend.await(() -> member.getVisibility() == View.VISIBLE ? true : null);
        assertEquals(View.GONE, activity.findViewById(R.id.joinLoyaltyView).getVisibility());
        assertEquals(activity.getString(R.string.loyalty), activity.getSupportActionBar().getTitle());
    }

    @Test
    public void memberWithoutCardIsInvitedToJoin() {
        server.signIn("bob", "Secret#42");
        LoyaltyScreenActivity activity = Robolectric.buildActivity(LoyaltyScreenActivity.class).setup().get();
        View info = activity.findViewById(R.id.loyaltyInfoView);
        SignedInBackend.await(() -> info.getVisibility() == View.GONE ? true : null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.joinLoyaltyView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loyaltyMemberView).getVisibility());
    }
}
