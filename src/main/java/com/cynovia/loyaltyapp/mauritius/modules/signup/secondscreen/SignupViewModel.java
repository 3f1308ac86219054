/*
 * Runs the second sign-up screen: it holds every form field as LiveData, hands those fields to the
 * form validator, and turns a submit tap into a chain of asynchronous requests whose loading,
 * error and success states all end up in registerResult. The username/password path checks the
 * e-mail, registers through userRepository, then logs in with the returned credentials. The
 * Facebook path, reached through the e-mail check with the Facebook action, first links
 * partial-loyalty members through loyaltyRepository, then registers the Facebook account and
 * finally links it with the stored Facebook token. The loyalty status, Facebook profile and token
 * must be set through their setters before submitting, because each step reads them from fields
 * rather than from arguments.
 */
package com.cynovia.loyaltyapp.mauritius.modules.signup.secondscreen;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.RegisterLoyaltyRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.fb.register.RegisterFbRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.checkuser.CheckUserResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.registeruser.RegisterUserResponse;

import java.util.Date;
import java.util.List;

import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.AuthRepository;
import unnamed.CardList;
import unnamed.CardRepository;
import unnamed.UserViewModel;
import unnamed.DateFormatUtils;
import unnamed.Dispatcher;
import unnamed.AccountRepository;
import unnamed.ErrorInfo;
import unnamed.ErrorResponse;
import unnamed.FbRegistrationRepository;
import unnamed.GenderUtils;
import unnamed.LinkUserDataSource;
import unnamed.LoginResponse;
import unnamed.LoyaltyTypeMapper;
import unnamed.MemberMapper;
import unnamed.PushTokenManager;
import unnamed.SessionStore;
import unnamed.SharedPrefsHelper;
import unnamed.SignupUserRepository;
import unnamed.SingleLiveEvent;
import unnamed.FbProfile;
import unnamed.UserRepository;
import unnamed.Validator;
import androidx.lifecycle.MutableLiveData;
import timber.log.Timber;

public class SignupViewModel extends ViewModel {
    private final SignupFormValidator fieldBinder;
    /**
     * Payload-free one-shot events; the trigger methods below fire them with call() so the screen
     * can navigate home, retry or cancel.
     */
    private final SingleLiveEvent homeEvent = new SingleLiveEvent<String>();
    private final SingleLiveEvent retryEvent = new SingleLiveEvent<String>();
    private final SingleLiveEvent cancelEvent = new SingleLiveEvent<String>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();

    /**
     * Single output for the whole registration chain: each step adds its own LiveData as a source
     * and writes its loading, error or final success here, wrapped in Event so an observer can
     * handle each result once.
     */
    private final MediatorLiveData<Event<Resource<RegisterUserResponse>>> registerResult = new MediatorLiveData<>();
    /**
     * Mirrors every resource from the e-mail availability check, including loading, without an
     * Event wrapper.
     */
    private final MediatorLiveData<Resource<LoginResponse>> checkUserResult = new MediatorLiveData<>();

    private final SignupUserRepository userRepository;
    private final UserViewModel dataStore;
    private final FbRegistrationRepository fbRegistrationRepository;
    private final CardRepository cardRepository;
    private final LinkUserDataSource facebookRepository;
    private final AuthRepository loyaltyRepository;
    private final AuthRepository signupRepository;
    private final Analytics emailCheckRepository;
    private final PushTokenManager notificationService;
    private final SessionStore sessionStore;
    /**
     * Recomputed from loyaltyStatus on each accepted submit; after a successful loyalty link it is
     * converted with toFbType, and the username path reports it back in the success response.
     */
    private String registrationType;
    private String loyaltyStatus;
    /**
     * Read only after the Facebook account registration succeeds, when the account is linked.
     */
    private String facebookToken;
    /**
     * A non-null profile switches buildLoyaltyRequest to the Facebook request, and the Facebook
     * steps read its id.
     */
    private FbProfile userProfile;
    /**
     * True only after a check reports the account as not active; each new check and each failed
     * check reset it to false, so the next submit checks the e-mail again.
     */
    private boolean emailAvailable;
    private final SingleLiveEvent<Date> dateSelected = new SingleLiveEvent<>();

