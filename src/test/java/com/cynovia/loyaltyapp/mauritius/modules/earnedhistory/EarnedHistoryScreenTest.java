package com.cynovia.loyaltyapp.mauritius.modules.earnedhistory;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J16: alice's points history (two entries at the back end) is listed on the earned-history screen. */
@RunWith(RobolectricTestRunner.class)
public class EarnedHistoryScreenTest {
    @Rule
    public SignedInBackend server = new SignedInBackend();

    @Test
    public void pointsHistoryIsListed() {
        server.signInWithProfile("alice", "Passw0rd!");
        EarnedHistoryActivity activity = Robolectric.buildActivity(EarnedHistoryActivity.class).setup().get();
        RecyclerView list = SignedInBackend.find(activity.getWindow().getDecorView(), RecyclerView.class, null);
        SignedInBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 ? true : null);
    }
}
