/*
 * Drives the Firebase messaging service directly with data-only messages, then inspects what
 * Robolectric's shadow NotificationManager recorded. Each test builds the service through
 * Robolectric's service controller and feeds it RemoteMessage payloads under the key "default". It
 * then reads the posted notifications and the intents saved inside their content PendingIntents.
 * Plain text must give one notification on the default channel whose tap opens the splash with a
 * marker extra. Text starting "VOC url:" must give a notification whose intent array targets the
 * feedback screen with that survey URL.
 */
package com.cynovia.loyaltyapp.mauritius.modules.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.cynovia.loyaltyapp.mauritius.modules.splash.SplashActivity;
import com.cynovia.loyaltyapp.mauritius.modules.voc.FeedbackActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** J25: a plain push message becomes a notification on the app's channel whose tap opens the splash screen; a survey message's tap opens its survey. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    @Test
    public void plainMessageIsNotifiedAndOpensSplash() {
        // create() runs the service's onCreate, so the service is set up before messages are
        // handed to onMessageReceived directly.
        VivoFirebaseMessagingService service = Robolectric.buildService(VivoFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("default", "Double points this weekend")));

        NotificationManager manager = (NotificationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric resets its shadows for each test, so this list holds only what this test
        // posted; a size of 1 means one message gave one notification.
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("fcm_default_channel", posted.get(0).getChannelId());
        // getBigText reads the text set through a BigTextStyle, so the full message must be the
        // expanded body, not just the collapsed line.
        assertEquals("Double points this weekend", shadowOf(posted.get(0)).getBigText().toString());
        // getSavedIntent returns the Intent wrapped by the PendingIntent, so the tap target and
        // its extras are checked without firing it.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("FromPushNotification", tap.getStringExtra("FromPushNotification"));
    }

    /** Two survey messages: each notification's tap opens its own survey. */
    @Test
    public void eachSurveyMessageOpensItsOwnSurvey() {
        VivoFirebaseMessagingService service = Robolectric.buildService(VivoFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("default", "VOC url:http://127.0.0.1/survey/1")));
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("default", "VOC url:http://127.0.0.1/survey/2")));

        NotificationManager manager = (NotificationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(2, posted.size());
        Set<String> surveys = new HashSet<>();
        for (Notification each : posted) {
            // A survey notification's PendingIntent holds an array of intents rather than one. The
            // test reads the second entry, which must target FeedbackActivity.
            Intent[] tap = shadowOf(each.contentIntent).getSavedIntents();
            assertEquals(FeedbackActivity.class.getName(), tap[1].getComponent().getClassName());
            surveys.add(tap[1].getStringExtra("voc_survey_url"));
        }
        // Comparing as a set makes the check independent of posting order. It still fails if both
        // taps carry the same URL: for example, if the second notification overwrote the first
        // one's extras, the set would be just {.../survey/2}.
        assertEquals(new HashSet<>(Arrays.asList("http://127.0.0.1/survey/1", "http://127.0.0.1/survey/2")), surveys);
    }
}
