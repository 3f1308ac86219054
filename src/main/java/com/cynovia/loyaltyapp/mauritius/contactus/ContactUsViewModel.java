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

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.AppUtils;
import unnamed.MobileValidator;
import unnamed.kx1;

/**
 * Holds the contact form fields and one error holder per field. Errors are string resource ids,
 * and R.string.empty_string means no error. The constructor starts every error cleared and the
 * sub-enquiry enabled.
 */
public class ContactUsViewModel {

  private kx1<String> titleField = new kx1<>();
  private kx1<String> firstName = new kx1<>();
  private kx1<String> lastName = new kx1<>();
  private kx1<String> email = new kx1<>();
  private kx1<String> mobileNumber = new kx1<>();
  private kx1<String> message = new kx1<>();
  public final kx1<String> enquiryType = new kx1<>();
  private final kx1<String> subEnquiryType = new kx1<>();
  private final kx1<Boolean> subEnquiryEnabled = new kx1<>();
  private final kx1<Integer> firstNameError = new kx1<>();
  private kx1<Integer> enquiryTypeError = new kx1<>();
  private kx1<Integer> subEnquiryError = new kx1<>();
  private final kx1<Integer> lastNameError = new kx1<>();
  private final kx1<Integer> emailError = new kx1<>();
  private final kx1<Integer> mobileError = new kx1<>();
  private final kx1<Integer> messageError = new kx1<>();
  private kx1<Integer> enquiryError = new kx1<>();

  private CountrySettings countrySettings;

  private final MobileValidator validator = new MobileValidator();

