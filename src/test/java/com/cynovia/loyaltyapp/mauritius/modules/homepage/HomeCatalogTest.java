/*
 * Builds an in-memory Room database holding two catalog types, two categories and 25 catalog
 * items, all in category 20. It hands that database to a CatalogRepository through an anonymous
 * ShellApplication whose executors run every task at once, and drives HomePageViewModel with it.
 * The first test observes the catalog LiveData and checks that each page call grows the
 * accumulated list by ten, up to the 25 stored items. The second test selects categories and reads
 * the loyalty flag. After each call the test idles the main looper so posted LiveData values
 * arrive before the assertions.
 */
package com.cynovia.loyaltyapp.mauritius.modules.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.db.ShellDatabase;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogCategoriesEntity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogEntity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogTypesEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppExecutors;
import unnamed.CatalogRepository;
import unnamed.LoyaltyDao;

/**
 * The home screen's catalog through its view model: the first page, the next pages each time the
 * list is scrolled to its end, and whether a category's items go into the cart flagged (catalog type
 * 1), read from the app's Room database. The other repositories play no part here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeCatalogTest {

    private ShellDatabase db;
    private HomePageViewModel viewModel;

    @Before
    public void setUp() {
        // allowMainThreadQueries is needed because the executors below run DAO work on the test
        // thread itself; without it Room refuses queries on the main thread.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ShellDatabase.class)
                .allowMainThreadQueries()
                .build();
        LoyaltyDao dao = db.getUserDao();
        Gson gson = new Gson();
        // Category 10 belongs to type 1 and category 20 to type 2, which is what the flag test
        // relies on.
        dao.insertCatalogTypes(gson.fromJson("[{\"idTypeCatalog\":\"1\",\"labelType\":\"Vouchers\"},"
                + "{\"idTypeCatalog\":\"2\",\"labelType\":\"Gifts\"}]", new TypeToken<List<CatalogTypesEntity>>() {}.getType()));
        dao.insertCatalogCategories(gson.fromJson("[{\"idCategoryCatalog\":\"10\",\"idTypeCatalog\":\"1\"},"
                + "{\"idCategoryCatalog\":\"20\",\"idTypeCatalog\":\"2\"}]", new TypeToken<List<CatalogCategoriesEntity>>() {}.getType()));
        List<CatalogEntity> items = new ArrayList<>();
        // All 25 items go into category 20, so pages of ten come out as 10, 10 and 5.
        for (int i = 0; i < 25; i++) {
            items.add(gson.fromJson("{\"idCatalog\":\"c" + i + "\",\"idCategoryCatalog\":\"20\",\"finalValue\":\"100\"}", CatalogEntity.class));
        }
        dao.insertCatalogEntities(items);
        // Overrides the DAO and executors the app hands out so the repository reads this database.
        // Each Runnable::run executor runs its task on the caller's thread before returning.
        ShellApplication app = new ShellApplication() {
            @Override
            public LoyaltyDao getShellDao() {
                return dao;
            }

            @Override
            public AppExecutors getScheduler() {
                return new AppExecutors(Runnable::run, Runnable::run, Runnable::run);
            }
        };
        viewModel = new HomePageViewModel(null, null, new CatalogRepository(app), null, null, null, null, null);
    }

    @After
    public void close() {
        // Closing the in-memory database throws its contents away, so every test starts from what
        // setUp inserts.
        db.close();
    }

    @Test
    public void firstPageThenNextPageWhenScrolledToTheEnd() {
        List<Resource<CatalogResponse>> seen = new ArrayList<>();
        // observeForever keeps the LiveData active without a lifecycle owner, and every value it
        // emits is appended to seen, so the checks read the last entry.
        viewModel.getCatalog().observeForever(seen::add);
        viewModel.loadFirstPage();
        shadowOf(Looper.getMainLooper()).idle();
        // The first page holds ten of the 25 items.
        assertEquals(10, seen.get(seen.size() - 1).data.getCatalogList().size());
        // The two seeded types are available once the first page has loaded.
        assertEquals(2, viewModel.getCatalogTypes().getValue().data.getCatalogTypeList().size());

        viewModel.loadNextPage();
        shadowOf(Looper.getMainLooper()).idle();
        Resource<CatalogResponse> last = seen.get(seen.size() - 1);
        assertEquals(Status.SUCCESS, last.status);
        // The list accumulates: the first page's 10 plus 10 more gives 20.
        assertEquals(20, last.data.getCatalogList().size());

        // A further scroll to the end brings the rest.
        viewModel.loadNextPage();
        shadowOf(Looper.getMainLooper()).idle();
        // 20 plus the remaining 5 gives all 25, so a third call returns no more than is stored.
        assertEquals(25, seen.get(seen.size() - 1).data.getCatalogList().size());
    }

    @Test
    public void onlyCategoriesOfTypeOneAreFlagged() {
        // Category 10 has type 1, so the flag is true; category 20 has type 2, so it turns false.
        viewModel.selectCategory("10");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.getLoyaltyFlag().getValue());
        viewModel.selectCategory("20");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(viewModel.getLoyaltyFlag().getValue());
    }
}
