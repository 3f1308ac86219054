/*
 * Drives the loyalty conversion for the signed-in member as a small state machine kept in
 * CURRENT_STATE and currentLoyaltyStatus. After init supplies the starting status and request
 * body, start writes an "…Initiated" status through changeAttribute. Its success moves to
 * STATE_REGISTERING and posts isUpdateRequired, which the switchMap turns into a registerLoyalty
 * call. A successful registration moves to STATE_CONVERTING_LOYALTY and writes the final loyalty
 * status; a failed one moves to STATE_RESETING and writes back a non-loyalty status. Callers watch
 * getChangeAttributeResponse and getRegisterLoyaltyAPIResponse, while every callback reads and
 * writes the same fields.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.membertypes.MemberTypesResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;

import unnamed.AnalyticsLogger;
import unnamed.AppUtils;
import unnamed.ErrorMessageMapper;
import unnamed.SignInCallback;
import unnamed.UserViewModel;
import androidx.lifecycle.Transformations;
import timber.log.Timber;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MediatorLiveData;

public class CompleteLoyaltyDetailsUseCase {

    /**
     * State codes for CURRENT_STATE; getCURRENT_STATE maps each one back to its name for logging,
     * and any other value logs as "Unknown".
     */
    public static final int STATE_INITIATING = 0;
    public static final int STATE_REGISTERING = 1;
    public static final int STATE_CONVERTING_LOYALTY = 2;
    public static final int STATE_SKIP = 3;
    public static final int STATE_RESETING = 4;

    private final ShellApplication app;
    /**
     * Account manager that supplies the subject, the token refresh and both API calls used here.
     */
    private final UserViewModel userRepo;
    /**
     * Taken from getCacheManager and used only to log a finished conversion.
     */
    private final AnalyticsLogger analyticsLogger;
    private final String selectedCountryShortName;

    /**
     * Counts successful token refreshes in updateTokenAndTryAgain; nothing in this class resets
     * it, so its limit holds for the life of the instance.
     */
    private int apiCallCount;

    /**
     * The single stream handed out by getChangeAttributeResponse; each changeAttribute call adds
     * its request as a source, and the observer decides per state whether a result is republished.
     */
    private final MediatorLiveData<Event<Resource<ChangeAttributeResponse>>> changeAttributeResponse = new MediatorLiveData<>();
    /**
     * The constructor replaces this initial instance with the switchMap result, so the getter
     * returns that mapped stream.
     */
    private LiveData<Event<Resource<RegisterLoyaltyResponse>>> registerLoyaltyAPIResponse = new MutableLiveData<>();
    /**
     * Body for every registerLoyalty call, retries after a token refresh included; init and start
     * both set it, so the latest start wins.
     */
    private RegisterLoyaltyRequest registerRequestBody;

    private final MutableLiveData<Boolean> isUpdateRequired = new MutableLiveData<>();
    private final MutableLiveData<Boolean> shouldShowTagOrCardWarning = new MutableLiveData<>();
    private final MediatorLiveData<InsuranceProviderAPIResponse> resourceMediatorLiveData = new MediatorLiveData<>();
    
    private MutableLiveData<String> fieldMember=new MutableLiveData<>();
    private final MutableLiveData<Integer> errorMember = new MutableLiveData<Integer>();
    private MutableLiveData<String> errorMemberString = new MutableLiveData<String>();
    
    private int CURRENT_STATE = STATE_INITIATING;
    /**
     * Status the member had before the flow, set by init; every revert path restores
     * currentLoyaltyStatus to it, and the methods that call equalsIgnoreCase on it need init
     * first.
     */
    private String initialLoyaltyStatus = null;
    private String currentLoyaltyStatus = null;
    /**
     * Set by start and sent only with the request made in the conversion stage.
     */
    private String city = null;

    public CompleteLoyaltyDetailsUseCase(ShellApplication app) {

        this.app = app;
        userRepo = app.getAccountManager();
        analyticsLogger = app.getCacheManager();
        selectedCountryShortName = ShellApplication.getInstance().getCountryHolder().getCountrySettings().getCountryDetails().getShortName();

        // Each time isUpdateRequired is set, the loyalty registration call is (re)issued
        registerLoyaltyAPIResponse = Transformations.switchMap(isUpdateRequired, isUpdate -> {

            // Like any switchMap result, this mapping runs only while
            // getRegisterLoyaltyAPIResponse has an active observer, so without one a posted
            // isUpdateRequired issues no registration.
            printState();
            MediatorLiveData<Event<Resource<RegisterLoyaltyResponse>>> resultLiveData = new MediatorLiveData<>();
            // isUpdate is ignored; the call uses whatever registerRequestBody holds when the
            // mapping runs.
            LiveData<Event<Resource<RegisterLoyaltyResponse>>> call = userRepo.registerLoyalty(registerRequestBody);
            resultLiveData.removeSource(call);
            resultLiveData.addSource(call, resourceEvent -> {
                if (resourceEvent != null) {
                    Resource<RegisterLoyaltyResponse> resource = resourceEvent.getContentIfNotHandled();
                    if (resource != null) {

                        printState();

                        // Success opens the conversion stage: for example, an initial "NonLoyalty"
                        // makes currentLoyaltyStatus "Loyalty", which changeAttribute then sends
                        // with the city. The registration success itself is not posted to
                        // resultLiveData.
                        if (resource.status == Status.SUCCESS) {
                            setConvertingLoyaltyStatus();
                            changeAttribute(currentLoyaltyStatus);
                        } else if (resource.status == Status.ERROR) {
                            // An expired token leads to a refresh and a fresh registration call
                            // instead of a reported error; nothing is posted on this path.
                            if (ErrorMessageMapper.isTokenExpired(resource.message)) {
                                updateTokenAndTryAgain();
                            } else if (ErrorMessageMapper.isSessionExpired(resource.message)) {
                                // A session expiry fires the app's retry event and still reports
                                // the error to observers.
                                app.getRetryLiveEvent().call();
                                resultLiveData.postValue(new Event<>(resource));
                            } else {

                                // Any other error undoes the Initiated mark: "LoyaltyInitiated"
                                // maps to "NonLoyalty", "LoyaltyFBInitiated" maps to
                                // "NonLoyaltyFB", and any other initial value is written back
                                // unchanged.
                                if (initialLoyaltyStatus.equalsIgnoreCase("LoyaltyInitiated")) {
                                    currentLoyaltyStatus = "NonLoyalty";
                                } else if (initialLoyaltyStatus.equalsIgnoreCase("LoyaltyFBInitiated")) {
                                    currentLoyaltyStatus = "NonLoyaltyFB";
                                } else {
                                    currentLoyaltyStatus = initialLoyaltyStatus;
                                }

                                // In STATE_RESETING, a successful write sends the state back to
                                // STATE_INITIATING, so a later start runs the whole flow again.
                                CURRENT_STATE = STATE_RESETING;
                                changeAttribute(currentLoyaltyStatus); // deactivate conversion
                                resultLiveData.postValue(new Event<>(resource));
                            }
                        }
                    }
                }
            });
            return resultLiveData;
        });
    }

    /**
     * postValue delivers later on the main thread, so the registration begins after the current
     * callback returns.
     */
    private void callRegisterLoyaltyAPI() {
        isUpdateRequired.postValue(true);
    }

    /**
     * Sends status for the signed-in subject; CURRENT_STATE is read again when the result arrives,
     * not when the request is made, so the result routing follows the state at that moment.
     */
    private void changeAttribute(String status) {

        printState();

        // Offline, an error event with the network title and description is posted and the state
        // stays as it was, so calling start again retries the same stage.
        if (!AppUtils.isNetworkConnected()) {
            changeAttributeResponse.postValue(new Event<>(Resource.error(app.getString(R.string.network_error_title), new ChangeAttributeResponse(app.getString(R.string.network_error_description), 0))));
        } else {

            ChangeAttributeRequest request = getChangeAttributeApiRequest(status, userRepo.getSubject());
            // The city goes only with the conversion request, and only when start received a
            // non-empty one.
            if (CURRENT_STATE == STATE_CONVERTING_LOYALTY && !TextUtils.isEmpty(city)) {
                request.addCity(city);
            }

            LiveData<Event<Resource<ChangeAttributeResponse>>> call = userRepo.changeAttribute(request);
            changeAttributeResponse.removeSource(call);
            changeAttributeResponse.addSource(call, resource -> {
                Resource<ChangeAttributeResponse> res = resource.getContentIfNotHandled();
                if (res == null) return;

                printState();

                if (res.status == Status.SUCCESS) {
                    // The Initiated mark was stored, so registration comes next; this success is
                    // not republished to observers.
                    if (CURRENT_STATE == STATE_INITIATING) {
                        CURRENT_STATE = STATE_REGISTERING;
                        callRegisterLoyaltyAPI();
                    } else if (CURRENT_STATE == STATE_CONVERTING_LOYALTY) {
                        analyticsLogger.logLoyaltyConversion();
                        currentLoyaltyStatus = initialLoyaltyStatus;
                        changeAttributeResponse.setValue(new Event<>(res));
                    } else if (CURRENT_STATE == STATE_RESETING) {
                        resetStateToStateInitiating();
                    }
                } else if (res.status == Status.LOADING) {
                    changeAttributeResponse.setValue(new Event<>(res));
                } else if (res.status == Status.ERROR) {
                    // A failed conversion stays in STATE_CONVERTING_LOYALTY with its target status
                    // recomputed, so start resends the same conversion; any other failure drops
                    // back to STATE_INITIATING. In both cases the error is republished.
                    if (CURRENT_STATE == STATE_CONVERTING_LOYALTY) {
                        setConvertingLoyaltyStatus();
                    } else {
                        resetStateToStateInitiating();
                    }
                    changeAttributeResponse.setValue(new Event<>(res));
                }
            });
        }
    }

    /**
     * Passes straight through to the account manager and changes no state here.
     */
    public LiveData<Resource<MemberTypesResponse>> fetchMemberTypes() {
        return userRepo.getMemberTypes();
    }


    /**
     * Returns false when the initial status is "LoyaltyInitiated" or "LoyaltyFBInitiated", and
     * then sets currentLoyaltyStatus to "NonLoyalty" or "NonLoyaltyFB", the value
     * updateCurrentState sends next. In all other cases it returns true and leaves the status
     * alone. Needs init first.
     */
    public boolean canSkip() {
        boolean isCountryNotMAsquit = true;
            if (initialLoyaltyStatus.equalsIgnoreCase("LoyaltyInitiated")) {
                currentLoyaltyStatus = "NonLoyalty";
                isCountryNotMAsquit = false;
            } else if (initialLoyaltyStatus.equalsIgnoreCase("LoyaltyFBInitiated")) {
                currentLoyaltyStatus = "NonLoyaltyFB";
                isCountryNotMAsquit = false;
            }

        return isCountryNotMAsquit;
    }

    private ChangeAttributeRequest getChangeAttributeApiRequest(String status, String requestBody) {
        ChangeAttributeRequest changeAttributeRequest = new ChangeAttributeRequest(requestBody, status);

        return changeAttributeRequest;
    }

    private String getCURRENT_STATE() {
        if (CURRENT_STATE == STATE_INITIATING) {
            return "STATE_INITIATING";
        } else if (CURRENT_STATE == STATE_RESETING) {
            return "STATE_RESETING";
        } else if (CURRENT_STATE == STATE_CONVERTING_LOYALTY) {
            return "STATE_CONVERTING_LOYALTY";
        } else if (CURRENT_STATE == STATE_REGISTERING) {
            return "STATE_REGISTERING";
        } else if (CURRENT_STATE == STATE_SKIP) {
            return "STATE_SKIP";
        } else {
            return "Unknown";
        }
    }

    public LiveData<Event<Resource<ChangeAttributeResponse>>> getChangeAttributeResponse() {
        return changeAttributeResponse;
    }

    public Member getMember() {
        return userRepo.getPreferences().getMember();
    }

    public LiveData<Event<Resource<RegisterLoyaltyResponse>>> getRegisterLoyaltyAPIResponse() {
        return registerLoyaltyAPIResponse;
    }

    private String getSelectedCountry() {
        return selectedCountryShortName;
    }

    public MutableLiveData<Integer> getErrorMember() {
        return errorMember;
    }
    public MutableLiveData<String> getErrorMemberString() {
        return errorMemberString;
    }

    public MutableLiveData<String> getFieldMember() {
        return fieldMember;
    }

    private boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    /**
     * Must run before start, canSkip or any callback that compares initialLoyaltyStatus, since
     * those call equalsIgnoreCase on it. The request is logged through its toString, which masks
     * the password.
     */
    public void init(String loyaltyStatus, RegisterLoyaltyRequest registerLoyaltyRequest) {
        this.initialLoyaltyStatus = loyaltyStatus;
        this.registerRequestBody = registerLoyaltyRequest;
        Timber.d("init: initialloyaltystatus " + loyaltyStatus);
        Timber.d("init: request body" + registerLoyaltyRequest);
    }

    private void printState() {
        Timber.d("current_state " + getCURRENT_STATE() + " current_loyalty_status " + currentLoyaltyStatus);
    }

    /**
     * Runs after a finished revert and after errors outside the conversion stage; the next start
     * marks the member Initiated again.
     */
    private void resetStateToStateInitiating() {
        CURRENT_STATE = STATE_INITIATING;
        currentLoyaltyStatus = initialLoyaltyStatus;
    }

    /**
     * Replaces the LiveData object itself, so observers attached to the one getErrorMemberString
     * returned earlier stay on that old object.
     */
    public void setErrorMemberString(MutableLiveData<String> errorMemberString) {
        this.errorMemberString = errorMemberString;
    }

    /**
     * Same as for errorMemberString: earlier observers of getFieldMember keep the replaced
     * instance.
     */
    public void setFieldMember(MutableLiveData<String> fieldMember) {
        this.fieldMember = fieldMember;
    }

    /**
     * Only "NonLoyalty" and "NonLoyaltyFB", in any case, map to a target; any other initial status
     * leaves currentLoyaltyStatus as it was.
     */
    private void setConvertingLoyaltyStatus() {
        CURRENT_STATE = STATE_CONVERTING_LOYALTY;
        if (initialLoyaltyStatus.equalsIgnoreCase("NonLoyalty")) {
            currentLoyaltyStatus = "Loyalty";
        } else if (initialLoyaltyStatus.equalsIgnoreCase("NonLoyaltyFB")) {
            currentLoyaltyStatus = "LoyaltyFB";
        }
    }

    public void start(RegisterLoyaltyRequest loyaltyRequestBody) {
        start(loyaltyRequestBody, null);
    }

    /**
     * Sends currentLoyaltyStatus in STATE_SKIP. A success is not republished, while an error
     * resets to STATE_INITIATING and is republished. Call canSkip first when the non-loyalty value
     * should be sent.
     */
    public void updateCurrentState() {
        CURRENT_STATE = STATE_SKIP;
        changeAttribute(currentLoyaltyStatus);
    }

    /**
     * Entry point for each attempt. What it sends depends on CURRENT_STATE, and in
     * STATE_REGISTERING or STATE_SKIP it only stores the body and city.
     */
    public void start(RegisterLoyaltyRequest loyaltyRequestBody, String city) {
        if (!initialLoyaltyStatus.equalsIgnoreCase("NonLoyalty")) {
            initialLoyaltyStatus.equalsIgnoreCase("NonLoyaltyFB");
        }

        registerRequestBody = loyaltyRequestBody;
        this.city = city;
        if (CURRENT_STATE == STATE_INITIATING) {
            // Example: "NonLoyaltyFB" contains "fb" when case is ignored, so "LoyaltyFBInitiated"
            // is written; "NonLoyalty" gives "LoyaltyInitiated".
            if (initialLoyaltyStatus.toLowerCase().contains("FB".toLowerCase())) {
                currentLoyaltyStatus = "LoyaltyFBInitiated";
            } else {
                currentLoyaltyStatus = "LoyaltyInitiated";
            }
            changeAttribute(currentLoyaltyStatus); // activate conversion
        } else if (CURRENT_STATE == STATE_CONVERTING_LOYALTY) {
            changeAttribute(currentLoyaltyStatus); // activate conversion
        } else if (CURRENT_STATE == STATE_RESETING) {
            changeAttribute(initialLoyaltyStatus); // deactivate conversion
        }
    }

    /**
     * Trace: an apiCallCount of 0, 1 or 2 allows a refresh, and each success raises the count and
     * reposts the registration. At 3 the session-expire event fires instead. A failed refresh
     * fires it at once.
     */
    private void updateTokenAndTryAgain() {
        if (apiCallCount > 2) {
            app.getSessionExpireEvent().call();
        } else {
            userRepo.signInWithCallback(app.getStateHolder().getAccessToken(), "", new SignInCallback() {
                @Override
                public void onSuccess() {
                    Timber.d("Refreshing Access token using Refresh token: Success");
                    apiCallCount++;
                    callRegisterLoyaltyAPI();
                }

                @Override
                public void onFailure() {
                    Timber.d("Refreshing Access token: Failured");
                    app.getSessionExpireEvent().call();
                }
            });
        }
    }
}
