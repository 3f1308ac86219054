package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;

/**
 * The forced-update check (forceupdate) through the shared UserViewModel. Its result LiveData is
 * the account manager's, so every screen sees the last answer.
 */
public class CartRepository {

    private final UserViewModel accountManager;

    public CartRepository(UserViewModel accountManager) {
        this.accountManager = accountManager;
    }

    /**
     * Asks the back end whether this build must be updated; the answer arrives on getForceUpdate.
     */
    public void checkAppVersion(String versionCode) {
        accountManager.checkForceUpdate(versionCode);
    }

    public MutableLiveData<Event<Resource<ForceUpdateResponse>>> getForceUpdate() {
        return accountManager.getForceUpdateLive();
    }
}