    private final SingleLiveEvent submitEvent = new SingleLiveEvent();

    private final MutableLiveData<Integer> provinceIndex = new MutableLiveData<>();
    private final MutableLiveData<String> otp = new MutableLiveData<>();
    private final MutableLiveData<Integer> cityIndex = new MutableLiveData<>();
    private final MutableLiveData<Integer> yearIndex = new MutableLiveData<>();
    private final MutableLiveData<Integer> countryIndex = new MutableLiveData<>();
    private final MutableLiveData<Integer> nationalityIndex = new MutableLiveData<>();

    private final MutableLiveData<String> firstName = new MutableLiveData<>();
    private final MutableLiveData<String> lastName = new MutableLiveData<>();
    private final MutableLiveData<String> gender = new MutableLiveData<>();
    private final MutableLiveData<String> mobileNumber = new MutableLiveData<>();
    private final MutableLiveData<Integer> dayIndex = new MutableLiveData<>();
    private final MutableLiveData<Integer> monthIndex = new MutableLiveData<>();
    private final MutableLiveData<Date> dob = new MutableLiveData<>();
    private final MutableLiveData<Integer> genderIndex = new MutableLiveData<>();
    private final MutableLiveData<Integer> titleIndex = new MutableLiveData<>();
    private final MutableLiveData<Integer> idTypeIndex = new MutableLiveData<>();
    private final MutableLiveData<Integer> occupationIndex = new MutableLiveData<>();
    private final MutableLiveData<Integer> incomeIndex = new MutableLiveData<>();
    private final MutableLiveData<String> postalCode = new MutableLiveData<>();

    private final MutableLiveData<String> email = new MutableLiveData<>();
    private final MutableLiveData<String> address = new MutableLiveData<>();
    private final MutableLiveData<String> password = new MutableLiveData<>();
    private final MutableLiveData<String> idNumber = new MutableLiveData<>();

    /**
     * Sent to the server as String.valueOf of its value, so TRUE becomes "true" and an unset value
     * becomes "null".
     */
    public final MutableLiveData<Boolean> termsAccepted = new MutableLiveData<>();
    /**
     * Time of the last submit that passed the one-second gate; taps that are ignored do not move
     * it.
     */
    private long lastSubmitTime = 0L;

    /**
     * The two AuthRepository arguments have separate roles: signupRepository logs in after a
     * username signup, loyaltyRepository links partial-loyalty members before the Facebook
     * registration.
     */
    public SignupViewModel(
            Dispatcher dispatcher,
            AuthRepository signupRepository,
            SignupUserRepository userRepository,
            SignupFormValidator signupFormValidator,
            AccountRepository editProfileViewModel,
            UserViewModel dataStore,
            CardRepository cardRepository,
            FbRegistrationRepository fbRegistrationRepository,
            UserRepository userRepository1, LinkUserDataSource facebookRepository,
            Validator validator,
            AuthRepository loyaltyRepository,
            Analytics emailCheckRepository,
            SessionStore sessionStore,
            PushTokenManager notificationService) {

        this.signupRepository = signupRepository;
        this.userRepository = userRepository;
        this.fieldBinder = signupFormValidator;
        this.dataStore = dataStore;
        this.cardRepository = cardRepository;
        this.fbRegistrationRepository = fbRegistrationRepository;
        this.facebookRepository = facebookRepository;
        this.loyaltyRepository = loyaltyRepository;
        this.emailCheckRepository = emailCheckRepository;
        this.sessionStore = sessionStore;
        this.notificationService = notificationService;
    }

    public MutableLiveData<Date> getDob() {
        return dob;
    }

