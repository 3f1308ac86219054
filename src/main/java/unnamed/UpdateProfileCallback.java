/*
 * Handles the profile-update reply that ProfileUpdateCallback sends, writing results into that
 * callback's liveData through the same decision chain MobileNumberViewModel.updateProfile uses. A
 * 2xx with status "success" marks the first run, posts a success message and logs the edit. Error
 * codes in the body lead to a token retry, the app-wide retry event or a mapped message. Non-2xx
 * replies and failed calls get generic or network texts.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.EditProfileApiResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

class UpdateProfileCallback implements Callback<EditProfileApiResponse> {
    /**
     * Source of the target liveData and of the view model used for strings, error mapping and
     * retries.
     */
    final ProfileUpdateCallback profileCallback;

    UpdateProfileCallback(ProfileUpdateCallback profileUpdateCallback) {
            this.profileCallback = profileUpdateCallback;
    }

        @Override
        public void onResponse(Call<EditProfileApiResponse> call, Response<EditProfileApiResponse> response) {
            if (response.isSuccessful()) {
                EditProfileApiResponse body = response.body();
                // Read the negations inside out: status "success" jumps to the success block.
                // Otherwise an expired token retries first, then a retry-required code fires the
                // retry event, then any other exception gives a mapped message.
                if (body == null || !body.getStatus().equals("success")) {
                    // The token retry goes through refreshTokenAndRetry, which re-sends the view
                    // model's own member after prepareMember, not profileCallback.member.
                    if (body == null || body.getException() == null || !ErrorMessageMapper.isTokenExpired(body.getException().getSqlcode())) {
                        if (body == null || body.getException() == null || !ErrorMessageMapper.requiresRetry(body.getException().getSqlcode())) {
                            if (body != null && body.getException() != null) {
                                this.profileCallback.liveData.setValue(new Event<>(Resource.error("", this.profileCallback.viewModel.toErrorMessage(body.getException()))));
                                return;
                            }
                            // A null body, or one without an exception, sets nothing; the liveData
                            // keeps its loading value.
                            return;
                        }
                        ShellApplication.getInstance().getRetryLiveEvent().call();
                        this.profileCallback.liveData.setValue(new Event<>(Resource.error("", new UiMessage("", ""))));
                        return;
                    }
                    // The retry reports into this same liveData.
                    this.profileCallback.viewModel.refreshTokenAndRetry(this.profileCallback.liveData);
                    return;
                }
                // This runs only for a body with status "success", so body is non-null here.
                this.profileCallback.viewModel.application.getCountryHolder().setFirstRun(true);
                MutableLiveData mutableLiveData = this.profileCallback.liveData;
                String message = body.getMessage();
                mutableLiveData.postValue(new Event<>(Resource.success(new UiMessage("Success", message))));
                this.profileCallback.viewModel.application.getCacheManager().logEditProfile();
                return;
            }
            this.profileCallback.liveData.postValue(new Event<>(Resource.error("", this.profileCallback.viewModel.genericError())));
        }

        @Override
        public void onFailure(Call<EditProfileApiResponse> call, Throwable throwable) {
            // IOException marks a network-level failure and gets the network texts; other
            // throwables carry their message with the generic texts.
            if (throwable instanceof IOException) {
                this.profileCallback.liveData.setValue(new Event<>(Resource.error("", new UiMessage(this.profileCallback.viewModel.application.getApplicationContext().getString(R.string.network_error_title), this.profileCallback.viewModel.application.getApplicationContext().getString(R.string.network_error_description)))));
            } else {
                this.profileCallback.liveData.postValue(new Event<>(Resource.error(throwable.getMessage(), this.profileCallback.viewModel.genericError())));
            }
        }
    }
