/*
 * Defines one asynchronous call; the caller observes the returned LiveData of Resource to learn
 * its outcome.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.cynovia.loyaltyapp.mauritius.model.Resource;

/** Creates the non-loyalty user of a mobile number for a Facebook profile at sign-up. */
public interface FbUserRepository {

    LiveData<Resource<CreateFbUserResponse>> createNonLoyaltyFbUser(String fbProfileId, String phoneNumber);
}
