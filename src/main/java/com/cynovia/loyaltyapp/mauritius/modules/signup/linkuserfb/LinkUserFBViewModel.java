/*
 * Holds the linking form's state and runs a two-step request chain. submit debounces, checks that
 * all four OTP digits are filled, then calls repository.linkUser. When that succeeds, fetchProfile
 * asks remoteSource for the profile, and only this second success is published. Both steps report
 * into one MediatorLiveData, result, which passes on LOADING and ERROR from either step and
 * detaches each source once it finishes.
 */
package com.cynovia.loyaltyapp.mauritius.modules.signup.linkuserfb;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;

import unnamed.AppUtils;
import unnamed.AuthRepository;
import unnamed.ErrorInfo;
import unnamed.ErrorResponse;
import unnamed.LinkUserDataSource;
import androidx.lifecycle.MutableLiveData;

public class LinkUserFBViewModel extends ViewModel {

    private final AuthRepository repository;
    private final LinkUserDataSource remoteSource;

    private String loyaltyStatus;
    private String fbProfileId;
    private String username;
    /**
     * Elapsed-realtime timestamp of the last accepted submit, used for the one-second debounce; it
     * advances even when validation then fails.
     */
    private long lastClickTime = 0;

    public MutableLiveData<String> getOtpDigit1() {
        return otpDigit1;
    }

    public MutableLiveData<String> getOtpDigit2() {
        return otpDigit2;
    }

    public MutableLiveData<String> getOtpDigit3() {
        return otpDigit3;
    }

    public MutableLiveData<String> getOtpDigit4() {
        return otpDigit4;
    }

    private MutableLiveData<String> otpDigit1 = new MutableLiveData<>();
    private MutableLiveData<String> otpDigit2 = new MutableLiveData<>();
    private MutableLiveData<String> otpDigit3 = new MutableLiveData<>();
    private MutableLiveData<String> otpDigit4 = new MutableLiveData<>();

    public MutableLiveData<Integer> getMessageId() {
        return messageId;
    }

    private MutableLiveData<Integer> messageId = new MutableLiveData<>();

    public LinkUserFBViewModel(AuthRepository repository, LinkUserDataSource remoteSource) {
        this.repository = repository;
        this.remoteSource = remoteSource;
        // Starts on the empty_string resource, so the message is cleared before any validation
        // runs.
        messageId.setValue(R.string.empty_string);
    }

    private void handleLinkResult(LiveData source, Resource result) {
        if(result.status == Status.SUCCESS) {
            // The link step's source is detached and nothing is published yet; the observer sees
            // SUCCESS only after the profile fetch.
            this.result.removeSource(source);
            fetchProfile();
        } else if(result.status == Status.ERROR) {
            this.result.removeSource(source);
            this.result.setValue(result);
        } else if(result.status == Status.LOADING) {
            this.result.setValue(result);
        }
    }

    private void handleProfileResult(LiveData source, Resource result) {
        if(result.status == Status.SUCCESS) {
            this.result.removeSource(source);
            // Success carries an empty ErrorInfo, because the observer only checks the status.
            this.result.setValue(Resource.success(new ErrorInfo()));
        } else if(result.status == Status.ERROR) {
            this.result.removeSource(source);
            // Profile errors are converted from ErrorResponse into ErrorInfo, the type the
            // fragment reads the title and description from.
            BaseResponse errorResponse = (ErrorResponse) result.data;
            this.result.setValue(Resource.error("", new ErrorInfo(errorResponse.getTitle(), errorResponse.getDescription())));
        } else if(result.status == Status.LOADING) {
            this.result.setValue(Resource.loading(null));
        }
    }

    private void linkAccount() {
        // Digits are joined in order, e.g. 4, 0, 7, 2 becomes "4072"; submit validates first, so
        // no value is null here.
        String otpDigit = otpDigit1.getValue() + otpDigit2.getValue() + otpDigit3.getValue() + otpDigit4.getValue();
        final LiveData source = repository.linkUser(otpDigit, loyaltyStatus, fbProfileId);
        // MediatorLiveData.addSource throws if the same LiveData is already added with another
        // observer, so any earlier registration of this instance is dropped first.
        result.removeSource(source);
        result.addSource(source, (result) -> handleLinkResult(source, (Resource) result));
    }

    private void fetchProfile() {
        final LiveData source = remoteSource.getProfile(username);
        result.removeSource(source);
        result.addSource(source, (result) -> handleProfileResult(source, (Resource) result));
    }

    boolean validateInput() {
        if(TextUtils.isEmpty(otpDigit1.getValue()) || TextUtils.isEmpty(otpDigit2.getValue()) || TextUtils.isEmpty(otpDigit3.getValue()) || TextUtils.isEmpty(otpDigit4.getValue())) {
            messageId.setValue(R.string.error_otp_not_valid);
            return false;
        }

        // Clears the error message once all four digits are present.
        messageId.setValue(R.string.empty_string);

        return true;
    }

    public boolean isInputValid() {
        return validateInput();
    }

    public void submit() {
        // Ignore repeated submits within one second
        if (AppUtils.getElapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = AppUtils.getElapsedRealtime();
        if (isInputValid()) {
            linkAccount();
        }
    }

    private final MediatorLiveData<Resource<ErrorInfo>> result = new MediatorLiveData<>();
    public LiveData<Resource<ErrorInfo>> getResult() {
        return result;
    }

    void initParams(String newStatus, String fbProfileId, String username) {
        this.loyaltyStatus = newStatus;
        this.fbProfileId = fbProfileId;
        this.username = username;
    }
}
