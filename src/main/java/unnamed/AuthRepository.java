/*
 * Wraps the account manager's sign-in for the login screen and makes the Facebook link call
 * itself. Each login swaps the source that feeds one MediatorLiveData, so observers of
 * getLoginResult keep the same LiveData across attempts. The remembered username is read again
 * from the state holder at construction and on every getUsername call. linkUser builds a new
 * LiveData per call, sets it to loading at once and later posts the outcome from the Retrofit
 * callback.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.api.UserApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseCognitoApiResponseBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.linkuserfb.LinkUserFbRequestBody;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Sign-in through the account manager (Cognito USER_PASSWORD); each result of the latest login
 * reaches getLoginResult once as an Event.
 */
public class AuthRepository {
    private final UserViewModel accountManager;
    private final ShellApplication application;
    private final MediatorLiveData<Event<Resource<ErrorResponse>>> loginResult = new MediatorLiveData<>();
    private final MutableLiveData<String> username = new MutableLiveData<>();
    /**
     * The source of the latest login, kept so the next login can detach it.
     */
    private LiveData<Resource<ErrorResponse>> signInSource;

    public AuthRepository(UserViewModel accountManager, ShellApplication application) {
        this.accountManager = accountManager;
        this.application = application;
        // LiveData.setValue must run on the main thread, so this constructor must be called there.
        username.setValue(application.getStateHolder().getLoginId());
    }

    public AuthRepository(UserSession userSession, UserApiService userApiService, ShellApplication application) {
        this(application.getAccountManager(), application);
    }

    /**
     * linkuserfb: ties the Facebook profile to the account of the mobile number the check-user
     * call stored, confirmed by the OTP that call sent.
     */
    public LiveData<Resource<ErrorInfo>> linkUser(String otp, String loyaltyStatus, String fbProfileId) {
        MutableLiveData<Resource<ErrorInfo>> result = new MutableLiveData<>();
        if (!AppUtils.isNetworkConnected()) {
            // The offline error carries an empty message string, and the title and description
            // travel in the ErrorInfo.
            result.setValue(Resource.error("", new ErrorInfo(application.getString(R.string.network_error_title),
                    application.getString(R.string.network_error_description))));
            return result;
        }
        result.setValue(Resource.loading(null));
        UserSession session = application.getCountryHolder();
        // Every "+" is dropped, so "+230" becomes "230".
        String dialCode = session.getCountrySettings().getCountryDetails().getDialCode().replace("+", "");
        application.getUserApiService().linkUserFb(session.getCountryCode(),
                new LinkUserFbRequestBody(dialCode, session.getCountryName(), fbProfileId, otp, loyaltyStatus))
                .enqueue(new Callback<BaseCognitoApiResponseBody>() {
                    @Override
                    public void onResponse(Call<BaseCognitoApiResponseBody> call, Response<BaseCognitoApiResponseBody> response) {
                        BaseCognitoApiResponseBody body = response.body();
                        // All three must hold: an HTTP 2xx, a body, and a status code of 200
                        // inside the body. An HTTP 200 whose body reports 400 takes the error path
                        // with the server's message.
                        if (response.isSuccessful() && body != null && body.getStatusCode() == 200) {
                            // postValue hands the value to the main thread, so it arrives after
                            // this method has returned, and two values posted close together may
                            // reach observers as only the last.
                            result.postValue(Resource.success(new ErrorInfo(body.getStatus(), body.getMessage())));
                        } else {
                            // The server's own message is shown when a body exists; otherwise the
                            // generic text is shown.
                            String message = body != null ? body.getMessage() : application.getString(R.string.somethingErrMsg);
                            result.postValue(Resource.error("", new ErrorInfo(application.getString(R.string.error), message)));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseCognitoApiResponseBody> call, Throwable t) {
                        // Any transport failure is reported as a network problem, whatever its
                        // cause.
                        result.postValue(Resource.error("", new ErrorInfo(application.getString(R.string.network_error_title),
                                application.getString(R.string.network_error_description))));
                    }
                });
        return result;
    }

    public void login(String username, String password) {
        if (signInSource != null) {
            // Detaching the previous attempt's source first means a late result from an older
            // login can no longer reach loginResult.
            loginResult.removeSource(signInSource);
        }
        signInSource = accountManager.signIn(username, password);
        // Every value the attempt emits is forwarded, each in its own Event, not only the final
        // one.
        loginResult.addSource(signInSource, resource -> loginResult.setValue(new Event<>(resource)));
    }

    public LiveData<Event<Resource<ErrorResponse>>> getLoginResult() {
        return loginResult;
    }

    /**
     * Restores the Cognito session of the stored user without asking for the password.
     */
    public void refreshSession() {
        // The outcome is only logged and no LiveData is updated, so callers get no signal either
        // way.
        accountManager.signInWithCallback(application.getStateHolder().getUsername(), "", new SignInCallback() {
            @Override
            public void onSuccess() {
                Timber.d("refreshSession: session restored");
            }

            @Override
            public void onFailure() {
                Timber.d("refreshSession: no session to restore");
            }
        });
    }

    /**
     * The user goes on without signing in: the session is marked as not verified.
     */
    public void refreshConfig() {
        accountManager.setLoggedOut();
    }

    /**
     * The username remembered from the last sign-in, for the login form. Read again each time the form
     * asks, so a username recovered meanwhile (forgot username) fills it.
     */
    public LiveData<String> getUsername() {
        // Reading again here picks up a login id stored since construction; like the constructor,
        // this must be called on the main thread because of setValue.
        username.setValue(application.getStateHolder().getLoginId());
        return username;
    }
}
