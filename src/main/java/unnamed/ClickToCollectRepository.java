/*
 * Passes user-database checks and inserts straight through to the UserViewModel held in api, and
 * relays the click-and-collect and station lookups through a fresh MediatorLiveData on each call.
 * For click-and-collect the relay first hands the response's location to api.setLocationRequired,
 * then re-posts the resource, so api has been updated before observers of the result hear of it.
 * isCacheValid reports api.isLocationRequired. Each fetch call asks api again and returns a new
 * mediator, so callers must observe the object each call returns.
 */
package unnamed;

import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.clicktocollect.ClickToCollectResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.clicktocollect.ClickToCollectStationsResponse;
import com.cynovia.loyaltyapp.mauritius.modules.checkuserdb.CheckdbUserResponse;
import com.cynovia.loyaltyapp.mauritius.modules.checkuserdb.ChekdbUserRequest;
import com.cynovia.loyaltyapp.mauritius.modules.checkuserdb.InsertUserDetailResponse;
import com.cynovia.loyaltyapp.mauritius.modules.checkuserdb.InsertUserDetailsRequest;

public class ClickToCollectRepository {

    private final UserViewModel api;

    public ClickToCollectRepository(UserViewModel api) {
        this.api = api;
    }

    public LiveData<Event<Resource<CheckdbUserResponse>>> checkUserDb(ChekdbUserRequest checkdbUserRequest) {
        return api.checkDbUser(checkdbUserRequest);
    }

    public LiveData<Event<Resource<InsertUserDetailResponse>>> insertUserDetails(InsertUserDetailsRequest insertUserDetailsRequest) {
        return api.insertUserDetail(insertUserDetailsRequest);
    }

    public boolean isCacheValid() {
        return api.isLocationRequired();
    }

    /**
     * Fetches the click and collect data and stores the returned location.
     */
    public LiveData<Event<Resource<ClickToCollectResponse>>> fetchClickToCollect() {
        // The mediator forwards only while it has an active observer, since MediatorLiveData
        // listens to its sources only when active.
        MediatorLiveData<Event<Resource<ClickToCollectResponse>>> result = new MediatorLiveData<>();
        LiveData<Event<Resource<ClickToCollectResponse>>> apiResult =
                api.getClickToCollect();
        result.removeSource(apiResult);
        // Null events and events with no resource are dropped; a resource whose data is null is
        // still re-posted, and only the location step is skipped. postValue delivers later on the
        // main thread, after this callback returns.
        result.addSource(apiResult, event -> {
            if (event != null) {
                Resource<ClickToCollectResponse> res = event.getContent();
                if (res != null) {
                    ClickToCollectResponse response = res.data;
                    if (response != null) {
                        api.setLocationRequired(response.getLocation());
                    }
                    result.postValue(new Event<>(res));
                }
            }
        });
        return result;
    }

    /**
     * Fetches the click and collect stations near the given location.
     */
    public LiveData<Event<Resource<ClickToCollectStationsResponse>>> fetchStations(Location location) {
        MediatorLiveData<Event<Resource<ClickToCollectStationsResponse>>> result = new MediatorLiveData<>();
        LiveData<Event<Resource<ClickToCollectStationsResponse>>> apiResult =
                api.getClickToCollectStations(location);
        result.removeSource(apiResult);
        
        // The same relay with no side effect on api: each non-null resource is re-posted in a new
        // Event, and null events or resources are dropped.
        result.addSource(apiResult, stationsEvent -> {
            if (stationsEvent != null) {
                Resource<ClickToCollectStationsResponse> stationsResource = stationsEvent.getContent();
                if (stationsResource != null) {
                    ClickToCollectStationsResponse response = stationsResource.data;
                    result.postValue(new Event<>(stationsResource));
                }
            }
        });
        
        return result;
    }

}
