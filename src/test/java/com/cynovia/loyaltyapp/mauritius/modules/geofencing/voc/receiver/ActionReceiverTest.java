/*
 * Posts two notifications, hands the receiver an intent naming one of them and checks which ones
 * remain.
 */
package com.cynovia.loyaltyapp.mauritius.modules.geofencing.voc.receiver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The "No" action of the survey invitation (G8) removes that invitation's notification only.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionReceiverTest {

    @Test
    public void noRemovesTheInvitation() {
        Context context = ApplicationProvider.getApplicationContext();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notifications are empty; only their ids matter to the receiver.
        notifications.notify(9, new Notification());
        notifications.notify(10, new Notification());

        // The id travels in the voc_notification_id extra. Only notification 9 is named, so 10
        // must survive.
        new ActionReceiver().onReceive(context, new Intent().putExtra("voc_notification_id", 9));

        assertNull(shadowOf(notifications).getNotification(9));
        assertNotNull(shadowOf(notifications).getNotification(10));
    }
}
