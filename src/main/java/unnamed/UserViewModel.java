/*
 * Runs the account and loyalty operations behind the app's screens: each public method checks
 * connectivity, starts a Retrofit or Cognito call, and reports the outcome as a Resource (loading,
 * success or error) inside LiveData that the caller observes. Some operations write into LiveData
 * fields shared across calls, so a new observer gets the last result again, while others build a
 * fresh LiveData per call. signIn and signInWithCallback get a Cognito session and pass its access
 * token to saveSession, which stores the token and the username; changePassword later rebuilds the
 * CognitoUser from that stored username. Member types and civilities are read from the local store
 * on the disk executor, and member types are fetched from the API when the store is empty. A few
 * fields carry state between calls: the checked user's sub, the last loyalty request and the
 * current CognitoUser.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException;
import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.CallbackWithRetry;
import com.cynovia.loyaltyapp.mauritius.modules.api.UserApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.ApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseCognitoApiResponseBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.DeleteRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.appupdate.ForceAppUpdateApiResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.appupdate.ForceAppUpdateRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.clicktocollect.ClickToCollectRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.clicktocollect.ClickToCollectResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.clicktocollect.ClickToCollectStationsRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.clicktocollect.ClickToCollectStationsResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.ChangeAttributeRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.ChangeAttributeResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.ChangeLoyaltyCardRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.InsuranceProviderResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.RegisterLoyaltyApiResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.RegisterLoyaltyRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.RegisterLoyaltyResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.deleteaccount.DeleteAccountRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.deleteaccount.DeleteAccountResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.membertypes.MemberTypeApiResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.membertypes.MemberTypesItem;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.membertypes.MemberTypesResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.professions.ProfessionResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.registration.CheckUserByMobileNumber;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.registration.CheckUserMobileNumber;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi.CivilityItem;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.CreateNonLoyaltyUserRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.checkuser.CheckUserAPIResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.checkuser.CheckUserRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.checkuser.CheckUserResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.checkuserin2wls.CheckUserIn2WLSAPIResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.checkuserin2wls.CheckUserIn2WLSRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.checkuserin2wls.CheckUserIn2WLSResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.validateotp.ValidateOtpRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.validateotp.ValidateOtpResponse;
import com.cynovia.loyaltyapp.mauritius.modules.checkuserdb.CheckdbUserResponse;
import com.cynovia.loyaltyapp.mauritius.modules.checkuserdb.ChekdbUserRequest;
import com.cynovia.loyaltyapp.mauritius.modules.checkuserdb.InsertUserDetailResponse;
import com.cynovia.loyaltyapp.mauritius.modules.checkuserdb.InsertUserDetailsRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import timber.log.Timber;

/**
 * Extends BaseViewModel, whose handleErrorResponse and handleFailure are given a fresh response
 * object plus the failed response or throwable and return an object of the same type. The
 * callbacks below post that returned object as the error payload. Most callbacks post with
 * postValue, so results reach observers on the main thread whichever thread Retrofit or Cognito
 * calls back on.
 */
public class UserViewModel extends BaseViewModel {
    /**
     * Shared by changeLoyaltyCard and registerLoyalty, which both return this same instance. An
     * observer attached for one operation therefore also receives results of the other. Because it
     * is a field, it replays its last Event to any observer that attaches later.
     */
    private final MutableLiveData<Event<Resource<RegisterLoyaltyResponse>>> registerLoyaltyLive = new MutableLiveData<>();
    private final MutableLiveData<Resource<InsuranceProviderResponse>> insuranceLive = new MutableLiveData<>();
    private final MutableLiveData<Event<Resource<ClickToCollectResponse>>> clickToCollectLive = new MutableLiveData<>();
    private final MutableLiveData<Event<Resource<ClickToCollectStationsResponse>>> clickToCollectStationsLive = new MutableLiveData<>();
    /**
     * Written only by createNonLoyaltyUser, which posts the status string from a successful 200
     * reply.
     */
    private final MutableLiveData<String> userStatusLive = new MutableLiveData<>();
    /**
     * Returned both by checkUser and by getCheckUserResult, so a screen that is recreated can
     * reattach and read the last check result without calling the service again.
     */
    private final MutableLiveData<Resource<CheckUserResponse>> checkUserLive = new MutableLiveData<>();
    private final MutableLiveData<Resource<CheckUserByMobileNumber>> checkUserByMobileLive = new MutableLiveData<>();
    /**
     * Holds the latest changePassword outcome. It is a field, so consecutive password changes
     * reuse the same LiveData and new observers see the previous outcome.
     */
    private final MutableLiveData<Event<Resource<StringPairResponse>>> passwordChangeLive = new MutableLiveData<>();
    /**
     * Filled only by checkForceUpdate. That method returns nothing, so callers must observe this
     * through getForceUpdateLive.
     */
    private final MutableLiveData<Event<Resource<ForceUpdateResponse>>> forceUpdateLive = new MutableLiveData<>();
    private final MutableLiveData<Event<Resource<ChangeAttributeResponse>>> changeAttributeLive = new MutableLiveData<>();
    private final MediatorLiveData<Resource<CountryData>> memberTypesLive = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<ProfessionResponse>> professionLive = new MediatorLiveData<>();
    /**
     * Receives the civility labels posted by loadCivilityList. Read it through getCivilityList
     * after calling loadCivilities.
     */
    private final MutableLiveData<List<String>> civilityListLive = new MutableLiveData<>();
    private final UserSession preferences;
    private final UserApiService userService;
    private final AppExecutors executors;
    private final Context context;
    private final LoyaltyDao localStore;
    private final AnalyticsLogger accountManager;
    private final ApiService apiService;
    private final CognitoHelper userPool;
    /**
     * Reassigned by signIn, signInWithCallback and changePassword. deleteAccount calls signOut on
     * whichever user was set last, so one of those methods must have run before a successful
     * deletion reply arrives; otherwise the field is still null.
     */
    private CognitoUser cognitoUser;
    private final TokenStore tokenStore;
    /**
     * Only stored by setActive and returned by isActive; no operation in this class changes its
     * own behaviour based on it.
     */
    private boolean active = false;
    private final MutableLiveData<String> messageLive = new MutableLiveData<>();
    /**
     * Keeps the object built from the last successful checkUser reply. The same instance is the
     * one posted into checkUserLive.
     */
    private CheckUserResponse checkUserResponse;
    /**
     * Set to true after a successful signIn, signInWithCallback or registerLoyalty; no method here
     * sets it back to false.
     */
    private boolean isLoggedIn;
    /**
     * Starts empty and is replaced only by a non-empty sub from a checkUser reply. getSubject
     * prefers this value over the sub stored on the saved member.
     */
    private String sub = "";
    /**
     * Remembers the request passed to the latest registerLoyalty call; it keeps that request after
     * the call completes.
     */
    private RegisterLoyaltyRequest registerLoyaltyRequest;

    /**
     * Only stores the collaborators it is given. No network, disk or Cognito work happens until
     * one of the public methods is called.
     */
    public UserViewModel(Context context, UserApiService userService, UserSession preferences, LoyaltyDao localStore,
                         AppExecutors executors, AnalyticsLogger accountManager,
                         TokenStore tokenStore,
                         ApiService apiService, CognitoHelper userPool) {
        this.context = context;
        this.userService = userService;
        this.preferences = preferences;
        this.localStore = localStore;
        this.executors = executors;
        this.accountManager = accountManager;
        this.tokenStore = tokenStore;
        this.apiService = apiService;
        this.userPool = userPool;
    }

