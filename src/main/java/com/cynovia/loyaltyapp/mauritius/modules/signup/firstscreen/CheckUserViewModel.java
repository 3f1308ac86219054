/*
 * Runs the sign-up check of the username and password held in preferences, then branches on the
 * returned status code, loyalty status and user status. apiState records which request is in
 * flight, because the plain check and the OTP send both answer on the repository's one check-user
 * stream, and the same response is read differently for each. A 415 code starts creation of a
 * non-loyalty user, and a successful creation leads back into sendOtp. Outcomes reach the view as
 * Resource values on checkUserResult, or as one-shot SingleLiveEvents for navigation and for the
 * Facebook user-data map. onCheckUserResult runs only while checkUserResult, wired by
 * getCheckUserResult, has an active observer.
 */
package com.cynovia.loyaltyapp.mauritius.modules.signup.firstscreen;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.checkuser.CheckUserResponse;

import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.CheckUserRepository;
import unnamed.CreateFbUserResponse;
import unnamed.FbProfile;
import unnamed.FbUserRepository;
import unnamed.LoyaltyTypeMapper;
import unnamed.NonLoyaltyUserRepository;
import unnamed.NonLoyaltyUserResponse;
import unnamed.PasswordResetRequest;
import unnamed.SingleLiveEvent;
import timber.log.Timber;
import androidx.lifecycle.MediatorLiveData;

public class CheckUserViewModel extends ViewModel {

    // API states, printed by logApiState()
    private static final int STATE_CHECK_USER = 1;
    private static final int STATE_CREATE_NON_LOYALTY_USER = 2;
    private static final int STATE_SEND_OTP = 3;
    private static final int STATE_CREATE_NON_LOYALTY_FB_USER = 4;

    // Minimum time between two check user requests
    private static final long DELAY = 1000L;

    /**
     * Serves both checkUser and sendOtp, which differ only in the third argument, "false" or
     * "true".
     */
    private final CheckUserRepository userRepository;
    private final PasswordResetRequest preferences;
    private final NonLoyaltyUserRepository otpRepository;
    private final FbUserRepository fbRepository;
    private final SingleLiveEvent<Void> nonLoyaltyEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> forgotUsernameEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> forgotPasswordEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<HashMap<String, String>> userDataEvent = new SingleLiveEvent<>();
    /**
     * Facebook profile set by setUserInfo; when non-null it sends createNonLoyaltyUser down the
     * Facebook path and lets confirmed users go on to the OTP step.
     */
    private FbProfile pendingUser;
    /**
     * Elapsed-realtime milliseconds of the last call accepted by checkUserDebounced; it starts at
     * 0.
     */
    private long lastCheckTime = 0;
    /**
     * The single output for the view, merging the repository's check results with the Facebook
     * creation results.
     */
    private final MediatorLiveData<Resource<CheckUserResponse>> checkUserResult = new MediatorLiveData<>();
    /**
     * Written on failures and only read by logApiState.
     */
    private String errorType = "ERROR_NONE";
    /**
     * Set before each request by checkUser, sendOtp or createNonLoyaltyUser, and read when that
     * request's result arrives.
     */
    private int apiState = STATE_CHECK_USER;
    final ShellApplication app;
    /**
     * Package-private: instances come from CheckUserViewModelFactory.
     */
    CheckUserViewModel(CheckUserRepository userRepository, PasswordResetRequest preferences, NonLoyaltyUserRepository otpRepository, FbUserRepository fbRepository) {
        this.userRepository = userRepository;
        this.preferences = preferences;
        this.otpRepository = otpRepository;
        this.fbRepository = fbRepository;
        app = ShellApplication.getInstance();
    }

