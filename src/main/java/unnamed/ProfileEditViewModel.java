/*
 * Serves a profile-edit screen with civility labels and saved search places, sending repository
 * work to the executor from getDiskExecutor and handing results back through LiveData.
 * requestCivilities queues a read of civility items, maps each to its label and posts the list to
 * civilityLabels, which observers reach through getCivilityLabels. saveSearchPlace queues an
 * insert on the same executor. getSearchPlaces returns the LiveData that LoyaltyDao exposes for
 * stored places.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.model.LogoutResponse;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.ApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.SearchPlace;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi.CivilityItem;

import java.util.ArrayList;
import java.util.List;

public class ProfileEditViewModel extends BaseViewModel {
    private final Context appContext;
    private final ApiService apiService;
    private final UserSession profileRepository;
    private final LoyaltyDao searchRepository;
    private final AppExecutors executor;
    private final MutableLiveData<Resource<LogoutResponse>> logoutResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<ProfileResponse>> profileResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<Object>> updateResult = new MutableLiveData<>();
    private final MutableLiveData<List<String>> civilityLabels = new MutableLiveData<>();

    public ProfileEditViewModel(Context appContext, ApiService apiService, UserSession profileRepository, LoyaltyDao searchRepository, AppExecutors executor, TokenStore tokenStore, CognitoHelper cognitoHelper) {
        this.appContext = appContext;
        this.apiService = apiService;
        this.profileRepository = profileRepository;
        this.searchRepository = searchRepository;
        this.executor = executor;
    }

    /**
     * Runs on the disk executor's thread. postValue may be called from any thread, unlike
     * setValue, which must run on the main thread. Labels keep the order of the civilities list,
     * and an empty list posts an empty label list.
     */
    private void loadCivilityLabels() {
        List<CivilityItem> civilities = searchRepository.getCivilities();
        List<String> labels = new ArrayList<>();
        for (CivilityItem civilityItem : civilities) {
            labels.add(civilityItem.getLabelCivility());
        }
        civilityLabels.postValue(labels);
    }

    private void persistSearchPlace(SearchPlace searchPlace) {
        searchRepository.insertSearchPlace(searchPlace);
    }

    /**
     * Returns at once; the labels arrive later through getCivilityLabels, and each call posts a
     * fresh list.
     */
    public void requestCivilities() {
        executor.getDiskExecutor().execute(this::loadCivilityLabels);
    }

    /**
     * Exposed as MutableLiveData, so callers can also set or post values on it.
     */
    public MutableLiveData<List<String>> getCivilityLabels() {
        return civilityLabels;
    }

    public LiveData<List<SearchPlace>> getSearchPlaces() {
        return searchRepository.observeSearchPlaces();
    }

    /**
     * Returns before the insert runs, so a read made right after this call may not see the new
     * place yet.
     */
    public void saveSearchPlace(SearchPlace searchPlace) {
        executor.getDiskExecutor().execute(() -> persistSearchPlace(searchPlace));
    }
}