    /**
     * Requests member types from the API. On a 200 code it posts them and saves them to the local
     * store, but only if they differ from memberTypesFromDb. loadMemberTypes calls this only when
     * the store is empty and passes an empty list, so any non-empty server list is posted and
     * saved. An empty server list equals that empty list, so nothing is posted and the caller's
     * LiveData never gets a value.
     */
    private void fetchMemberTypes(MutableLiveData<Resource<MemberTypesResponse>> result, List<MemberTypesItem> memberTypesFromDb) {
        apiService.getMemberTypes().enqueue(new Callback<MemberTypeApiResponse>() {
            @Override
            public void onResponse(Call<MemberTypeApiResponse> call, retrofit2.Response<MemberTypeApiResponse> response) {
                if (response.isSuccessful()) {
                    MemberTypeApiResponse memberTypesResponse = response.body();
                    // Only a body whose own code is 200 counts as success. Another code becomes an
                    // error that carries the server message as both title and description. A null
                    // body posts nothing at all.
                    if (memberTypesResponse != null && memberTypesResponse.getCode() == 200) {
                        final List<MemberTypesItem> memberTypesList = memberTypesResponse.getData().getMemberTypesList();
                        if (!memberTypesFromDb.equals(memberTypesList)) {
                            Timber.d("Saving member types to db and posting the same");
                            result.postValue(Resource.success(new MemberTypesResponse(memberTypesList)));
                            // Posting comes before saving, so observers get the list without
                            // waiting for the database insert, which runs separately on the disk
                            // executor.
                            executors.getDiskExecutor().execute(() -> saveMemberTypes(memberTypesList));
                        } else {
                            Timber.d("onResponse: both member types are same, so doing nothing");
                        }
                    } else if (memberTypesResponse != null) {
                        result.postValue(Resource.error("", new MemberTypesResponse(memberTypesResponse.getMessage(), memberTypesResponse.getMessage())));
                    }
                } else {
                    // A non-2xx HTTP reply goes to handleErrorResponse with an empty
                    // MemberTypesResponse, and whatever that returns is posted as the error
                    // payload.
                    MemberTypesResponse errResponse = UserViewModel.this.handleErrorResponse(response, new MemberTypesResponse());
                    result.postValue(Resource.error("", errResponse));
                }
            }

            @Override
            public void onFailure(Call<MemberTypeApiResponse> call, Throwable t) {
                // Thrown failures such as timeouts or parse errors reach this callback instead of
                // onResponse. They are converted by handleFailure with the context so that it can
                // resolve strings.
                MemberTypesResponse errResponse = UserViewModel.this.handleFailure(context, t, new MemberTypesResponse());
                result.postValue(Resource.error("", errResponse));
            }

            private void saveMemberTypes(List<MemberTypesItem> memberTypesList) {
                localStore.insertMemberTypes(memberTypesList);
            }
        });
    }

    /**
     * Returns the country code stored in preferences. This value is what checkUser,
     * createNonLoyaltyUser, checkForceUpdate and changeAttribute pass as the first argument of
     * their service calls.
     */
    private String getAuthToken() {
        return preferences.getCountryCode();
    }

    /**
     * Reads the code from the nested country settings. If the settings or their details object is
     * null, this chain throws a NullPointerException, so saved country settings must exist before
     * createNonLoyaltyUser is used.
     */
    private String getCountryCode() {
        return preferences.getCountrySettings().getCountryDetails().getCountryCode();
    }

    /**
     * Runs on the disk executor through loadCivilities. It reads every civility from the local
     * store, keeps only the labels in store order, and posts them with postValue because it is off
     * the main thread. An empty store yields an empty list rather than no value.
     */
    private void loadCivilityList() {
        final List<String> list = new ArrayList<>();
        for (CivilityItem civilityItem : localStore.getCivilities()) {
            list.add(civilityItem.getLabelCivility());
        }
        civilityListLive.postValue(list);
    }

    /**
     * Must run off the main thread, because it queries the local store directly; getMemberTypes
     * arranges this. There are three outcomes: cached types are posted at once, an empty store
     * while offline posts a network error, and an empty store while online starts
     * fetchMemberTypes.
     */
    private void loadMemberTypes(MutableLiveData<Resource<MemberTypesResponse>> result) {
        final List<MemberTypesItem> memberTypesFromDb = new ArrayList<>();
        final List<MemberTypesItem> tempList = localStore.getMemberTypes();
        // A null result and an empty list are both treated as nothing cached.
        if (tempList == null || tempList.isEmpty()) {
            // checking for internet availability
            if (!AppUtils.isNetworkConnected()) {
                // The error message and the title inside the response use the same
                // network_error_title string, and the description uses network_error_description;
                // every offline branch in this class follows this pattern.
                result.postValue(Resource.error(context.getString(R.string.network_error_title),
                        new MemberTypesResponse(context.getString(R.string.network_error_title), context.getString(R.string.network_error_description))));
            } else {
                fetchMemberTypes(result, memberTypesFromDb);
            }
        } else {
            Timber.d("Got the member types from the db");
            memberTypesFromDb.addAll(tempList);
            // Cached data is returned without contacting the server, so member types change on the
            // device only after the store is cleared or refilled elsewhere.
            result.postValue(Resource.success(new MemberTypesResponse(tempList)));
        }
    }

    /**
     * Sends a loyalty card change and reports the outcome through the shared registerLoyaltyLive.
     * Offline, an error is posted without any request. Online, loading is set immediately, and the
     * reply becomes success, a mapped SQL error or an HTTP error.
     */
    public LiveData<Event<Resource<RegisterLoyaltyResponse>>> changeLoyaltyCard(ChangeLoyaltyCardRequest changeLoyaltyCardRequest) {
        if (!AppUtils.isNetworkConnected()) {
            registerLoyaltyLive.postValue(new Event<>(Resource.error(context.getString(R.string.network_error_title),
                    new RegisterLoyaltyResponse(context.getString(R.string.network_error_title), context.getString(R.string.network_error_description)))));
        } else {
            // setValue publishes loading synchronously, so the caller sees it before this method
            // returns. It requires the main thread, so changeLoyaltyCard must be called from the
            // main thread.
            registerLoyaltyLive.setValue(new Event<>(Resource.loading(null)));
            apiService.changeLoyaltyCard(changeLoyaltyCardRequest).enqueue(new CallbackWithRetry<RegisterLoyaltyApiResponse>() {
                @Override
                public void onFailure(Call<RegisterLoyaltyApiResponse> call, Throwable t) {
                    RegisterLoyaltyResponse registerLoyaltyResponse = UserViewModel.this.handleFailure(context, t, new RegisterLoyaltyResponse());
                    registerLoyaltyLive.postValue(new Event<>(Resource.error("", registerLoyaltyResponse)));
                }

                @Override
                public void onResponse(Call<RegisterLoyaltyApiResponse> call, retrofit2.Response<RegisterLoyaltyApiResponse> response) {
                    if (response.isSuccessful()) {
                        RegisterLoyaltyApiResponse registerLoyaltyResponse = response.body();
                        if (registerLoyaltyResponse != null && registerLoyaltyResponse.getCode() == 200) {
                            // card has been changed
                            if (changeLoyaltyCardRequest != null &&
                                    !TextUtils.isEmpty(changeLoyaltyCardRequest.getCardNumber())) {
                                accountManager.logEditShellCard();
                            }

                            // The comparison ignores case, so a saved custom status of "loyalty"
                            // or "LOYALTY" skips the conversion log, while any other status, for
                            // example "Standard", logs a loyalty conversion. This assumes the
                            // saved member is present.
                            if (!getPreferences().getMember().getCustomStatus().equalsIgnoreCase("Loyalty")) {
                                accountManager.logLoyaltyConversion();
                            }
                            registerLoyaltyLive.setValue(
                                    new Event<>(
                                            Resource.success(new RegisterLoyaltyResponse(registerLoyaltyResponse.getStatus(),
                                                    registerLoyaltyResponse.getMessage()))
                                    )
                            );
                        } else if (registerLoyaltyResponse != null && registerLoyaltyResponse.getException() != null) {
                            RegisterLoyaltyResponse rLoyaltyResponse = new RegisterLoyaltyResponse(registerLoyaltyResponse.getException().getSqlcode(),
                                    context.getString(ErrorMessageMapper.getMessageRes(registerLoyaltyResponse.getException().getSqlcode())));
                            registerLoyaltyLive.setValue(new Event<>(Resource.error(registerLoyaltyResponse.getException().getSqlcode(), rLoyaltyResponse)));
                        }

                    } else {
                        // Non-2xx replies start from a response with empty status and message,
                        // which handleErrorResponse fills in or replaces.
                        RegisterLoyaltyResponse errRegisterResponse =
                                UserViewModel.this.handleErrorResponse(response, new RegisterLoyaltyResponse("", ""));
                        registerLoyaltyLive.postValue(new Event<>(Resource.error("", errRegisterResponse)));
                    }
                }
            });
        }
        return registerLoyaltyLive;
    }


