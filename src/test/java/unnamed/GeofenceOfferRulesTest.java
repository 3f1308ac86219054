/*
 * Checks two geofence offer rules against an in-memory ShellDatabase: refreshing the DAO drops
 * offers whose expiry has passed, and NotificationHelper stops offering an offer once a shown
 * record exists for it. Station, offers and shown records all go through the same DAO, and the
 * helper reads from that DAO.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.cynovia.loyaltyapp.mauritius.db.ShellDatabase;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.OfferGF;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.OfferShownRegistry;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.StationGF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Date;

/**
 * The geofence offer rules over the app's Room database: refresh drops expired offers, and an
 * offer shown at a station is not shown there again within 24 hours.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GeofenceOfferRulesTest {

    @Test
    public void expiredOffersGoAndAShownOfferWaitsADay() {
        // In memory, so every test starts from an empty database; main-thread queries are allowed
        // because the test calls the DAO directly on its own thread.
        ShellDatabase db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ShellDatabase.class)
                .allowMainThreadQueries().build();
        LoyaltyDao dao = db.getUserDao();
        // The station is inserted before the offers, which name it by its id "st1".
        StationGF station = new StationGF("st1", "Port Louis", -20.16, 57.5, null);
        dao.insertGeofenceStation(station);
        long now = System.currentTimeMillis();
        // 3600_000 ms is one hour, so this offer expires an hour from now and the next one expired
        // an hour ago.
        OfferGF current = new OfferGF("Wash -20%", "st1", OfferGF.GeofenceSource.TWOWLS, null, new Date(now + 3600_000L));
        OfferGF expired = new OfferGF("Old deal", "st1", OfferGF.GeofenceSource.TWOWLS, null, new Date(now - 3600_000L));
        dao.insertOrderDetails(Arrays.asList(current, expired));

        // After refresh only the unexpired offer should remain for "st1", hence the size of 1.
        dao.refresh();
        assertEquals(1, dao.getOrderDetails("st1").size());

        NotificationHelper helper = new NotificationHelper(dao);
        assertTrue(helper.shouldShowNotification(station, current));
        // The record is keyed by station id and offer message and stamped with the current time,
        // so it falls inside the 24-hour window and the second check must return false.
        dao.insertOfferShownRecord(new OfferShownRegistry("st1", current.getMessage(), now));
        assertFalse(helper.shouldShowNotification(station, current));
        db.close();
    }
}
