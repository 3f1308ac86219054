/*
 * Wraps the account manager's callback-style sign-in in a LiveData of Resource states: loading
 * first, then success or error. One LiveData serves every call, so overlapping refreshes
 * interleave their results.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Resource;

/**
 * Restores the signed-in user's Cognito session at start (the splash screen's token refresh): the
 * session of the stored username is refreshed and the new access token saved
 * (UserViewModel.signInWithCallback). The outcome goes to getRefreshTokenResult.
 */
public class TokenRefreshRepository {
    private final ShellApplication application;
    private final MutableLiveData<Resource<ErrorResponse>> refreshTokenResult = new MutableLiveData<>();

    public TokenRefreshRepository(ShellApplication application) {
        this.application = application;
    }

    public LiveData<Resource<ErrorResponse>> getRefreshTokenResult() {
        return refreshTokenResult;
    }

    /**
     * username is the user whose session is refreshed; password is kept only when "remember me"
     * is on (empty keeps the stored one).
     */
    public void refreshToken(String username, String password) {
        // setValue requires refreshToken to be called on the main thread, while the callbacks
        // below use postValue so that they can arrive on any thread.
        refreshTokenResult.setValue(Resource.loading(null));
        application.getAccountManager().signInWithCallback(username, password, new SignInCallback() {
            @Override
            public void onSuccess() {
                refreshTokenResult.postValue(Resource.success(new ErrorResponse()));
            }

            @Override
            public void onFailure() {
                String message = application.getString(R.string.error_msg_invalid_signature);
                // Every failure maps to the same invalid-signature message, whatever its cause.
                refreshTokenResult.postValue(Resource.error(message, new ErrorResponse("", message)));
            }
        });
    }
}