    /**
     * Changes the Cognito password for the username saved by saveSession. The outcome, success or
     * a mapped error, goes into the shared passwordChangeLive. Offline, an error is posted and
     * Cognito is not contacted.
     */
    public LiveData<Event<Resource<StringPairResponse>>> changePassword(String oldPassword, String newPassword) {
        if (!AppUtils.isNetworkConnected()) {
            passwordChangeLive.postValue(new Event<>(Resource.error(context.getString(R.string.network_error_title),
                    new StringPairResponse(context.getString(R.string.network_error_title), context.getString(R.string.network_error_description)))));
        } else {
            final GenericHandler genericHandler = new GenericHandler() {
                @Override
                public void onSuccess() {
                    Timber.d("Password Changed Success");
                    // Success posts the fixed status "Success" with a localized confirmation, then
                    // records the change in analytics.
                    passwordChangeLive.postValue(new Event<>(Resource.success(new StringPairResponse("Success", context.getString(R.string.password_updated_successfully)))));
                    accountManager.logChangePassword();
                }

                @Override
                public void onFailure(Exception e) {
                    // Both a rejected old password and an invalid parameter are shown as a wrong
                    // old password. A rate limit gets its own message. Any other exception shows
                    // its raw message, which may be null.
                    if (e instanceof NotAuthorizedException || e instanceof InvalidParameterException) {
                        StringPairResponse baseResponse = new StringPairResponse();
                        baseResponse.setDescription(context.getString(R.string.wrong_old_password));
                        passwordChangeLive.postValue(new Event<>(Resource.error("", baseResponse)));
                    } else if (e instanceof LimitExceededException) {
                        StringPairResponse baseResponse = new StringPairResponse();
                        baseResponse.setDescription(context.getString(R.string.change_password_operation_limit_exceeded));
                        passwordChangeLive.postValue(new Event<>(Resource.error("", baseResponse)));
                    } else {
                        StringPairResponse baseResponse = new StringPairResponse();
                        baseResponse.setDescription(e.getMessage());
                        passwordChangeLive.postValue(new Event<>(Resource.error("", baseResponse)));
                    }
                }
            };
            // The user is rebuilt from the username stored by saveSession, so a sign-in must have
            // stored it first. The field is reassigned here, which also changes which user
            // deleteAccount later signs out.
            cognitoUser = userPool.getUser(tokenStore.getUsername());
            cognitoUser.changePasswordInBackground(oldPassword, newPassword, genericHandler);
        }
        return passwordChangeLive;
    }


    /**
     * Checks the user against the backend database, using a new LiveData for each call. Online,
     * loading is set at once and then replaced by success or a generic error. Offline, no value is
     * ever set, so the caller sees neither loading nor an error.
     */
    public  MutableLiveData<Event<Resource<CheckdbUserResponse>>> checkDbUser(ChekdbUserRequest request) {
        MutableLiveData<Event<Resource<CheckdbUserResponse>>> result = new MutableLiveData<>();
        if (AppUtils.isNetworkConnected()) {
            result.setValue(new Event<>(Resource.loading(null)));

            userService.checkdbuser(request).enqueue(new Callback<CheckdbUserResponse>() {
                @Override
                public void onFailure(Call<CheckdbUserResponse> call, Throwable t) {
                    // A failed request first asks the application instance to release its
                    // resources, and only then posts the generic error.
                    ShellApplication shellApplication = ShellApplication.getInstance();
                    shellApplication.releaseResources();
                    CheckdbUserResponse failureResponse = new CheckdbUserResponse(context.getResources().getString(com.amplifyframework.core.R.string.error), context.getString(R.string.somethingErrMsg));
                    result.postValue(new Event<>(Resource.error(context.getString(R.string.somethingErrMsg), failureResponse)));
                }

                @Override
                public void onResponse(Call<CheckdbUserResponse> call, retrofit2.Response<CheckdbUserResponse> response) {
                    if (response.isSuccessful()) {
                        CheckdbUserResponse checkUserResponse = response.body();
                        // Success needs both a 2xx HTTP reply and a body statusCode of 200. A null
                        // body or any other statusCode is reported with the same generic error as
                        // an HTTP failure.
                        if (checkUserResponse != null && checkUserResponse.getStatusCode() == 200) {
                            result.postValue(new Event<>(Resource.success(checkUserResponse)));
                        } else {
                            CheckdbUserResponse checkUserResponseValue = new CheckdbUserResponse(context.getResources().getString(com.amplifyframework.core.R.string.error), context.getString(R.string.somethingErrMsg));
                            result.postValue(new Event<>(Resource.error(context.getString(R.string.somethingErrMsg), checkUserResponseValue)));

                        }
                    } else {
                        CheckdbUserResponse errorResponse = new CheckdbUserResponse(context.getResources().getString(com.amplifyframework.core.R.string.error), context.getString(R.string.somethingErrMsg));
                        result.postValue(new Event<>(Resource.error(context.getString(R.string.somethingErrMsg), errorResponse)));

                    }
                }
            });

        }
        return result;
    }


    /**
     * Looks up the user by phone number through the shared checkUserLive. On success it also
     * remembers the returned CheckUserResponse and sub for getSubject.
     */
    public LiveData<Resource<CheckUserResponse>> checkUser(final String phoneNumber,
                                                           final String countryName,
                                                           final String newCountryCode) {
        if (!AppUtils.isNetworkConnected()) {
            checkUserLive.postValue(Resource.error(context.getString(R.string.network_error_title),
                    new CheckUserResponse(context.getString(R.string.network_error_title), context.getString(R.string.network_error_description))));
        } else {
            checkUserLive.setValue(Resource.loading(null));
            // Preferences are updated before the request is sent, so they keep the new country
            // name and referral code even if the call fails. The referral code is the phone number
            // with every '+' removed, so "+123456" becomes "123456".
            preferences.setCountryName(countryName);
            preferences.setReferralCode(phoneNumber.replace("+", ""));
            userService.checkUser(getAuthToken(), new CheckUserRequest(phoneNumber, countryName, newCountryCode)).enqueue(new Callback<CheckUserAPIResponse>() {

                @Override
                public void onFailure(Call<CheckUserAPIResponse> call, Throwable t) {
                    // An IOException from Retrofit means the request did not complete at the
                    // network level, so it is shown as a network error. Any other throwable is
                    // shown as a login error.
                    if (t instanceof IOException) {
                        checkUserLive.postValue(Resource.error("", new CheckUserResponse(context.getString(R.string.network_error_title), context.getString(R.string.network_error_description))));
                    } else {
                        checkUserLive.postValue(Resource.error("", new CheckUserResponse(context.getString(R.string.error_login_title), context.getString(R.string.error_login_desc))));
                    }
                }

                @Override
                public void onResponse(Call<CheckUserAPIResponse> call, retrofit2.Response<CheckUserAPIResponse> response) {
                    if (response.isSuccessful()) {
                        CheckUserAPIResponse checkUserResponseValue = response.body();
                        // A successful reply with a null body posts nothing, so observers keep
                        // seeing loading.
                        if (checkUserResponseValue != null) {
                            checkUserResponse = new CheckUserResponse(
                                    "",
                                    "",
                                    checkUserResponseValue.getUserStatus(),
                                    checkUserResponseValue.getStatus(),
                                    checkUserResponseValue.getStatusCode(),
                                    checkUserResponseValue.getSub(),
                                    checkUserResponseValue.getUsername()
                            );
                            checkUserLive.postValue(Resource.success(checkUserResponse));
                            // Only a non-empty sub overwrites the field, so a reply without a sub
                            // does not erase one kept from an earlier check.
                            if (!TextUtils.isEmpty(checkUserResponseValue.getSub())) {
                                sub = checkUserResponseValue.getSub();
                            }
                        }
                    } else {
                        CheckUserResponse errorRegisterResponse = UserViewModel.this.handleErrorResponse(response, new CheckUserResponse());
                        checkUserLive.postValue(Resource.error("", errorRegisterResponse));
                    }
                }
            });
        }

        return checkUserLive;
    }


