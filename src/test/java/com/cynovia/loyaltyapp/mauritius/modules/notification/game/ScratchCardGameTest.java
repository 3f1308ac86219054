/*
 * Follows a scratch-card notification from the inbox to GameActivity and checks the game URL the
 * activity loads. It then feeds the WebView client a result-page URL directly to end the game. The
 * activity is built from the intent the inbox started, because Robolectric only records started
 * activities.
 */
package com.cynovia.loyaltyapp.mauritius.modules.notification.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;
import com.cynovia.loyaltyapp.mauritius.modules.notification.NotificationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J24: a scratch card of the inbox opens the game page with the notification's ids; reaching the won result page ends the game with its points. */
@RunWith(RobolectricTestRunner.class)
public class ScratchCardGameTest {
    @Rule
    public SignedInBackend server = new SignedInBackend();

    @Test
    public void wonResultPageEndsTheGameWithItsPoints() {
        // The first column, "7", is the notification id that must reappear as notificationId=7 in
        // the game URL; the fourth column, Scratch Card, is the row's type.
        server.backend.state.find("alice").notifications.add(new String[]{"7", "Scratch and win", "Scratch your card", "Scratch Card", "2024-02-06", "0"});
        server.signInWithProfile("alice", "Passw0rd!");
        NotificationActivity inbox = SignedInBackend.fromDrawer(R.id.nav_notifications, NotificationActivity.class).get();
        RecyclerView list = SignedInBackend.find(inbox.getWindow().getDecorView(), RecyclerView.class, null);
        SignedInBackend.await(() -> SignedInBackend.find(list, TextView.class, "Scratch and win")).performClick();
        Intent intent = shadowOf(inbox).getNextStartedActivity();
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        WebView web = SignedInBackend.find(activity.getWindow().getDecorView(), WebView.class, null);
        // Expected URL: the back end base, the game path, lang=en, the account's sub from the back
        // end state, then the notification id. Any change to the parameter order breaks this
        // string match.
        assertEquals(server.backend.url() + "/games/ScratchCard/index.html?lang=en&sub=" + server.backend.state.find("alice").sub
                + "&notificationId=7", shadowOf(web).getLastLoadedUrl());

        // Calling the client's shouldOverrideUrlLoading directly plays the page's move to its
        // result. The won=true and points=50 in the query become gameResult true and game_points
        // "50".
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.backend.url() + "/games/ScratchCard/result.html?won=true&points=50");
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("gameResult", false));
        // The points come back as the string "50", not an int, so getStringExtra is the matching
        // read.
        assertEquals("50", result.getStringExtra("game_points"));
    }
}
