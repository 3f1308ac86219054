/*
 * Holds the contact form's state as LiveData: field values, per-field error ids given as string
 * resources where empty_string means no error, and the sub-enquiry flags. Each validator reads the
 * current value and writes its matching error, and isValid chains the validators. sendEmail2 sends
 * a request to the user API and reports loading, success or error through Event-wrapped Resource
 * values on a new LiveData for each call. fillFromMember and the posting setters are how the
 * fragment writes in values it does not get from bound fields.
 */
package com.cynovia.loyaltyapp.mauritius.contactus;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.LiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.SendEmailRequest;
import com.cynovia.loyaltyapp.mauritius.model.SendEmailResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;

import retrofit2.Response;

import retrofit2.Call;
import retrofit2.Callback;
import unnamed.AppUtils;
import unnamed.MobileValidator;
import androidx.lifecycle.MutableLiveData;

public class ContactUsViewModel {

  private MutableLiveData<String> titleField = new MutableLiveData<>();
  private MutableLiveData<String> firstName = new MutableLiveData<>();
  private MutableLiveData<String> lastName = new MutableLiveData<>();
  private MutableLiveData<String> email = new MutableLiveData<>();
  private MutableLiveData<String> mobileNumber = new MutableLiveData<>();
  private MutableLiveData<String> message = new MutableLiveData<>();
  public final MutableLiveData<String> enquiryType = new MutableLiveData<>();
  private final MutableLiveData<String> subEnquiryType = new MutableLiveData<>();
  private final MutableLiveData<Boolean> subEnquiryEnabled = new MutableLiveData<>();
  /**
   * Error holders carry string resource ids, and the constructor starts each one at empty_string.
   */
  private final MutableLiveData<Integer> firstNameError = new MutableLiveData<>();
  private MutableLiveData<Integer> enquiryTypeError = new MutableLiveData<>();
  private MutableLiveData<Integer> subEnquiryError = new MutableLiveData<>();
  private final MutableLiveData<Integer> lastNameError = new MutableLiveData<>();
  private final MutableLiveData<Integer> emailError = new MutableLiveData<>();
  private final MutableLiveData<Integer> mobileError = new MutableLiveData<>();
  private final MutableLiveData<Integer> messageError = new MutableLiveData<>();
  private MutableLiveData<Integer> enquiryError = new MutableLiveData<>();

  private CountrySettings countrySettings;

  /**
   * A single validator instance serves every validateMobile call.
   */
  private final MobileValidator validator = new MobileValidator();

  /**
   * Clears every error id so the form opens without errors, and enables sub-enquiries before any
   * field is bound.
   */
  ContactUsViewModel(Context context) {
    firstNameError.setValue(R.string.empty_string);
    firstNameError.setValue(R.string.empty_string);
    lastNameError.setValue(R.string.empty_string);
    emailError.setValue(R.string.empty_string);
    messageError.setValue(R.string.empty_string);
    enquiryError.setValue(R.string.empty_string);

    enquiryTypeError.setValue(R.string.empty_string);
    subEnquiryError.setValue(R.string.empty_string);

    mobileError.setValue(R.string.empty_string);
    subEnquiryEnabled.setValue(true);
    // Read once at construction, so later changes in the user session are not seen here.
    countrySettings =
            ShellApplication.getInstance().getCountryHolder().getCountrySettings();
  }


