/*
 * Backs loyalty registration. The caller supplies the store list and the user's location, and
 * register picks the closest store, writes its code into the request and starts the use case.
 * observeChangeAttribute relays the use case's change-attribute events through a new
 * MediatorLiveData, consuming each event once and logging a virtual-card registration on success.
 * Other accessors expose the store feed, a refresh trigger and the member stored in the
 * application's preferences.
 */
package unnamed;

import android.location.Location;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.ChangeAttributeResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.CompleteLoyaltyDetailsUseCase;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.RegisterLoyaltyRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.RegisterLoyaltyResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.store.Store;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.store.StoreResponse;

import java.util.List;

public class LoyaltyRegistrationViewModel extends ViewModel {

    private final SingleLiveEvent refreshTrigger = new SingleLiveEvent<>();
    private final ProfileRepository locationProvider;
    private final MainApiClient repository;
    private final CompleteLoyaltyDetailsUseCase useCase;
    private final MediatorLiveData<Event<Resource<RegisterLoyaltyResponse>>> registrationResult = new MediatorLiveData<>();

    private final AnalyticsLogger session;

    private final SessionStore storeRepository;
    private Location userLocation;
    /**
     * Replaced wholesale by setStores; findNearestStore reads it on every register call.
     */
    List<Store> stores;

    public LoyaltyRegistrationViewModel(
            CompleteLoyaltyDetailsUseCase completeLoyaltyDetailsUseCase,
            MainApiClient loyaltyRepository,
            AnalyticsLogger analyticsLogger,
            ProfileRepository locationProvider,
            SessionStore storeRepository) {
        this.useCase = completeLoyaltyDetailsUseCase;
        this.repository = loyaltyRepository;
        this.session = analyticsLogger;
        this.locationProvider = locationProvider;
        this.storeRepository = storeRepository;
    }

    /**
     * Starts from the first store and keeps any strictly closer store that has coordinates. Ties
     * therefore keep the earlier store, and a list where no store has coordinates yields the first
     * store. Example: for A without coordinates, B at 2000 m and C at 500 m, the result moves from
     * A to B to C. Returns null when stores is null or empty or no location is set.
     */
    private Store findNearestStore() {
        Store nearestStore = null;

        if (stores != null && !stores.isEmpty() && userLocation != null) {
            nearestStore = stores.get(0);
            float shortestDistance = Float.MAX_VALUE;

            for (Store store : stores) {

                if (!store.hasLocationData()) continue;

                Location storeLocation = new Location("");
                storeLocation.setLatitude(store.getLatitudeDouble());
                storeLocation.setLongitude(store.getLongitudeDouble());

                // distanceTo gives the straight-line distance in meters.
                float distance = storeLocation.distanceTo(userLocation);
                if (distance < shortestDistance) {
                    shortestDistance = distance;
                    nearestStore = store;
                }
            }
        }
        return nearestStore;
    }

    private void handleRegistrationEvent(
            MediatorLiveData mediator, Event event) {
        // A non-null resource with SUCCESS status triggers the analytics log. The content, even if
        // null, is wrapped in a fresh Event so observers of the mediator receive it unhandled.
        if (event != null) {
            final Resource resource = (Resource) event.getContentIfNotHandled();
            if (resource != null && resource.status == Status.SUCCESS) {
                clearSession();
            }
            mediator.setValue(new Event<>(resource));
        }
    }

    /**
     * Only logs the virtual-card registration event through session.
     */
    private void clearSession() {
        session.logVirtualCardRegister();
    }

    public LiveData<Event<Resource<ChangeAttributeResponse>>> observeChangeAttribute() {
        // Each call builds its own mediator, which forwards source events only while it has an
        // active observer.
        final MediatorLiveData mediator = new MediatorLiveData<>();
        final LiveData<Event<Resource<ChangeAttributeResponse>>> registrationLiveData =
                useCase.getChangeAttributeResponse();
        mediator.removeSource(registrationLiveData);
        mediator.addSource(registrationLiveData, (Observer<Event>) event -> handleRegistrationEvent(mediator, event));
        return mediator;
    }

    public CompleteLoyaltyDetailsUseCase getUseCase() {
        return useCase;
    }

    public SingleLiveEvent getRefreshTrigger() {
        return refreshTrigger;
    }

    public LiveData<Event<Resource<RegisterLoyaltyResponse>>> getRegistrationResult() {
        return registrationResult;
    }

    /**
     * Reads the member from the application-wide account preferences rather than from the injected
     * dependencies.
     */
    public Member getMember() {
        return ShellApplication.getInstance().getAccountManager().getPreferences().getMember();
    }

    public LiveData<Resource<StoreResponse>> getStores() {
        return storeRepository.getStoreResponse();
    }

    public void refreshStores() {
        refreshTrigger.call();
    }

    public void setUserLocation(Location location) {
        this.userLocation = location;
    }

    public void setStores(List<Store> stores) {
        this.stores = stores;
    }

    public void register(String uid, RegisterLoyaltyRequest request) {
        Store nearestStore = findNearestStore();

        // If there is no nearest store, or its code is null or empty, the fixed fallback code
        // 9999999 is used.
        if (nearestStore != null && !TextUtils.isEmpty(nearestStore.getStore())) {
            request.setStore(nearestStore.getStore());
        } else {
            request.setStore("9999999");
        }

        // The same request, now carrying a store code, goes first to init with the user id and
        // then to start.
        getUseCase().init(uid, request);
        getUseCase().start(request);
    }
}
