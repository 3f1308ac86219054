package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in (stubs/) for Firebase's messaging service, the base of the app's push service: a plain
 * Service whose message and new-token callbacks the app overrides. Nothing delivers pushes here; a test
 * or the start command may call onMessageReceived with a RemoteMessage it builds.
 */
public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
