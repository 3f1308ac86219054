/*
 * Builds the member along one route: fetchProfile checks the force-logout, logged-out and guest
 * flags, then asks Cognito for the user attributes, maps them to a Member and, for loyalty
 * members, merges in the customer from the loyalty API before saveProfile stores it. The database
 * row comes back through the source that observeProfile adds and reaches onDbProfileChanged, which
 * posts it and fetches again when the row is stale. Cognito failures and the signed-out state
 * start a sign-in. Its LiveData is added as a source and sent to handleSessionResult or
 * onSessionRefreshed, which call fetchProfile again. refreshAttempts and sessionRefreshed keep
 * their values across these callbacks, and this bounds the retries.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.ApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Customer;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.MyProfileApiResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.MyProfileRequest;

import java.util.Map;
import timber.log.Timber;
import androidx.lifecycle.MediatorLiveData;
import com.google.gson.Gson;
import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the signed-in member from Cognito and, for loyalty members, also from the loyalty API. It
 * keeps one cached copy in the database and in preferences, and posts every result to
 * profileLiveData.
 */
public class ProfileRepository {

    /**
     * Every path posts here. It also mediates the database member stream and the sign-in results
     * added as sources, and MediatorLiveData watches those sources only while profileLiveData has
     * active observers.
     */
    private final MediatorLiveData<Event<Resource<CountryData>>> profileLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<Event<Resource<CountryData>>> eventLiveData = new MediatorLiveData<>();
    /**
     * Holds the member table: persistMember clears it and writes to it, and observeProfile watches
     * it.
     */
    private final LoyaltyDao memberRepository;
    private final Context context;
    private final ShellApplication application;
    private final CognitoUser cognitoUser;

    /**
     * Supplies the user name for Cognito and the token refresh, plus the stored login id and
     * password used by the sign-in retries.
     */
    private final TokenStore session;
    private final ApiService apiService;
    /**
     * The account manager, used here only for the token refresh's callback sign-in; the other
     * sign-ins reach the same object through application.getAccountManager().
     */
    private final UserViewModel profileRepository;
    /**
     * Holds the in-memory member copy, the isVerified flag read as the guest flag, the first-run
     * flag and the stored page index.
     */
    private final UserSession preferences;
    /**
     * Only its disk executor is used, to run persistMember off the calling thread.
     */
    private final AppExecutors executor;

    /**
     * Starts at 1 and goes up only after a successful refresh, so refreshAccessToken allows two
     * refreshes before it reports the session as expired. It is never reset in this class.
     */
    private int refreshAttempts = 1;
    /**
     * Set by the first successful sign-in after a Cognito failure. A second success then ends the
     * session instead of fetching again, so the retry cannot loop. It is cleared once Cognito
     * details load.
     */
    private boolean sessionRefreshed;

    public ProfileRepository(ShellApplication application) {
        this.application = application;
        this.memberRepository = application.getShellDao();
        this.preferences = application.getCountryHolder();
        this.executor = application.getScheduler();
        this.session = application.getStateHolder();
        // The Cognito user is taken once, from the session user name at construction, so a later
        // change of that name is not seen by this instance.
        this.cognitoUser = application.getStorage().getUser(session.getUsername());
        this.apiService = application.getMainApiService();
        this.context = application;
        this.profileRepository = application.getAccountManager();

    }

    /**
     * Persist member to database and post it as the current profile
     */
    private void persistMember(Member member) {
            // Clearing before inserting keeps at most one member row. This runs on the disk
            // executor.
            memberRepository.clearMembers();
            memberRepository.insertMember(member);
            // The in-memory copy serves readers of getCountryHolder().getMember(), such as
            // PointsFormatter, so they see the member just saved.
            preferences.setMember(member);
            // postValue is needed because this runs on the disk executor thread. When
            // observeProfile has attached the database stream, onDbProfileChanged posts the new
            // row as well.
            profileLiveData.postValue(new Event<>(Resource.success(new CountryData(member))));

    }

    /**
     * This handles the result of signing in again with the stored credentials
     */
    private void handleSessionResult(Resource resource) {
        // A null resource is ignored, and statuses other than SUCCESS and ERROR, such as loading,
        // do nothing.
        if (resource != null) {
            Status status = resource.status;
            if (status == Status.SUCCESS) {
                // The flag must be cleared before fetchProfile, or fetchProfile would take the
                // signed-out branch and sign in again.
                SharedPrefsHelper.putBooleanPref("pref_user_logged_out", false, application);
                fetchProfile();
            } else if (status == Status.ERROR) {
                Timber.d("posting event on session expired singleliveevent");
                // On this path nothing is posted to profileLiveData; only the app-wide expiry
                // event fires.
                application.getSessionExpireEvent().call();
            }
        }
    }