  private final TextWatcher firstNameWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
  };

  /**
   * Sets missing_first_name and returns false when the value is null or empty. Sets
   * error_first_name_invalid when the value is longer than 255 chars or has any char outside ASCII
   * letters, the listed accented letters, space, comma, period, apostrophe and hyphen; matches
   * needs the whole string to fit. "Jean-Luc" passes and "J0hn" fails on the digit. Success clears
   * the error.
   */
  boolean validateFirstName() {
    if (TextUtils.isEmpty(firstName.getValue())) {
      firstNameError.setValue(R.string.missing_first_name);
      return false;
    } else if (firstName.getValue().length() > 255 || !firstName.getValue()
            .matches("^[A-Za-z àâäèéêëîïôœùûüÿçÀÂÄÈÉÊËÎÏÔŒÙÛÜŸÇ ,.'-]+$")) {
      firstNameError.setValue(R.string.error_first_name_invalid);
      return false;

    } else {
      firstNameError.setValue(R.string.empty_string);
      return true;
    }
  }

  private final TextWatcher lastNameWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
  };

  /**
   * Same rules as validateFirstName, written to the last-name error ids.
   */
  boolean validateLastName() {
    if (TextUtils.isEmpty(lastName.getValue())) {
      lastNameError.setValue(R.string.missing_last_name);
      return false;
    } else if (lastName.getValue().length() > 255 || !lastName.getValue()
            .matches("^[A-Za-z àâäèéêëîïôœùûüÿçÀÂÄÈÉÊËÎÏÔŒÙÛÜŸÇ ,.'-]+$")) {
      lastNameError.setValue(R.string.error_last_name_invalid);
      return false;

    } else {
      lastNameError.setValue(R.string.empty_string);
      return true;
    }
  }

  private final TextWatcher messageWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
  };

  /**
   * Accepts any non-empty message, with no length or character check.
   */
  boolean validateMessage() {
    if (TextUtils.isEmpty(message.getValue())) {
      messageError.setValue(R.string.missing_message);
      return false;
    } else {
      messageError.setValue(R.string.empty_string);
      return true;
    }
  }

  private final TextWatcher mobileWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  };

  /**
   * Stores the validator's state code in mobileError whether the number is valid or not, so the
   * validator decides both the result and the stored error.
   */
  boolean validateMobile() {
    int state = validator.validate(mobileNumber.getValue());
    if (validator.isValid(state)) {
      mobileError.setValue(state);
      return true;
    } else {
      mobileError.setValue(state);
      return false;
    }
  }

  private final TextWatcher emailWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  };

  boolean validateEmail() {
    if (!TextUtils.isEmpty(email.getValue())) {
      if (email.getValue().matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}")) {
        emailError.setValue(R.string.empty_string);
        return true;
      } else {
        emailError.setValue(R.string.emailErrMsg);
      }
    } else
      emailError.setValue(R.string.missing_email);
    return false;
  }

  /**
   * Only checks that a type is set. setEnquiryType posts its value, so a type posted moments
   * earlier may not be visible here yet.
   */
  boolean validateEnquiryType() {
    if (TextUtils.isEmpty(enquiryType.getValue())) {
      enquiryTypeError.setValue(R.string.missing_enquiry_type);
      return false;
    } else {
      enquiryTypeError.setValue(R.string.empty_string);
      return true;
    }
  }

  public TextWatcher getMobileWatcher() {
    return mobileWatcher;
  }

  public MutableLiveData<Integer> getEmailError() {
    return emailError;
  }

  public MutableLiveData<Integer> getSubEnquiryError() {
    return subEnquiryError;
  }

  public MutableLiveData<Integer> getEnquiryTypeError() {
    return this.enquiryTypeError;
  }

  public MutableLiveData<Integer> getFirstNameError() {
    return firstNameError;
  }

  public MutableLiveData<Integer> getLastNameError() {
    return lastNameError;
  }

  public MutableLiveData<Integer> getMessageError() {
    return messageError;
  }

  public MutableLiveData<Integer> getMobileError() {
    return mobileError;
  }

  public MutableLiveData<String> getEmail() {
    return email;
  }

  public MutableLiveData<String> getFirstName() {
    return firstName;
  }

  public MutableLiveData<String> getLastName() {
    return lastName;
  }

  public MutableLiveData<String> getMessage() {
    return message;
  }

  public MutableLiveData<String> getMobileNumber() {
    return mobileNumber;
  }

  public TextWatcher getFirstNameWatcher() {
    return firstNameWatcher;
  }

  public TextWatcher getLastNameWatcher() {
    return lastNameWatcher;
  }

  public TextWatcher getMessageWatcher() {
    return messageWatcher;
  }

  public TextWatcher getEmailWatcher() {
    return emailWatcher;
  }

  public CountrySettings getCountrySettings() {
    return countrySettings;
  }

  /**
   * The && chain stops at the first failure in this order, so fields after it keep their previous
   * error values. For example, an empty first name leaves the last-name, email, mobile and message
   * errors untouched.
   */
  public boolean isValid() {
    return this.validateEnquiryType() && this.validateFirstName() && this.validateLastName() &&
        this.validateEmail() && this.validateMobile() && this.validateMessage();
  }

  /**
   * Offline, it posts an error event and returns without calling the API, and postValue delivers
   * that event later on the main thread. Otherwise it sets LOADING at once, which needs the main
   * thread, and enqueues the call. Retrofit on Android runs the callbacks on the main thread,
   * where setValue is allowed.
   */
  public LiveData<Event<Resource<SendEmailResponse>>> sendEmail2(SendEmailRequest sendEmailRequest) {
    MutableLiveData<Event<Resource<SendEmailResponse>>> result = new MutableLiveData<>();

    if (!AppUtils.isNetworkConnected()) {
      result.postValue(new Event(Resource.error(
              ShellApplication.getInstance().getResources().getString(R.string.error),
              ShellApplication.getInstance().getResources()
                      .getString(R.string.network_error_description))));
      return result;
    }

    result.setValue(new Event<>(Resource.loading(null)));

    ShellApplication.getInstance().getUserApiService().sendEmail(sendEmailRequest)
            .enqueue(new Callback<SendEmailResponse>() {
              @Override public void onResponse(Call<SendEmailResponse> call,
                                               Response<SendEmailResponse> response) {
                // A 2xx response becomes SUCCESS carrying the body, which can be null for an empty
                // body. Other codes and transport failures both become an error, with the generic
                // message passed as both arguments.
                if (response.isSuccessful()) {
                  SendEmailResponse sendEmailResponse = response.body();

                  result.setValue(new Event<>(Resource.success(sendEmailResponse)));
                } else {
                  result.setValue(new Event(Resource.error(
                          ShellApplication.getInstance().getString(R.string.somethingErrMsg),
                          ShellApplication.getInstance().getString(R.string.somethingErrMsg))));
                }
              }

              @Override public void onFailure(Call<SendEmailResponse> call, Throwable t) {
                result.setValue(new Event(Resource.error(
                        ShellApplication.getInstance().getString(R.string.somethingErrMsg),
                        ShellApplication.getInstance().getString(R.string.somethingErrMsg))));
              }
            });
    return result;
  }

  /**
   * Uses setValue, so the four profile fields change at once and replace anything already typed.
   * The message and enquiry fields are left as they are.
   */
  public void fillFromMember(Member member) {
    firstName.setValue(member.getFirstname());
    lastName.setValue(member.getLastname());
    mobileNumber.setValue(member.getMobilenumber());
    email.setValue(member.getEmail());
  }

  /**
   * These setters post their values, so a getValue right after still returns the old value. If two
   * values are posted before the main thread runs, only the last one is delivered.
   */
  public void setSubEnquiryType(String subEnquiryType) {
    this.subEnquiryType.postValue(subEnquiryType);
  }

  public void setEnquiryType(String enquiryType) {
    this.enquiryType.postValue(enquiryType);
  }

  public void setSubEnquiryEnabled(boolean subEnquiryEnabled) {
    this.subEnquiryEnabled.postValue(subEnquiryEnabled);
  }

}
