/*
 * Serves the stored rewards catalog to screens through LiveData. Every read runs on the disk
 * executor against the DAO and posts a success Resource back, after a loading Resource has already
 * been set on the caller's thread. fetchCatalog feeds the two shared streams, catalog and
 * catalogTypes, so all observers see each fetch. The type, category and category-list reads
 * instead return a fresh LiveData on each call.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogCategoriesEntity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogCategoriesResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogEntity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogTypeResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The rewards catalog as the static-data download stored it (tables catalog_entity,
 * catalog_categories_entity and catalog_types_entity), read on the disk executor.
 * The catalog is handed out in pages of the query's "size" items: the result of page n holds the
 * items of pages 1 to n, so a list can show it in place of the previous one.
 */
public class CatalogRepository {

    private final LoyaltyDao dao;
    private final AppExecutors executors;
    /**
     * Shared by every fetchCatalog call: each fetch sets loading and then replaces the value, so
     * observers only ever hold the latest page.
     */
    private final MutableLiveData<Resource<CatalogResponse>> catalog = new MutableLiveData<>();
    private final MutableLiveData<Resource<CatalogTypeResponse>> catalogTypes = new MutableLiveData<>();
    /**
     * Whether the category last passed to setSelectedCategory belongs to catalog type 1, the type
     * whose cart lines are flagged (as the catalog screen flags them).
     */
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /**
     * Starts empty, so until setDefaultParams is called, a parameter missing from the query falls
     * straight to readInt's fallback. The map is kept by reference.
     */
    private HashMap<String, String> defaultParams = new HashMap<>();

    public CatalogRepository(ShellApplication application) {
        this.dao = application.getShellDao();
        this.executors = application.getScheduler();
    }

    /**
     * Values used where a query leaves a parameter out.
     */
    public void setDefaultParams(HashMap<String, String> defaultParams) {
        this.defaultParams = defaultParams;
    }

    /**
     * Loads the catalog types and the catalog up to the query's page ("page", "size"; missing
     * values come from the default parameters, then page 1 and size 10). initiatedFrom is
     * CatalogResponse.FROM_HOME_PAGE or FROM_CATALOG_PAGE.
     */
    public void fetchCatalog(HashMap<String, String> queryParams, int initiatedFrom) {
        final int page = readInt(queryParams, "page", 1);
        final int size = readInt(queryParams, "size", 10);
        // setValue is synchronous and needs the main thread, so loading is marked before the disk
        // work is queued; the lambda below can only use postValue.
        catalog.setValue(Resource.loading(null));
        executors.getDiskExecutor().execute(() -> {
            // The types are reposted on every fetch, ahead of the catalog, from the same executor
            // task.
            catalogTypes.postValue(Resource.success(new CatalogTypeResponse(dao.getCatalogTypes())));
            List<CatalogEntity> all = dao.getCatalogEntities();
            // Example with 25 stored rows and size 10: page 2 gives min(20, 25) = 20 rows, page 3
            // gives min(30, 25) = 25 rows, and page 0 gives an empty list. The long product keeps
            // page * size from overflowing int before the minimum is taken.
            long end = Math.min((long) page * size, all.size());
            // Copying the sublist keeps the response from being a view onto the DAO's list.
            catalog.postValue(Resource.success(new CatalogResponse(new ArrayList<>(all.subList(0, (int) end)))));
        });
    }

    /**
     * Looks the category up and posts on getLoadingState whether its type id is 1 (false for an
     * unknown category).
     */
    public void setSelectedCategory(String categoryId) {
        executors.getDiskExecutor().execute(() -> {
            CatalogCategoriesEntity category = dao.getCatalogCategory(categoryId);
            // The type id is compared as a string, so only exactly "1" counts. A missing category
            // posts false rather than leaving the previous value in place.
            loadingState.postValue(category != null && "1".equals(category.getIdTypeCatalog()));
        });
    }

    public LiveData<Resource<CatalogResponse>> getCatalog() {
        return catalog;
    }

    public LiveData<Resource<CatalogTypeResponse>> getCatalogTypes() {
        return catalogTypes;
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    /**
     * The categories of a catalog type, read from the stored catalog.
     */
    public LiveData<Resource<CatalogCategoriesResponse>> getCategories(String typeId) {
        // Each call makes a new LiveData, so observers of an earlier call never see this result;
        // the caller must observe the object returned here.
        MutableLiveData<Resource<CatalogCategoriesResponse>> result = new MutableLiveData<>();
        result.setValue(Resource.loading(null));
        executors.getDiskExecutor().execute(() ->
                result.postValue(Resource.success(new CatalogCategoriesResponse(dao.getCatalogCategories(typeId)))));
        return result;
    }

    /**
     * Every stored product of a catalog type.
     */
    public LiveData<Resource<CatalogResponse>> getCatalogByType(String typeId) {
        MutableLiveData<Resource<CatalogResponse>> result = new MutableLiveData<>();
        result.setValue(Resource.loading(null));
        executors.getDiskExecutor().execute(() ->
                result.postValue(Resource.success(new CatalogResponse(dao.getCatalogEntitiesByType(typeId)))));
        return result;
    }

    /**
     * The stored products of one category.
     */
    public LiveData<Resource<CatalogResponse>> getCatalogByCategory(String categoryId) {
        MutableLiveData<Resource<CatalogResponse>> result = new MutableLiveData<>();
        result.setValue(Resource.loading(null));
        executors.getDiskExecutor().execute(() ->
                result.postValue(Resource.success(new CatalogResponse(dao.getCatalogEntitiesByCategory(categoryId)))));
        return result;
    }

    private int readInt(HashMap<String, String> queryParams, String key, int fallback) {
        // A key present in the query wins even when its value is null, and then the fallback is
        // used without consulting defaultParams. Example: query {"page": " 2 "} with defaults
        // {"size": "20"} gives page 2 after trimming and size 20, while a value of "abc" gives the
        // fallback.
        String value = queryParams != null && queryParams.containsKey(key) ? queryParams.get(key) : defaultParams.get(key);
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
