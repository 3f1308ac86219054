/*
 * Holds the shown voucher and exposes the repository's store list. loadVoucher sets the voucher
 * and starts a store fetch, and onActionClick repeats the fetch for the voucher last set.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogEntity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.store.Store;

import java.util.List;

/**
 * State of the voucher details screen: the voucher shown (getCatalog, bound by the layout) and the
 * stores where it can be used.
 */
public class VoucherViewModel extends ViewModel {

    private final VoucherRepository repository;
    private final MutableLiveData<CatalogEntity> catalog = new MutableLiveData<>();

    public VoucherViewModel(VoucherRepository repository) {
        this.repository = repository;
    }

    public VoucherRepository getRepository() {
        return repository;
    }

    public LiveData<Resource<List<Store>>> getStores() {
        // Returns the repository's own LiveData, so observers see every fetch the repository
        // makes, including fetches started elsewhere.
        return repository.getStores();
    }

    public LiveData<CatalogEntity> getCatalog() {
        return catalog;
    }

    /**
     * Shows the voucher and loads its stores.
     */
    public void loadVoucher(CatalogEntity voucher) {
        // The voucher is set before fetching so that a retry from onActionClick reuses it.
        catalog.setValue(voucher);
        repository.fetchStores(voucher);
    }

    /**
     * The action of the details card: loads the stores of the shown voucher again (after an
     * error the list is empty).
     */
    public void onActionClick() {
        // Before any loadVoucher call, this passes null.
        repository.fetchStores(catalog.getValue());
    }
}
