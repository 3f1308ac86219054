/*
 * Backs the home screen. It forwards repository LiveData for the catalog, cart, store,
 * notifications and attributes, and it owns three mediators that turn repository results into its
 * own events. checkDbUser can chain into insertUserDetails when the server reports the user as
 * unknown, so one user check can produce results on two LiveData. Catalog paging runs as
 * loadFirstPage, then loadNextPage, gated by canLoadMore, which a catalog observer set up in the
 * constructor turns back on; onCleared removes that observer. Profile checks depend on the member
 * field that setMember stores.
 */
package com.cynovia.loyaltyapp.mauritius.modules.homepage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.model.cart.Basket;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogTypeResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.clicktocollect.ClickToCollectResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.ChangeAttributeRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.ChangeAttributeResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.registration.CheckUserByMobileNumber;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.registration.CheckUserMobileNumber;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.checkuser.CheckUserResponse;
import com.cynovia.loyaltyapp.mauritius.modules.checkuserdb.CheckdbUserResponse;
import com.cynovia.loyaltyapp.mauritius.modules.checkuserdb.ChekdbUserRequest;
import com.cynovia.loyaltyapp.mauritius.modules.checkuserdb.InsertUserDetailResponse;
import com.cynovia.loyaltyapp.mauritius.modules.checkuserdb.InsertUserDetailsRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import unnamed.CartRepository;
import unnamed.CatalogRepository;
import unnamed.ClickToCollectRepository;
import unnamed.CountryData;
import unnamed.ForceUpdateResponse;
import unnamed.Item;
import unnamed.LoyaltyStatusRepository;
import unnamed.LoyaltyTypeMapper;
import unnamed.NotificationListResponse;
import unnamed.ProfileRepository;
import unnamed.PushTokenManager;
import unnamed.SingleLiveEvent;
import unnamed.StoreManager;
import unnamed.UserRepository;
import unnamed.Validator;
import unnamed.DateFormatUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Home screen state. Most getters forward repository LiveData. Check-user, insert-user and
 * profile-status results are re-wrapped in fresh Event objects so each one reaches observers once.
 * setMember must be called before loadProfileStatus and hasRecentItems, because both read the
 * member field.
 */
public class HomePageViewModel extends ViewModel {
    LiveData<Resource<CheckUserByMobileNumber>> checkUserByMobileResult = new MutableLiveData<>();
    /**
     * Raised by triggerRefresh and exposed by getRefreshTrigger.
     */
    private final SingleLiveEvent refreshTrigger = new SingleLiveEvent<>();
    private final SingleLiveEvent navigationTrigger = new SingleLiveEvent<>();
    /**
     * Fed only by the status source that loadProfileStatus attaches; it receives loading and error
     * results, never a success.
     */
    private final MediatorLiveData<Event<Resource<CountryData>>> profileResult = new MediatorLiveData<>();
    /**
     * Receives the mapped loyalty type when the status check succeeds. It is written with
     * setValue, which is allowed because mediator source callbacks run on the main thread.
     */
    private final SingleLiveEvent<String> customStatus = new SingleLiveEvent<>();
    /**
     * Sources are attached by checkDbUser. A SUCCESS here can also start an insert, whose result
     * lands on insertUserDetailResult instead.
     */
    MediatorLiveData<Event<Resource<CheckdbUserResponse>>> checkDbUserResult = new MediatorLiveData<>();
    MediatorLiveData<Event<Resource<InsertUserDetailResponse>>> insertUserDetailResult = new MediatorLiveData<>();
    /**
     * Null until loadFirstPage creates it; loadNextPage then reuses and changes the same map.
     */
    private HashMap<String, String> queryParams;
    /**
     * Set only through setMember; read by loadProfileStatus, handleProfileResult and
     * hasRecentItems.
     */
    private Member member;
    private final UserRepository userRepository;
    /**
     * Holds the ClickToCollectRepository, which also serves the check-user-in-database and
     * insert-user calls and the click-and-collect fetch.
     */
    private final ClickToCollectRepository dataRepository;
    private final CatalogRepository catalogRepository;
    /**
     * Holds the CartRepository, used here for the store's app-version check and its force-update
     * result.
     */
    private final CartRepository storeRepository;
    /**
     * Holds the ProfileRepository: the guest check, profile loading and refresh.
     */
    private final ProfileRepository loyaltyRepository;
    /**
     * Holds the LoyaltyStatusRepository, whose status check loadProfileStatus observes.
     */
    private final LoyaltyStatusRepository profileRepository;
    private final PushTokenManager deviceRepository;
    private final Validator validator;
    /**
     * Only used to seed the catalog repository; its "page" of "9999" is separate from the paged
     * queryParams.
     */
    private final HashMap<String, String> defaultParams;
    /**
     * Written by loadMember: a loaded profile arrives through postMember, and the guest
     * placeholder is posted directly.
     */
    final MutableLiveData<Event<Resource<CountryData>>> memberResult = new MutableLiveData<>();
    /**
     * Built with the application instance, so it holds no reference to a screen.
     */
    private StoreManager storeManager;
    /**
     * Gate for loadNextPage: cleared when a page is requested and set again by catalogObserver on
     * any result that is not loading, whether success or error.
     */
    private boolean canLoadMore = true;
    /**
     * Only loadNextPage increments this and nothing resets it, so loadFirstPage sends whatever
     * page was last reached.
     */
    private int pageNumber = 1;
    /**
     * A null resource or a LOADING status leaves the flag unchanged.
     */
    private final Observer<Resource<CatalogResponse>> catalogObserver = resource -> {
        if (resource != null && resource.status != Status.LOADING)
            canLoadMore = true;
    };

