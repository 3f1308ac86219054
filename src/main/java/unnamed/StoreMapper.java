/*
 * Keeps a copy of the loaded stores to look up each store code's site.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.RegisterLoyaltyRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.store.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the chosen store, and the site it belongs to, into a loyalty registration, from the stores
 * the form loaded.
 */
public class StoreMapper {

    private final List<Store> stores = new ArrayList<>();

    public void setStores(List<Store> loaded) {
        stores.clear();
        if (loaded != null) stores.addAll(loaded);
    }

    public void applyStore(RegisterLoyaltyRequest request, String storeCode) {
        request.setStore(storeCode);
        for (Store store : stores) {
            // The first store with this code sets the site; without a match the site is left as it
            // was. A null storeCode throws once the list is not empty.
            if (storeCode.equals(store.getStore())) {
                request.setSite(store.getSite());
                return;
            }
        }
    }
}
