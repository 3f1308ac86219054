/*
 * Seeds two orders for the alice account, opens the order history from the drawer and waits until
 * its adapter holds both. The second test then taps a row and opens the details screen from the
 * started intent. The helper openHistoryOfTwoOrders sets the activity and list fields, so each
 * test must call it before using them.
 */
package com.cynovia.loyaltyapp.mauritius.modules.ordershistory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;
import com.cynovia.loyaltyapp.mauritius.modules.ordershistory.orderDetails.OrderDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J14: alice's orders held by the back end are listed on the order history screen; J15: each opens its details. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryScreenTest {
    @Rule
    public SignedInBackend server = new SignedInBackend();

    /**
     * Set by openHistoryOfTwoOrders and null until that helper runs.
     */
    private OrderHistoryActivity activity;
    private RecyclerView list;

    private void openHistoryOfTwoOrders() {
        // The first column is the order number the details screen shows; the second and third are
        // the date and the time, which it joins with a single space.
        server.backend.state.find("alice").orders.add(new String[]{"5001", "2024-02-03", "10:00:00", "420", "1", "1", "2", "1"});
        server.backend.state.find("alice").orders.add(new String[]{"5000", "2024-01-20", "09:00:00", "120", "2", "1"});
        server.signInWithProfile("alice", "Passw0rd!");
        activity = SignedInBackend.fromDrawer(R.id.nav_orders, OrderHistoryActivity.class).get();
        list = SignedInBackend.find(activity.getWindow().getDecorView(), RecyclerView.class, null);
        // Waiting for exactly 2 items, rather than for any items, checks that both seeded orders
        // arrived.
        SignedInBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 ? true : null);
    }

    @Test
    public void backendOrdersAreListed() {
        // The only check is the wait for two adapter items inside the helper.
        openHistoryOfTwoOrders();
    }

    /** J15: a tap on an order opens its details: number, date, products and status. */
    @Test
    public void tappedOrderShowsItsDetails() {
        openHistoryOfTwoOrders();
        // The adapter count can reach 2 before the rows are laid out, so this waits for two child
        // views before clicking one.
        SignedInBackend.await(() -> list.getChildCount() == 2 ? true : null);
        // Child 1 holds order 5000, the second order seeded, so the rows keep the order in which
        // the back end holds them.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get();
        SignedInBackend.idle();
        assertEquals("5000", ((TextView) details.findViewById(R.id.orderNumber)).getText().toString());
        assertEquals("2024-01-20 09:00:00", ((TextView) details.findViewById(R.id.orderDate)).getText().toString());
        assertEquals("1 x Coffee", ((TextView) details.findViewById(R.id.orderProduct)).getText().toString());
        assertEquals("Ordered", ((TextView) details.findViewById(R.id.orderStatus)).getText().toString());
    }
}
