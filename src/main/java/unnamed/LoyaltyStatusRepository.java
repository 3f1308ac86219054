/*
 * Passes check-user requests straight to the given UserViewModel and hands back its result
 * LiveData, keeping no state of its own.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.checkuser.CheckUserResponse;

/**
 * Status check of a member who is not verified yet (checkuser): the request sends the dial code,
 * the mobile number and whether a code is to be sent by SMS. The result arrives on
 * getStatusLiveData, which is the same LiveData for every call.
 */
public class LoyaltyStatusRepository {

    private final UserViewModel api;

    public LoyaltyStatusRepository(UserViewModel api) {
        this.api = api;
    }

    public LiveData<Resource<CheckUserResponse>> getStatusLiveData() {
        // Returns whatever getCheckUserResult gives, and nothing is cached here.
        return api.getCheckUserResult();
    }

    /**
     * For example ("230", "57123456", "true") asks the back end about +230 57123456 and to send
     * the code by SMS.
     */
    public void loadStatus(String dialCode, String mobileNumber, String sendSms) {
        // sendSms is a string and is passed on unchanged, like the other two values.
        api.checkUser(dialCode, mobileNumber, sendSms);
    }
}