  ContactUsViewModel(Context context) {
    firstNameError.p(R.string.empty_string);
    firstNameError.p(R.string.empty_string);
    lastNameError.p(R.string.empty_string);
    emailError.p(R.string.empty_string);
    messageError.p(R.string.empty_string);
    enquiryError.p(R.string.empty_string);

    enquiryTypeError.p(R.string.empty_string);
    subEnquiryError.p(R.string.empty_string);

    mobileError.p(R.string.empty_string);
    subEnquiryEnabled.p(true);
    // Read once at construction, so later changes in the station locator are not seen here.
    countrySettings =
            ShellApplication.getInstance().getStationLocator().getCountrySettings();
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
   * The name is required and may be at most 255 characters. It allows only A-Z, the listed French
   * accented letters, space, comma, period, apostrophe and hyphen. For example, "Jean-Luc" passes
   * and "Anne2" fails. The error field is updated as a side effect.
   */
  boolean validateFirstName() {
    if (TextUtils.isEmpty(firstName.f())) {
      firstNameError.p(R.string.missing_first_name);
      return false;
    } else if (firstName.f().length() > 255 || !firstName.f()
            .matches("^[A-Za-z àâäèéêëîïôœùûüÿçÀÂÄÈÉÊËÎÏÔŒÙÛÜŸÇ ,.'-]+$")) {
      firstNameError.p(R.string.error_first_name_invalid);
      return false;

    } else {
      firstNameError.p(R.string.empty_string);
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
   * Follows the same rules as the first name, with its own error messages.
   */
  boolean validateLastName() {
    if (TextUtils.isEmpty(lastName.f())) {
      lastNameError.p(R.string.missing_last_name);
      return false;
    } else if (lastName.f().length() > 255 || !lastName.f()
            .matches("^[A-Za-z àâäèéêëîïôœùûüÿçÀÂÄÈÉÊËÎÏÔŒÙÛÜŸÇ ,.'-]+$")) {
      lastNameError.p(R.string.error_last_name_invalid);
      return false;

    } else {
      lastNameError.p(R.string.empty_string);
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
   * The message only has to be non-empty, and no length limit applies.
   */
  boolean validateMessage() {
    if (TextUtils.isEmpty(message.f())) {
      messageError.p(R.string.missing_message);
      return false;
    } else {
      messageError.p(R.string.empty_string);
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
   * The validator's state is stored as the mobile error in both outcomes.
   */
  boolean validateMobile() {
    int state = validator.validate(mobileNumber.f());
    if (validator.isValid(state)) {
      mobileError.p(state);
      return true;
    } else {
      mobileError.p(state);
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
    if (!TextUtils.isEmpty(email.f())) {
      if (email.f().matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}")) {
        emailError.p(R.string.empty_string);
        return true;
      } else {
        emailError.p(R.string.emailErrMsg);
      }
    } else
      emailError.p(R.string.missing_email);
    return false;
  }

  /**
   * Only checks that an enquiry type is set.
   */
  boolean validateEnquiryType() {
    if (TextUtils.isEmpty(enquiryType.f())) {
      enquiryTypeError.p(R.string.missing_enquiry_type);
      return false;
    } else {
      enquiryTypeError.p(R.string.empty_string);
      return true;
    }
  }

  public TextWatcher getMobileWatcher() {
    return mobileWatcher;
  }

  public kx1<Integer> getEmailError() {
    return emailError;
  }

  public kx1<Integer> getSubEnquiryError() {
    return subEnquiryError;
  }

  public kx1<Integer> getEnquiryTypeError() {
    return this.enquiryTypeError;
  }

  public kx1<Integer> getFirstNameError() {
    return firstNameError;
  }

  public kx1<Integer> getLastNameError() {
    return lastNameError;
  }

  public kx1<Integer> getMessageError() {
    return messageError;
  }

  public kx1<Integer> getMobileError() {
    return mobileError;
  }

  public kx1<String> getEmail() {
    return email;
  }

  public kx1<String> getFirstName() {
    return firstName;
  }

  public kx1<String> getLastName() {
    return lastName;
  }

  public kx1<String> getMessage() {
    return message;
  }

  public kx1<String> getMobileNumber() {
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
   * && stops at the first failing check, so fields after it keep their previous error until a
   * later submit. The order is enquiry type, first name, last name, email, mobile, message.
   */
  public boolean isValid() {
    return this.validateEnquiryType() && this.validateFirstName() && this.validateLastName() &&
        this.validateEmail() && this.validateMobile() && this.validateMessage();
  }

  /**
   * Returns at once. When offline, the error is placed before returning and no request is made.
   * Otherwise LOADING is published before the call is queued. A non-success response and a
   * transport failure give the same somethingErrMsg for both title and message. Each result is
   * wrapped in an Event.
   */
  public LiveData<Event<Resource<SendEmailResponse>>> sendEmail2(SendEmailRequest sendEmailRequest) {
    kx1<Event<Resource<SendEmailResponse>>> result = new kx1<>();

    if (!AppUtils.isNetworkConnected()) {
      result.m(new Event<>(Resource.error(
              ShellApplication.getInstance().getResources().getString(R.string.error),
              ShellApplication.getInstance().getResources()
                      .getString(R.string.network_error_description))));
      return result;
    }

    result.p(new Event<>(Resource.loading(null)));

    ShellApplication.getInstance().getUserApiService().sendEmail(sendEmailRequest)
            .enqueue(new ApiCallback<SendEmailResponse>() {
              @Override public void onResponse(ApiCall<SendEmailResponse> call,
                                               Response<SendEmailResponse> response) {
                if (response.isSuccessful()) {
                  SendEmailResponse sendEmailResponse = response.body();

                  result.p(new Event<>(Resource.success(sendEmailResponse)));
                } else {
                  result.p(new Event<>(Resource.error(
                          ShellApplication.getInstance().getString(R.string.somethingErrMsg),
                          ShellApplication.getInstance().getString(R.string.somethingErrMsg))));
                }
              }

              @Override public void onFailure(ApiCall<SendEmailResponse> call, Throwable t) {
                result.p(new Event<>(Resource.error(
                        ShellApplication.getInstance().getString(R.string.somethingErrMsg),
                        ShellApplication.getInstance().getString(R.string.somethingErrMsg))));
              }
            });
    return result;
  }

  /**
   * Copies only the profile fields, leaving message and enquiry choices untouched.
   */
  public void fillFromMember(Member member) {
    firstName.p(member.getFirstname());
    lastName.p(member.getLastname());
    mobileNumber.p(member.getMobilenumber());
    email.p(member.getEmail());
  }

  /**
   * Null is accepted and clears the sub-enquiry.
   */
  public void setSubEnquiryType(String subEnquiryType) {
    this.subEnquiryType.m(subEnquiryType);
  }

  public void setEnquiryType(String enquiryType) {
    this.enquiryType.m(enquiryType);
  }

  public void setSubEnquiryEnabled(boolean subEnquiryEnabled) {
    this.subEnquiryEnabled.m(subEnquiryEnabled);
  }

}
