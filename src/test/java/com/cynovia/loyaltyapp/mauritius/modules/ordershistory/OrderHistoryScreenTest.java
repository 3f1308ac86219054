package com.cynovia.loyaltyapp.mauritius.modules.ordershistory;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J14: alice's orders held by the back end are listed on the order history screen. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryScreenTest {
    @Rule
    public SignedInBackend server = new SignedInBackend();

    @Test
    public void backendOrdersAreListed() {
        server.backend.state.find("alice").orders.add(new String[]{"5001", "2024-02-03", "10:00:00", "420", "1", "1", "2", "1"});
        server.backend.state.find("alice").orders.add(new String[]{"5000", "2024-01-20", "09:00:00", "120", "2", "1"});
        server.signInWithProfile("alice", "Passw0rd!");
        OrderHistoryActivity activity = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        RecyclerView list = SignedInBackend.find(activity.getWindow().getDecorView(), RecyclerView.class, null);
        SignedInBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 ? true : null);
    }
}
