package unnamed;

import android.content.Context;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.UserApiService;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds the session, API service, context and preferences passed in.
 */
public class UserRepository {


    private final Context mContext;
    private final UserViewModel mPreferences;
    private final UserApiService mApiService;
    private final UserSession mAppExecutors;

    /**
     * Created once per repository, so all callers share this LiveData.
     */
    private final MutableLiveData<Resource<BaseResponse>> mResponseLiveData = new MutableLiveData<>();

    public UserRepository(UserSession session, UserApiService apiService, Context context, UserViewModel preferences) {

        this.mAppExecutors = session;
        this.mApiService = apiService;
        this.mContext = context;
        this.mPreferences = preferences;
    }


}
