/*
 * Processes geofence transition intents queued by VocGeofenceBroadcastReceiver. Events that are
 * null, carry an error, arrive while the feature is disabled or are neither enter nor exit are
 * dropped. Entries are stored for each matched station, and an exit at least five minutes after
 * the stored entry sends a VOC request with the member's full mobile number. onCreate sets up the
 * lateinit dao and request client, so it must run before onHandleWork. The member is loaded once
 * per event and reaches recordExits through a field.
 */
package com.cynovia.loyaltyapp.mauritius.modules.geofencing.voc.services

import android.content.Context
import android.content.Intent

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.StationGF

import androidx.core.app.JobIntentService

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent

import java.util.ArrayList

import unnamed.DateFormatUtils
import unnamed.GeofenceClient
import unnamed.LoyaltyDao
import unnamed.SharedPrefsHelper
import unnamed.VocRequestClient
import timber.log.Timber

class VocGeofenceTransitionsJobIntentService : JobIntentService() {

    private lateinit var dao: LoyaltyDao
    private lateinit var geofenceClient: VocRequestClient

    private var member: Member? = null

    override fun onCreate() {
        super.onCreate()
        dao = (application as ShellApplication).shellDao
        geofenceClient = VocRequestClient(this)
    }

    override fun onHandleWork(intent: Intent) {
        // A null event, such as an intent not produced by the geofencing API, or an error code
        // ends the work with nothing stored.
        val geofencingEvent: GeofencingEvent = GeofencingEvent.fromIntent(intent) ?: return
        if (geofencingEvent.hasError()) {
            Timber.d("VOC_GeofenceTransition onHandleWork: " + GeofenceStatusCodes.getStatusCodeString(geofencingEvent.errorCode))
            return
        }

        val isGeofenceFeatureEnabled = SharedPrefsHelper.getBooleanPref("PREF_GEOFENCE_ENABLED", applicationContext)
        if (!isGeofenceFeatureEnabled) {
            Timber.d("VOC_GeofenceTransition onHandleWork: Geofence is disabled!")
            return
        }

        // Null when no member is stored; entries are still recorded, but exits then send nothing.
        member = dao.member

        val geofenceTransition = geofencingEvent.geofenceTransition

        Timber.d("VOC_GeofenceTransition onHandleWork: geofenceTransition : $geofenceTransition")

        // 1 = enter, 2 = exit
        if (geofenceTransition != 1 &&
            geofenceTransition != 2
        ) {
            Timber.e(
                "VOC_GeofenceTransition Geofence transition error: invalid transition type %1\$d",
                geofenceTransition
            )
            return
        }

        // A missing triggering list counts as empty, which leaves no stations to record.
        val triggeringGeofences: List<Geofence> = geofencingEvent.triggeringGeofences ?: emptyList()
        val geofenceStations = findStationGeofences(triggeringGeofences)

        val transition = geofencingEvent.geofenceTransition

        // One timestamp is shared by every station in this event.
        val dateTime = DateFormatUtils.getInstance().getCurrentDateTime()

        when (transition) {
            1 -> {
                Timber.d("VOC_GeofenceTransition onHandleWork: GEOFENCE_TRANSITION_ENTER dateTime:$dateTime")
                recordEntries(geofenceStations, dateTime)
            }

            2 -> {
                Timber.d("VOC_GeofenceTransition onHandleWork: GEOFENCE_TRANSITION_EXIT dateTime:$dateTime")
                recordExits(geofenceStations, dateTime)
            }
        }
    }

    private fun findStationGeofences(triggeringGeofences: List<Geofence>): ArrayList<StationGF> {
        val result = ArrayList<StationGF>()
        for (geofence in triggeringGeofences) {
            // removePrefix strips the VOC prefix from the request id and returns the id unchanged
            // if the prefix is absent; unknown or disabled stations are left out.
            val station = dao.getGeofenceStation(geofence.requestId.removePrefix(GeofenceClient.VOC_REQUEST_ID_PREFIX))
            if (station != null && !station.isDisabled)
            {
                result.add(station)
            }
        }
        return result
    }

    private fun recordEntries(
        geofenceStations: ArrayList<StationGF>,
        dateTime: String?,
    ) {
        for (geofenceStation in geofenceStations) {
            dao.insertEntry(geofenceStation.id, dateTime)
        }
    }

    private fun recordExits(
        geofenceStations: ArrayList<StationGF>,
        dateTime: String,
    ) {
        for (geofenceStation in geofenceStations) {
            // The stored entry time and the current time are parsed with this pattern. An exit with
            // no stored entry (e.g. the entry came while the feature was off) is skipped.
            val inTime = DateFormatUtils.getInstance()
                .parse(
                    geofenceStation.entryTime,
                    "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
                ) ?: continue
            val outTime =
                DateFormatUtils.getInstance().parse(dateTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")

            // Whole minutes, truncated: an entry at 10:00:00 and an exit at 10:04:59 give 4 and
            // send nothing, while an exit at 10:05:00 gives 5 and sends.
            val diffInMinutes = (outTime!!.time - inTime!!.time) / 1000 / 60
            if (diffInMinutes >= 5f && member != null) {
                member?.let {
                    geofenceClient.sendVocRequest(geofenceStation.id, getFullMobileNumber(it))
                }
            }
        }
    }

    /**
     * Removes a leading plus from the configured dial code and puts the code before the stored
     * number: dial code "+99" with number "1234567" gives "991234567".
     */
    private fun getFullMobileNumber(member: Member): String {
        val countryCodeLabel =
            ShellApplication.getInstance().countryHolder.countrySettings.countryDetails.dialCode

        val countryCode =
            when {
                countryCodeLabel.startsWith("+") -> countryCodeLabel.substring(1)
                else -> countryCodeLabel
            }

        return countryCode + member.mobilenumber
    }

    companion object {
        /**
         * JobIntentService expects one constant job id per service class, so 583 must not be
         * reused by another service.
         */
        fun enqueueWork(context: Context, intent: Intent) {
            JobIntentService.enqueueWork(
                context,
                VocGeofenceTransitionsJobIntentService::class.java,
                583,
                intent
            )
        }
    }
}
