/*
 * Decides whether a geofence offer notification may be shown again by asking the LoyaltyDao when
 * that station and message pair was last shown. A pair with no record, or whose last showing is at
 * least 24 hours old, is allowed.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.OfferGF;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.OfferShownRegistry;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.StationGF;

import timber.log.Timber;

public class NotificationHelper {


    private final LoyaltyDao repository;

    public NotificationHelper(LoyaltyDao repository)
    {
        this.repository = repository;
    }

    /**
     * Takes whole seconds and drops full days: 90061 gives 25 % 24 = 1 hour, 1501 % 60 = 1 minute
     * and 1 second, so "1:01:01".
     */
    public String formatDuration(long duration) {
        return String.format(
                "%d:%02d:%02d",
                duration / 3600 % 24,
                duration / 60 % 60,
                duration % 60);
    }

    public boolean shouldShowNotification(StationGF station, OfferGF message) {
        OfferShownRegistry notificationShownRegistry = repository.findOrderDetail(station.getId(), message.getMessage());
        if(notificationShownRegistry != null){
            Timber.d("shouldShowNofication: Offershownregistry "+notificationShownRegistry);
            long now = System.currentTimeMillis();
            // Elapsed milliseconds since the recorded showing; a shown time in the future gives a
            // negative value, which also blocks.
            long duration = now - notificationShownRegistry.getShownTime();
            Timber.d("shouldShowNofication: readable format "+formatDuration(duration/1000) +" , and in ms "+duration);
            if(duration < (24*60*60*1000)){  // number of milliseconds between notifications is 24 hours
                return false;
            }
        }
        return true;
    }
}