    /**
     * Checks whether a mobile number is registered and posts into the shared
     * checkUserByMobileLive. Unlike the other callbacks, these use setValue, so they assume they
     * are delivered on the main thread.
     */
    public LiveData<Resource<CheckUserByMobileNumber>> checkUserByMobileNumber(CheckUserMobileNumber checkUserMobileNumber) {
        if (!AppUtils.isNetworkConnected()) {
            checkUserByMobileLive.postValue(Resource.error(context.getString(R.string.network_error_title),
                    new CheckUserByMobileNumber(context.getString(R.string.network_error_title), context.getString(R.string.network_error_description), null)));
        } else {
            checkUserByMobileLive.setValue(Resource.loading(null));
            apiService.checkUserByMobileNumber(checkUserMobileNumber).enqueue(new CallbackWithRetry<CheckUserByMobileNumber>() {
                @Override
                public void onResponse(Call<CheckUserByMobileNumber> call, retrofit2.Response<CheckUserByMobileNumber> response) {
                    if (response.isSuccessful()) {
                        CheckUserByMobileNumber checkUserByMobileNumber = response.body();
                        // The body is posted as success even when it is null.
                        checkUserByMobileLive.setValue(Resource.success(checkUserByMobileNumber));
                    } else {
                        // For non-2xx replies Retrofit's body() is null, so the error carries the
                        // HTTP reason phrase from message() and no payload.
                        checkUserByMobileLive.setValue(Resource.error(response.message(), response.body()));
                    }
                }

                @Override
                public void onFailure(Call<CheckUserByMobileNumber> call, Throwable t) {
                    CheckUserByMobileNumber checkUserMobileNumberModel = UserViewModel.this.handleFailure(context, t, new CheckUserByMobileNumber());
                    checkUserByMobileLive.setValue(Resource.error("", checkUserMobileNumberModel));
                }
            });
        }
        return checkUserByMobileLive;
    }

    /**
     * Asks the service whether the phone number exists in 2WLS, using a new LiveData for each
     * call. No loading state is set, so the first value observers see is the final result.
     */
    public LiveData<Resource<CheckUserIn2WLSResponse>> checkUserIn2WLS(String phoneNumber) {
        MutableLiveData<Resource<CheckUserIn2WLSResponse>> result = new MutableLiveData<>();
        if (!AppUtils.isNetworkConnected()) {
            result.postValue(Resource.error(context.getString(R.string.network_error_title),
                    new CheckUserIn2WLSResponse(context.getString(R.string.network_error_title), context.getString(R.string.network_error_description))));
        } else {
            apiService.checkUserIn2WLS(new CheckUserIn2WLSRequest(phoneNumber)).enqueue(new Callback<CheckUserIn2WLSAPIResponse>() {
                @Override
                public void onResponse(Call<CheckUserIn2WLSAPIResponse> call, retrofit2.Response<CheckUserIn2WLSAPIResponse> response) {
                    if (response.isSuccessful()) {
                        CheckUserIn2WLSAPIResponse checkUserIn2WLSAPIResponse = response.body();
                        if (checkUserIn2WLSAPIResponse != null && checkUserIn2WLSAPIResponse.getCode() == 200) {
                            // The status is matched ignoring case: "ExistPartial", "NotExist" and
                            // "Exist" map to their states, so "notexist" gives NOT_EXISTS. Any
                            // other text, including an empty string, gives UNDEFINED. The raw
                            // status is also kept as both fields of the response.
                            String status = checkUserIn2WLSAPIResponse.getData().getStatus();
                            ExistenceState existenceState ;
                            if (status.equalsIgnoreCase("ExistPartial")) {
                                existenceState = ExistenceState.EXIST_PARTIAL;
                            } else if (status.equalsIgnoreCase("NotExist")) {
                                existenceState = ExistenceState.NOT_EXISTS;
                            } else if (status.equalsIgnoreCase("Exist")) {
                                existenceState = ExistenceState.EXISTS;
                            } else {
                                existenceState = ExistenceState.UNDEFINED;
                            }
                            result.postValue(Resource.success(new CheckUserIn2WLSResponse(status, status, existenceState)));
                        } else if (checkUserIn2WLSAPIResponse != null) {
                            // A non-200 code in the body becomes an error carrying the server
                            // message. A null body posts nothing.
                            result.postValue(Resource.error("", new CheckUserIn2WLSResponse(checkUserIn2WLSAPIResponse.getMessage(), checkUserIn2WLSAPIResponse.getMessage())));
                        }
                    } else {
                        // HTTP and network failures both start from an UNDEFINED existence state,
                        // so observers never get a stale existence value on error.
                        CheckUserIn2WLSResponse loyaltyCheckUserApiResponse =
                                UserViewModel.this.handleErrorResponse(response, new CheckUserIn2WLSResponse(ExistenceState.UNDEFINED));
                        result.postValue(Resource.error("", loyaltyCheckUserApiResponse));
                    }
                }

                @Override
                public void onFailure(Call<CheckUserIn2WLSAPIResponse> call, Throwable t) {
                    CheckUserIn2WLSResponse loyaltyCheckUserApiResponse = UserViewModel.this.handleFailure(context, t, new CheckUserIn2WLSResponse(ExistenceState.UNDEFINED));
                    result.postValue(Resource.error("", loyaltyCheckUserApiResponse));
                }
            });
        }

        return result;
    }

    /**
     * Creates a non-loyalty account and posts the outcome into a new LiveData. The caller's
     * countryCode is saved as the preference country name and sent together with the code read
     * from country settings, which therefore must be present.
     */
    public LiveData<Resource<NonLoyaltyUserResponse>> createNonLoyaltyUser(String phoneNumber, String countryCode) {
        MutableLiveData<Resource<NonLoyaltyUserResponse>> result = new MutableLiveData<>();
        if (!AppUtils.isNetworkConnected()) {
            result.postValue(Resource.error(context.getString(R.string.network_error_title),
                    new NonLoyaltyUserResponse(context.getString(R.string.network_error_title), context.getString(R.string.network_error_description))));
        } else {
            result.setValue(Resource.loading(null));
            preferences.setCountryName(countryCode);
            userService.createNonLoyaltyUser(getAuthToken(),
                    new CreateNonLoyaltyUserRequestBody(phoneNumber, countryCode, getCountryCode())).enqueue(new Callback<BaseCognitoApiResponseBody>() {
                @Override
                public void onResponse(Call<BaseCognitoApiResponseBody> call, retrofit2.Response<BaseCognitoApiResponseBody> response) {
                    if (response.isSuccessful()) {
                        BaseCognitoApiResponseBody responseBody = response.body();
                        if (responseBody != null && responseBody.getStatusCode() == 200) {
                            // Besides the per-call result, a successful creation also publishes
                            // the returned user status on userStatusLive.
                            userStatusLive.postValue(responseBody.getStatus());
                            result.postValue(Resource.success(new NonLoyaltyUserResponse("Success", responseBody.getMessage())));
                        } else if (responseBody != null) {
                            result.postValue(Resource.error("", new NonLoyaltyUserResponse(responseBody.getMessage(), responseBody.getMessage())));
                        }
                    } else {
                        NonLoyaltyUserResponse errorRegisterResponse = UserViewModel.this.handleErrorResponse(response, new NonLoyaltyUserResponse());
                        result.postValue(Resource.error("", errorRegisterResponse));
                    }
                }

                @Override
                public void onFailure(Call<BaseCognitoApiResponseBody> call, Throwable t) {
                    NonLoyaltyUserResponse errorRegisterResponse = UserViewModel.this.handleFailure(context, t, new NonLoyaltyUserResponse());
                    // The throwable's message becomes the error message and may be null, unlike
                    // the empty message used by most other failure paths.
                    result.postValue(Resource.error(t.getMessage(), errorRegisterResponse));
                }
            });
        }
        return result;
    }