    public MutableLiveData<String> getEmail() {
        return email;
    }

    public MutableLiveData<String> getFirstName() {
        return firstName;
    }

    public MutableLiveData<String> getGender() {
        return gender;
    }

    public MutableLiveData<String> getLastName() {
        return lastName;
    }

    public MutableLiveData<String> getOtp() {
        return otp;
    }

    public MutableLiveData<String> getMobileNumber() {
        return mobileNumber;
    }

    public MutableLiveData<String> getPassword() {
        return password;
    }

    public MutableLiveData<String> getAddress() {
        return address;
    }

    /**
     * Passes through the card repository's result, which loadCardsFor fills.
     */
    public LiveData<Event<Resource<CardList>>> getCardResult() {
        return cardRepository.getCardResult();
    }

    public SingleLiveEvent getCancelEvent() {
        return cancelEvent;
    }

    public SingleLiveEvent getRetryEvent() {
        return retryEvent;
    }

    public SingleLiveEvent getHomeEvent() {
        return homeEvent;
    }

    LiveData<Event<Resource<RegisterUserResponse>>> getRegisterResult() {
        return registerResult;
    }

    public MediatorLiveData<Resource<LoginResponse>> getCheckUserResult() {
        return checkUserResult;
    }

    public SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    public String getRegistrationType() {
        return registrationType;
    }

    /**
     * Filled by the notification service once onPushTokenResult hands it a device token after
     * requestPushToken.
     */
    public MutableLiveData getPushToken() {
        return notificationService.getArnResult();
    }

    public SingleLiveEvent<Date> getDateSelectedEvent() {
        return dateSelected;
    }

    public SingleLiveEvent getSubmitEvent() {
        return submitEvent;
    }

    /**
     * Picks the source by whether a Facebook profile was set: the last Facebook registration
     * request if so, otherwise the stored username registration request.
     */
    public RegisterLoyaltyRequest buildLoyaltyRequest() {

        if (userProfile != null) {
            return MemberMapper.fromFacebookSignup(fbRegistrationRepository.getLastRequest());
        }

        return MemberMapper.fromUserSignup(userRepository.getRegistrationRequest());
    }

    public SignupFormValidator getFieldBinder() {
        return fieldBinder;
    }

    /**
     * Gives the validator the same LiveData instances the screen writes to, so validation sees
     * live input; initialize runs only after every field has been handed over.
     */
    public void bindFields() {
        fieldBinder.bindOtp(otp);
        fieldBinder.bindMobileNumber(mobileNumber);
        fieldBinder.bindFirstName(firstName);
        fieldBinder.bindLastName(lastName);
        fieldBinder.bindGender(gender);
        fieldBinder.bindDob(dob);
        fieldBinder.bindEmail(email);
        fieldBinder.bindPassword(password);
        fieldBinder.bindTermsAccepted(termsAccepted);
        fieldBinder.bindIdNumber(idNumber);
        fieldBinder.bindPostalCode(postalCode);
        fieldBinder.bindAddress(address);
        fieldBinder.bindDayIndex(dayIndex);
        fieldBinder.bindMonthIndex(monthIndex);
        fieldBinder.bindYearIndex(yearIndex);
        fieldBinder.bindOccupationIndex(occupationIndex);
        fieldBinder.bindNationalityIndex(nationalityIndex);
        fieldBinder.bindCountryIndex(countryIndex);
        fieldBinder.bindProvinceIndex(provinceIndex);
        fieldBinder.bindCityIndex(cityIndex);
        fieldBinder.bindIncomeIndex(incomeIndex);
        fieldBinder.bindTitleIndex(titleIndex);
        fieldBinder.bindGenderIndex(genderIndex);
        fieldBinder.bindIdTypeIndex(idTypeIndex);
        fieldBinder.initialize();
    }

    public void triggerHomeEvent() {
        homeEvent.call();
    }