    private void onCheckUserResult(Resource<CheckUserResponse> apiResponse) {
        if (apiResponse == null) return;


        // Logged before the status check, so results with a null status are still logged.
        logApiState();
        if (apiResponse.status == null) return;

        switch(apiResponse.status){
            case SUCCESS:
                CheckUserResponse checkUserStatus = apiResponse.data;
                // For 200, the AP loyalty statuses are rejected before the user status is looked
                // at; a 200 whose user status matches no branch posts nothing.
                if (checkUserStatus.getStatusCode() == 200) {
                    if (checkUserStatus.getLoyaltyStatus().equalsIgnoreCase("NonLoyaltyPartialAP") ||
                            checkUserStatus.getLoyaltyStatus().equalsIgnoreCase("NonLoyaltyAP") ||
                            checkUserStatus.getLoyaltyStatus().equalsIgnoreCase("LoyaltyAP")) {
                        postGenericError();
                    } else if (!TextUtils.isEmpty(checkUserStatus.getUserStatus()) && checkUserStatus.getUserStatus().equalsIgnoreCase("CONFIRMED")) {

                        handleConfirmedUser(checkUserStatus);

                    } else if ("2wls confirmed user".equalsIgnoreCase(checkUserStatus.getUserStatus())) {
                        /*
                         * The user already exists: display an error message.
                         */
                        handleAlreadyConfirmed(checkUserStatus);
                    } else if ("FORCE_CHANGE_PASSWORD".equalsIgnoreCase(checkUserStatus.getUserStatus())) {
                        handleForceChangePassword(checkUserResult,apiResponse,checkUserStatus);
                    }
                } else if (checkUserStatus.getStatusCode() == 415) {
                    // A 415 is not shown as an error: it starts account creation, whose success
                    // calls sendOtp.
                    createNonLoyaltyUser();
                } else {

                    // Any other code posts the generic message as both title and description,
                    // keeping the repository's message.
                    checkUserResult.postValue(Resource.error(apiResponse.message, new CheckUserResponse(app.getString(R.string.somethingErrMsg)
                            , app.getString(R.string.somethingErrMsg))));
                    // Only the check and OTP states set an error type here; in the creation states
                    // errorType keeps its old value.
                    if(apiState == STATE_CHECK_USER){
                        errorType = "ERROR_UNABLE_TO_CHECK_USER";
                    } else if(apiState == STATE_SEND_OTP){
                        errorType = "ERROR_UNABLE_TO_SEND_OTP";
                    }


                }

                break;
            case ERROR:
                checkUserResult.postValue(apiResponse);
                if(apiState == STATE_CHECK_USER){
                    errorType = "ERROR_UNABLE_TO_CHECK_USER";
                } else if(apiState == STATE_SEND_OTP){
                    errorType = "ERROR_UNABLE_TO_SEND_OTP";
                }
                break;
            case LOADING:
                // LOADING is forwarded unchanged so the view can show progress.
                checkUserResult.postValue(apiResponse);
                break;
        }

    }

    /**
     * Only the Facebook flow (pendingUser set) can go further. Trace: the check returns 200,
     * CONFIRMED, "Loyalty", so sendOtp runs with apiState STATE_SEND_OTP; its 200 CONFIRMED answer
     * returns here and emits the user-data map instead.
     */
    private void handleConfirmedUser(CheckUserResponse checkUserStatus){
        if(pendingUser != null){
            if(apiState == STATE_SEND_OTP){
                HashMap<String, String> userData = new HashMap<>();
                // The map carries the mapped loyalty type, the profile id and the username the
                // server returned.
                userData.put("loyalty_status", LoyaltyTypeMapper.toFbType(checkUserStatus.getLoyaltyStatus()));
                userData.put("fbProfileId", pendingUser.getProfileId());
                userData.put("USERNAME", checkUserStatus.getUsername());
                userDataEvent.setValue(userData);
            } else if(apiState == STATE_CHECK_USER) {
                if (checkUserStatus.getLoyaltyStatus().equalsIgnoreCase("Loyalty")
                        || checkUserStatus.getLoyaltyStatus().equalsIgnoreCase("NonLoyalty")
                        || checkUserStatus.getLoyaltyStatus().equalsIgnoreCase("NonLoyaltyPartialNV")
                        || checkUserStatus.getLoyaltyStatus().equalsIgnoreCase("NonLoyaltyPartialFBNV")
                        || checkUserStatus.getLoyaltyStatus().equalsIgnoreCase("LoyaltyPartialNV")
                ) {
                    sendOtp();
                } else {
                    // A confirmed user whose loyalty status is not one of the five listed is told
                    // the account already exists.
                    checkUserResult.postValue(Resource.error("", new CheckUserResponse("", app.getString(R.string.already_exist_user))));
                }
            } else {
                checkUserResult.postValue(Resource.error("", new CheckUserResponse("", app.getString(R.string.already_exist_user))));
            }
        } else {
            checkUserResult.postValue(Resource.error("", new CheckUserResponse("", app.getString(R.string.already_exist_user))));
        }
    }

