package com.cynovia.loyaltyapp.mauritius.modules.completeLoyaltyDetails;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;

import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localbackend.BackendState;
import unnamed.MemberMapper;

/**
 * CL1: a member without a card joins the loyalty programme from the profile (the intent MyProfileFragment sends) (CompleteLoyaltyDetailsActivity,
 * FormViewModel, CompleteLoyaltyDetailsUseCase): card number, store and member type, then submit.
 */
@RunWith(RobolectricTestRunner.class)
public class CompleteLoyaltyDetailsJobsTest {
    @Rule
    public SignedInBackend server = new SignedInBackend();

    @Test
    public void cardStoreAndTypeMakeTheMemberALoyaltyMember() {
        Member member = server.signInWithProfile("bob", "Secret#42");
        // The app keeps the member types it fetched once (the virtual card dialog asks for them) in its database.
        LiveData<? extends Resource<?>> types = ShellApplication.getInstance().getAccountManager().getMemberTypes();
        types.observeForever(r -> { });
        SignedInBackend.await(() -> types.getValue() != null && types.getValue().status == Status.SUCCESS ? true : null);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CompleteLoyaltyDetailsActivity.class)
                .putExtra("isFromProfile", true)
                .putExtra("EXTRA_LOYALTY_STATUS", member.getCustomStatus())
                .putExtra("EXTRA_REQUEST_BODY", MemberMapper.toRegisterLoyaltyRequest(member));
        CompleteLoyaltyDetailsActivity activity = Robolectric.buildActivity(CompleteLoyaltyDetailsActivity.class, intent).setup().get();
        View form = activity.findViewById(android.R.id.content);
        // The store list comes from the back end, the member types from the static data.
        List<Spinner> spinners = spinners(form);
        SignedInBackend.await(() -> spinners.get(0).getCount() > 1 && spinners.get(1).getCount() > 1 ? true : null);
        spinners.get(0).setSelection(1);
        spinners.get(1).setSelection(1);
        SignedInBackend.find(form, EditText.class, null).setText("7001234567");
        SignedInBackend.idle();
        SignedInBackend.find(form, Button.class, activity.getString(com.cynovia.loyaltyapp.mauritius.R.string.submit)).performClick();
        BackendState.Member bob = server.backend.state.find("bob");
        // Marked initiated, registered with the card, then marked a loyalty member.
        SignedInBackend.await(() -> "Loyalty".equals(bob.status) ? true : null);
        assertEquals("7001234567", bob.cardNumber);
        assertEquals(server.backend.state.memberTypes[0][0], bob.memberType);
        // From the profile, the in-app review flow runs (Play Core's fake manager), then home opens.
        Intent next = SignedInBackend.await(() -> org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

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
