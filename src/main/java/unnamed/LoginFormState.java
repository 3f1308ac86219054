/*
 * Holds a login form's name and password inputs and their error messages as LiveData, with the
 * messages as string-resource ids, and checks the inputs with a FormValidator. The focus listeners
 * reset a field's error when it gains focus. validate checks the name and then the password and
 * publishes the results. Values are set with setValue, so the constructor and these methods must
 * run on the main thread.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;

public class LoginFormState {
    private final FormValidator validator;

    /**
     * Method references bound to this instance are created once, so the getters always hand out
     * the same listener objects.
     */
    private final View.OnFocusChangeListener nameFocusListener = this::onNameFocusChanged;
    private final View.OnFocusChangeListener passwordFocusListener = this::onPasswordFocusChanged;

    private final MutableLiveData<String> nameInput = new MutableLiveData<>();
    private final MutableLiveData<String> passwordInput = new MutableLiveData<>();
    private final MutableLiveData<Integer> nameError = new MutableLiveData<>();
    private final MutableLiveData<Integer> passwordError = new MutableLiveData<>();

    public LoginFormState(FormValidator validator){
        this.validator = validator;
        resetErrors();
    }

    private void onNameFocusChanged(View view, boolean hasFocus){
        if (hasFocus){
            // Gaining focus resets the error to the empty_string resource; losing focus leaves the
            // error unchanged.
            nameError.setValue(R.string.empty_string);
        }
    }

    private void onPasswordFocusChanged(View view, boolean hasFocus){
        if (hasFocus){
            passwordError.setValue(R.string.empty_string);
        }
    }


    public MutableLiveData<Integer> getPasswordError() {
        return passwordError;
    }

    public MutableLiveData<Integer> getNameError() {
        return nameError;
    }

    public MutableLiveData<String> getPasswordInput() {
        return passwordInput;
    }

    public MutableLiveData<String> getNameInput() {
        return nameInput;
    }

    public View.OnFocusChangeListener getPasswordFocusListener() {
        return passwordFocusListener;
    }

    public View.OnFocusChangeListener getNameFocusListener() {
        return nameFocusListener;
    }

    void resetErrors(){
        nameError.setValue(R.string.empty_string);
        passwordError.setValue(R.string.empty_string);
    }

    public boolean validate(){
        // Short-circuit: if the name fails, validatePassword is not called, so the password error
        // keeps its previous value.
        return validateName(true) && validatePassword(true);
    }

    boolean validatePassword(boolean triggerError){
        boolean valid;
        int errorRes = validator.checkPassword(passwordInput.getValue());
        // A passing result is still published, which replaces any earlier error with the code the
        // validator accepts as valid.
        if (validator.isValid(errorRes)) {
            passwordError.setValue(errorRes);
            valid = true;
        }else{
            // With triggerError false, a failure shows only in the return value and the previous
            // error stays in place.
            if (triggerError) {
                passwordError.setValue(errorRes);
            }

            valid = false;
        }
        return valid;
    }

    boolean validateName(boolean triggerError){
        boolean valid;
        int errorRes = validator.checkName(nameInput.getValue());

        if (validator.isValid(errorRes)) {
            nameError.setValue(errorRes);
            valid = true;
        }else{
            if (triggerError) {
                nameError.setValue(errorRes);
            }
            valid = false;
        }
        return valid;
    }
}
