/*
 * Bound service that requests high-accuracy fused location updates and sends each result out as a
 * local broadcast. It makes itself a foreground service with an ongoing notification when its last
 * client unbinds. A client binds, gets the instance through LocationBinder.getService and calls
 * subscribeToLocationUpdates, which also starts the service so it can outlive the binding. onBind
 * and onRebind leave foreground state, and onUnbind goes back to foreground unless
 * onConfigurationChanged has flagged a configuration change. unsubscribeToLocationUpdates removes
 * the callback and stops the service once that removal succeeds. The lifecycle callbacks and the
 * location callback share the foreground, configuration-change and notification-shown flags.
 */
package com.cynovia.loyaltyapp.mauritius.modules.geofencing.voc.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.location.Location
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.Looper

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.cynovia.loyaltyapp.mauritius.R

import java.util.concurrent.TimeUnit

import timber.log.Timber

class LocationRequestForegroundService : Service() {

    private val binder: IBinder = LocationBinder()
    /**
     * Set by onConfigurationChanged and cleared on every bind or rebind; while it is true,
     * onUnbind keeps the service in the background.
     */
    private var isChangingConfiguration: Boolean = false

    private var logTag: String = "LocationRequestForegroundService"

    private lateinit var locationRequest: LocationRequest
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback

    /**
     * Latest fix from the location callback; it is written there and sent out in the local
     * broadcast.
     */
    private var lastLocation: Location? = null
    /**
     * True only from onUnbind's startForeground until the next bind; the location callback reads
     * it to decide whether to post the notification.
     */
    private var isForeground: Boolean = false
    private lateinit var notificationManager: NotificationManager
    /**
     * Set whenever generateNotification runs and never cleared in this class.
     */
    private var isNotificationShown: Boolean = false

