/*
 * Checks the offer DAO of ShellDatabase on a fresh in-memory Room database per test. Main-thread
 * queries are allowed because the test calls the DAO directly. The test stores an old offer, then
 * clears and inserts a new page parsed by Gson into the same Result model. It reads the rows back
 * through the DAO's paging factory.
 */
package com.cynovia.loyaltyapp.mauritius.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.room.Room;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.test.core.app.ApplicationProvider;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers.OfferProducts;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers.Result;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import unnamed.LoyaltyDao;

/**
 * Stores a page of DOB offers the way the offers data source does (delete, then insert the page)
 * in the app's Room database, and reads it back through the paging factory the offers screen uses.
 * A plain Application hosts it: the database needs only a Context, not the app's start-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShellDatabaseTest {

    private ShellDatabase db;

    @Before
    public void open() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ShellDatabase.class)
                .allowMainThreadQueries()
                .build();
    }

    @After
    public void close() {
        // Closing after each test discards the in-memory data, so every test starts empty.
        db.close();
    }

    @Test
    public void storedOfferPageReplacesTheOldOneAndKeepsItsMedia() {
        LoyaltyDao offerStore = db.getUserDao();
        Gson gson = new Gson();
        // An old offer is stored first, so the count of 2 afterwards shows that clearOffers
        // removed it.
        offerStore.insertResults(gson.fromJson("{\"results\":[{\"offerId\":\"old\",\"tileNumber\":1}]}",
                OfferProducts.class).getResults());

        // The page lists offer b before offer a. Reading a back first shows the query does not
        // follow insertion order; both tileNumber and offerId would put a first.
        List<Result> page = gson.fromJson("{\"results\":["
                + "{\"offerId\":\"b\",\"title\":\"Second\",\"tileNumber\":2,\"showValidUntil\":true},"
                + "{\"offerId\":\"a\",\"title\":\"First\",\"tileNumber\":1,"
                + "\"media\":{\"img\":{\"src\":\"https://img.example/a.png\"},\"video\":{\"id\":\"v1\",\"thumbnail\":\"t.png\"}}}]}",
                OfferProducts.class).getResults();
        offerStore.clearOffers();
        offerStore.insertResults(page);

        // The cast relies on Room's factory creating a LimitOffsetDataSource. loadRange(0, 10)
        // asks for up to ten rows from the start, which here returns both.
        List<Result> stored = ((LimitOffsetDataSource<Result>) offerStore.getResultsFactory().create()).loadRange(0, 10);
        assertEquals(2, stored.size());
        assertEquals("a", stored.get(0).getOfferId());
        // The nested image and video objects survive the round trip through the table.
        assertEquals("https://img.example/a.png", stored.get(0).getMedia().getImg().getSrc());
        assertEquals("v1", stored.get(0).getMedia().getVideo().getId());
        // Comparing with Boolean.TRUE makes a null value fail the check rather than unbox.
        assertEquals(Boolean.TRUE, stored.get(1).getShowValidUntil());
    }
}
