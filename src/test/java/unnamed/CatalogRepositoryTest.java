package unnamed;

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
import java.util.HashMap;
import java.util.List;

/**
 * The home screen's catalog: pages of the stored catalog, and whether a category's items go into
 * the cart flagged (catalog type 1), read from the app's Room database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CatalogRepositoryTest {

    private ShellDatabase db;
    private CatalogRepository repository;

    @Before
    public void setUp() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ShellDatabase.class)
                .allowMainThreadQueries()
                .build();
        LoyaltyDao dao = db.getUserDao();
        Gson gson = new Gson();
        dao.insertCatalogTypes(gson.fromJson("[{\"idTypeCatalog\":\"1\",\"labelType\":\"Vouchers\"},"
                + "{\"idTypeCatalog\":\"2\",\"labelType\":\"Gifts\"}]", new TypeToken<List<CatalogTypesEntity>>() {}.getType()));
        dao.insertCatalogCategories(gson.fromJson("[{\"idCategoryCatalog\":\"10\",\"idTypeCatalog\":\"1\"},"
                + "{\"idCategoryCatalog\":\"20\",\"idTypeCatalog\":\"2\"}]", new TypeToken<List<CatalogCategoriesEntity>>() {}.getType()));
        List<CatalogEntity> items = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            items.add(gson.fromJson("{\"idCatalog\":\"c" + i + "\",\"idCategoryCatalog\":\"20\",\"finalValue\":\"100\"}", CatalogEntity.class));
        }
        dao.insertCatalogEntities(items);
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
        repository = new CatalogRepository(app);
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void secondPageHoldsTheFirstTwentyItemsAndTheTypes() {
        List<Resource<CatalogResponse>> seen = new ArrayList<>();
        repository.getCatalog().observeForever(seen::add);
        HashMap<String, String> query = new HashMap<>();
        query.put("page", "2");
        query.put("size", "10");
        repository.fetchCatalog(query, CatalogResponse.FROM_HOME_PAGE);
        shadowOf(Looper.getMainLooper()).idle();

        Resource<CatalogResponse> last = seen.get(seen.size() - 1);
        assertEquals(Status.SUCCESS, last.status);
        assertEquals(20, last.data.getCatalogList().size());
        assertEquals(2, repository.getCatalogTypes().getValue().data.getCatalogTypeList().size());
    }

    @Test
    public void onlyCategoriesOfTypeOneAreFlagged() {
        repository.setSelectedCategory("10");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(repository.getLoadingState().getValue());
        repository.setSelectedCategory("20");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(repository.getLoadingState().getValue());
    }
}