    public HomePageViewModel(
            final ClickToCollectRepository dataRepository,
            final UserRepository userRepository,
            final CatalogRepository catalogRepository,
            final CartRepository storeRepository,
            final ProfileRepository loyaltyRepository,
            final LoyaltyStatusRepository profileRepository,
            final PushTokenManager deviceRepository,
            final Validator validator) {
        this.userRepository = userRepository;
        this.dataRepository = dataRepository;
        this.catalogRepository = catalogRepository;
        this.storeRepository = storeRepository;
        this.loyaltyRepository = loyaltyRepository;
        this.profileRepository = profileRepository;
        this.deviceRepository = deviceRepository;
        this.validator = validator;
        defaultParams = new HashMap<>();
        // Set on the catalog repository once, at construction, before any fetch. The paged
        // requests below build their own map instead.
        defaultParams.put("page", "9999");
        catalogRepository.setDefaultParams(defaultParams);
        // getBasketResult exposes this manager's basket LiveData.
        storeManager = new StoreManager(ShellApplication.getInstance());
        // observeForever has no lifecycle owner, so the observer stays until onCleared removes it;
        // without that, the repository would keep this ViewModel reachable.
        catalogRepository.getCatalog().observeForever(catalogObserver);
    }

    @Override
    protected void onCleared() {
        catalogRepository.getCatalog().removeObserver(catalogObserver);
        super.onCleared();
    }


