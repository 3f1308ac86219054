/*
 * Backs the mobile-number form and the profile update that follows it. Form fields live in
 * MutableLiveData; the TextWatcher reformats the number into formattedMobileNumber, and the
 * validate methods write errorMessage. Each network method checks connectivity, emits loading,
 * enqueues a Retrofit call and turns the reply into an Event wrapping a Resource. Profile updates
 * that hit an expired token go through refreshTokenAndRetry. It signs in again and re-sends
 * this.member into the same LiveData, with refreshAttempts shared across retries.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.LiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.ChangeMobileRequest;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.SendEmailResponse;
import com.cynovia.loyaltyapp.mauritius.model.UpdateMobileNumberRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.ExceptionData;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.EditProfileApiResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.EditProfileAt2WLSReqBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds the mobile-number form state as MutableLiveData values. Each request method returns a new LiveData per
 * call, so observers must subscribe to the returned instance.
 */
public class MobileNumberViewModel {
    /**
     * Written by the watcher below with the result of formatMobileNumber.
     */
    public MutableLiveData<String> formattedMobileNumber = new MutableLiveData<>();
    /**
     * Used by validateMobileNumber to pick the error resource and judge the resolved text.
     */
    private InputValidator validator;
    public MutableLiveData<String> countryCode = new MutableLiveData<>();
    /**
     * Set to an empty string by setMobileDetails and to a validation message by the validate
     * methods.
     */
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<String> mobileNumber = new MutableLiveData<>();
    /**
     * Counts successful token refreshes over the life of this instance; refreshTokenAndRetry stops
     * refreshing once it passes 2.
     */
    private int refreshAttempts = 0;

