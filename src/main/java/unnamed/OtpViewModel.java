/*
 * View model for entering a four-digit one-time code. Each digit is a MutableLiveData fed by the
 * view, and checkInputs sets errorMessageId to an error or to the empty string. submitOtp joins
 * the digits and asks OtpRepository to verify them for the stored mobile number, and results are
 * relayed through resultLiveData. setMobileNumber has to run before submitOtp, otherwise verifyOtp
 * receives null.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import androidx.lifecycle.MutableLiveData;

public class OtpViewModel extends ViewModel {
    private final OtpRepository repository;
    private String mobileNumber;
    private long lastSubmitTime = 0L;

    private MutableLiveData<String> digit1 = new MutableLiveData<>();
    private MutableLiveData<String> digit2 = new MutableLiveData<>();
    private MutableLiveData<String> digit3 = new MutableLiveData<>();
    private MutableLiveData<String> digit4 = new MutableLiveData<>();
    private MutableLiveData<Integer> errorMessageId = new MutableLiveData<>();

    private final MediatorLiveData<Resource<StatusResponse>> resultLiveData = new MediatorLiveData<>();

    public OtpViewModel(OtpRepository repository) {
        this.repository = repository;
        errorMessageId.setValue(R.string.empty_string);
    }

    public void submitOtp() {
        // Ignore submits that come within a second of the previous one
        if (AppUtils.getElapsedRealtime() - lastSubmitTime < 1000L) {
            return;
        }
        // The timestamp is taken before validation, so an invalid attempt still starts a new
        // one-second window; for example, a submit at 5000 ms blocks one at 5600 ms.
        lastSubmitTime = AppUtils.getElapsedRealtime();
        if (isInputValid()) {
            // Digits are joined in order, so values 1, 2, 3 and 4 give the code 1234.
            String code = digit1.getValue() + digit2.getValue() + digit3.getValue() + digit4.getValue();
            LiveData<Resource<StatusResponse>> liveData = repository.verifyOtp(code, mobileNumber);
            // Removing first avoids the exception MediatorLiveData throws when the same source is
            // added again with a different observer.
            resultLiveData.removeSource(liveData);
            resultLiveData.addSource(liveData, res -> postResult(res));
        }
    }

    private void postResult(Resource<StatusResponse> res) {
        resultLiveData.setValue(res);
    }

    public MutableLiveData<Integer> getErrorMessageId() {
        return errorMessageId;
    }

    public MutableLiveData<String> getDigit1() {
        return digit1;
    }

    public MutableLiveData<String> getDigit2() {
        return digit2;
    }

    public MutableLiveData<String> getDigit3() {
        return digit3;
    }

    public MutableLiveData<String> getDigit4() {
        return digit4;
    }

    public boolean isInputValid() {
        return checkInputs();
    }

    public LiveData<Resource<StatusResponse>> getResultLiveData() {
        return resultLiveData;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * Validation has a side effect: it sets errorMessageId either way, so calling isInputValid
     * also refreshes the shown error.
     */
    boolean checkInputs() {
        boolean isValid = true;

        if (TextUtils.isEmpty(digit1.getValue()) ||
                TextUtils.isEmpty(digit2.getValue()) ||
                TextUtils.isEmpty(digit3.getValue()) ||
                TextUtils.isEmpty(digit4.getValue())
        ) {
            errorMessageId.setValue(R.string.error_otp_not_valid);
            isValid = false;
        } else {
            errorMessageId.setValue(R.string.empty_string);
        }

        return isValid;
    }


}
