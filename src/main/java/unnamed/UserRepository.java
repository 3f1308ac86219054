/*
 * Passes attribute changes and mobile-number checks to UserViewModel and republishes their results
 * through two MediatorLiveData that callers read through the two getters. Each request call adds
 * the LiveData returned by UserViewModel as a source of the matching mediator, with a fixed
 * forwarding observer, so each value that source emits is set on the mediator.
 */
package unnamed;

import android.content.Context;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.UserApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.ChangeAttributeRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.ChangeAttributeResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.registration.CheckUserByMobileNumber;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.registration.CheckUserMobileNumber;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class UserRepository extends CheckUserRepository {


    private final Context mContext;
    private final UserViewModel mPreferences;
    private final UserApiService mApiService;
    private final UserSession mAppExecutors;

    private final MutableLiveData<Resource<BaseResponse>> mResponseLiveData = new MutableLiveData<>();

    public UserRepository(UserSession session, UserApiService apiService, Context context, UserViewModel preferences) {
        // The parent receives the same UserViewModel that this class keeps as mPreferences.
        super(preferences);

        this.mAppExecutors = session;
        this.mApiService = apiService;
        this.mContext = context;
        this.mPreferences = preferences;
    }

    /**
     * The session, the user API and the context are the application's.
     */
    public UserRepository(UserViewModel preferences) {
        this(ShellApplication.getInstance().getCountryHolder(), ShellApplication.getInstance().getUserApiService(),
                ShellApplication.getInstance(), preferences);
    }

    /**
     * Results of changeattributes and of the check by mobile number. UserViewModel hands back the
     * same LiveData on each call, so each is attached once, with one observer.
     */
    private final MediatorLiveData<Event<Resource<ChangeAttributeResponse>>> changeAttributeLiveData = new MediatorLiveData<>();
    /**
     * Kept in a field because MediatorLiveData ignores re-adding a source with the same observer,
     * but throws IllegalArgumentException when that source comes with a different one, which a
     * fresh lambda per call would be.
     */
    private final Observer<Event<Resource<ChangeAttributeResponse>>> changeAttributeForwarder = changeAttributeLiveData::setValue;
    private final MediatorLiveData<Resource<CheckUserByMobileNumber>> checkUserLiveData = new MediatorLiveData<>();
    private final Observer<Resource<CheckUserByMobileNumber>> checkUserForwarder = checkUserLiveData::setValue;

    public void updateAttribute(ChangeAttributeRequest changeAttributeRequest) {
        // Sources are never removed, and the mediator pulls from them only while it has an active
        // observer.
        changeAttributeLiveData.addSource(mPreferences.changeAttribute(changeAttributeRequest), changeAttributeForwarder);
    }

    public void checkMobile(CheckUserMobileNumber checkUserMobileNumber) {
        checkUserLiveData.addSource(mPreferences.checkUserByMobileNumber(checkUserMobileNumber), checkUserForwarder);
    }

    public LiveData<Event<Resource<ChangeAttributeResponse>>> getChangeAttributeLiveData() {
        // Returned as LiveData so callers can observe but not set values.
        return changeAttributeLiveData;
    }

    public LiveData<Resource<CheckUserByMobileNumber>> getCheckUserLiveData() {
        return checkUserLiveData;
    }
}