    /**
     * Create member object from CognitoUserDetails object
     */
    private Member mapCognitoDetails(CognitoUserDetails details) {

        // Example: the attributes {name=anna, given_name=smith, gender=female} give firstname
        // "Anna", lastname "Smith", gender "Female", and the session user name set at the end.
        Map<String, String> attributes = details.getAttributes().getAttributes();
        Member member = new Member();
        // With no attributes the member comes back blank, without even the session user name that
        // is set at the end.
        if (attributes == null || attributes.isEmpty()) {
            return member;
        }

        if (attributes.containsKey("sub")) {
            member.setSub(attributes.get("sub"));
        }
        if (attributes.containsKey("name")) {
            // "name" fills the first name and "given_name" the last name. capitalize turns an
            // empty value into "".
            member.setFirstname(capitalize(attributes.get("name")));
        }
        if (attributes.containsKey("given_name")) {
            member.setLastname(capitalize(attributes.get("given_name")));
        }
        if (attributes.containsKey("birthdate")) {
            member.setBirthday(attributes.get("birthdate"));
        }
        if (attributes.containsKey("phone_number")) {
            member.setMobilenumber(attributes.get("phone_number"));
        }
        if (attributes.containsKey("gender")) {
            member.setGender(capitalize(attributes.get("gender")));
        }
        if (attributes.containsKey("preferred_username")) {
            member.setUserName((attributes.get("preferred_username")).trim());
        }
        if (attributes.containsKey("custom:membertype")) {
            member.setMemberTypeCode(((attributes.get("custom:membertype")).trim()));
        }
        if (attributes.containsKey("email")) {
            member.setEmail((attributes.get("email")).trim());
        }
        if (attributes.containsKey("custom:city")) {
            member.setCity((attributes.get("custom:city")).trim());
        }
        if (attributes.containsKey("address")) {
            member.setAddress(attributes.get("address"));
        }

        if (attributes.containsKey("custom:status")) {
            member.setCustomStatus(attributes.get("custom:status"));
        }
        if (attributes.containsKey("family_name")) {
            member.setFbProfileId(attributes.get("family_name"));
        }
        if (attributes.containsKey("custom:iscognito")) {
            // Only "1", in any case, gives true; any other value gives false.
            member.setCognitoUser(attributes.get("custom:iscognito").equalsIgnoreCase("1"));
        }
        if (attributes.containsKey("custom:postalcode")) {
            member.setPostalCode(attributes.get("custom:postalcode"));
        }
        if (attributes.containsKey("custom:pusharn")) {
            member.setPusharn(attributes.get("custom:pusharn"));
        }

        if (attributes.containsKey("custom:profession")) {
            member.setProfessionCode((attributes.get("custom:profession")));
            Timber.tag("bvc").d("onSuccess: Member from Cognito %s", member.toString());
        }
        // Overwrites any preferred_username set above, so the session user name always wins.
        member.setUserName(session.getUsername());


        return member;
    }

    /**
     * Copies the loyalty customer fields to the member
     */
    private void applyCustomerPoints(Member member, Customer customer) {
        // Points may use a comma as the decimal separator, so "1250,5" becomes 1250.5. A null or
        // non-numeric value throws, and the caller's catch turns that into a generic error.
        member.setPoints(Double.parseDouble(customer.getAmountOfPoints().replace(",", ".")));
        // The raw text is kept for display, as PointsFormatter shows it; only the parsed double
        // gets the dot form.
        member.setCommaSeperatedPoints(customer.getAmountOfPoints());
        member.setIdFuelType(customer.getIdFuelTypes());
        member.setIdVehicleBrand(customer.getIdVehiculeBrand());
        member.setMemberType(customer.getIdTypeCustomer());
        member.setStore(customer.getStore());
        member.setCardNumber(customer.getCodeCard());
        member.setPrefEmailExternal(customer.getOptinEmailPartner());
        member.setPrefEmailInternal(customer.getOptinEmailInternal());
        member.setPrefSMSExternal(customer.getOptinSmsPartner());
        member.setPrefSMSInternal(customer.getOptinSmsInternal());
        member.setReceiveSms(customer.getReceiveSms());
        member.setPointsHistory(customer.getPointsHistory());
        member.setServicesTypes(customer.getServicesTypes());
        member.setCreationDate(customer.getCreationDate());

        // The refreshing flag is set only on first run when profile completion went up. The stored
        // page index always follows the new completion.
        if (preferences.isFirstRun() && preferences.getPageIndex() < member.getProfileCompletion()) {
            preferences.setRefreshing(true);
        }
        preferences.setPageIndex(member.getProfileCompletion());
    }

