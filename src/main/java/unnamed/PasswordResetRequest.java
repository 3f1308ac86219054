/*
 * Backs two forms. Built from a FormValidator, it owns the forgot-password fields, their listeners
 * and the validation message. Built from a PasswordResetDataSource, it forwards the check-user
 * members to that form. Each constructor leaves the other's dependency null, so only the matching
 * group of members may be called; getMessageRes serves both and picks the check-user message when
 * that form is present.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * The forgot-password form: the dial code shown beside the number, the mobile number typed and
 * the message under it (a string resource, empty_string for none).
 */
public class PasswordResetRequest {
    private final FormValidator validator;
    private final MutableLiveData<String> dialCode = new MutableLiveData<>();
    private final MutableLiveData<String> mobileNumber = new MutableLiveData<>();
    private final MutableLiveData<Integer> messageRes = new MutableLiveData<>();

    private final View.OnFocusChangeListener mobileNumberFocusListener = this::onMobileNumberFocusChanged;

    private final TextWatcher mobileNumberWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            validateMobileNumber(false);
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        public void onTextChanged(CharSequence s, int start, int before, int count) {}
    };

    public PasswordResetRequest(FormValidator validator) {
        this.validator = validator;
        // Leaves checkUserForm null, so the delegating members below must not be used on this
        // instance.
        this.checkUserForm = null;
        messageRes.setValue(R.string.empty_string);
    }

    /** The sign-up check-user form: the members below that name checkUserForm hand it out. */
    private final PasswordResetDataSource checkUserForm;

    public PasswordResetRequest(PasswordResetDataSource checkUserForm) {
        // Leaves validator null, so validateMobileNumber and isValid must not be used on this
        // instance. messageRes gets no initial value here, but getMessageRes reads the form's
        // message instead.
        this.validator = null;
        this.checkUserForm = checkUserForm;
    }

    /**
     * Returns the check-user form's country code, without "+", under the name getUsername.
     */
    public String getUsername() { return checkUserForm.getCountryCode(); }

    /**
     * Returns the check-user form's stripped mobile number under the name getPassword.
     */
    public String getPassword() { return checkUserForm.getMobileNumber(); }

    public boolean validate() { return checkUserForm.validate(); }

    public MutableLiveData<String> getKsorm() { return checkUserForm.getKsorm(); }

    /**
     * getTypedPhoneNumber, getPhoneNumber and getInputText all return the same LiveData from the
     * form.
     */
    public LiveData<String> getTypedPhoneNumber() { return checkUserForm.getInputText(); }

    public MutableLiveData<String> getPhoneNumber() { return checkUserForm.getInputText(); }

    public MutableLiveData<String> getInputText() { return checkUserForm.getInputText(); }

    public LiveData<String> getHintText() { return checkUserForm.getHintText(); }

    public TextWatcher getTextWatcher() { return checkUserForm.getTextWatcher(); }

    public View.OnFocusChangeListener getFocusChangeListener() { return checkUserForm.getFocusChangeListener(); }

    private void onMobileNumberFocusChanged(View view, boolean focused) {
        if (focused) {
            // Focusing the field hides any message, so the user starts typing without a stale
            // error.
            messageRes.setValue(R.string.empty_string);
        }
    }

    /**
     * While typing a valid number clears the message; an invalid one only shows it with
     * showMessage.
     */
    boolean validateMobileNumber(boolean showMessage) {
        int errorRes = validator.validate(mobileNumber.getValue());
        boolean valid = validator.isValid(errorRes);
        // For example, after isValid shows an error, typing an invalid number leaves that error
        // up. The first valid number then replaces it with the validator's result.
        if (valid || showMessage) {
            messageRes.setValue(errorRes);
        }
        return valid;
    }

    public boolean isValid() {
        // Used when the form is checked as a whole, so an invalid number always shows its message.
        return validateMobileNumber(true);
    }

    public String getMobileNumber() {
        return mobileNumber.getValue();
    }

    /**
     * The dial code as the API takes it, without "+".
     */
    public String getCountryCode() {
        String code = dialCode.getValue();
        // A null dial code gives an empty string, and "+44" gives "44".
        return code == null ? "" : code.replace("+", "");
    }

    public MutableLiveData<String> getDialCode() {
        return dialCode;
    }

    public MutableLiveData<String> getMobileNumberLiveData() {
        return mobileNumber;
    }

    public LiveData<Integer> getMessageRes() {
        if (checkUserForm != null) return checkUserForm.getMessageRes();
        return messageRes;
    }

    public TextWatcher getMobileNumberWatcher() {
        return mobileNumberWatcher;
    }

    public View.OnFocusChangeListener getMobileNumberFocusListener() {
        return mobileNumberFocusListener;
    }
}