    override fun onCreate() {
        Timber.d("$logTag onCreate()")

        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Asks for an update every 60 s, accepts updates as often as every 30 s, and lets them be
        // batched and delivered up to 2 minutes late.
        locationRequest = LocationRequest.create().apply {
            interval = TimeUnit.SECONDS.toMillis(60)
            fastestInterval = TimeUnit.SECONDS.toMillis(30)
            maxWaitTime = TimeUnit.MINUTES.toMillis(2)
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        // Runs on the main looper given to requestLocationUpdates; each result goes out through
        // LocalBroadcastManager, so only receivers in this process registered for the action get
        // the Location extra.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                lastLocation = locationResult.lastLocation
                val intent = Intent(ACTION_FOREGROUND_ONLY_LOCATION_BROADCAST)
                intent.putExtra(EXTRA_LOCATION, lastLocation)
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)

                // Shows the notification if this service is running as a foreground
                // service and the notification has not been generated yet.
                if (isForeground && !isNotificationShown) {
                    notificationManager.notify(
                        NOTIFICATION_ID,
                        generateNotification()
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        Timber.d("$logTag service onDestroy()")
    }

    override fun onBind(intent: Intent): IBinder {
        // Called when a client binds with this service. The service should cease to be
        // a foreground service when that happens.
        stopForeground(true)
        isForeground = false
        // Because the flag is reset on each bind, a configuration change only affects the unbind
        // that comes before this bind.
        isChangingConfiguration = false
        return binder
    }

    override fun onRebind(intent: Intent) {
        // Called when a client binds once again with this service. The service should cease
        // to be a foreground service when that happens.
        stopForeground(true)
        isForeground = false
        isChangingConfiguration = false
        super.onRebind(intent)
    }

    override fun onUnbind(intent: Intent): Boolean {
        // Called when the last client unbinds from this service. If this method is called
        // due to a configuration change, we do nothing. Otherwise, we make this service a
        // foreground service.
        if (!isChangingConfiguration) {
            Timber.d("$logTag Start foreground service")
            // startForeground needs a notification at once; building it here also sets
            // isNotificationShown.
            startForeground(NOTIFICATION_ID, generateNotification())
            isForeground = true
        }

        // Ensures onRebind() is called when a client re-binds.
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The flag stays set until the next bind, so any onUnbind in between leaves the service in
        // the background.
        isChangingConfiguration = true
    }

    /**
     * Starting the service as well as binding it lets it keep running as a foreground service
     * after all clients unbind; if location permission is missing, the SecurityException is logged
     * and no updates are requested.
     */
    fun subscribeToLocationUpdates() {
        startService(Intent(applicationContext, LocationRequestForegroundService::class.java))
        try {
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback, Looper.getMainLooper()
            )
        } catch (ex: SecurityException) {
            Timber.e("$logTag : " + ex.localizedMessage)
        }
    }

    fun unsubscribeToLocationUpdates() {
        Timber.d("$logTag unsubscribeToLocationUpdates()")
        try {
            // Removal is asynchronous, so stopping the service waits for the task's result in
            // onRemoveUpdatesComplete.
            val removeTask = fusedLocationClient.removeLocationUpdates(locationCallback)
            removeTask.addOnCompleteListener {
                onRemoveUpdatesComplete(it)
            }
        } catch (ex: SecurityException) {
            Timber.e("$logTag Lost location permissions. Couldn't remove updates. $ex")
        }
    }

    private fun onRemoveUpdatesComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            Timber.d("$logTag Location Callback removed.")
            // stopSelf ends the started state begun in subscribeToLocationUpdates; if removal
            // fails, the service stays running.
            stopSelf()
        } else {
            Timber.d("$logTag Failed to remove Location Callback.")
        }
    }

    private fun generateNotification(): Notification {

        // Set before building, even when the result goes to startForeground rather than notify.
        isNotificationShown = true
        Timber.d(" $logTag  generateNotification ")
        val mainNotificationText = getString(R.string.app_name)

        // Notification channels exist only from API 26 (O); creating a channel with an id that
        // already exists updates its name rather than adding a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(
                    REQUEST_CHANNEL_ID,
                    mainNotificationText,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val bigTextStyle = NotificationCompat.BigTextStyle()
            .bigText("Shell Mauritius is looking for location update")
            .setBigContentTitle(mainNotificationText)

        val cancelIntent = Intent(this, LocationRequestForegroundService::class.java)
        cancelIntent.putExtra(EXTRA_CANCEL_LOCATION_TRACKING_FROM_NOTIFICATION, true)

        // Ongoing stops the user from swiping the notification away; DEFAULT_ALL applies default
        // sound, vibration and lights on devices before O, while on O and later the channel
        // importance controls them.
        return NotificationCompat.Builder(applicationContext, REQUEST_CHANNEL_ID)
            .setStyle(bigTextStyle)
            .setContentTitle(mainNotificationText)
            .setContentText("Shell Mauritius is looking for location update")
            .setSmallIcon(R.drawable.notification_icon)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setOngoing(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .build()
    }

    /**
     * Binder that gives bound clients direct access to this service.
     */
    inner class LocationBinder : Binder() {
        /**
         * Returns the outer service instance, so a bound client can call
         * subscribeToLocationUpdates and unsubscribeToLocationUpdates on it directly.
         */
        fun getService(): LocationRequestForegroundService = this@LocationRequestForegroundService
    }

    companion object {
        private const val PACKAGE_NAME =
            "com.example.android.whileinuselocation"

        /**
         * Action and extra names for the local broadcast; a receiver must use these same strings
         * to match the action and read the Location extra.
         */
        private const val ACTION_FOREGROUND_ONLY_LOCATION_BROADCAST =
            "$PACKAGE_NAME.action.FOREGROUND_ONLY_LOCATION_BROADCAST"

        private const val EXTRA_LOCATION = "$PACKAGE_NAME.extra.LOCATION"

        private const val EXTRA_CANCEL_LOCATION_TRACKING_FROM_NOTIFICATION = "$PACKAGE_NAME.extra.CANCEL_LOCATION_TRACKING_FROM_NOTIFICATION"

        /**
         * The identifier for the notification displayed for the foreground service.
         */
        private const val NOTIFICATION_ID = 12345678

        /**
         * Used both to create the channel and to build the notification, so the two must match.
         */
        private const val REQUEST_CHANNEL_ID = "while_in_use_channel_01"
    }
}