    /**
     * Deletes the 2WLS account with an empty DeleteRequestBody and reports the outcome in a new
     * LiveData. On success the reply body is not inspected beyond its code, and an empty
     * DeleteAccountResponse is posted.
     */
    public MutableLiveData<Event<Resource<DeleteAccountResponse>>> deleteWlsAccount() {
        MutableLiveData<Event<Resource<DeleteAccountResponse>>> result = new MutableLiveData<>();
        if (!AppUtils.isNetworkConnected()) {
            result.postValue(new Event<>(Resource.error(context.getString(R.string.network_error_title),
                    new DeleteAccountResponse(context.getString(R.string.network_error_title), context.getString(R.string.network_error_description)))));
        } else {
            result.setValue(new Event<>(Resource.loading(null)));

            apiService.delete2WLSAccount(new DeleteRequestBody()).enqueue(new Callback<BaseApiResponseBody>() {
                @Override
                public void onFailure(Call<BaseApiResponseBody> call, Throwable t) {
                    // As in checkDbUser, a failed request releases application resources before
                    // the error is posted.
                    ShellApplication shellApplication = ShellApplication.getInstance();
                    shellApplication.releaseResources();

                    result.postValue(new Event<>(Resource.error("", new DeleteAccountResponse(context.getString(com.amplifyframework.core.R.string.error), context.getString(R.string.somethingErrMsg)))));
                }

                @Override
                public void onResponse(Call<BaseApiResponseBody> call, retrofit2.Response<BaseApiResponseBody> response) {
                    if (response.isSuccessful()) {
                        BaseApiResponseBody deleteAccountResponse = response.body();
                        if (deleteAccountResponse != null && deleteAccountResponse.getCode() == 200) {
                            result.postValue(new Event<>(Resource.success(new DeleteAccountResponse())));

                        } else {
                            DeleteAccountResponse dltAccountResponse = new DeleteAccountResponse(context.getResources().getString(com.amplifyframework.core.R.string.error), context.getString(R.string.somethingErrMsg));
                            result.postValue(new Event<>(Resource.error(context.getString(R.string.somethingErrMsg), dltAccountResponse)));

                        }
                    } else {
                        DeleteAccountResponse dltAccountResponse = new DeleteAccountResponse(context.getResources().getString(com.amplifyframework.core.R.string.error), context.getString(R.string.somethingErrMsg));
                        result.postValue(new Event<>(Resource.error(context.getString(R.string.somethingErrMsg), dltAccountResponse)));

                    }
                }
            });
        }

        return result;
    }

    /**
     * Deletes the account on the backend. On a 200 status it signs out the current Cognito user
     * before reporting success, so the local user is signed out only after the server confirms.
     */
    public MutableLiveData<Event<Resource<DeleteAccountResponse>>> deleteAccount(DeleteAccountRequestBody deleteAccountRequestBody) {
        MutableLiveData<Event<Resource<DeleteAccountResponse>>> result = new MutableLiveData<>();
        if (!AppUtils.isNetworkConnected()) {
            result.postValue(new Event<>(Resource.error(context.getString(R.string.network_error_title),
                    new DeleteAccountResponse(context.getString(R.string.network_error_title), context.getString(R.string.network_error_description)))));
        } else {
            result.setValue(new Event<>(Resource.loading(null)));

            userService.deleteAccount(deleteAccountRequestBody).enqueue(new Callback<DeleteAccountResponse>() {
                @Override
                public void onFailure(Call<DeleteAccountResponse> call, Throwable t) {
                    ShellApplication shellApplication = ShellApplication.getInstance();
                    shellApplication.releaseResources();

                    result.postValue(new Event<>(Resource.error("", new DeleteAccountResponse(context.getString(com.amplifyframework.core.R.string.error), context.getString(R.string.somethingErrMsg)))));
                }

                @Override
                public void onResponse(Call<DeleteAccountResponse> call, retrofit2.Response<DeleteAccountResponse> response) {
                    if (response.isSuccessful()) {
                        DeleteAccountResponse deleteAccountResponse = response.body();
                        if (deleteAccountResponse != null && deleteAccountResponse.getStatusCode() == 200) {

                            // cognitoUser must already have been set by signIn, signInWithCallback
                            // or changePassword; if it is still null this call throws inside the
                            // callback and no success is posted.
                            cognitoUser.signOut();

                            result.postValue(new Event<>(Resource.success(deleteAccountResponse)));

                        } else {
                            DeleteAccountResponse dltAccountResponse = new DeleteAccountResponse(context.getResources().getString(com.amplifyframework.core.R.string.error), context.getString(R.string.somethingErrMsg));
                            result.postValue(new Event<>(Resource.error(context.getString(R.string.somethingErrMsg), dltAccountResponse)));

                        }
                    } else {
                        DeleteAccountResponse dltAccountResponse = new DeleteAccountResponse(context.getResources().getString(com.amplifyframework.core.R.string.error), context.getString(R.string.somethingErrMsg));
                        result.postValue(new Event<>(Resource.error(context.getString(R.string.somethingErrMsg), dltAccountResponse)));

                    }
                }
            });
        }

        return result;
    }

    /**
     * Clears the verified flag in preferences. saveSession also calls this as its last step.
     */
    public void setLoggedOut() {
        preferences.setVerified(false);
    }

    /**
     * Sets the verified flag in preferences.
     */
    public void setLoggedIn() {
        preferences.setVerified(true);
    }

    /**
     * Asks the server whether the given app version must be updated and posts the answer into
     * forceUpdateLive, which callers read through getForceUpdateLive. Offline, it posts an error
     * with an empty ForceUpdateResponse and sends nothing.
     */
    public void checkForceUpdate(String versionCode) {
        if (!AppUtils.isNetworkConnected()) {
            forceUpdateLive.postValue(new Event<>(Resource.error("", new ForceUpdateResponse())));
        } else {
            // do it only in case there is internet
            ForceAppUpdateRequest forceAppUpdateRequest = new ForceAppUpdateRequest("1.2.4", versionCode);
            // The request pairs a fixed string with the caller's versionCode; the first argument
            // does not change between calls.
            Call<ForceAppUpdateApiResponse> call =
                    userService.checkIfForceUpdateRequired(getAuthToken(), forceAppUpdateRequest);

            // The application is marked as in the foreground before the call is sent. Only the
            // failure path sets this back to false, so success and HTTP error replies leave it
            // true.
            ShellApplication shellApplication = ShellApplication.getInstance();
            shellApplication.setAppForeground(true);

            call.enqueue(new Callback<ForceAppUpdateApiResponse>() {
                @Override
                public void onResponse(Call<ForceAppUpdateApiResponse> call, retrofit2.Response<ForceAppUpdateApiResponse> response) {
                    if (response.isSuccessful()) {
                        ForceAppUpdateApiResponse updateResponse = response.body();
                        if (updateResponse != null && updateResponse.getStatusCode() == 200) {
                            // The force flag is true when the field equals "yes" ignoring case, so
                            // "Yes" or "YES" force an update and any other text, such as "no",
                            // does not.
                            boolean isForceUpdate = updateResponse.getForceupdate().equalsIgnoreCase("yes");
                            forceUpdateLive.postValue(new Event<>(Resource.success(new ForceUpdateResponse(isForceUpdate))));
                        } else {
                            forceUpdateLive.postValue(new Event<>(Resource.error("", new ForceUpdateResponse())));
                        }
                    } else {
                        forceUpdateLive.postValue(new Event<>(Resource.error("", new ForceUpdateResponse())));
                    }
                }

                @Override
                public void onFailure(Call<ForceAppUpdateApiResponse> call, Throwable t) {
                    ShellApplication shellApplication = ShellApplication.getInstance();
                    shellApplication.setAppForeground(false);

                    // The value returned by handleFailure is posted as the error payload, so the
                    // screen receives whatever message handleFailure puts in it.
                    ForceUpdateResponse forceUpdateResponse = UserViewModel.this.handleFailure(context, t, new ForceUpdateResponse());

                    forceUpdateLive.postValue(new Event<>(Resource.error("", forceUpdateResponse)));
                }
            });
        }
    }

    /**
     * Returns the same LiveData that checkUser writes to, without starting a new request.
     */
    public LiveData<Resource<CheckUserResponse>> getCheckUserResult() {
        return checkUserLive;
    }