    /**
     * After getting user details from cognito service this method maps user details to a member object
     * and saves it
     */
    private void onCognitoDetailsLoaded(CognitoUserDetails cognitoUserDetails) {

        Member member = mapCognitoDetails(cognitoUserDetails);


        // Non-loyalty members are saved at once. Members that are neither kind are also saved,
        // without calling the loyalty API.
        if (member.isNonLoyaltyUser()) {
            saveProfile(member);
            return;
        }

        // The loyalty lookup is keyed on the email, mobile number and card number of the member
        // mapped from Cognito.
        if (member.isLoyaltyUser()) {
            //fetch details from enterprise api
            apiService.getMyProfile(new MyProfileRequest(member.getEmail(), member.getMobilenumber(), member.getCardNumber()))
                .enqueue(new Callback<MyProfileApiResponse>() {
                    @Override
                    public void onFailure(Call<MyProfileApiResponse> call, Throwable t) {
                        postGenericError();
                    }

                    @Override
                    public void onResponse(Call<MyProfileApiResponse> call, Response<MyProfileApiResponse> response) {
                        // A non-2xx reply gives the generic error without looking at the body.
                        if (response.isSuccessful()) {
                            try {
                                MyProfileApiResponse body = response.body();
                                // A null status throws here and ends in the catch below as a
                                // generic error.
                                if (body != null && body.getStatus().equals("success")){


                                   
                                    // The loyalty fields are merged into the member mapped from
                                    // Cognito, so a single save stores both sets together.
                                    applyCustomerPoints(member, body.getData().getResult().getCustomer());
                                        
                                    saveProfile(member);

                                } else {
                                    // The refresh runs in addition to the error posted below. When
                                    // it succeeds, fetchProfile runs again.
                                    if (body != null && body.getException() != null && ErrorMessageMapper.isTokenExpired(body.getException().getSqlcode())) {
                                        refreshAccessToken();
                                    }

                                    if (body != null && body.getException() != null && ErrorMessageMapper.requiresRetry(body.getException().getSqlcode())) {
                                        application.getRetryLiveEvent().call();
                                        // Posted with an empty title and message alongside the
                                        // retry event.
                                        profileLiveData.postValue(new Event<>(Resource.error("", new CountryData("", ""))));
                                    } else {
                                        postGenericError();
                                    }
                                }
                            } catch (Exception ex) {
                                // Nothing is saved on any error path here, so the database keeps
                                // the previous row.
                                postGenericError();
                            }

                        } else {
                            postGenericError();
                        }
                    }
                });
        } else {
            saveProfile(member);
        }


    }

    /**
     * Posts a generic error message
     */
    private void postGenericError() {
        // Errors in this class carry an empty resource message and put their text in the two
        // CountryData fields; here both fields hold the same string.
        profileLiveData.postValue(new Event<>(Resource.error("",
            new CountryData(context.getString(R.string.somethingErrMsg),
                context.getString(R.string.somethingErrMsg)))));
    }

    /**
     * Error message while internet is not available
     */
    private void postNetworkError() {
        profileLiveData.postValue(new Event<>(Resource.error("",
            new CountryData(context.getString(R.string.network_error_title),
                context.getString(R.string.network_error_description)))));
    }

    /**
     * Stores the member in the database and in the preferences
     */
    private void saveProfile(Member member) {
        Timber.d("saveToDb: " + member);
        // This timestamp feeds the 30-second staleness check in onDbProfileChanged.
        member.setCreatedAt(System.currentTimeMillis());

        // The database write is queued on the disk executor, but the JSON copy is written at once.
        // So getProfileSingle can see the new member before the row exists.
        executor.getDiskExecutor().execute(() -> persistMember(member));
        // Gson writes every member field, including createdAt, under the key that getProfileSingle
        // reads back.
        SharedPrefsHelper.putStringPref("User_Profile", new Gson().toJson(member));
    }

    /**
     * Signs in again with the stored credentials and observes the result.
     */
    private void loadProfileFromDatabase() {
        // This signs in again with the stored login id and password. An empty login id posts a
        // generic error, while an empty password is passed on unchecked.
        if (!AppUtils.isNetworkConnected()) {
            postNetworkError();
            return;
        }
        String username = session.getLoginId();
        String password = session.getPassword();
        if (TextUtils.isEmpty(username)) {
            postGenericError();
            return;
        }

        // signIn returns a LiveData whose result reaches handleSessionResult only after it is
        // added as a source below.
        LiveData sessionResultLiveData = application.getAccountManager().signIn(username, password);
        // MediatorLiveData rejects adding the same LiveData again with a different observer, so
        // any earlier registration is removed first; if signIn returns a new LiveData, this does
        // nothing.
        profileLiveData.removeSource(sessionResultLiveData);
        profileLiveData.addSource(sessionResultLiveData, resource -> handleSessionResult((Resource) resource));
    }

