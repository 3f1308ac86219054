/*
 * Holds the mobile number field of the sign-up check-user form as LiveData for two-way binding,
 * with the dial code as hint and a message resource under it. Focusing or editing the field clears
 * the message, and validate sets it from MobileValidator. The number and country code are worked
 * out from the typed text and the app's country settings each time they are asked for. The hint,
 * though, is read only once, at construction.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;

/**
 * The sign-up check-user form: one mobile field that starts with the country's phone prefix.
 * PasswordResetRequest built on it hands these members to CheckUserViewModel and its binding.
 */
public class PasswordResetDataSource {
    private final MutableLiveData<String> inputText = new MutableLiveData<>();
    private final MutableLiveData<String> hintText = new MutableLiveData<>();
    private final MutableLiveData<Integer> messageRes = new MutableLiveData<>();
    private final MutableLiveData<String> ksorm = new MutableLiveData<>();
    private final MobileValidator validator = new MobileValidator();

    private final View.OnFocusChangeListener focusChangeListener = (view, focused) -> {
        if (focused) messageRes.setValue(R.string.empty_string);
    };

    private final TextWatcher textWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            messageRes.setValue(R.string.empty_string);
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        public void onTextChanged(CharSequence s, int start, int before, int count) {}
    };

    public PasswordResetDataSource() {
        // Starts with no message, so the binding has a value before the first validate.
        messageRes.setValue(R.string.empty_string);
        // The binding shows this in the country-code box in front of the number.
        hintText.setValue(ShellApplication.getInstance().getCountryHolder().getCountrySettings().getCountryDetails().getDialCode());
    }

    /** The country dial code without "+". */
    public String getCountryCode() {
        String dialCode = ShellApplication.getInstance().getCountryHolder().getCountrySettings().getCountryDetails().getDialCode();
        // A missing dial code gives an empty string rather than null.
        return dialCode == null ? "" : dialCode.replace("+", "");
    }

    /** The typed number without the country prefix the field starts with. */
    public String getMobileNumber() {
        // The text is trimmed first so that leading spaces do not hide the prefix.
        String text = inputText.getValue() == null ? "" : inputText.getValue().trim();
        String prefix = ShellApplication.getInstance().getCountryHolder().getCountrySettings().getCountryDetails().getDialCode();
        // Only the exact dial code, plus sign included, is stripped. With dial code "+44", " +44
        // 7700 900123 " is trimmed, loses "+44" and then its spaces, giving "7700900123", while
        // "447700900123" keeps its "44".
        if (prefix != null && text.startsWith(prefix)) text = text.substring(prefix.length());
        return text.replace(" ", "");
    }

    public boolean validate() {
        // Validates the stripped number and always writes the validator's result to the message,
        // whether the number is valid or not.
        int errorRes = validator.validate(getMobileNumber());
        messageRes.setValue(errorRes);
        return validator.isValid(errorRes);
    }

    public MutableLiveData<String> getInputText() { return inputText; }

    public MutableLiveData<String> getHintText() { return hintText; }

    public MutableLiveData<Integer> getMessageRes() { return messageRes; }

    public MutableLiveData<String> getKsorm() { return ksorm; }

    public TextWatcher getTextWatcher() { return textWatcher; }

    public View.OnFocusChangeListener getFocusChangeListener() { return focusChangeListener; }
}
