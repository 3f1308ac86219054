/*
 * Downloads the static data in one blocking call, replaces each section of the local tables that
 * the reply carries, and reports completion through a process-wide LiveData flag. Sign-in
 * schedules the download on the network executor. The getters read the stored rows on the disk
 * executor and hand each caller a fresh LiveData. A failed run sets the flag from whether
 * civilities were already stored, so the splash screen can go on with an earlier download when
 * offline.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.ApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogCategoriesEntity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogEntity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogTypesEntity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.membertypes.MemberTypesItem;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi.FamilyProductsItem;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi.ProductsItem;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi.VehiculeBrandsItem;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi.StaticAPIRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi.StaticApiResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi.Result;
import com.cynovia.loyaltyapp.mauritius.modules.staticdata.FuelItem;
import com.cynovia.loyaltyapp.mauritius.modules.staticdata.ServicesEntity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import retrofit2.Response;
import timber.log.Timber;

/**
 * Static data (civilities, vehicle brands, member types, fuel types and services) from POST vivostatic.php into the local database.
 * syncStaticData runs on a worker thread (StaticDataWork); isStaticDataDownloaded tells the splash
 * screen when the data is there. The flag is shared by every instance of the process, since the
 * worker builds its own repository.
 */
public class SyncRepository {
    /**
     * Has no value until a sync finishes, so observers see nothing before then; it is set with
     * postValue because syncStaticData runs off the main thread.
     */
    private static final MutableLiveData<Boolean> staticDataDownloaded = new MutableLiveData<>();

    private final ApiService apiService;
    /**
     * Used only to resolve the text of the fuel spinner's prompt row.
     */
    private final Context context;
    private final LoyaltyDao loyaltyDao;

    public SyncRepository(ApiService apiService, Context context, LoyaltyDao loyaltyDao) {
        this.apiService = apiService;
        this.context = context;
        this.loyaltyDao = loyaltyDao;
    }

    /**
     * True once a download has been stored, or when an earlier run already stored civilities.
     */
    public LiveData<Boolean> isStaticDataDownloaded() {
        return staticDataDownloaded;
    }

    /**
     * A sign-in was started: the static data is downloaded again off the main thread, so that the
     * signed-in screens find it stored.
     */
    public void onUserLogin() {
        // The sync blocks on the network call and the database writes, so it is handed to the
        // network executor instead of running on the caller's thread.
        ShellApplication.getInstance().getScheduler().getNetworkExecutor().execute(this::syncStaticData);
    }

