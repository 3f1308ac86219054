/*
 * Callback for a tapped store row, given that row's Store.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.store.Store;

/**
 * A store row of the voucher's store list was tapped.
 */
public interface SheetListener {
    void onStoreClicked(Store store);
}