    /**
     * Emits the current date of birth, possibly null, so the picker can open on it.
     */
    public void selectDate() {
        dateSelected.setValue(dob.getValue());
    }

    public void setLoyaltyStatus(String loyaltyStatus) {
        this.loyaltyStatus = loyaltyStatus;
        // The status comes with the check of step 1, whose mobile number the session keeps.
        mobileNumber.setValue(ShellApplication.getInstance().getCountryHolder().getCountryName());
    }


    public void triggerCancel() {
        cancelEvent.call();
    }

    /**
     * Prefills name and e-mail from the profile; passing null leaves those fields as they are.
     */
    public void setUserProfile(FbProfile userProfile) {
        this.userProfile = userProfile;
        if (userProfile != null) {
            firstName.setValue(userProfile.getFirstName());
            lastName.setValue(userProfile.getLastName());
            email.setValue(userProfile.getEmail());
        }
    }

    public void clearRepository() {
        userRepository.clear();
    }

    public void setFacebookToken(String facebookToken) {
        this.facebookToken = facebookToken;
    }

    public void loadCardsFor(String mobileNumber) {
        cardRepository.loadCards(mobileNumber);
    }

    /**
     * submitEvent fires on every tap, even ones the gate below drops. Example: taps at 5000 ms and
     * 5600 ms differ by 600, so the second is ignored; a tap at 6200 ms is 1200 after the last
     * accepted one and goes through.
     */
    public void onSubmitClicked() {
        submitEvent.call();
        // Taps within a second of the previous one are ignored
        long currentTime = AppUtils.getElapsedRealtime();
        if (currentTime - lastSubmitTime < 1000) {
            return;
        }
        // The gate time is taken before the loyalty status check, so a tap rejected for an unknown
        // status still blocks taps for the next second.
        lastSubmitTime = AppUtils.getElapsedRealtime();
        registrationType = LoyaltyTypeMapper.toLoyaltyType(loyaltyStatus);
        if (TextUtils.isEmpty(registrationType)) {
            errorMessage.setValue("User's current loyalty status is not known");
            return;
        }
        // The e-mail is checked first unless it is already known to be free
        if (fieldBinder.isValid()) {
            if (emailAvailable) {
                submitUsernameSignup();
            } else {
                checkEmailExists(email.getValue(), Action.ACTION_HANDLE_USERNAME_PASSWORD_FLOW);
            }
        }
    }

    public LiveData<Resource<CheckUserResponse>> getUserCheck() {
        return userRepository.getUserCheck();
    }

    public void triggerRetry() {
        retryEvent.call();
    }

    public void clearCheckUser() {
        userRepository.clearCheckUser();
    }

    /**
     * Statuses are compared ignoring case, so "loyalty-partial" also matches; any other status
     * goes straight to the Facebook registration.
     */
    private void dispatchRegistration() {
        // Partial members confirm their loyalty status before the Facebook registration
        if (loyaltyStatus.equalsIgnoreCase("Loyalty-partial") ||
                loyaltyStatus.equalsIgnoreCase("NonLoyalty-partial") ||
                (loyaltyStatus.equalsIgnoreCase("NonLoyaltyPartialNV")) ||
                (loyaltyStatus.equalsIgnoreCase("LoyaltyPartialNV"))) {
            checkLoyaltyStatus();
        } else {
            submitFbRegistration();
        }
    }

