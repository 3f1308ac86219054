/*
 * Sign-in callback behind refreshAndUpdateProfile. On success it checks connectivity, sets loading
 * and sends the profile update with UpdateProfileCallback, which reads liveData and viewModel from
 * this object. On failure it reports a generic error and ends the session.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.EditProfileAt2WLSReqBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import timber.log.Timber;
import androidx.lifecycle.MutableLiveData;

class ProfileUpdateCallback implements SignInCallback {
    /**
     * The LiveData that refreshAndUpdateProfile returned; this class and UpdateProfileCallback
     * write results into it.
     */
    final MutableLiveData liveData;
    final Member member;
    final MobileNumberViewModel viewModel;

    ProfileUpdateCallback(MobileNumberViewModel mobileNumberViewModel, MutableLiveData liveData, Member member) {
        this.viewModel = mobileNumberViewModel;
        this.liveData = liveData;
        this.member = member;
    }

    @Override
    public void onFailure() {
        Timber.d("Refreshing Access token: Failured");
        // The error goes out before the session-expire event, so observers of this LiveData still
        // get a final value.
        this.liveData.postValue(new Event(Resource.error("", this.viewModel.genericError())));
        ShellApplication.getInstance().getSessionExpireEvent().call();
    }

    @Override
    public void onSuccess() {
        Timber.d("Refreshing Access token using Refresh token: Success");
        if (!AppUtils.isNetworkConnected()) {
            this.liveData.postValue(new Event(Resource.error(this.viewModel.application.getApplicationContext().getString(R.string.network_error_title), new UiMessage(this.viewModel.application.getApplicationContext().getString(R.string.network_error_title), this.viewModel.application.getApplicationContext().getString(R.string.network_error_description)))));
            return;
        }
        // setValue, unlike the postValue calls, must run on the main thread.
        this.liveData.setValue(new Event(Resource.loading(null)));
        EditProfileAt2WLSReqBody editProfileAt2WLSReqBody = new EditProfileAt2WLSReqBody(this.member);
        // Sends this.member; UpdateProfileCallback handles the reply.
        ShellApplication.getInstance().getMainApiService().updateProfile(editProfileAt2WLSReqBody).enqueue(new UpdateProfileCallback(this));
    }
}
