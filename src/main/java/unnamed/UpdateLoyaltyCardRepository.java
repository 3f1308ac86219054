/*
 * Delegates in one step: the data source turns the card number into a request, and the account
 * manager sends it and reports its progress.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.RegisterLoyaltyResponse;

/**
 * Puts a new loyalty card on the signed-in member's account (vivocustomermerge.php through the
 * account manager). Only loyalty members reach the card screen; others register through the
 * loyalty sign-up flow.
 */
public class UpdateLoyaltyCardRepository {

    private final UserViewModel accountManager;
    private final LoyaltyDataSource dataSource;

    public UpdateLoyaltyCardRepository(UserViewModel accountManager, LoyaltyDataSource dataSource) {
        this.accountManager = accountManager;
        this.dataSource = dataSource;
    }

    /**
     * Each call starts a new request and returns its own LiveData of Event-wrapped results; the
     * caller decides how to observe it.
     */
    public LiveData<Event<Resource<RegisterLoyaltyResponse>>> changeCard(String cardNumber) {
        return accountManager.changeLoyaltyCard(dataSource.createChangeCardRequest(cardNumber));
    }
}
