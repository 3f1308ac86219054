/*
 * Maps the session's store response into a list of stores for the voucher screen. fetchStores
 * swaps the MediatorLiveData's source for the current store response. toStoreList converts each
 * emission of that source into a Resource with the same status.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogEntity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.store.Store;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.store.StoreResponse;

import java.util.List;

/**
 * The stores where a voucher of the catalog can be used, for the voucher details screen. Every
 * voucher is accepted at every store of the list.
 */
public class VoucherRepository {

    private final AppExecutors executors;
    private final SessionStore storeSource;
    private final MediatorLiveData<Resource<List<Store>>> stores = new MediatorLiveData<>();
    private LiveData<Resource<StoreResponse>> storeResponse;

    public VoucherRepository(AppExecutors executors, SessionStore storeSource) {
        this.executors = executors;
        this.storeSource = storeSource;
    }

    public LiveData<Resource<List<Store>>> getStores() {
        return stores;
    }

    /**
     * Loads the store list again; the result arrives on getStores with the same status.
     */
    public void fetchStores(CatalogEntity voucher) {
        if (storeResponse != null) {
            // The old source must be removed first. Otherwise its later values would keep
            // overwriting the list, and adding the same LiveData again with a new observer makes
            // MediatorLiveData throw.
            stores.removeSource(storeResponse);
        }
        storeResponse = storeSource.getStoreResponse();
        stores.addSource(storeResponse, resource -> stores.setValue(toStoreList(resource)));
    }

    private Resource<List<Store>> toStoreList(Resource<StoreResponse> resource) {
        if (resource == null) {
            return null;
        }
        List<Store> list = resource.data != null ? resource.data.getStoreList() : null;
        // ERROR keeps whatever list came with it, and any status other than SUCCESS or ERROR
        // becomes loading. A null resource maps to null, and a null body to a null list.
        switch (resource.status) {
            case SUCCESS:
                return Resource.success(list);
            case ERROR:
                return Resource.error(resource.message, list);
            default:
                return Resource.loading(list);
        }
    }
}
