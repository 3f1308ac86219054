/*
 * A single pass-through: changePassword forwards both passwords to the account manager and returns
 * its LiveData as is, with no state or checks of its own.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;

/**
 * Changes the signed-in user's Cognito password through the account manager.
 */
public class ChangePasswordRepository {
    private final UserViewModel accountManager;

    public ChangePasswordRepository(UserViewModel accountManager) {
        this.accountManager = accountManager;
    }

    public LiveData<Event<Resource<StringPairResponse>>> changePassword(String oldPassword, String newPassword) {
        return accountManager.changePassword(oldPassword, newPassword);
    }
}
