package com.cynovia.loyaltyapp.mauritius.modules.notification.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J24: the game page opens with the notification's ids; reaching the won result page ends the game with its points. */
@RunWith(RobolectricTestRunner.class)
public class ScratchCardGameTest {
    @Test
    public void wonResultPageEndsTheGameWithItsPoints() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), GameActivity.class)
                .putExtra("gameCategory", "Scratch Card").putExtra("gameUrl", "https://games.example/ScratchCard/index.html?lang=en")
                .putExtra("notificationId", "7").putExtra("sub", "sub-1");
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        WebView web = SignedInBackend.find(activity.getWindow().getDecorView(), WebView.class, null);
        assertEquals("https://games.example/ScratchCard/index.html?lang=en&sub=sub-1&notificationId=7", shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://games.example/ScratchCard/result.html?won=true&points=50");
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("gameResult", false));
        assertEquals("50", result.getStringExtra("game_points"));
    }
}