    /**
     * The checkUserResult parameter is the field, passed in by onCheckUserResult. Forgot-username
     * is tested before forgot-password, matched by exact name or by suffix after lowercasing; for
     * example "LoyaltyFU" becomes "loyaltyfu", ends with "fu", and takes the first branch.
     */
    private void handleForceChangePassword(MediatorLiveData<Resource<CheckUserResponse>> checkUserResult, Resource<CheckUserResponse> apiResponse, CheckUserResponse checkUserStatus){
        if (checkUserStatus.getLoyaltyStatus().equalsIgnoreCase("Forgot-Username") || checkUserStatus.getLoyaltyStatus().toLowerCase().endsWith("fu")) {
            // The server's own response object is reused, with only its description replaced.
            checkUserStatus.setDescription(app.getString(R.string.complete_forgot_username_process));
            checkUserResult.postValue(Resource.error("", checkUserStatus));
        } else if (checkUserStatus.getLoyaltyStatus().equalsIgnoreCase("Forgot-Password") || checkUserStatus.getLoyaltyStatus().toLowerCase().endsWith("fp")) {
            checkUserStatus.setDescription(app.getString(R.string.complete_forgot_password_process));
            checkUserResult.postValue(Resource.error("", checkUserStatus));
        } else {
            if(apiState == STATE_CHECK_USER) {

               // In the check state only these partial statuses go on to the OTP send; any other
               // status posts nothing.
               if (checkUserStatus.getLoyaltyStatus().equalsIgnoreCase("Loyalty-partial") ||
                        checkUserStatus.getLoyaltyStatus().equalsIgnoreCase("NonLoyalty-partial")
                        || checkUserStatus.getLoyaltyStatus().equalsIgnoreCase("NonLoyaltyPartialFBNV")
                       || checkUserStatus.getLoyaltyStatus().equalsIgnoreCase("Loyalty-partial-username")) {
                    sendOtp();
               }
            } else if(apiState == STATE_SEND_OTP) {
                // In the OTP state the raw success response is passed through unchanged.
                checkUserResult.postValue(apiResponse);

            }
        }
    }

    /**
     * Picks the non-Facebook or the Facebook "already exists" message by loyalty status family;
     * any other status posts nothing.
     */
    private void handleAlreadyConfirmed(CheckUserResponse checkUserStatus){
        if (checkUserStatus.getLoyaltyStatus().equalsIgnoreCase("NonLoyaltyPartialNV") ||
                checkUserStatus.getLoyaltyStatus().equalsIgnoreCase("NonLoyalty") ||
                checkUserStatus.getLoyaltyStatus().equalsIgnoreCase("LoyaltyPartialNV") ||
                checkUserStatus.getLoyaltyStatus().equalsIgnoreCase("Loyalty")) {
            checkUserResult.postValue(Resource.error("", new CheckUserResponse("", app.getString(R.string.already_exist_user))));

        } else if (checkUserStatus.getLoyaltyStatus().equalsIgnoreCase("NonLoyaltyPartialFBNV") ||
                checkUserStatus.getLoyaltyStatus().equalsIgnoreCase("NonLoyaltyFB") ||
                checkUserStatus.getLoyaltyStatus().equalsIgnoreCase("LoyaltyPartialFBNV") ||
                checkUserStatus.getLoyaltyStatus().equalsIgnoreCase("LoyaltyFB")) {
            checkUserResult.postValue(Resource.error("", new CheckUserResponse("", app.getString(R.string.already_exist_user_fb))));
        }
    }

    /**
     * mergedLiveData is the mediator made in getNonLoyaltyUserResult. SUCCESS posts nothing there
     * but calls sendOtp, so its outcome arrives on checkUserResult instead.
     */
    private void onCreateNonLoyaltyResult(MediatorLiveData mergedLiveData, Resource<NonLoyaltyUserResponse> apiResponse) {
        if (apiResponse == null) return;
        if (apiResponse.status == null) return;
        Timber.d(app.getString(R.string.onChange), apiResponse.status);

        logApiState();
        switch (apiResponse.status){
            case LOADING:
                mergedLiveData.postValue(apiResponse);
                break;
            case ERROR:
                errorType = "ERROR_UNABLE_TO_CREATE_NON_LOYALTY_USER";
                mergedLiveData.postValue(apiResponse);
                break;
            case SUCCESS:
                sendOtp();
                break;
        }
    }

    /**
     * LOADING is ignored. ERROR and SUCCESS both detach the source, so a later
     * createNonLoyaltyUser call attaches a fresh one.
     */
    private void onCreateNonLoyaltyFbResult(LiveData liveData, Resource<CreateFbUserResponse> apiResponse) {
        Timber.d(app.getString(R.string.onChange, apiResponse.status));
        logApiState();
        if (apiResponse.status == null) return;
        switch (apiResponse.status) {
            case LOADING:
                break;
            case ERROR:
                CreateFbUserResponse error = apiResponse.data;
                // The error's title and description come from the creation response's data.
                checkUserResult.setValue(Resource.error("", new CheckUserResponse(error.getTitle(), error.getDescription())));
                checkUserResult.removeSource(liveData);
                break;
            case SUCCESS:
                sendOtp();
                checkUserResult.removeSource(liveData);
                break;
        }
    }

    SingleLiveEvent<Void> getNonLoyaltyEvent() {
        return nonLoyaltyEvent;
    }

    public void onNonLoyaltyRetry(){
        nonLoyaltyEvent.call();
    }

