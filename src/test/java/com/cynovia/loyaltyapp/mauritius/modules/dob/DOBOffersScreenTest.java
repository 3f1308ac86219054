package com.cynovia.loyaltyapp.mauritius.modules.dob;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J4: the news & offers screen lists the back end's current offers in the chosen language (two in English). */
@RunWith(RobolectricTestRunner.class)
public class DOBOffersScreenTest {
    @Rule
    public SignedInBackend server = new SignedInBackend();

    @Test
    public void currentOffersAreListed() {
        server.signInWithProfile("alice", "Passw0rd!");
        DOBActivity activity = Robolectric.buildActivity(DOBActivity.class).setup().get();
        RecyclerView list = SignedInBackend.find(activity.getWindow().getDecorView(), RecyclerView.class, null);
        SignedInBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 ? true : null);
    }
}
