/*
 * Callers start creation with the number, then observe the result LiveData for its Resource.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.cynovia.loyaltyapp.mauritius.model.Resource;

/** Creates the non-loyalty user of a mobile number at sign-up. */
public interface NonLoyaltyUserRepository {

    void createNonLoyaltyUser(String countryCode, String phoneNumber);

    LiveData<Resource<NonLoyaltyUserResponse>> getCreateNonLoyaltyUserResult();
}
