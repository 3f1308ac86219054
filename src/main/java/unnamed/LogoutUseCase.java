/*
 * One instance owns one result LiveData, so every logout call reports through the same stream.
 * logout must run on the main thread because it uses setValue.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.LogoutResponse;
import com.cynovia.loyaltyapp.mauritius.model.Resource;

/**
 * Signs the user out: the Cognito session of the stored username is dropped, then the app's login
 * state (AppUtils.logout). The outcome goes to getLogoutResult: LOADING, then SUCCESS, or ERROR
 * with a LogoutResponse the screen shows.
 */
public class LogoutUseCase {
    private final ShellApplication application;
    private final MutableLiveData<Resource<LogoutResponse>> logoutResult = new MutableLiveData<>();

    public LogoutUseCase(ShellApplication application) {
        this.application = application;
    }

    public LiveData<Resource<LogoutResponse>> getLogoutResult() {
        return logoutResult;
    }

    public void logout() {
        // LOADING is posted before any work, so the screen can show progress even if sign-out
        // fails at once.
        logoutResult.setValue(Resource.loading(null));
        try {
            String username = application.getStateHolder().getUsername();
            // TextUtils.isEmpty treats null and "" alike, so with no stored username only the
            // local logout runs.
            if (!TextUtils.isEmpty(username)) {
                application.getStorage().getUser(username).signOut();
            }
            // Runs after signOut, so if signOut throws, this step is skipped and the error branch
            // is taken.
            AppUtils.logout(application);
            logoutResult.setValue(Resource.success(null));
        } catch (RuntimeException e) {
            AppUtils.logException(e);
            logoutResult.setValue(Resource.error(e.getMessage(),
                    new LogoutResponse("", application.getString(R.string.somethingErrMsg))));
        }
    }
}