    /**
     * Refreshes the access token and loads the profile again, giving up after repeated attempts
     */
    private void refreshAccessToken() {
        // Because refreshAttempts starts at 1, the call after two successful refreshes stops here.
        if (refreshAttempts > 2) {
            application.getSessionExpireEvent().call();
            return;
        }
        // Signs in with the stored user name and an empty password. A failure ends the session at
        // once and is not counted.
        profileRepository.signInWithCallback(session.getUsername(), "", new SignInCallback() {
            @Override
            public void onFailure() {
                Timber.d("Refreshing Access token: Failured");
                application.getSessionExpireEvent().call();
            }

            @Override
            public void onSuccess() {
                Timber.d("Refreshing Access token using Refresh token: Success");
                refreshAttempts++;
                fetchProfile();
            }
        });
    }

    /**
     * This capitalizes first letter of the string
     *
     * @param value
     * @return String
     */
    private String capitalize(String value) {
        // Null or empty input gives "". Upper-casing happens before trimming, so " anna" comes
        // back as "anna". toUpperCase uses the default locale.
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // Only the first character changes: "female" becomes "Female", and "MALE" stays "MALE".
        value = value.substring(0, 1).toUpperCase() + value.substring(1);
        return value.trim();
    }

    /**
     * This posts guest profile state to view
     */
    private void postGuestProfile() {
        Member member = new Member();
        member.setEmpty();
        // The guest_user status marks this blank member; getProfileSingle builds the same
        // placeholder when no stored profile exists.
        member.setCustomStatus("guest_user");
        profileLiveData.postValue(new Event<>(Resource.success(new CountryData(member))));
    }

    /**
     * This loads the user profile from cognito and the loyalty api
     */
    private void fetchProfile() {
        // nothing to load while a forced logout is pending
        if (SharedPrefsHelper.getBooleanPref("pref_user_force_logout", context)) {
            return;
        }
        // signed in: load the details from cognito
        if (!SharedPrefsHelper.getBooleanPref("pref_user_logged_out", application)) {
            //noinspection ConstantConditions
            profileLiveData.setValue(new Event<>(Resource.loading(null)));

            // isVerified serves as the guest flag here, as in isGuest. A guest gets a blank
            // profile and Cognito is not queried.
            if (preferences.isVerified()) {
                postGuestProfile();
                return;
            }


            // onSuccess clears sessionRefreshed, so a later Cognito failure may again retry the
            // sign-in once.
            cognitoUser.getDetailsInBackground(new GetDetailsHandler() {
                @Override
                public void onSuccess(CognitoUserDetails cognitoUserDetails) {
                    sessionRefreshed = false;
                    onCognitoDetailsLoaded(cognitoUserDetails);
                }

                @Override
                public void onFailure(Exception exception) {
                    handleCognitoFailure(exception);
                }
            });
        } else {
            // signed out: sign in again first
            //noinspection ConstantConditions
            profileLiveData.setValue(new Event<>(Resource.loading(null)));
            // Both branches post loading with setValue, so fetchProfile must run on the main
            // thread. It is reached from getProfile, refreshProfile, onDbProfileChanged and the
            // sign-in callbacks.
            loadProfileFromDatabase();
        }
    }

    /**
     * This handles cognito failure cases and signs the user in again
     */
    private void handleCognitoFailure(Exception exception) {
        // When offline, the failure is reported as a network error with no retry, and the
        // exception itself is never examined.
        if (!AppUtils.isNetworkConnected()) {
            postNetworkError();
            return;
        }
        String username = session.getLoginId();
        if (TextUtils.isEmpty(username)) {
            postGenericError();
            return;
        }
        LiveData sessionResultLiveData;
        // A user still marked as signed in retries with an empty password; a signed-out user
        // retries with the stored password.
        if (!SharedPrefsHelper.getBooleanPref("pref_user_logged_out", application)) {
            sessionResultLiveData = application.getAccountManager().signIn(username, "");
        } else {
            sessionResultLiveData = application.getAccountManager().signIn(username, session.getPassword());
        }
        profileLiveData.removeSource(sessionResultLiveData);
        // These results go to onSessionRefreshed, not handleSessionResult, so the sessionRefreshed
        // guard limits this path to one retry.
        profileLiveData.addSource(sessionResultLiveData, resource -> onSessionRefreshed((Resource) resource));
    }

