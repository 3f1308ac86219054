/*
 * Serves stored member types as LiveData. getMemberTypes returns an empty MutableLiveData at once.
 * It then queries the DAO on the disk executor, and posts a success Resource only when rows come
 * back.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.membertypes.MemberTypesItem;

import java.util.List;
import timber.log.Timber;
import androidx.lifecycle.MutableLiveData;

public class MemberTypesRepository {
    private final AppExecutors appExecutors;
    private final LoyaltyDao memberTypesDao;

    public MemberTypesRepository(ShellApplication app) {
        this.appExecutors = app.getScheduler();
        this.memberTypesDao = app.getShellDao();
    }

    private void loadFromDatabase(MutableLiveData<Resource<StoredMemberTypesResponse>> response) {
        List<MemberTypesItem> memberTypes = this.memberTypesDao.getMemberTypes();
        // A null or empty result posts nothing. Observers then receive no value at all, not even
        // an error or empty Resource.
        if (memberTypes != null && !memberTypes.isEmpty()) {
            Timber.d("Got the Stores from the db");
            // postValue is used instead of setValue because this runs on the disk executor thread,
            // not the main thread.
            response.postValue(Resource.success(new StoredMemberTypesResponse(memberTypes)));
        }
    }

    public LiveData<Resource<StoredMemberTypesResponse>> getMemberTypes() {
        MutableLiveData<Resource<StoredMemberTypesResponse>> response = new MutableLiveData<>();
        // Each call creates a new LiveData and runs a new query; results are not shared between
        // callers.
        this.appExecutors.getDiskExecutor().execute(() -> this.loadFromDatabase(response));
        return response;
    }
}