    /**
     * Reads the event only once. Null content means it was already handled, so nothing is posted.
     * A SUCCESS whose message is exactly "false" (case-sensitive) starts an insert built from
     * member and from the request's sub and stage, so member must be non-null on that path.
     */
    private void handleCheckDbUser(
            Member member, ChekdbUserRequest checkUserByMobileRequest, Event<Resource<CheckdbUserResponse>> event
    ) {
        Resource<CheckdbUserResponse> resource = event.getContentIfNotHandled();
        if (resource == null) {
            return;
        }

        if (resource.status == Status.SUCCESS) {
            // On SUCCESS, data and its message must be non-null. A message of "true" posts the
            // result without starting an insert.
            if (resource.data.getMessage().equals("false")) {
                String memberTypeCode = "";
                // A missing member type code is sent as "other_customers".
                if (member.getMemberTypeCode() != null)
                    memberTypeCode = member.getMemberTypeCode();
                else
                    memberTypeCode = "other_customers";
                // The dial code is sent without its plus sign, so "+230" becomes "230". The
                // country code comes from the current country settings.
                InsertUserDetailsRequest insertUserDetailsRequest = new InsertUserDetailsRequest(
               checkUserByMobileRequest.getSub(), checkUserByMobileRequest.getStage(), member.getMobilenumber(), "+230".replace("+", ""), member.getCustomStatus(),
                        "IBM", ShellApplication.getInstance().getCountryHolder().getCountrySettings().getCountryDetails().getCountryCode(), member.getProfessionName(), member.getFirstname(), member.getLastname(), member.getGender(), memberTypeCode, member.getBirthday(),member.getCity()


                );
                insertUserDetails(insertUserDetailsRequest);
            }
            // Posted whether or not an insert was started. The insert's outcome arrives separately
            // on insertUserDetailResult.
            checkDbUserResult.postValue(new Event<>(resource));
        } else if (resource.status == Status.LOADING) {
            checkDbUserResult.postValue(new Event<>(resource));
        } else if (resource.status == Status.ERROR) {
            checkDbUserResult.postValue(new Event<>(resource));
        }
    }


    /**
     * Null profiles are dropped. setValue needs the main thread, which the
     * observeOn(MainScheduler) in loadMember provides.
     */
    private void postMember(Member member) {
        if (member != null) {
            memberResult.setValue(new Event<>(Resource.success(new CountryData(member))));
        }
    }

    /**
     * Same one-shot unwrapping as handleCheckDbUser. Every status is re-posted in a fresh Event.
     */
    private void handleInsertUserResult(Event<Resource<InsertUserDetailResponse>> insertUserResponseEvent) {
        Resource<InsertUserDetailResponse> resource = insertUserResponseEvent.getContentIfNotHandled();
        if (resource == null) {
            return;
        }
        if (resource.status == Status.SUCCESS) {
            insertUserDetailResult.postValue(new Event<>(resource));
        } else if (resource.status == Status.LOADING) {
            insertUserDetailResult.postValue(new Event<>(resource));
        } else if (resource.status == Status.ERROR) {
            insertUserDetailResult.postValue(new Event<>(resource));
        }
    }

    /**
     * SUCCESS and ERROR remove the source, so later emissions are not forwarded; LOADING keeps it
     * attached. SUCCESS publishes the member's loyalty type on customStatus, not on profileResult.
     * ERROR reads the title and description from resource.data.
     */
    private void handleProfileResult(LiveData<Resource<CheckUserResponse>> profileLiveData, Resource<CheckUserResponse> resource) {
        if (resource.status == Status.SUCCESS) {
            // The loyalty type comes from the member field that setMember stored, not from the
            // response data.
            customStatus.setValue(LoyaltyTypeMapper.toLoyaltyType(member.getCustomStatus()));
            profileResult.removeSource(profileLiveData);
        } else if (resource.status == Status.ERROR) {
            CheckUserResponse errorData = resource.data;
            profileResult.postValue(new Event<>(
                    Resource.error("",
                            new CountryData(errorData.getTitle(),
                                    errorData.getDescription())))
            );
            profileResult.removeSource(profileLiveData);
        } else if (resource.status == Status.LOADING) {
            // Each LOADING posts a new empty loading resource and keeps the source attached.
            profileResult.postValue(new Event<>(Resource.loading(null)));
        }
    }

    /**
     * Failures are logged and a null token is ignored. Only a non-null token reaches the device
     * repository.
     */
    private void onFcmTokenReceived(Task<String> task) {
        if (!task.isSuccessful()) {
            Timber.e(task.getException(), "sendPushNotification: getInstanceId failed");
            return;
        }

        if (task.getResult() == null) {
            return;
        }

        String token = task.getResult();
        deviceRepository.onDeviceTokenReceived(token);
    }


    /**
     * The request takes the value first and the group name second.
     */
    private ChangeAttributeRequest buildChangeAttributeRequest(String groupName, String value) {

        return new ChangeAttributeRequest(value, groupName);
    }

    private CountrySettings getCountrySettings() {
        return ShellApplication.getInstance().getCountryHolder().getCountrySettings();
    }

