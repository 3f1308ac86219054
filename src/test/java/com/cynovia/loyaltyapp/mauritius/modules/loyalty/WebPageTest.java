/*
 * Opens the T&C container activity with the isLotteryTnc extra and checks the address its WebView
 * was told to load and the title it sets. There is no back end rule; SignedInBackend is used only
 * for its static idle and view-search helpers.
 */
package com.cynovia.loyaltyapp.mauritius.modules.loyalty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;
import com.cynovia.loyaltyapp.mauritius.modules.settings.tnc.ContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J3: the lottery's T&C (ContainerActivity) open in the generic web page, which loads the terms and titles the screen. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    @Test
    public void lotteryTermsAreLoadedAndTitled() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ContainerActivity.class).putExtra("isLotteryTnc", true);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        // idle runs pending main-thread work, so the page and its WebView exist before the search.
        SignedInBackend.idle();
        WebView web = SignedInBackend.find(activity.getWindow().getDecorView(), WebView.class, null);
        // Robolectric's WebView shadow records the last loaded URL without fetching it. The
        // expected address keeps each ampersand percent-encoded as %26.
        assertEquals("https://docs.example/T%26C/T%26C_Mauritius.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(activity.getString(R.string.tncTextSideMenu), activity.getTitle().toString());
    }
}
