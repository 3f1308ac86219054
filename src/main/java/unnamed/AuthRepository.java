package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;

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
    private LiveData<Resource<ErrorResponse>> signInSource;

    public AuthRepository(UserViewModel accountManager, ShellApplication application) {
        this.accountManager = accountManager;
        this.application = application;
        username.setValue(application.getStateHolder().getLoginId());
    }

    public void login(String username, String password) {
        if (signInSource != null) {
            loginResult.removeSource(signInSource);
        }
        signInSource = accountManager.signIn(username, password);
        loginResult.addSource(signInSource, resource -> loginResult.setValue(new Event<>(resource)));
    }

    public LiveData<Event<Resource<ErrorResponse>>> getLoginResult() {
        return loginResult;
    }

    /**
     * Restores the Cognito session of the stored user without asking for the password.
     */
    public void refreshSession() {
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
     * The username remembered from the last sign-in, for the login form.
     */
    public LiveData<String> getUsername() {
        return username;
    }
}
