/*
 * Handles geofence broadcasts in the background after GeofenceBroadcastReceiver enqueues them.
 * onCreate first obtains the DAO from the application and builds the NotificationHelper around it,
 * so both are ready before onHandleWork runs. For an enter or exit event, each triggered fence is
 * resolved to a station and that station's offers. The helper then decides per offer whether to
 * post a notification, and every posted offer is recorded in the DAO with its station id and time.
 */
package com.cynovia.loyaltyapp.mauritius.modules.geofencing.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.dob.DOBActivity;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.OfferGF;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.OfferShownRegistry;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.StationGF;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import unnamed.GeofenceErrorMessages;
import unnamed.IdGenerator;
import unnamed.LoyaltyDao;
import unnamed.NotificationHelper;
import timber.log.Timber;

public class GeofenceTransitionsJobIntentService extends JobIntentService {

    /**
     * Obtained in onCreate and shared with showDecider, so both read and write the same data.
     */
    private LoyaltyDao repository;

    private NotificationHelper showDecider;

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueGeofenceWork(Context context, Intent intent) {
            // JobIntentService expects work for one service class to be enqueued with the same job
            // id every time, so this value must not vary between calls.
            enqueueWork(context, GeofenceTransitionsJobIntentService.class,
                    573, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // On an error event, the service logs a readable message and returns before refreshing or
        // reading any data.
        if (geofencingEvent.hasError()) {
            Log.e("GeofenceTransitionsIS", GeofenceErrorMessages.getErrorString(geofencingEvent.getErrorCode()));
            return;
        }
        // Refreshes before the station and offer lookups below.
        repository.refresh();
        int geofenceTransition = geofencingEvent.getGeofenceTransition();
        // 1 = enter, 2 = exit
        if ((geofenceTransition == 1)
                || (geofenceTransition == 2)) {
            List<Geofence> triggeredGeofences = geofencingEvent.getTriggeringGeofences();

            Timber.d("onHandleWork: geofence triggered " + triggeredGeofences);

            Timber.d("onHandleWork: Geofence Trigged count" + triggeredGeofences.size());
            // Each offer of each resolved station is checked on its own, so one event can post
            // several notifications.
            for (Map.Entry<StationGF, List<OfferGF>> group
                    : groupTransitionsByFence(geofenceTransition, triggeredGeofences).entrySet()) {
                for (OfferGF message : group.getValue()) {
                    boolean shouldShow = showDecider.shouldShowNotification(group.getKey(), message);
                    Timber.d("onHandleWork: shouldShow is " + shouldShow);
                    if (shouldShow){
                        showNotification(message);

                        // Written only after the notification is posted, with the station id, the
                        // offer text and the current time in milliseconds.
                        repository.insertOfferShownRecord(new OfferShownRegistry(group.getKey().getId(),
                                message.getMessage(), System.currentTimeMillis()));
                    }
                }
            }
        } else {
            // Any other transition value, such as dwell, is logged and produces no notification.
            Timber.e("Geofence transition error: invalid transition type %1$d", geofenceTransition);
        }
    }

    /**
     * Looks up the station for each fence's request id. It skips unknown or disabled stations and
     * stations whose offer list is null or empty. With three fences where one is unknown and one
     * is disabled, the map holds at most one entry.
     */
    private HashMap<StationGF, List<OfferGF>> groupTransitionsByFence(
                                                        int geofenceTransition,
                                                        List<Geofence> enteredGeofences) {
        HashMap<StationGF, List<OfferGF>> newMap = new HashMap<>();
        for (Geofence geofence : enteredGeofences) {
            StationGF station = repository.getGeofenceStation(geofence.getRequestId());
            if (station != null && !station.isDisabled()) {
                List<OfferGF> messages = repository.getOrderDetails(station.getId());
                if (messages != null && !messages.isEmpty())
                    newMap.put(station, messages);
            }
        }
        return newMap;
    }

    private void showNotification(OfferGF gpnNotificationData) {

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Asking for a channel whose id already exists does not add a second one, so repeating
            // this on every notification is harmless.
            NotificationChannel channel = new NotificationChannel("fcm_default_channel",
                    "Default Channel",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(getApplicationContext(), DOBActivity.class);
        Intent intent1 = new Intent(getApplicationContext(), HomeActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The stack is home with DOBActivity on top, so a tap opens DOBActivity with home
        // underneath. The PendingIntent is immutable and can be sent any number of times.
        PendingIntent pendingIntent = PendingIntent.getActivities(getApplicationContext(),
                0, new Intent[]{intent1, intent},
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);

        // Built without a channel id; on Android O and above the channel is attached further down.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        String message = gpnNotificationData.getMessage();
        // Only the literal opening tag is removed, so "<p>Fuel offer" becomes the title "Fuel
        // offer".
        message = message.replace("<p>", "");

        builder.setSmallIcon(R.drawable.ic_geofence_notification)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_background))
                .setColor(Color.RED)
                .setContentTitle(message)
                .setContentText(getString(R.string.notification_click_description))
                .setPriority(Notification.PRIORITY_MAX)
                .setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("fcm_default_channel");
        }
        // Auto-cancel dismisses the notification when the user taps it.
        builder.setAutoCancel(true);

        Notification forShow = builder.build();
        // Notifications with different ids appear side by side; posting again with a reused id
        // replaces the earlier one.
        notificationManager.notify(IdGenerator.nextId(), forShow);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any onHandleWork call, so the fields used there are already set.
        repository = ((ShellApplication) getApplication()).getShellDao();
        showDecider = new NotificationHelper(repository);
    }
}