    public void createNonLoyaltyUser(){
        if(pendingUser != null){
            // The state is set before the request so that the result handlers read the matching
            // apiState.
            apiState = STATE_CREATE_NON_LOYALTY_FB_USER;
            LiveData liveData = fbRepository.createNonLoyaltyFbUser(pendingUser.getProfileId(), preferences.getPassword());

            // addSource throws if the same source is already attached with a different observer,
            // so removing it first lets repeated calls rebind when the repository returns the same
            // LiveData.
            checkUserResult.removeSource(liveData);
            checkUserResult.addSource(liveData, newData -> onCreateNonLoyaltyFbResult(liveData,(Resource<CreateFbUserResponse>) newData));
        } else {
            apiState = STATE_CREATE_NON_LOYALTY_USER;
            // This result arrives on the repository's creation stream, which
            // getNonLoyaltyUserResult observes.
            otpRepository.createNonLoyaltyUser(preferences.getUsername(), preferences.getPassword());
        }
    }

    public void cancelCheckUser(){
        userRepository.cancel();
    }

    public void onForgotUsername() {
        forgotUsernameEvent.call();
    }



    SingleLiveEvent<Void> getForgotPasswordEvent() {
        return forgotPasswordEvent;
    }

    SingleLiveEvent<Void> getForgotUsernameEvent() {
        return forgotUsernameEvent;
    }

    public void onForgotPassword() { forgotPasswordEvent.call();}


    /**
     * Both the check and the OTP send answer on the same stream; apiState set here tells
     * onCheckUserResult which one answered.
     */
    public void checkUser() {
        apiState = STATE_CHECK_USER;
        userRepository.checkUser(preferences.getUsername(),preferences.getPassword(),"false");
    }

    public void sendOtp() {
        apiState = STATE_SEND_OTP;
        userRepository.checkUser(preferences.getUsername(),preferences.getPassword(),"true");
    }

    /**
     * Each call rebinds the repository stream and returns the same mediator.
     */
    LiveData<Resource<CheckUserResponse>> getCheckUserResult() {
        LiveData<Resource<CheckUserResponse>> checkUserResult = userRepository.getCheckUserResult();
        this.checkUserResult.removeSource(checkUserResult);
        this.checkUserResult.addSource(checkUserResult, this::onCheckUserResult);
        return this.checkUserResult;
    }

    /**
     * Each call returns a new mediator of its own, so removeSource on it has nothing to remove.
     */
    public LiveData<Resource<NonLoyaltyUserResponse>> getNonLoyaltyUserResult() {
        MediatorLiveData mergedLiveData = new MediatorLiveData();
        LiveData<Resource<NonLoyaltyUserResponse>> createNonLoyaltyUserResult = otpRepository.getCreateNonLoyaltyUserResult();
        mergedLiveData.removeSource(createNonLoyaltyUserResult);
        mergedLiveData.addSource(createNonLoyaltyUserResult, newData -> onCreateNonLoyaltyResult(mergedLiveData, (Resource<NonLoyaltyUserResponse>) newData));
        return mergedLiveData;
    }

    public SingleLiveEvent<HashMap<String, String>> getUserData(){
        return userDataEvent;
    }

    public PasswordResetRequest getSessionManager() {
        return preferences;
    }

    /**
     * Stores the profile and pushes ksorm into the preferences' LiveData with setValue, which must
     * be called on the main thread.
     */
    public void setUserInfo(FbProfile fbUser, String ksorm){
        pendingUser = fbUser;
        preferences.getKsorm().setValue(ksorm);
    }

    /**
     * Example: calls at 5000 and 5600 ms give 600 < 1000, so the second is dropped; a call at 6100
     * passes. The timestamp updates before validation, so a failed validation also blocks retries
     * for one second.
     */
    public void checkUserDebounced() {
        if (AppUtils.getElapsedRealtime() - lastCheckTime < DELAY) return;
        lastCheckTime = AppUtils.getElapsedRealtime();
        if (preferences.validate())
            checkUser();
    }

    private void postGenericError(){
        // The same string serves as title and description.
        checkUserResult.postValue(Resource.error("", new CheckUserResponse(app.getString(R.string.error_apple_id_user_cant_allow), app.getString(R.string.error_apple_id_user_cant_allow))));
    }

    void logApiState(){
        // Stays null when apiState holds none of the four known values.
        String stateStr = null;
        if(apiState == STATE_CHECK_USER){
            stateStr = "STATE_CHECK_USER";
        } else if(apiState == STATE_CREATE_NON_LOYALTY_USER){
            stateStr = "STATE_CREATE_NON_LOYALTY_USER";
        } else if(apiState == STATE_SEND_OTP){
            stateStr = "STATE_SEND_OTP";
        } else if(apiState == STATE_CREATE_NON_LOYALTY_FB_USER){
            stateStr = "STATE_CREATE_NON_LOYALTY_FB_USER";
        }

        Timber.d("printState: apiState : "+stateStr +", errorType : " + errorType);
    }

}
