/*
 * Signs in and opens the click & collect screen. One test reads the URL its WebView was asked to
 * load. The other sets the back end to refuse and reads the error dialog's text. The refusal flag
 * is set before sign-in, so every request in that test sees it.
 */
package com.cynovia.loyaltyapp.mauritius.modules.clicktocollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J12: with no location needed, click & collect asks the back end for the shop's page and opens it in the web view. */
@RunWith(RobolectricTestRunner.class)
public class ClickToCollectScreenTest {
    @Rule
    public SignedInBackend server = new SignedInBackend();

    @Test
    public void shopPageOpensInTheWebView() {
        server.signIn("alice", "Passw0rd!");
        ClickToCollectStationActivity activity = Robolectric.buildActivity(ClickToCollectStationActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        // The shadow's last loaded URL stays null until a page is loaded, so await waits until
        // then.
        String url = SignedInBackend.await(() -> shadowOf(web).getLastLoadedUrl());
        // Only the start is fixed: the back end's page, then country mauritius and lat=0.0. The
        // URL itself serves as the failure message.
        assertTrue(url, url.startsWith(server.backend.state.clickToCollectUrl + "?country=mauritius&lat=0.0"));
    }

    /** Refused by the back end, click & collect says something went wrong. */
    @Test
    public void refusedShowsAMessage() {
        server.backend.state.clickToCollectEnabled = false;
        server.signIn("alice", "Passw0rd!");
        ClickToCollectStationActivity activity = Robolectric.buildActivity(ClickToCollectStationActivity.class).setup().get();
        // The generic error string is shown, not a reason from the back end.
        assertEquals(activity.getString(R.string.somethingErrMsg), SignedInBackend.dialogText());
    }
}