    /**
     * The token arrives asynchronously through the Firebase task; onPushTokenResult handles both
     * success and failure.
     */
    public void requestPushToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(this::onPushTokenResult);
    }

    public MutableLiveData<List<String>> getCardList() {
        return userRepository.getCardList();
    }

    /**
     * Removing the source before adding it matters because MediatorLiveData.addSource throws
     * IllegalArgumentException when the same LiveData is already a source with a different
     * observer, and the repository may return the same instance on a later check.
     */
    void checkEmailExists(String email, Action action) {
        emailAvailable = false;
        LiveData<Resource<LoginResponse>> userCheck = emailCheckRepository.checkEmailAvailability(email, mobileNumber.getValue());
        checkUserResult.removeSource(userCheck);
        checkUserResult.addSource(userCheck, resource -> onEmailCheckResult(action, userCheck, resource));
    }

    /**
     * Drops the three remember-me preferences once a new account has logged in after signup.
     */
    private void clearRememberedCredentials() {
        SharedPrefsHelper.removePref("pref_key_flag_remember_me", ShellApplication.getInstance().getApplicationContext());
        SharedPrefsHelper.removePref("pref_key_pd", ShellApplication.getInstance().getApplicationContext());
        SharedPrefsHelper.removePref("pref_key_un", ShellApplication.getInstance().getApplicationContext());
    }

    public MutableLiveData<Integer> getIncomeIndex() {
        return incomeIndex;
    }

    public MutableLiveData<Integer> getProvinceIndex() {
        return provinceIndex;
    }

    public MutableLiveData<Integer> getCityIndex() {
        return cityIndex;
    }

    public MutableLiveData<Integer> getYearIndex() {
        return yearIndex;
    }

    public MutableLiveData<Integer> getCountryIndex() {
        return countryIndex;
    }

    public MutableLiveData<Integer> getNationalityIndex() {
        return nationalityIndex;
    }

    public MutableLiveData<Integer> getDayIndex() {
        return dayIndex;
    }

    public MutableLiveData<Integer> getMonthIndex() {
        return monthIndex;
    }

    public MutableLiveData<Integer> getGenderIndex() {
        return genderIndex;
    }

    public MutableLiveData<Integer> getOccupationIndex() {
        return occupationIndex;
    }

    /**
     * Tells onEmailCheckResult what to start once the e-mail proves free; NONE only updates the
     * availability state.
     */
    enum Action {
        NONE,
        ACTION_HANDLE_FB_REGISTRATION_FLOW,
        ACTION_HANDLE_USERNAME_PASSWORD_FLOW
    }

    public MutableLiveData<String> getPostalCode() {
        return postalCode;
    }

    /**
     * Needs a non-null userProfile, since the link request carries the Facebook profile id
     * together with the OTP and the loyalty status.
     */
    private void checkLoyaltyStatus() {
        LiveData<Resource<ErrorInfo>> loyaltyStatus =
                loyaltyRepository.linkUser(otp.getValue(), this.loyaltyStatus, userProfile.getId());
        registerResult.removeSource(loyaltyStatus);
        registerResult.addSource(loyaltyStatus, resource -> handleLoyaltyResult(loyaltyStatus, resource));
    }

    /**
     * LOADING keeps the source attached so later updates still arrive; success and error detach
     * it. On success the registration type is converted for Facebook before the registration is
     * sent, and on error the response's title and description become the reported
     * RegisterUserResponse.
     */
    private void handleLoyaltyResult(LiveData<Resource<ErrorInfo>> loyaltyStatus, Resource<ErrorInfo> resource) {
        if (resource.status == Status.SUCCESS) {
            registerResult.removeSource(loyaltyStatus);
            registrationType = LoyaltyTypeMapper.toFbType(registrationType);
            submitFbRegistration();
        } else if (resource.status == Status.ERROR) {
            BaseResponse data = resource.data;
            registerResult.setValue(new Event<>(Resource.error("", new RegisterUserResponse(
                    data.getTitle(), data.getDescription())
            )));
            registerResult.removeSource(loyaltyStatus);
        } else if (resource.status == Status.LOADING) {
            registerResult.setValue(new Event<>(Resource.loading(null)));
        }
    }

    /**
     * Every resource is copied to checkUserResult first. An active account means the e-mail is
     * taken: the error string resource id is written to cityIndex and nothing continues; otherwise
     * the empty string id is written and the requested action runs. A LOADING resource leaves the
     * source attached.
     */
    private void onEmailCheckResult(Action action, LiveData<Resource<LoginResponse>> userCheck, Resource<LoginResponse> resource) {
        checkUserResult.setValue(resource);
        if (resource.status == Status.SUCCESS) {
            if (resource.data.isActive()) {
                emailAvailable = false;
                cityIndex.setValue(R.string.error_email_already_exist);
            } else {
                emailAvailable = true;
                cityIndex.setValue(R.string.empty_string);
                if (action == Action.ACTION_HANDLE_FB_REGISTRATION_FLOW) {
                    dispatchRegistration();
                } else if (action == Action.ACTION_HANDLE_USERNAME_PASSWORD_FLOW) {
                    submitUsernameSignup();
                }
            }
            checkUserResult.removeSource(userCheck);
        } else if (resource.status == Status.ERROR) {
            emailAvailable = false;
            checkUserResult.removeSource(userCheck);
        }
    }

    /**
     * Requires userProfile to be set and its id to be a numeric string, since Long.parseLong
     * throws NumberFormatException otherwise.
     */
    private void submitFbRegistration() {

        RegisterFbRequest fbRequest = new RegisterFbRequest();
        fbRequest.setFirstname(firstName.getValue());
        fbRequest.setGender(GenderUtils.toApiGender(gender.getValue()));
        fbRequest.setFacebookId(Long.parseLong(userProfile.getId()));
        fbRequest.setOtp(otp.getValue());
        fbRequest.setSource("mobile");
        fbRequest.setType(registrationType);
        fbRequest.setLastname(lastName.getValue());
        // For example, a birth date of 5 March 1990 is sent as "1990-03-05".
        fbRequest.setDob(DateFormatUtils.getInstance().format(dob.getValue(), "yyyy-MM-dd"));
        fbRequest.setEmail(email.getValue());

        LiveData<Resource<RegisterUserResponse>> fbRegisterRequest =
                fbRegistrationRepository.register(fbRequest);

        registerResult.removeSource(fbRegisterRequest);

        registerResult.addSource(fbRegisterRequest,
                resource -> handleFbRegister(fbRegisterRequest, resource));
    }

    /**
     * Second stage of the Facebook path: a successful account registration starts the link request
     * with facebookToken, whose result is handled in handleFbRegistrationResult; an error is
     * reported with the response's title and description.
     */
    private void handleFbRegister(LiveData<Resource<RegisterUserResponse>> fbRegisterRequest,
                                  Resource<RegisterUserResponse> resource) {
        Timber.d("onChanged: Register using fb %s", resource.status);
        if (resource.status == Status.SUCCESS) {
            registerResult.removeSource(fbRegisterRequest);

            // After the Facebook account is registered, it is linked using the token stored by
            // setFacebookToken.
            MutableLiveData<Resource<RegisterUserResponse>> registerUserRequest =
                    facebookRepository.linkUser(
                            facebookToken
                    );

            registerResult.removeSource(registerUserRequest);

            registerResult.addSource(registerUserRequest,
                    registerUserResponseResource ->
                            handleFbRegistrationResult(registerUserRequest, resource, registerUserResponseResource));
        } else if (resource.status == Status.ERROR) {
            BaseResponse data = resource.data;
            registerResult.setValue(new Event<>(Resource.error("", new RegisterUserResponse(
                    data.getTitle(), data.getDescription()))));
            registerResult.removeSource(fbRegisterRequest);
        } else if (resource.status == Status.LOADING) {
            registerResult.setValue(new Event<>(Resource.loading(null)));
        }
    }

    /**
     * Only success and error are handled; a LOADING update from the link request writes nothing,
     * so registerResult keeps the loading value written earlier. Success reports an empty
     * RegisterUserResponse.
     */
    private void handleFbRegistrationResult(MutableLiveData<Resource<RegisterUserResponse>> registerUserRequest,
                                            Resource<RegisterUserResponse> resource,
                                            Resource<RegisterUserResponse> registerUserResponseResource) {
        if (registerUserResponseResource.status == Status.SUCCESS) {
            registerResult.removeSource(registerUserRequest);
            registerResult.setValue(new Event<>(Resource.success(new RegisterUserResponse())));
        } else if (registerUserResponseResource.status == Status.ERROR) {
            BaseResponse errorData = registerUserResponseResource.data;
            registerResult.setValue(new Event<>(Resource.error("", new RegisterUserResponse(
                    errorData.getTitle(), errorData.getDescription()))));
            registerResult.removeSource(registerUserRequest);
        }
    }

    /**
     * The repository's result LiveData is attached before register is called, so the observer is
     * already in place when the request posts its result.
     */
    private void submitUsernameSignup() {
        LiveData<Event<Resource<RegisterUserResponse>>> registerByUserNameRequest =
                userRepository.getRegistrationResult();
        registerResult.removeSource(registerByUserNameRequest);
        registerResult.addSource(registerByUserNameRequest, this::onUsernameSignupResult);
        userRepository.register(firstName.getValue(), GenderUtils.toApiGender(gender.getValue()),
                otp.getValue(), lastName.getValue(), mobileNumber.getValue(), dob.getValue(),
                email.getValue(), address.getValue(), password.getValue(),
                idNumber.getValue(), registrationType,
                String.valueOf(termsAccepted.getValue()), postalCode.getValue());
    }

    /**
     * When getContentIfNotHandled gives null, nothing is done. A success writes loading, logs in
     * with the username and password from the response and then waits for the login result; any
     * other status, loading included, is passed on unchanged.
     */
    private void onUsernameSignupResult(Event<Resource<RegisterUserResponse>> registrationResponse) {
        Timber.d("onChanged: Signup using username/password");
        if (registrationResponse == null) return;
        Resource<RegisterUserResponse> regUserResponse = registrationResponse.getContentIfNotHandled();
        if (regUserResponse == null) return;
        if (regUserResponse.status == Status.SUCCESS) {
            registerResult.setValue(new Event<>(Resource.loading(null)));
            signupRepository.login(regUserResponse.data.getUsername(),
                    regUserResponse.data.getUserPassword());
            LiveData<Event<Resource<ErrorResponse>>> loginResult = signupRepository.getLoginResult();
            registerResult.removeSource(loginResult);
            registerResult.addSource(loginResult, this::onRegistrationResult);
        } else {
            registerResult.setValue(new Event<>(regUserResponse));
        }
    }

    /**
     * Last step of the username path: a successful login clears the remember-me preferences, marks
     * the user as not logged out and reports success carrying the registration type.
     */
    private void onRegistrationResult(Event<Resource<ErrorResponse>> loginResponse) {
        Resource<ErrorResponse> resource = loginResponse.getContentIfNotHandled();
        if (resource == null) return;
        if (resource.status == Status.SUCCESS) {
            clearRememberedCredentials();
            SharedPrefsHelper.putBooleanPref("pref_user_logged_out", false, ShellApplication.getInstance());
            registerResult.setValue(new Event<>(Resource.success(new RegisterUserResponse(registrationType))));
        } else if (resource.status == Status.ERROR) {
            registerResult.setValue(new Event<>(Resource.error("",
                    new RegisterUserResponse(
                            resource.data.getTitle(),
                            resource.data.getTitle()))));
        }
    }

    /**
     * A failed task is only logged; a successful one hands its non-null token to the notification
     * service, which feeds getPushToken.
     */
    private void onPushTokenResult(Task<String> task) {
        if (!task.isSuccessful()) {
            Timber.e(task.getException(), "sendPushNotification: getInstanceId failed");
            return;
        }
        if (task.getResult() != null) {
            String token = (String) task.getResult();
            notificationService.onDeviceTokenReceived(token);
        }
    }
}