    public ArrayList<Basket> getCartItems() {
        return ShellApplication.getInstance().getCountryHolder().getCartBaskets();
    }

    /**
     * Re-prices each basket from its quantity and its catalog entry's value, so totals and the
     * points check agree with the catalog held now; the cart then counts as loaded.
     */
    public void syncCart(List<Basket> items) {
        for (Basket basket : items) {
            // For example, quantity 3 with a catalog value of 12.5 gives a final value of 37.5.
            // Every basket must have a catalog entity.
            basket.setFinalValue(basket.getQuantity() * basket.getCatalogEntity().getFinalValueDouble());
        }
        // Set even for an empty list, so an empty cart also counts as loaded.
        ShellApplication.getInstance().setCartLoaded(true);
    }

    /**
     * Adds amount to the final value of every stored basket. For example, baskets of 100 and 50.5
     * plus an amount of 20 give 170.5. With no baskets it returns amount.
     */
    public double sumBasketAmount(double amount) {
        double totalAmount = 0;
        for (Basket basket : ShellApplication.getInstance().getCountryHolder().getCartBaskets()) {
            totalAmount += basket.getFinalValue();
        }
        return totalAmount + amount;
    }

    /**
     * Guests get a placeholder member with custom status "guest_user", posted with postValue.
     * Other users get their profile, loaded on the IO scheduler and delivered on the main one.
     */
    public void loadMember() {
        // Guests skip the profile request entirely.
        if (!loyaltyRepository.isGuest()) {
            loyaltyRepository.getProfileSingle()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::postMember);
        } else {
            Member member = new Member();
            member.setEmpty();
            member.setCustomStatus("guest_user");
            CountryData countryData = new CountryData(member);
            // postValue, unlike the setValue in postMember, can be called from any thread.
            memberResult.postValue(new Event<>(Resource.success(countryData)));
        }
    }

    public void refreshLoyalty() {
        loyaltyRepository.refreshProfile();
    }

    public LiveData<Event<Resource<CheckdbUserResponse>>> getCheckDbUserResult() {
        return checkDbUserResult;
    }


/**
 * removeSource before addSource matters when the repository returns a LiveData that is already
 * attached. MediatorLiveData rejects adding the same source again with a different observer, and
 * each call creates a new lambda.
 */