    /**
     * Moves the store read onto the disk executor and returns at once; the labels arrive later
     * through getCivilityList.
     */
    public void loadCivilities() {
        executors.getDiskExecutor().execute(this::loadCivilityList);
    }

    public MutableLiveData<List<String>> getCivilityList() {
        return civilityListLive;
    }

    /**
     * Whether click & collect asks for the user's position, as the last clicktoconnect reply said
     * ("location"); false until a reply arrives.
     */
    private boolean locationRequired;

    public void setLocationRequired(boolean locationRequired) {
        this.locationRequired = locationRequired;
    }

    public boolean isLocationRequired() {
        return locationRequired;
    }


    /**
     * Asks whether click & collect is available and posts into the shared clickToCollectLive. The
     * request always carries the same fixed string, whatever the country settings hold. The
     * callbacks use setValue and so assume main-thread delivery.
     */
    public LiveData<Event<Resource<ClickToCollectResponse>>> getClickToCollect() {
        if (!AppUtils.isNetworkConnected()) {
            clickToCollectLive.postValue(new Event<>(Resource.error(context.getString(R.string.network_error_title), new ClickToCollectResponse(context.getString(R.string.network_error_title), context.getString(R.string.network_error_description)))));
        } else {
            clickToCollectLive.setValue(new Event<>(Resource.loading(null)));
            preferences.getCountrySettings().getCountryDetails().getName().toLowerCase();
            final ClickToCollectRequest clickToCollectRequest = new ClickToCollectRequest("mu");
            userService.getClickToCollectAvailability(clickToCollectRequest)
                    .enqueue(new CallbackWithRetry<ClickToCollectResponse>() {
                        @Override
                        public void onFailure(Call<ClickToCollectResponse> call, Throwable t) {
                            ClickToCollectResponse clickToCollectResponse = UserViewModel.this.handleFailure(context, t, new ClickToCollectResponse());
                            clickToCollectLive.setValue(new Event<>(Resource.error("", clickToCollectResponse)));
                        }

                        @Override
                        public void onResponse(Call<ClickToCollectResponse> call, retrofit2.Response<ClickToCollectResponse> response) {
                            if (response.isSuccessful()) {
                                ClickToCollectResponse clickToCollectResponse = response.body();
                                clickToCollectLive.setValue(new Event<>(Resource.success(clickToCollectResponse)));
                            } else {
                                // For a non-2xx reply, Retrofit's body() is null, so this error
                                // carries no payload.
                                clickToCollectLive.setValue(new Event<>(Resource.error("", response.body())));
                            }
                        }
                    });
        }

        return clickToCollectLive;
    }

    /**
     * Fetches click & collect stations near the given location into the shared
     * clickToCollectStationsLive. The country name from settings is sent in lower case, so
     * "France" becomes "france".
     */
    public LiveData<Event<Resource<ClickToCollectStationsResponse>>> getClickToCollectStations(Location location) {
        if (!AppUtils.isNetworkConnected()) {
            clickToCollectStationsLive.postValue(new Event<>(Resource.error(context.getString(R.string.network_error_title),
                    new ClickToCollectStationsResponse(context.getString(R.string.network_error_title), context.getString(R.string.network_error_description)))));
        } else {
            clickToCollectStationsLive.setValue(new Event<>(Resource.loading(null)));
            String countryName = preferences.getCountrySettings().getCountryDetails().getName().toLowerCase();
            // A null location is sent as latitude 0 and longitude 0, so callers without a position
            // still get a request rather than an exception.
            final ClickToCollectStationsRequest clickToCollectStationsRequest =
                    new ClickToCollectStationsRequest(countryName, location == null ? 0 : location.getLatitude(),
                            location == null ? 0 : location.getLongitude());
            userService.getClickToCollectStations(clickToCollectStationsRequest)
                    .enqueue(new CallbackWithRetry<ClickToCollectStationsResponse>() {
                        @Override
                        public void onFailure(Call<ClickToCollectStationsResponse> call, Throwable t) {
                            ClickToCollectStationsResponse clickToCollectStationsResponse = UserViewModel.this.handleFailure(context, t, new ClickToCollectStationsResponse());
                            clickToCollectStationsLive.postValue(new Event<>(Resource.error("", clickToCollectStationsResponse)));
                        }

                        @Override
                        public void onResponse(Call<ClickToCollectStationsResponse> call, retrofit2.Response<ClickToCollectStationsResponse> response) {
                            if (response.isSuccessful()) {
                                ClickToCollectStationsResponse clickToCollectStationsResponse = response.body();
                                clickToCollectStationsLive.postValue(new Event<>(Resource.success(clickToCollectStationsResponse)));
                            } else {
                                // The error uses the generic somethingErrMsg as its message, and
                                // its payload is the body, which Retrofit leaves null for non-2xx
                                // replies.
                                clickToCollectStationsLive.postValue(new Event<>(Resource.error(context.getString(R.string.somethingErrMsg), response.body())));
                            }
                        }
                    });
        }

        return clickToCollectStationsLive;
    }


    /**
     * @return the preferences
     */
    public UserSession getPreferences() {
        return preferences;
    }

    /**
     * Holds the last message given to postMessage.
     */
    public MutableLiveData<String> getMessageLive() {
        return messageLive;
    }

    /**
     * This is the only way to read the result of checkForceUpdate.
     */
    public MutableLiveData<Event<Resource<ForceUpdateResponse>>> getForceUpdateLive() {
        return forceUpdateLive;
    }

    /**
     * Creates a new LiveData for each call and fills it on the disk executor, so the result is
     * never delivered synchronously. Whether it comes from the local store or the API depends on
     * what loadMemberTypes finds.
     */
    public LiveData<Resource<MemberTypesResponse>> getMemberTypes() {
        MutableLiveData<Resource<MemberTypesResponse>> result = new MutableLiveData<>();
        executors.getDiskExecutor().execute(
                () -> loadMemberTypes(result)
        );
        return result;
    }

    /**
     * Returns the sub from the last checkUser reply if one was kept. Otherwise it returns the
     * saved member's sub, and otherwise an empty string. For example, if no check has run and the
     * member's sub is "abc", the result is "abc"; if both are missing, it is "".
     */
    public String getSubject() {
        String sub = "";
        if (!TextUtils.isEmpty(this.sub)) {
            sub = this.sub;
        } else if (preferences.getMember() != null) {
            if (!TextUtils.isEmpty(preferences.getMember().getSub()))
                sub = preferences.getMember().getSub();
        }
        return sub;
    }

    /**
     * Saves the user's details in the backend database, using the same pattern as checkDbUser: a
     * new LiveData per call, loading only when online, and success only for a 200 body status.
     * Offline, nothing is ever posted.
     */
    public MutableLiveData<Event<Resource<InsertUserDetailResponse>>> insertUserDetail(InsertUserDetailsRequest request) {
        MutableLiveData<Event<Resource<InsertUserDetailResponse>>> result = new MutableLiveData<>();

        if (AppUtils.isNetworkConnected()) {
            result.setValue(new Event<>(Resource.loading(null)));

            userService.insertUserDetailinDb(request).enqueue(new Callback<InsertUserDetailResponse>() {
                @Override
                public void onFailure(Call<InsertUserDetailResponse> call, Throwable t) {
                    // A failed request releases application resources before the generic error is
                    // posted.
                    ShellApplication shellApplication = ShellApplication.getInstance();
                    shellApplication.releaseResources();
                    InsertUserDetailResponse failureResponse = new InsertUserDetailResponse(context.getResources().getString(com.amplifyframework.core.R.string.error), context.getString(R.string.somethingErrMsg));
                    result.postValue(new Event<>(Resource.error(context.getString(R.string.somethingErrMsg), failureResponse)));
                }

                @Override
                public void onResponse(Call<InsertUserDetailResponse> call, retrofit2.Response<InsertUserDetailResponse> response) {
                    if (response.isSuccessful()) {
                        InsertUserDetailResponse res = response.body();
                        if (res != null && res.getStatusCode() == 200) {
                            result.postValue(new Event<>(Resource.success(res)));
                        } else {
                            InsertUserDetailResponse insertUserDetailResponse = new InsertUserDetailResponse(context.getResources().getString(com.amplifyframework.core.R.string.error), context.getString(R.string.somethingErrMsg));
                            result.postValue(new Event<>(Resource.error(context.getString(R.string.somethingErrMsg), insertUserDetailResponse)));

                        }
                    } else {
                        InsertUserDetailResponse insertUserDetailResponse = new InsertUserDetailResponse(context.getResources().getString(com.amplifyframework.core.R.string.error), context.getString(R.string.somethingErrMsg));
                        result.postValue(new Event<>(Resource.error(context.getString(R.string.somethingErrMsg), insertUserDetailResponse)));

                    }
                }
            });

        }
        return result;
    }