    /**
     * This observes the profile row in the db, posts it and reloads it when it is missing or older than 30 seconds
     *
     * @param member
     */
    private void onDbProfileChanged(Member member) {
        Timber.d("onChanged: From Db " + member);
        // With no row yet, the profile is loaded from remote.
        if (member == null) {
            fetchProfile();
            return;
        }

        // Rows older than 30 s trigger a reload, but the cached row is still posted below. For
        // example, a row stamped 95 000 ms ago logs 95 seconds or 1 minute and then starts
        // fetchProfile.
        long refreshInterval = 30 * 1000;
        // createdAt comes from the timestamp set in saveProfile; for example, a row saved 10 000
        // ms ago is only posted, and no fetch starts.
        long timeDiff = System.currentTimeMillis() - member.getCreatedAt();
        if (timeDiff > refreshInterval) {
            long timeDifSeconds = timeDiff / 1000;
            long timeDiffMinutes = timeDifSeconds / 60;
            Timber.d("Time Difference is ==> " + timeDifSeconds + "Seconds OR ==>" + timeDiffMinutes + " Minutes");
            Timber.d("Returning profile from DB \n" + member);
            fetchProfile();
        }
        // This runs after any fetchProfile started above, so the cached row replaces the loading
        // state just set until the remote result arrives.
        profileLiveData.setValue(new Event<>(Resource.success(new CountryData(member))));
    }

    /**
     * Callback on session refresh after a cognito failure
     */
    private void onSessionRefreshed(Resource resource) {
        if (resource != null) {
            Status status = resource.status;
            if (status == Status.SUCCESS) {
                // This is reached only after Cognito failed, so a second success means the refetch
                // failed again, and the session is ended rather than retried.
                if (sessionRefreshed) {
                    application.getSessionExpireEvent().call();
                    // On this path both the expiry event and a generic error on profileLiveData
                    // are posted.
                    postGenericError();
                } else {
                    sessionRefreshed = true;
                    fetchProfile();
                }
            } else if (status == Status.ERROR) {
                Timber.d("posting event on session expired singleliveevent");
                application.getSessionExpireEvent().call();
            }
        }
    }

    /**
     * This returns member profile live data object
     *
     * @return MediatorLiveData<Event<Resource<CountryData>>>
     */
    public MediatorLiveData<Event<Resource<CountryData>>> getProfileLiveData() {
        return profileLiveData;
    }

    /**
     * This return live data profile object with source as database
     *
     * @return LiveData<Event<Resource<CountryData>>>
     */
    public LiveData<Event<Resource<CountryData>>> getProfile() {
        // Starts a remote load, then returns the same live data, now also fed by the database row.
        fetchProfile();
        // Each call starts a new remote fetch and adds the database source again; the object
        // returned is always profileLiveData.
        return observeProfile();
    }

    /**
     * Posts loading, then answers from the preferences copy without waiting for Cognito. A guest
     * gets a fresh Member without setEmpty. A missing stored profile yields a blank guest_user
     * member.
     */
    public Single<Member> getProfileSingle() {
        // setValue needs the main thread. The Single is built from values already at hand, so it
        // completes at once without waiting for any request.
        profileLiveData.setValue(new Event<>(Resource.loading(null)));
        if (preferences.isVerified()) {
            postGuestProfile();
            return Single.just(new Member());
        } else {
            String json = SharedPrefsHelper.getStringPref("User_Profile");

            // When no profile was stored, Gson returns null, and the check below turns that into
            // the placeholder member.
            Member member = new Gson().fromJson(json, Member.class);

            if (member == null) {
                member = new Member();
                member.setEmpty();
                member.setCustomStatus("guest_user");
            }


            return Single.just(member);
        }
    }

    /**
     * Manually sync remote profile to local db
     */
    public void refreshProfile() {
        // Works like getProfile but does not attach the database stream; results still arrive on
        // profileLiveData.
        fetchProfile();
    }

    /**
     * This observes the local db instead of taking from the cognito server
     *
     * @return LiveData<Event<Resource<CountryData>>>
     */
    public LiveData<Event<Resource<CountryData>>> observeProfile() {
        // Each call attaches the member row stream, and onDbProfileChanged may in turn start
        // fetchProfile.
        LiveData<Member> members = memberRepository.observeMember();
        profileLiveData.removeSource(members);
        profileLiveData.addSource(members, this::onDbProfileChanged);
        return profileLiveData;
    }


    public boolean isGuest() {
        return preferences.isVerified();
    }
}
