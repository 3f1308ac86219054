/*
 * Opens the inbox of the alice account from the drawer and waits for the list to fill. It then
 * finds the row whose text mentions Double points and checks that row's time and the toolbar
 * title. Finally it taps the row and waits until the back end's copy of that notification shows it
 * as read.
 */
package com.cynovia.loyaltyapp.mauritius.modules.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J22: alice's inbox lists her notifications with their time; tapping the unread one marks it read at the back end. */
@RunWith(RobolectricTestRunner.class)
public class NotificationInboxTest {
    @Rule
    public SignedInBackend server = new SignedInBackend();

    @Test
    public void unreadNotificationIsMarkedReadOnTap() {
        server.signInWithProfile("alice", "Passw0rd!");
        NotificationActivity activity = SignedInBackend.fromDrawer(R.id.nav_notifications, NotificationActivity.class).get();
        RecyclerView list = SignedInBackend.find(activity.getWindow().getDecorView(), RecyclerView.class, null);
        // Rows are only laid out once the adapter has items, so without this wait the child search
        // below would find nothing.
        SignedInBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? true : null);
        // Returns the matching TextView once a laid-out child holds it. Returning null keeps await
        // polling, so the row may appear on a later layout pass.
        TextView unread = SignedInBackend.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(R.id.txtView);
                if (text != null && text.getText().toString().contains("Double points")) {
                    return text;
                }
            }
            return null;
        });
        // The row's time is the notification's (18:45), and the toolbar shows the screen's own title only.
        assertEquals("18:45", ((TextView) ((View) unread.getParent()).findViewById(R.id.txtDate)).getText().toString());
        assertNull(activity.getSupportActionBar().getTitle());
        // Column 5 of the second stored notification is the flag the tap changes. It must be "0"
        // first, or the final wait would pass without the tap doing anything.
        assertEquals("0", server.backend.state.find("alice").notifications.get(1)[5]);
        unread.performClick();
        SignedInBackend.await(() -> "1".equals(server.backend.state.find("alice").notifications.get(1)[5]) ? true : null);
    }
}