    /**
     * Only onTextChanged acts, and it formats mobileNumber's current value rather than the text
     * argument, so the output reflects whatever mobileNumber holds when the callback fires.
     */
    public final TextWatcher mobileNumberWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            MobileNumberViewModel mobileNumberViewModel = MobileNumberViewModel.this;
            mobileNumberViewModel.formattedMobileNumber.setValue(mobileNumberViewModel.formatMobileNumber());
        }
    };

    ShellApplication application;
    /**
     * The member refreshTokenAndRetry re-sends after a refresh, not necessarily the one passed to
     * updateProfile.
     */
    Member member;

    /**
     * prepareMember reads its argument before wrapping it, so a wrapper it returns never holds
     * null; isMissing matters only for other callers.
     */
    public static class PreparedMember {
        public final Member member;

        PreparedMember(Member member) {
            this.member = member;
        }

        public boolean isMissing() {
            return this.member == null;
        }
    }

    public MobileNumberViewModel(InputValidator validator, ShellApplication shellApplication, Member member) {
        this.validator = validator;
        this.application = shellApplication;
        this.member = member;
    }

    /**
     * Maps the server's sqlcode to a string resource through ErrorMessageMapper and uses that text
     * as both title and message.
     */
    final UiMessage toErrorMessage(ExceptionData exceptionData) {
        String string = this.application.getApplicationContext().getString(ErrorMessageMapper.getMessageRes(exceptionData.getSqlcode()));
        return new UiMessage(string, string);
    }

    /**
     * The same somethingErrMsg text serves as title and message.
     */
    final UiMessage genericError() {
        return new UiMessage(this.application.getApplicationContext().getString(R.string.somethingErrMsg), this.application.getApplicationContext().getString(R.string.somethingErrMsg));
    }

    // after three successful token refreshes the session is expired instead
    final void refreshTokenAndRetry(final MutableLiveData mutableLiveData) {
        if (this.refreshAttempts > 2) {
            ShellApplication.getInstance().getSessionExpireEvent().call();
        } else {
            // Signs in again with the stored username and an empty second argument; onFailure ends
            // the session without touching the LiveData.
            this.application.getAccountManager().signInWithCallback(ShellApplication.getInstance().getStateHolder().getUsername(), "", new SignInCallback() {
                @Override
                public void onFailure() {
                    Timber.d("Refreshing Access token: Failured");
                    ShellApplication.getInstance().getSessionExpireEvent().call();
                }

                @Override
                public void onSuccess() {
                    Timber.d("Refreshing Access token using Refresh token: Success");
                    // Only success increments the count, so failed sign-ins never add to it; they
                    // end the session directly.
                    MobileNumberViewModel.this.refreshAttempts++;
                    // prepareMember edits this.member in place, so a second retry sees the already
                    // shortened code: "+456" becomes "456" and then stays "456".
                    PreparedMember prepareMember = MobileNumberViewModel.this.prepareMember(MobileNumberViewModel.this.member);
                    if (prepareMember.isMissing()) {
                        return;
                    }
                    // The retry reports into the LiveData that the expired request returned.
                    MobileNumberViewModel.this.updateProfile(prepareMember.member, mutableLiveData);
                }
            });
        }
    }

    /**
     * Offline, it posts an error with no data and sends nothing. Online, it sets loading before
     * enqueueing, so it must run on the main thread, as setValue requires.
     */
    public LiveData<Event<Resource<SendEmailResponse>>> changeMobileNumber(ChangeMobileRequest changeMobileRequest) {
        final MutableLiveData mutableLiveData = new MutableLiveData();
        if (!AppUtils.isNetworkConnected()) {
            // postValue delivers on a later main-thread pass, after the LiveData has been
            // returned.
            mutableLiveData.postValue(new Event<>(Resource.error(ShellApplication.getInstance().getResources().getString(com.amplifyframework.core.R.string.error), null)));
        } else {
            mutableLiveData.setValue(new Event(Resource.loading(null)));
            ShellApplication.getInstance().getUserApiService().changeMobileNumber(changeMobileRequest).enqueue(new Callback<SendEmailResponse>() {
                @Override
                public void onFailure(Call<SendEmailResponse> apiCall, Throwable throwable) {
                    // A transport failure and a non-2xx reply both give the same somethingErrMsg
                    // error, with the text as message and as data.
                    mutableLiveData.setValue(new Event(Resource.error(ShellApplication.getInstance().getString(R.string.somethingErrMsg), ShellApplication.getInstance().getString(R.string.somethingErrMsg))));
                }

                @Override
                public void onResponse(Call<SendEmailResponse> apiCall, Response<SendEmailResponse> response) {
                    if (response.isSuccessful()) {
                        // Any 2xx counts as success; the body is passed through without inspection
                        // and may be null.
                        mutableLiveData.setValue(new Event(Resource.success(response.body())));
                    } else {
                        mutableLiveData.setValue(new Event(Resource.error(ShellApplication.getInstance().getString(R.string.somethingErrMsg), ShellApplication.getInstance().getString(R.string.somethingErrMsg))));
                    }
                }
            });
        }
        return mutableLiveData;
    }

    /**
     * Returns each character followed by a space; a null number gives "".
     */
    public String formatMobileNumber() {
        String number = this.mobileNumber.getValue();
        StringBuilder sb = new StringBuilder();
        if (number == null) {
            return sb.toString();
        }
        int i;
        for (i = 0; i < number.length(); i++) {
            sb.append(number.charAt(i));
            sb.append(" ");
        }
        // i equals the input length here. For four or more characters the first three characters
        // of the spaced text are cut: "12345" → "1 2 3 4 5 " → " 3 4 5 ", while "123" stays "1 2 3
        // ".
        if (i > 3) {
            return sb.substring(3);
        }
        return sb.toString();
    }

    /**
     * Also clears errorMessage, so an earlier validation message is removed.
     */
    public void setMobileDetails(String countryCodeValue, String mobileNumberValue) {
        this.mobileNumber.setValue(mobileNumberValue);
        this.countryCode.setValue(countryCodeValue);
        this.errorMessage.setValue("");
    }

    public PreparedMember prepareMember(Member member) {
        // Changes the member in place and keeps characters 1 to 3 of the country code, e.g. "+123"
        // becomes "123". A code shorter than four characters is kept as it is; a null code throws.
        if (member.getCountryCode().length() > 3) {
            member.setCountryCode(member.getCountryCode().substring(1, 4));
        }
        member.setMobilenumber(member.getMobilenumber());
        return new PreparedMember(member);
    }

    /**
     * Same flow as changeMobileNumber, except that success is posted rather than set, so it
     * reaches observers on a later main-thread pass.
     */
    public LiveData<Event<Resource<SendEmailResponse>>> updateMobileNumber(UpdateMobileNumberRequest updateMobileNumberRequest) {
        final MutableLiveData mutableLiveData = new MutableLiveData();
        if (!AppUtils.isNetworkConnected()) {
            mutableLiveData.postValue(new Event<>(Resource.error(ShellApplication.getInstance().getResources().getString(com.amplifyframework.core.R.string.error), null)));
        } else {
            mutableLiveData.setValue(new Event(Resource.loading(null)));
            ShellApplication.getInstance().getUserApiService().updateMobileNumber(updateMobileNumberRequest).enqueue(new Callback<SendEmailResponse>() {
                @Override
                public void onFailure(Call<SendEmailResponse> apiCall, Throwable throwable) {
                    mutableLiveData.setValue(new Event(Resource.error(ShellApplication.getInstance().getString(R.string.somethingErrMsg), ShellApplication.getInstance().getString(R.string.somethingErrMsg))));
                }

                @Override
                public void onResponse(Call<SendEmailResponse> apiCall, Response<SendEmailResponse> response) {
                    if (response.isSuccessful()) {
                        mutableLiveData.postValue(new Event(Resource.success(response.body())));
                    } else {
                        mutableLiveData.setValue(new Event(Resource.error(ShellApplication.getInstance().getString(R.string.somethingErrMsg), ShellApplication.getInstance().getString(R.string.somethingErrMsg))));
                    }
                }
            });
        }
        return mutableLiveData;
    }

    /**
     * Starts with a fresh LiveData; the private overload lets a token retry write into an existing
     * one.
     */
    LiveData<Event<Resource<UiMessage>>> updateProfile(Member member) {
        return updateProfile(member, new MutableLiveData());
    }

    private LiveData<Event<Resource<UiMessage>>> updateProfile(Member member, final MutableLiveData mutableLiveData) {
        if (!AppUtils.isNetworkConnected()) {
            // Offline error: the network title is the Resource message and also the UiMessage
            // title, with the description as its body.
            mutableLiveData.postValue(new Event<>(Resource.error(this.application.getApplicationContext().getString(R.string.network_error_title), new UiMessage(this.application.getApplicationContext().getString(R.string.network_error_title), this.application.getApplicationContext().getString(R.string.network_error_description)))));
        } else {
            mutableLiveData.setValue(new Event(Resource.loading(null)));
            EditProfileAt2WLSReqBody editProfileAt2WLSReqBody = new EditProfileAt2WLSReqBody(member);
            ShellApplication.getInstance().getMainApiService().updateProfile(editProfileAt2WLSReqBody).enqueue(new Callback<EditProfileApiResponse>() {
                @Override
                public void onFailure(Call<EditProfileApiResponse> apiCall, Throwable throwable) {
                    // Retrofit reports network-level failures as IOException, which gets the
                    // network texts; anything else carries the throwable's message with the
                    // generic texts.
                    if (throwable instanceof IOException) {
                        mutableLiveData.setValue(new Event(Resource.error("", new UiMessage(MobileNumberViewModel.this.application.getApplicationContext().getString(R.string.network_error_title), MobileNumberViewModel.this.application.getApplicationContext().getString(R.string.network_error_description)))));
                    } else {
                        mutableLiveData.postValue(new Event(Resource.error(throwable.getMessage(), MobileNumberViewModel.this.genericError())));
                    }
                }

                @Override
                public void onResponse(Call<EditProfileApiResponse> apiCall, Response<EditProfileApiResponse> response) {
                    if (response.isSuccessful()) {
                        EditProfileApiResponse body = response.body();
                        // Checks run in order: status "success", expired token, retry-required
                        // code, then any other exception. Success marks the country holder's first
                        // run, posts UiMessage("Success", server message) and logs the profile
                        // edit.
                        if (body != null && body.getStatus().equals("success")) {
                            MobileNumberViewModel.this.application.getCountryHolder().setFirstRun(true);
                            mutableLiveData.postValue(new Event(Resource.success(new UiMessage("Success", body.getMessage()))));
                            MobileNumberViewModel.this.application.getCacheManager().logEditProfile();
                            return;
                        } else if (body != null && body.getException() != null && ErrorMessageMapper.isTokenExpired(body.getException().getSqlcode())) {
                            // For an expired token the retry reports into this same LiveData.
                            MobileNumberViewModel.this.refreshTokenAndRetry(mutableLiveData);
                            return;
                        } else if (body != null && body.getException() != null && ErrorMessageMapper.requiresRetry(body.getException().getSqlcode())) {
                            // Fires the app-wide retry event and sets an error with empty texts.
                            ShellApplication.getInstance().getRetryLiveEvent().call();
                            mutableLiveData.setValue(new Event(Resource.error("", new UiMessage("", ""))));
                            return;
                        } else if (body != null && body.getException() != null) {
                            mutableLiveData.setValue(new Event(Resource.error("", MobileNumberViewModel.this.toErrorMessage(body.getException()))));
                            return;
                        } else {
                            // A null body, or a non-success body without an exception, sets
                            // nothing, so the LiveData keeps its loading value.
                            return;
                        }
                    }
                    // Reached only by non-2xx replies, which get the generic texts.
                    mutableLiveData.postValue(new Event(Resource.error("", MobileNumberViewModel.this.genericError())));
                }
            });
        }
        return mutableLiveData;
    }

    /**
     * Signs in first and leaves the update to ProfileUpdateCallback, so the returned LiveData
     * stays empty until sign-in finishes; a failed sign-in posts the generic error.
     */
    public LiveData<Event<Resource<UiMessage>>> refreshAndUpdateProfile(Member member) {
        MutableLiveData<Event<Resource<UiMessage>>> mutableLiveData = new MutableLiveData<>();
        this.application.getAccountManager().signInWithCallback(ShellApplication.getInstance().getStateHolder().getUsername(), "", new ProfileUpdateCallback(this, mutableLiveData, member));
        return mutableLiveData;
    }

    public boolean validateCountryCode() {
        Boolean bool;
        // TextUtils.isEmpty treats null and "" alike, so an unset country code fails.
        if (!TextUtils.isEmpty(this.countryCode.getValue())) {
            bool = true;
            this.errorMessage.setValue(ShellApplication.getInstance().getString(R.string.empty_string));
        } else {
            bool = false;
            this.errorMessage.setValue(ShellApplication.getInstance().getString(R.string.error_country_code_not_valid));
        }
        return bool.booleanValue();
    }

    public boolean validateMobileNumber(Boolean showError) {
        // getMobileNumberError returns a string resource id; isValid judges the resolved text
        // itself.
        String string = ShellApplication.getInstance().getString(this.validator.getMobileNumberError(this.mobileNumber.getValue()));
        if (this.validator.isValid(string)) {
            // On success the resolved text is still written to errorMessage. showError only
            // matters on failure, and a null showError throws there when unboxed.
            this.errorMessage.setValue(string);
            return true;
        } else if (showError.booleanValue()) {
            this.errorMessage.setValue(string);
            return false;
        } else {
            return false;
        }
    }
}