public void insertUserDetails(InsertUserDetailsRequest insertUserDetailsRequest) {
    LiveData<Event<Resource<InsertUserDetailResponse>>> insertUserDetails = dataRepository.insertUserDetails(insertUserDetailsRequest);

    insertUserDetailResult.removeSource(insertUserDetails);
    insertUserDetailResult.addSource(insertUserDetails, insertUserDetailResultEvent ->
            handleInsertUserResult(insertUserDetailResultEvent)
    );
}


    /**
     * Matches the catalog id ignoring case and returns the first matching index. Returns -1 when
     * nothing matches or the list is empty.
     */
    public int indexOfBasketItem(ArrayList<Basket> mBasketList, String catalogId) {
        // A null catalogId matches nothing, because equalsIgnoreCase(null) returns false; each
        // basket's own catalog id must be non-null.
        for (int i = 0; i < mBasketList.size(); i++)
            if (mBasketList.get(i).getCatalogId().equalsIgnoreCase(catalogId))
                return i;
        return -1;
    }

    public void selectCategory(String key) {
        catalogRepository.setSelectedCategory(key);
    }

    /**
     * Logs each profile field that fails validation; returns whether any did (the profile is incomplete).
     */
    public boolean validateProfile(Member member) {
        // Each validator returns R.string.empty_string when the field passes, and another string
        // resource id otherwise.
        boolean incomplete = false;
        if (validator.validateFirstName(member.getFirstname()) != R.string.empty_string) {
            Timber.d("isIncompleteProfile: firstname");
            incomplete = true;
        }

        if (validator.validateLastName(member.getLastname()) != R.string.empty_string) {
            Timber.d("isIncompleteProfile: validateLastName");
            incomplete = true;
        }

        if (validator.validateGender(member.getGender()) != R.string.empty_string) {
            Timber.d("isIncompleteProfile: validateGender");
            incomplete = true;
        }

        // The profile holds the birthday as year-month-day, for example "1990-03-05".
        Date userDob = DateFormatUtils.getInstance()
                .parse(member.getBirthday(), "yyyy-MM-dd");
        if (validator.validateDob(userDob) != R.string.empty_string) {
            Timber.d("isIncompleteProfile: validateDob");
            incomplete = true;
        }
        if (validator.validateEmail(member.getEmail()) != R.string.empty_string) {
            Timber.d("isIncompleteProfile: validateEmail");
            incomplete = true;
        }
        if (validator.validateCity(member.getCity()) != R.string.empty_string) {
            Timber.d("isIncompleteProfile: validateCity");
            incomplete = true;
        }

        if (validator.validateProfession(member.getProfessionCode()) != R.string.empty_string) {
            Timber.d("isIncompleteProfile: validateProfession");
            incomplete = true;
        }
        // Every check runs even after one has failed, so all failing fields are logged, not just
        // the first.
        return incomplete;
    }

    /**
     * loadFirstPage must have run first, since it creates queryParams. The flag is cleared before
     * fetching, so while it stays false, further calls return without making a request. It is set
     * again once the catalog result is no longer loading.
     */
    void loadNextPage() {
        if (!canLoadMore)
            return;
        else
            canLoadMore = false;
        // Keeps size 10 from loadFirstPage and advances the page: after page 1, the next request
        // asks for page 2.
        pageNumber = pageNumber + 1;
        // Overwrites "page" in the shared map, so after two calls it holds "3" while "size" stays
        // "10".
        queryParams.put("page", String.valueOf(pageNumber));
        catalogRepository.fetchCatalog(queryParams, 1);
    }

    public void triggerNavigation() {
        navigationTrigger.call();
    }

    public void triggerRefresh() {
        refreshTrigger.call();
    }


    /**
     * setMember must have been called first, because the mobile number is read from the member
     * field.
     */
    void loadProfileStatus() {
        LiveData<Resource<CheckUserResponse>> profileLiveData = profileRepository.getStatusLiveData();
        // Removing before re-adding avoids MediatorLiveData's duplicate-source error when the
        // repository returns the same LiveData on each call.
        profileResult.removeSource(profileLiveData);
        profileResult.addSource(profileLiveData, event -> handleProfileResult(profileLiveData, event));
        String mobileNumber = member.getMobilenumber();
        // Here the dial code comes from the current country settings with its plus removed,
        // followed by the member's mobile number and the literal "true".
        profileRepository.loadStatus(getCountrySettings().getCountryDetails().getDialCode().replace("+", ""), mobileNumber, "true");
    }

    /**
     * Asynchronous: the token arrives later in onFcmTokenReceived. The String overload below
     * registers a given token directly.
     */
    void registerDeviceToken() {
        // addOnCompleteListener without an executor delivers the result on the main thread.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(this::onFcmTokenReceived);
    }


    public void setMember(Member member) {
        this.member = member;
    }

    public void registerDeviceToken(String token) {
        // Unlike the overload with no arguments, this sends the given token to registerEndpoint,
        // not to onDeviceTokenReceived.
        deviceRepository.registerEndpoint(token);
    }

    /**
     * Starts a fresh query map using the current pageNumber (1 on a new instance) and size 10.
     * loadNextPage reuses and updates this map.
     */
    public void loadFirstPage() {
        // A new map each time, so keys set by earlier calls are dropped.
        queryParams = new HashMap<>();
        queryParams.put("page", String.valueOf(pageNumber));
        queryParams.put("size", "10");
        catalogRepository.fetchCatalog(queryParams, 1);
    }

    public void changeAttribute(String attributeType, String value) {
        ChangeAttributeRequest changeAttributeRequest = buildChangeAttributeRequest(attributeType, value);
        userRepository.updateAttribute(changeAttributeRequest);
    }

    /**
     * Returns true when any item has status "0" (ignoring case) and a date strictly after the
     * member's creation date, both parsed as yyyy-MM-dd. A null or empty list returns false. The
     * member must be set.
     */
    public boolean hasRecentItems(final ArrayList<Item> itemList) {
        if (itemList != null && itemList.size() > 0)
            for (Item item : itemList) {
                Date memberJoiningDate = DateFormatUtils
                        .getInstance()
                        .parse(member.getCreationDate(), "yyyy-MM-dd");
                Date transactionDate = DateFormatUtils
                        .getInstance()
                        .parse(item.getDate(), "yyyy-MM-dd");
                // The date comparison runs before the status check, so every item's date must
                // parse, even for items whose status is not "0".
                if (transactionDate.after(memberJoiningDate) &&
                        item.getStatus() != null && item.getStatus().equalsIgnoreCase("0"))
                    return true;
            }
        return false;
    }

    public void saveStoreSelection(String storeId) {
        // Passes the store id to the app-version check; getStoreResult exposes its outcome.
        storeRepository.checkAppVersion(storeId);
    }

    public void checkUserByMobile(CheckUserMobileNumber checkUserMobileNumber) {
        // The result arrives on the repository's check-user LiveData, which
        // getCheckUserByMobileResult returns.
        userRepository.checkMobile(checkUserMobileNumber);
    }


    /**
     * Same one-shot handling as insertUserDetails. The member passed here, not the field, feeds
     * any resulting insert.
     */
    public void checkDbUser(ChekdbUserRequest chekdbUserRequest, Member member) {

        LiveData<Event<Resource<CheckdbUserResponse>>> val = dataRepository.checkUserDb(chekdbUserRequest);

        checkDbUserResult.removeSource(val);
        checkDbUserResult.addSource(val, checkUserByMobileResponseEvent ->
                handleCheckDbUser(member, chekdbUserRequest, checkUserByMobileResponseEvent)
        );
    }

    public LiveData<Resource<CatalogResponse>> getCatalog() {
        return catalogRepository.getCatalog();
    }

    public LiveData<Resource<CatalogTypeResponse>> getCatalogTypes() {
        return catalogRepository.getCatalogTypes();
    }

    public LiveData<Event<Resource<ChangeAttributeResponse>>> getChangeAttributeResult() {
        return userRepository.getChangeAttributeLiveData();
    }

    public LiveData<Resource<CheckUserByMobileNumber>> getCheckUserByMobileResult() {
        return userRepository.getCheckUserLiveData();
    }

    public LiveData<Event<Resource<ClickToCollectResponse>>> getClickToCollectResult() {
        // The getter itself calls fetchClickToCollect each time it is used.
        return dataRepository.fetchClickToCollect();
    }

    public LiveData<Event<Resource<CountryData>>> getProfileResult() {
        return profileResult;
    }

    public SingleLiveEvent<String> getCustomStatus() {
        return customStatus;
    }

    public String getCountryCode() {
        return getCountrySettings().getCountryDetails().getCountryCode();
    }

    public SingleLiveEvent getNavigationTrigger() {
        return navigationTrigger;
    }

    public MutableLiveData<Boolean> getLoyaltyFlag() {
        // Exposes the catalog repository's loading state.
        return catalogRepository.getLoadingState();
    }

    public LiveData<Event<Resource<ForceUpdateResponse>>> getStoreResult() {
        return storeRepository.getForceUpdateResult();
    }

    /**
     * Loyalty users get the repository's profile. For a null or non-loyalty member, the profile is
     * refreshed first and its LiveData is returned.
     */
    public LiveData<Event<Resource<CountryData>>> getLoyaltyData(Member member) {
        if (member != null && member.isLoyaltyUser())
            return loyaltyRepository.getProfile();
        else {
            loyaltyRepository.refreshProfile();
            return loyaltyRepository.getProfileLiveData();
        }
    }

    public MutableLiveData<Event<Resource<NotificationListResponse>>> getBasketResult() {
        // The basket LiveData of the StoreManager that the constructor created.
        return storeManager.getBasketLiveData();
    }

    public SingleLiveEvent getRefreshTrigger() {
        return refreshTrigger;
    }
}
