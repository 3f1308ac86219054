/*
 * Relays check-user results through one long-lived MediatorLiveData. Each checkUser call starts
 * the request on the account manager and then reattaches the manager's result LiveData as the
 * mediator's source, while cancel only detaches it.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.checkuser.CheckUserResponse;

/**
 * The check-user call of the user API (checkuser/{country}/v1) through the account manager: with
 * sms "true" the server also sends the member a code by SMS. Every call's outcome reaches the same
 * getCheckUserResult.
 */
public class CheckUserRepository {
    private final UserViewModel accountManager;

    public CheckUserRepository(UserViewModel accountManager) {
        this.accountManager = accountManager;
    }

    /**
     * Screens observe this one object across all calls, so they never need to subscribe again
     * after a new check.
     */
    private final MediatorLiveData<Resource<CheckUserResponse>> checkUserResult = new MediatorLiveData<>();

    public void checkUser(String countryCode, String phoneNumber, String sms) {
        // The call first, so that adding the source hands on its loading state, not the previous reply again.
        accountManager.checkUser(countryCode, phoneNumber, sms);
        // addSource throws if the same source is already attached with a different observer, and
        // each method reference below is a new observer, so the old attachment must be removed
        // first.
        checkUserResult.removeSource(accountManager.getCheckUserResult());
        checkUserResult.addSource(accountManager.getCheckUserResult(), checkUserResult::setValue);
    }

    public LiveData<Resource<CheckUserResponse>> getCheckUserResult() {
        return checkUserResult;
    }

    /** Drops the reply of the call in flight: it no longer reaches getCheckUserResult. */
    public void cancel() {
        checkUserResult.removeSource(accountManager.getCheckUserResult());
    }
}