    public boolean isActive() {
        return active;
    }


    /**
     * Registers the user for loyalty and reports into the shared registerLoyaltyLive, which
     * changeLoyaltyCard also uses. No loading value is set, so observers keep seeing whatever that
     * LiveData last held until the reply arrives.
     */
    public LiveData<Event<Resource<RegisterLoyaltyResponse>>> registerLoyalty(RegisterLoyaltyRequest registerLoyaltyRequest) {
        // The request is stored in the field before the connectivity check, so it is kept even
        // when the call is never sent.
        this.registerLoyaltyRequest = registerLoyaltyRequest;
        final MutableLiveData<Resource<RegisterLoyaltyResponse>> registerLoyaltyLiveResponse
                = new MutableLiveData<>();
        if (!AppUtils.isNetworkConnected()) {
            registerLoyaltyLive.postValue(new Event<>(Resource.error(context.getString(R.string.network_error_title),
                    new RegisterLoyaltyResponse(context.getString(R.string.network_error_title), context.getString(R.string.network_error_description)))));
        } else {
            apiService.registerUserLoyalty(registerLoyaltyRequest).enqueue(new CallbackWithRetry<RegisterLoyaltyApiResponse>() {
                @Override
                public void onFailure(Call<RegisterLoyaltyApiResponse> call, Throwable t) {
                    RegisterLoyaltyResponse errRegisterResponse = UserViewModel.this.handleFailure(context, t, new RegisterLoyaltyResponse());
                    registerLoyaltyLive.postValue(new Event<>(Resource.error("", errRegisterResponse)));
                }

                @Override
                public void onResponse(Call<RegisterLoyaltyApiResponse> call, retrofit2.Response<RegisterLoyaltyApiResponse> response) {
                    if (response.isSuccessful()) {
                        RegisterLoyaltyApiResponse registerLoyaltyResponse = response.body();
                        if (registerLoyaltyResponse != null && registerLoyaltyResponse.getCode() == 200) {
                            // As in changeLoyaltyCard, the card edit is logged only when the
                            // request has a non-empty card code.
                            if (registerLoyaltyRequest != null &&
                                    !TextUtils.isEmpty(registerLoyaltyRequest.getCodeCard())) {
                                accountManager.logEditShellCard();
                            }
                            // A successful registration marks the user as logged in here, without
                            // going through Cognito.
                            isLoggedIn = true;
                            registerLoyaltyLive.setValue(
                                    new Event<>(
                                            Resource.success(new RegisterLoyaltyResponse(registerLoyaltyResponse.getStatus(),
                                                    registerLoyaltyResponse.getMessage()))
                                    )
                            );
                        } else if (registerLoyaltyResponse != null && registerLoyaltyResponse.getException() != null) {
                            RegisterLoyaltyResponse rLoyaltyResponse = new RegisterLoyaltyResponse(registerLoyaltyResponse.getException().getSqlcode(),
                                    context.getString(ErrorMessageMapper.getMessageRes(registerLoyaltyResponse.getException().getSqlcode())));
                            registerLoyaltyLive.setValue(new Event<>(Resource.error(registerLoyaltyResponse.getException().getSqlcode(), rLoyaltyResponse)));
                        } else if (registerLoyaltyResponse != null) {
                            registerLoyaltyLive.setValue(
                                    new Event<>(
                                            Resource.error("",
                                                    new RegisterLoyaltyResponse(registerLoyaltyResponse.getStatus(),
                                                            registerLoyaltyResponse.getMessage()))
                                    )
                            );
                        }
                    } else {
                        RegisterLoyaltyResponse errRegisterResponse = UserViewModel.this.handleErrorResponse(response, new RegisterLoyaltyResponse("", ""));
                        registerLoyaltyLive.postValue(new Event<>(Resource.error("", errRegisterResponse)));
                    }
                }
            });
        }
        return registerLoyaltyLive;
    }

    /**
     * Stores a new session after a successful Cognito sign-in. It sets the token as the user
     * pool's current user and saves it in preferences and the token store, with the username
     * stored alongside it. Then it applies remember-me, sets the logged-in flag and logs the
     * login. It ends by calling setLoggedOut, which clears the verified flag.
     */
    public void saveSession(String accessToken, String username, String password) {
        Timber.d("saveToken: saving session");
        userPool.setCurrentUser(accessToken);
        preferences.setAccessToken(accessToken);
        tokenStore.saveAccessToken(accessToken);
        tokenStore.saveUsername(username);
        // Credentials are remembered only when the cart is not yet synced and the remember-me
        // preference is on. A blank password is never saved, but the username still is.
        if (!this.preferences.isCartSynced()
                && SharedPrefsHelper.getBooleanPref("pref_key_flag_remember_me", context)) {
            if (!TextUtils.isEmpty(password)) tokenStore.savePassword(password);
            if (!this.preferences.isCartSynced()) tokenStore.saveRememberedUsername(username);
        }
        // This preference flag is set to true on every saved session; nothing in this class clears
        // it.
        SharedPrefsHelper.putBooleanPref("pref_user_logged_in", true, context);
        accountManager.logUserLogin();
        setLoggedOut();
    }