    /**
     * Downloads and stores the static data, blocking the calling thread. A failed download leaves
     * the stored data as it is.
     */
    public void syncStaticData() {
        try {
            // execute() is the synchronous Retrofit call and throws IOException on a network
            // failure, which the catch below handles.
            Response<StaticApiResponse> response =
                    apiService.getStaticData(new StaticAPIRequestBody("MUS", "APPIBM")).execute();
            StaticApiResponse body = response.body();
            // An unsuccessful HTTP code, an empty body or a body without a result all skip the
            // database and fall through to the fallback below.
            if (response.isSuccessful() && body != null && body.getResult() != null) {
                Result result = body.getResult();
                // Each section is replaced only when the reply carries it: null leaves the stored
                // rows untouched, while an empty list clears them.
                if (result.getCivility() != null) {
                    loyaltyDao.clearCivilities();
                    loyaltyDao.insertCivilities(result.getCivility());
                }
                if (result.getVehiculeBrands() != null) {
                    loyaltyDao.clearVehicleBrands();
                    loyaltyDao.insertVehicleBrands(result.getVehiculeBrands());
                }
                if (result.getMemberType() != null) {
                    // Round-tripping through a Gson tree maps the reply's items onto
                    // MemberTypesItem by matching field names; fields with no matching name stay
                    // unset.
                    Gson gson = new Gson();
                    loyaltyDao.clearMemberTypes();
                    loyaltyDao.insertMemberTypes(gson.fromJson(gson.toJsonTree(result.getMemberType()), new TypeToken<List<MemberTypesItem>>() {}.getType()));
                }
                // Products of the fuel family are the fuel types; the others are the services a member picks.
                if (result.getProducts() != null) {
                    // Collects the ids of families labelled "fuel" in any letter case; with no
                    // family list the set stays empty and every product becomes a service. E.g.
                    // families 7 "Fuel" and 9 "Wash" with products in families 7, 9 and 12 give
                    // one fuel and two services.
                    Set<String> fuelFamilies = new HashSet<>();
                    for (FamilyProductsItem family : result.getFamilyProducts() == null ? Collections.<FamilyProductsItem>emptyList() : result.getFamilyProducts()) {
                        if ("fuel".equalsIgnoreCase(family.getLabelFamilyProducts())) {
                            fuelFamilies.add(family.getIdFamilyProducts());
                        }
                    }
                    List<FuelItem> fuels = new ArrayList<>();
                    List<ServicesEntity> services = new ArrayList<>();
                    for (ProductsItem product : result.getProducts()) {
                        if (fuelFamilies.contains(product.getIdFamilyProducts())) {
                            fuels.add(new FuelItem(product.getCodeProduct(), product.getLabelProduct()));
                        } else {
                            services.add(new ServicesEntity(product.getCodeProduct(), product.getLabelProduct(), product.getIdFamilyProducts()));
                        }
                    }
                    // Both tables are rewritten together, so a product that moves between fuel and
                    // service families leaves no stale row in the other table.
                    loyaltyDao.clearFuelItems();
                    loyaltyDao.insertFuelItems(fuels);
                    loyaltyDao.clearServices();
                    loyaltyDao.insertServices(services);
                }
                // The rewards catalog comes with the static data, under the names its tables read.
                if (result.getCatalogs() != null) {
                    // Only the catalogs list gates this block; types and categories are converted
                    // and inserted from whatever the reply holds for them.
                    Gson gson = new Gson();
                    loyaltyDao.clearCatalogEntities();
                    loyaltyDao.clearCatalogCategories();
                    loyaltyDao.clearCatalogTypes();
                    loyaltyDao.insertCatalogTypes(gson.fromJson(gson.toJsonTree(result.getTypesCatalog()), new TypeToken<List<CatalogTypesEntity>>() {}.getType()));
                    loyaltyDao.insertCatalogCategories(gson.fromJson(gson.toJsonTree(result.getCategoriesCatalog()), new TypeToken<List<CatalogCategoriesEntity>>() {}.getType()));
                    loyaltyDao.insertCatalogEntities(gson.fromJson(gson.toJsonTree(result.getCatalogs()), new TypeToken<List<CatalogEntity>>() {}.getType()));
                }
                // Success ends here, so the fallback check below runs only after a failure or an
                // unusable reply.
                staticDataDownloaded.postValue(true);
                return;
            }
            Timber.d("syncStaticData: no static data in the reply, code " + response.code());
        } catch (IOException | RuntimeException e) {
            Timber.e(e, "syncStaticData failed");
        }
        // Data from an earlier run counts as downloaded: offline after a previous sync that stored
        // 3 civilities, the flag becomes true; on a first offline launch it becomes false.
        List<?> stored = loyaltyDao.getCivilities();
        staticDataDownloaded.postValue(stored != null && !stored.isEmpty());
    }

    /**
     * The member types stored in the database, read on the disk executor.
     */
    public MutableLiveData<List<MemberTypesItem>> getMemberTypes() {
        return load(loyaltyDao::getMemberTypes);
    }

    /**
     * The fuel types stored, after a first row that is no choice (the edit form's spinner skips it),
     * named as the spinner's prompt.
     */
    public MutableLiveData<List<FuelItem>> getFuelTypes() {
        return load(() -> {
            // Copied into an ArrayList so the prompt row can be inserted at index 0 whatever list
            // type the DAO returns; e.g. two stored fuels give three rows, with the prompt first.
            List<FuelItem> fuels = new ArrayList<>(loyaltyDao.getFuelItems());
            fuels.add(0, new FuelItem("", context.getString(R.string.type_of_fuel)));
            return fuels;
        });
    }

    public MutableLiveData<List<ServicesEntity>> getServices() {
        return load(loyaltyDao::getServices);
    }

    public MutableLiveData<List<VehiculeBrandsItem>> getVehicleBrands() {
        return load(loyaltyDao::getVehicleBrands);
    }

    /**
     * Posts the query's rows to a new LiveData that is returned at once; the rows are a snapshot
     * that later syncs do not update. If the query throws, the error is logged and the LiveData
     * never receives a value.
     */
    private <T> MutableLiveData<List<T>> load(Callable<List<T>> query) {
        MutableLiveData<List<T>> result = new MutableLiveData<>();
        ShellApplication.getInstance().getScheduler().getDiskExecutor().execute(() -> {
            try {
                result.postValue(query.call());
            } catch (Exception e) {
                Timber.e(e, "static data read failed");
            }
        });
        return result;
    }
}
