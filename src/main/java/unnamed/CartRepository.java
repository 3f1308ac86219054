/*
 * Delegates the forced-update check to the account manager and exposes that manager's result
 * stream. The class keeps no state beyond that reference.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;

/**
 * The app-version check of the splash screen: POST forceupdate/{country}/v1 through the account
 * manager, whose result says whether this version must be updated before use.
 */
public class CartRepository {
    private final UserViewModel accountManager;

    public CartRepository(UserViewModel accountManager) {
        this.accountManager = accountManager;
    }

    /**
     * countryName goes into the request's "country" field; the result arrives on
     * getForceUpdateResult.
     */
    public void checkAppVersion(String countryName) {
        // Returns nothing, so observe getForceUpdateResult before calling this.
        accountManager.checkForceUpdate(countryName);
    }

    public LiveData<Event<Resource<ForceUpdateResponse>>> getForceUpdateResult() {
        return accountManager.getForceUpdateLive();
    }
}