    /**
     * Uses setValue, so postMessage must be called on the main thread; observers receive the
     * message synchronously.
     */
    public void postMessage(String message) {
        messageLive.setValue(message);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Signs in with Cognito and reports through a new MediatorLiveData, which is used only as a
     * settable LiveData with no sources. A cached session can complete without the password.
     * Otherwise the password is handed to Cognito, and success stores the session through
     * saveSession.
     */
    public LiveData<Resource<ErrorResponse>> signIn(final String username, final String password) {
        final MediatorLiveData<Resource<ErrorResponse>> result = new MediatorLiveData<>();
        if (!AppUtils.isNetworkConnected()) {
            result.postValue(Resource.error(context.getString(R.string.network_error_title),
                    new ErrorResponse(context.getString(R.string.network_error_title), context.getString(R.string.network_error_description))));
        } else {
            // postValue is used for loading as well. If the final result is posted before the main
            // thread dispatches loading, LiveData delivers only the later value, so observers may
            // never see loading.
            result.postValue(Resource.loading(null));
            AuthenticationHandler authenticationHandler = new AuthenticationHandler() {
                // Left empty, so a sign-in that meets a custom challenge is not continued and
                // posts no result.
                @Override
                public void authenticationChallenge(ChallengeContinuation continuation) {

                }

                @Override
                public void getAuthenticationDetails(AuthenticationContinuation authContinuation, String userId) {
                    Timber.d("signIn: method needs authentication details");
                    // With a password, a USER_PASSWORD authentication is built for the user id
                    // Cognito supplies and the task is resumed. With an empty password the task is
                    // not continued, and an error asking to log in again is posted instead.
                    if (!TextUtils.isEmpty(password)) {
                        AuthenticationDetails details = new AuthenticationDetails(userId, password, null);
                        details.setAuthenticationType("USER_PASSWORD");
                        authContinuation.setAuthenticationDetails(details);
                        authContinuation.continueTask();
                    } else {
                        result.postValue(Resource.error("", new ErrorResponse("Login Again", "Login with Username and Password")));
                    }
                }

                // Left empty, so a sign-in that requires MFA is not continued and posts no result.
                @Override
                public void getMFACode(MultiFactorAuthenticationContinuation continuation) {

                }

                @Override
                public void onSuccess(CognitoUserSession userSession, CognitoDevice newDevice) {
                    Timber.d("signIn: method completes with success");
                    // The JWT access token from the new session is what saveSession stores as both
                    // the current user and the saved token.
                    String token = userSession.getAccessToken().getJWTToken();
                    saveSession(token, username, password);
                    isLoggedIn = true;
                    if (!preferences.isCartSynced()) {
                        preferences.setCartSynced(false);
                    }

                    result.postValue(Resource.success(new ErrorResponse()));
                }

                @Override
                public void onFailure(Exception e) {
                    Timber.d("Login with Cognito Failed at Sign In method " + e);
                    // Only an IOException is shown as a network problem. Every other exception,
                    // such as a wrong password, is reported as ERROR_USER_NOT_FOUND with the login
                    // error text.
                    if (e instanceof IOException) {
                        result.postValue(Resource.error("", new ErrorResponse(context.getString(R.string.network_error_title), context.getString(R.string.network_error_description))));
                    } else {
                        result.postValue(Resource.error("", new ErrorResponse(context.getString(R.string.error_login_title), context.getString(R.string.error_login_desc), ErrorCode.ERROR_USER_NOT_FOUND)));
                    }
                }
            };

            // The field is replaced before the session request starts, so later calls such as
            // deleteAccount act on this user.
            cognitoUser = userPool.getUser(username);
            Timber.d("signIn: method starts here");
            cognitoUser.getSessionInBackground(authenticationHandler);
        }
        return result;
    }

    /**
     * Gets a Cognito session without LiveData or a connectivity check and reports through the
     * callback. If Cognito asks for credentials, the attempt fails immediately instead of using
     * the password, so it succeeds only when a usable session is already cached. The password is
     * passed only to saveSession.
     */
    public void signInWithCallback(final String username, final String password,
                                   final SignInCallback callback) {
        Timber.d("signIn: Username is " + username);
        AuthenticationHandler authenticationHandler = new AuthenticationHandler() {
            @Override
            public void authenticationChallenge(ChallengeContinuation continuation) {

            }

            @Override
            public void getAuthenticationDetails(AuthenticationContinuation authContinuation, String userId) {
                callback.onFailure();
            }

            @Override
            public void getMFACode(MultiFactorAuthenticationContinuation continuation) {

            }

            @Override
            public void onSuccess(CognitoUserSession userSession, CognitoDevice newDevice) {
                Timber.d("signIn: method completes with success");
                String token = userSession.getAccessToken().getJWTToken();
                saveSession(token, username, password);
                isLoggedIn = true;
                callback.onSuccess();
            }

            @Override
            public void onFailure(Exception e) {
                Timber.d("Login with Cognito Failed at signInWithCallBack method " + e);
                callback.onFailure();
            }
        };
        // An empty or null username fails immediately without contacting the user pool.
        if (TextUtils.isEmpty(username)) {
            Timber.d("signInWithCallBack: User is not signIn");
            callback.onFailure();
        } else {
            cognitoUser = userPool.getUser(username);
            Timber.d("signIn: method starts here");
            cognitoUser.getSessionInBackground(authenticationHandler);
        }
    }

    /**
     * Sends an OTP for validation and reports through a new LiveData, setting loading first. The
     * callbacks distinguish network failures, a rejected OTP and other errors.
     */
    public LiveData<Event<Resource<ValidateOtpResponse>>> validateOtp(ValidateOtpRequest validateOtpRequest) {
        final MutableLiveData<Event<Resource<ValidateOtpResponse>>> result = new MutableLiveData<>();
        if (!AppUtils.isNetworkConnected()) {
            result.postValue(new Event<>(Resource.error(context.getString(R.string.network_error_title),
                    new ValidateOtpResponse(context.getString(R.string.network_error_title), context.getString(R.string.network_error_description)))));
        } else {
            result.setValue(new Event<>(Resource.loading(null)));

            userService.validateOtp(validateOtpRequest).enqueue(new Callback<ValidateOtpResponse>() {
                @Override
                public void onFailure(Call<ValidateOtpResponse> call, Throwable t) {
                    // An IOException means the request did not complete, so it is shown as a
                    // network error; any other throwable gets the generic message as both title
                    // and description.
                    if (t instanceof IOException) {
                        result.postValue(new Event<>(Resource.error("", new ValidateOtpResponse(context.getString(R.string.network_error_title),
                                context.getString(R.string.network_error_description)))));
                    } else {
                        result.postValue(new Event<>(Resource.error("", new ValidateOtpResponse(context.getString(R.string.somethingErrMsg),
                                context.getString(R.string.somethingErrMsg)))));
                    }
                }

                @Override
                public void onResponse(Call<ValidateOtpResponse> call, retrofit2.Response<ValidateOtpResponse> response) {
                    if (response.isSuccessful()) {
                        ValidateOtpResponse validateOtpResponse = response.body();
                        // A 2xx reply counts as a valid OTP only when the body's statusCode is
                        // 200. A null body or any other status is reported as an invalid OTP,
                        // while a non-2xx HTTP reply gets the generic error.
                        if (validateOtpResponse != null && validateOtpResponse.getStatusCode() == 200) {
                            result.postValue(new Event<>(Resource.success(response.body())));
                        } else {
                            result.postValue(new Event<>(Resource.error(context.getString(R.string.error_otp_not_valid),
                                    new ValidateOtpResponse("", context.getString(R.string.error_otp_not_valid)))));
                        }
                    } else {
                        result.postValue(new Event<>(Resource.error("", new ValidateOtpResponse(context.getString(R.string.somethingErrMsg),
                                context.getString(R.string.somethingErrMsg)))));
                    }
                }
            });

        }
        return result;
    }

    /**
     * Updates user attributes through the shared changeAttributeLive. Only the request's values
     * are sent, together with the stored country code. Status codes are carried in
     * ChangeAttributeResponse so that observers can tell failure kinds apart.
     */
    public LiveData<Event<Resource<ChangeAttributeResponse>>> changeAttribute(ChangeAttributeRequest changeAttributeRequest) {
        if (!AppUtils.isNetworkConnected()) {
            // The status -1 marks an error that has no server or HTTP status; the network failure
            // path below uses it too.
            changeAttributeLive.postValue(new Event<>(Resource.error(context.getString(R.string.network_error_title),
                    new ChangeAttributeResponse(context.getString(R.string.network_error_title), -1))));
        } else {
            changeAttributeLive.setValue(new Event<>(Resource.loading(null)));
            userService.changeAttribute(getAuthToken(), changeAttributeRequest.getValues())
                    .enqueue(new CallbackWithRetry<ChangeAttributeResponse>() {
                        @Override
                        public void onFailure(Call<ChangeAttributeResponse> call, Throwable t) {
                            // The posted error uses the throwable's own message, which may be
                            // null, with status -1.
                            UserViewModel.this.handleFailure(context, t, new BaseResponse());
                            changeAttributeLive.postValue(new Event<>(Resource.error("", new ChangeAttributeResponse(t.getMessage(), -1))));
                        }

                        @Override
                        public void onResponse(Call<ChangeAttributeResponse> call, retrofit2.Response<ChangeAttributeResponse> response) {
                            if (response.isSuccessful()) {
                                ChangeAttributeResponse changeAttributeResponse = response.body();
                                // The statusCode is checked for null before comparing it with 200.
                                // The comparison unboxes the value, so a missing code would
                                // otherwise throw inside the callback.
                                if (changeAttributeResponse != null && changeAttributeResponse.getStatusCode() != null &&
                                        changeAttributeResponse.getStatusCode() == 200) {
                                    changeAttributeLive.postValue(new Event<>(Resource.success(changeAttributeResponse)));
                                } else if (changeAttributeResponse != null) {
                                    changeAttributeLive.postValue(new Event<>(Resource.error("",
                                            new ChangeAttributeResponse(changeAttributeResponse.getMessage(), changeAttributeResponse.getStatusCode()))));
                                }
                            } else {
                                // The real HTTP status is kept with the generic message, so a 401
                                // reply, for example, posts status 401.
                                changeAttributeLive.postValue(new Event<>(Resource.error("",
                                        new ChangeAttributeResponse(context.getString(R.string.somethingErrMsg), response.code()))));
                            }
                        }
                    });
        }
        return changeAttributeLive;
    }

}
