/*
 * Checks that starting FeedbackActivity with a survey URL and a notification id cancels that
 * notification and loads the URL into the screen's WebView. The test posts notification 7 first,
 * then builds the activity through Robolectric with the same id and the URL as extras. It idles
 * the main looper so any work the activity posted has run. Finally it finds the WebView by walking
 * the window's view tree and reads the last URL loaded into it.
 */
package com.cynovia.loyaltyapp.mauritius.modules.voc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The feedback survey (F1), opened from the VOC notification: the notification goes and the
 * survey page the invitation named is loaded in the screen's web view.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackSurveyTest {

    @Test
    public void theInvitationsSurveyOpensAndItsNotificationGoes() {
        Context context = ApplicationProvider.getApplicationContext();
        // The country settings for "MU" are put in place before the activity is built, so they are
        // already set when the activity's start-up code runs.
        ShellApplication.getInstance().getCountryHolder().setCountrySettings(CountrySettings.forCountry("MU"));
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 7 is the same value passed as "voc_notification_id" below; the later assertNull only
        // means something because this notification exists first.
        notifications.notify(7, new Notification());
        String url = "http://127.0.0.1:8080/SurveyInvitation/survey/abc";

        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(context, FeedbackActivity.class).putExtra("voc_survey_url", url)
                        .putExtra("voc_notification_id", 7)).setup().get();
        // Runs whatever the activity posted to the main thread during setup, so the cancellation
        // and page load have happened before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // Null means the notification manager no longer holds id 7, so the activity cancelled it.
        assertNull(shadowOf(notifications).getNotification(7));
        assertEquals(url, shadowOf(webView(activity.getWindow().getDecorView())).getLastLoadedUrl());
    }

    /**
     * Depth-first, children in index order: returns the first WebView found under the given view,
     * or null when the tree has none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
