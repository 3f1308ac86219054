/*
 * WorkManager worker that builds the VOC station geofence list and registers it through
 * GeofenceClient, but only when the needed location permissions are granted. doWork passes whether
 * a member is stored as the login flag to VocGeofenceBuilder. It reads the stored "added"
 * preference, whose value is only logged, and returns success on every path. The worker implements
 * GeofenceClient.Listener, so the client reports the result of registration to onSuccess or
 * onFailure, and both only log it.
 */
package com.cynovia.loyaltyapp.mauritius.modules.geofencing.voc.services

import android.Manifest
import android.content.Context
import android.os.Build

import androidx.preference.PreferenceManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication
import com.cynovia.loyaltyapp.mauritius.modules.perm.PermissionChecker
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.StationGF

import unnamed.GeofenceClient
import unnamed.LoyaltyDao
import unnamed.VocGeofenceBuilder
import timber.log.Timber

class PrepareVocGeofenceWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams), GeofenceClient.Listener {

    private val dao: LoyaltyDao = (context.applicationContext as ShellApplication).shellDao
    private val geofenceBuilder: VocGeofenceBuilder = VocGeofenceBuilder(context.applicationContext as ShellApplication)
    private val geofenceClient: GeofenceClient = GeofenceClient(context.applicationContext as ShellApplication, this)

    override fun doWork(): Result {
        Timber.d("  doWork: Starting")
        // A stored member counts as logged in, and the builder receives that flag unchanged.
        val isLogin = dao.member != null
        val geofences = geofenceBuilder.buildGeofences(isLogin)

        if (wasGeofencesAdded()) {
            Timber.d(" VOC geofencesAdded")
        }

        addGeofences(geofences)
        Timber.d("  doWork: Ending")
        return Result.success()
    }

    private fun addGeofences(geofences: ArrayList<StationGF>) {
        // without location permissions no geofences can be added
        if (!hasLocationPermissions()) {
            Timber.d("  addGeofences: No Locations Permissions")
            return
        }

        Timber.d("  addGeofences: Permissions are there")
        // The outcome comes back through this worker's onSuccess or onFailure listener methods.
        geofenceClient.addGeofences(geofences)
    }

    private fun hasLocationPermissions(): Boolean {
        // From Android 10 (Q), geofence alerts in the background need ACCESS_BACKGROUND_LOCATION
        // as well as fine location, so both are required there.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        } else {
            arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION)
        }

        return PermissionChecker.hasPermissions(applicationContext, *permissions)
    }

    /**
     * Returns false when the key has never been written.
     */
    private fun wasGeofencesAdded() =
        PreferenceManager.getDefaultSharedPreferences(applicationContext).getBoolean(
            "com.cynovia.loyaltyapp.mauritius.VOC_GEOFENCES_ADDED_KEY",
            false
        )

    override fun onSuccess() {
        Timber.d("  onSuccess: Geofence added successfully")
    }

    override fun onFailure(message: String?) {
        Timber.d("  PrepareVocGeofenceWorker onFailure: $message")
    }

}
