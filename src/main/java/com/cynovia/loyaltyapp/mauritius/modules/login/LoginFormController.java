/*
 * Validation state and input listeners for a two-field sign-in form, exposed as LiveData for a
 * data-bound view. The view attaches the text watchers, focus listeners and password toggle taken
 * from the getters. Each keystroke reruns validation quietly, which can record a pass but never
 * shows a failure, while isValid reruns it with failures shown. Error values are string resource
 * ids, with R.string.empty_string meaning no error, and the constructor seeds both with it so
 * observers never start from null.
 */
package com.cynovia.loyaltyapp.mauritius.modules.login;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.cynovia.loyaltyapp.mauritius.R;

import unnamed.FormValidator;
import androidx.lifecycle.MutableLiveData;

public class LoginFormController {

  private boolean usernameValid;
  private boolean passwordValid;

  private MutableLiveData<String> usernameLive = new MutableLiveData<>();
  private MutableLiveData<String> passwordLive = new MutableLiveData<>();

  private final MutableLiveData<Boolean> buttonEnabled = new MutableLiveData<>();
  private final MutableLiveData<Integer> usernameError = new MutableLiveData<>();
  private final MutableLiveData<Integer> passwordError = new MutableLiveData<>();

  private final FormValidator rules;

  /**
   * Static and keyed on R.id.password, so on any other view it leaves every touch unconsumed.
   */
  private final View.OnTouchListener passwordToggleListener =
      LoginFormController::togglePasswordVisibility;

  private final View.OnFocusChangeListener usernameFocusListener =
      this::onUsernameFocusChanged;

  private final View.OnFocusChangeListener passwordFocusListener =
      this::onPasswordFocusChanged;

  private final TextWatcher usernameWatcher = new TextWatcher() {
    public void afterTextChanged(Editable s) {
      validateUsername(false);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    public void onTextChanged(CharSequence s, int start, int before, int count) {}
  };

  private final TextWatcher passwordWatcher = new TextWatcher() {
    public void afterTextChanged(Editable s) {
      validatePassword(false);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    public void onTextChanged(CharSequence s, int start, int before, int count) {}
  };

  LoginFormController(FormValidator rules) {
    usernameError.setValue(R.string.empty_string);
    passwordError.setValue(R.string.empty_string);
    this.rules = rules;
  }

  // Shows or hides the password when the drawable at the end of the field is tapped.
  private static boolean togglePasswordVisibility(View view, MotionEvent event) {
    if (view.getId() == R.id.password) {
      EditText editText = (EditText) view;

      // The selection is read before the transformation is swapped so it can be put back
      // afterwards.
      int selectionStart = editText.getSelectionStart();
      int selectionEnd = editText.getSelectionEnd();

      Drawable[] compoundDrawables = editText.getCompoundDrawables();
      // getCompoundDrawables orders its drawables left, top, right, bottom, so index 2 is the
      // right-hand one.
      Drawable draableRight = compoundDrawables[2];

      // Only a finger lifted over the drawable counts. With a 600px-wide field and a 48px icon, x
      // must be at least 552. Returning true then consumes the event, and every other touch
      // returns false so normal editing goes on.
      if (event.getAction() == event.ACTION_UP
          && draableRight != null
          && event.getX() >= (view.getWidth() - draableRight.getBounds().width())) {

        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
          editText.setTransformationMethod(null);
        } else {
          editText.setTransformationMethod(new PasswordTransformationMethod());
        }
        editText.setSelection(selectionStart, selectionEnd);
        return true;
      }
    }
    return false;
  }

  /**
   * Gaining focus clears the error so the user can retype; losing focus leaves it as it is.
   */
  private void onUsernameFocusChanged(View view, boolean focused) {
    if (focused) {
      usernameError.setValue(R.string.empty_string);
    }
  }

  private void onPasswordFocusChanged(View view, boolean focused) {
    if (focused) {
      passwordError.setValue(R.string.empty_string);
    }
  }

  public MutableLiveData<Boolean> getButtonEnabled() {
    return buttonEnabled;
  }

  public MutableLiveData<Integer> getPasswordError() {
    return passwordError;
  }

  public MutableLiveData<Integer> getUsernameError() {
    return usernameError;
  }

  public MutableLiveData<String> getPasswordLive() {
    return passwordLive;
  }

  public MutableLiveData<String> getUsernameLive() {
    return usernameLive;
  }

  public View.OnTouchListener getPasswordToggleListener() {
    return passwordToggleListener;
  }

  public View.OnFocusChangeListener getPasswordFocusListener() {
    return passwordFocusListener;
  }

  public TextWatcher getPasswordWatcher() {
    return passwordWatcher;
  }

  public View.OnFocusChangeListener getUsernameFocusListener() {
    return usernameFocusListener;
  }

  public TextWatcher getUsernameWatcher() {
    return usernameWatcher;
  }

  /**
   * The && short-circuits, so while the username fails the password is not checked and its error
   * is not shown.
   */
  public boolean isValid() {
    return validateUsername(true) && validatePassword(true);
  }

  /**
   * The validator returns a resource id that its own isValid judges, and a passing id is published
   * as it is. A failing one is published and recorded only when showErrors is true. On a quiet
   * failing check the flag keeps its earlier value, and that earlier value is what gets returned.
   */
  boolean validateUsername(boolean showErrors) {
    int errorRes = rules.validate(usernameLive.getValue());

    if (rules.isValid(errorRes)) {
      usernameValid = true;
      usernameError.setValue(errorRes);
    } else if (showErrors) {
      usernameValid = false;
      usernameError.setValue(errorRes);
    }
    return usernameValid;
  }

  boolean validatePassword(boolean showErrors) {
    // A null value, as before any input, leaves passwordValid at its last value, which starts
    // false. Any non-empty string passes; there is no length or format rule.
    if (passwordLive.getValue() != null) {
      passwordValid = !TextUtils.isEmpty(passwordLive.getValue());
    }
    if (passwordValid) {
      passwordError.setValue(R.string.empty_string);
    } else if (showErrors) {
      passwordError.setValue(R.string.missing_password);
    }
    return passwordValid;
  }
}
