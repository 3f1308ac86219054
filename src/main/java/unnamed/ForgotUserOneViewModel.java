/*
 * Drives the first forgot-username step. initialize gives the shared form state two error holders.
 * submit lets that form validate itself and, when it passes, sends the date of birth, dial code
 * and mobile number to ForgotUsernameRepository. getSubmitResult exposes that repository's single
 * result holder for the screen to observe. initialize must run before submit, because validate
 * writes into the holders it installs.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.forgotusername.firstscreen.ForgotUserOneFormState;

/**
 * First forgot-username step: a valid form (date of birth, dial code, mobile number) asks for the
 * recovery code. Repeated submits within one second are ignored.
 */
public class ForgotUserOneViewModel extends ViewModel {
    private final ForgotUsernameRepository repository;
    private final ForgotUserOneFormState formState;
    private final MutableLiveData<Integer> dobErrorMessage = new MutableLiveData<>();
    private final MutableLiveData<Integer> mobileErrorMessage = new MutableLiveData<>();
    /**
     * Elapsed-time stamp of the last accepted submit; 0 until the first one.
     */
    private long lastSubmitTime = 0L;

    public ForgotUserOneViewModel(ForgotUsernameRepository repository, ForgotUserOneFormState formState) {
        this.repository = repository;
        this.formState = formState;
    }

    /**
     * Hands the form its error holders; the form writes to them from resetForm and validate.
     */
    public void initialize() {
        // Both start as the empty-string resource, which the form treats as no error, so nothing
        // shows before the first check.
        dobErrorMessage.setValue(R.string.empty_string);
        mobileErrorMessage.setValue(R.string.empty_string);
        formState.setDobErrorMessage(dobErrorMessage);
        formState.setMobileErrorMessage(mobileErrorMessage);
    }

    public void submit() {
        if (AppUtils.getElapsedRealtime() - lastSubmitTime < 1000L) {
            return;
        }
        // Stamped before validation, so a tap that fails validation still blocks another tap for
        // one second.
        lastSubmitTime = AppUtils.getElapsedRealtime();
        if (formState.validate()) {
            // AppUtils turns the date into ISO form, and the dial code loses its plus sign, so
            // "+44" becomes "44".
            repository.requestUsername(AppUtils.formatDateIso(formState.getDob().getValue()),
                    formState.getCountryCode().getValue().replace("+", ""), formState.getMobileNumber().getValue());
        }
    }

    public ForgotUserOneFormState getFormState() {
        return formState;
    }

    public LiveData<Event<Resource<ForgotUsernameResponse>>> getSubmitResult() {
        return repository.getResult();
    }

    public MutableLiveData<Integer> getDobErrorMessage() {
        return dobErrorMessage;
    }

    public MutableLiveData<Integer> getMobileErrorMessage() {
        return mobileErrorMessage;
    }
}
