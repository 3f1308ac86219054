/*
 * Drives the contact form: it binds a view state's form model to the layout, fills the model from
 * the stored member, builds the enquiry-type spinner from string arrays, and keeps each field's
 * accessibility description in step with its LiveData value. A send tap goes through a one-second
 * debounce, a network check and the model's validation. It then picks the recipient from the
 * selected enquiry type, builds a labelled plain-text body and hands the subject and body to the
 * view state. The view state's send result comes back through onSendResult, which shows a dialog
 * and closes the activity on OK. The view state is created in onCreate, before onCreateView
 * observes its result and onActivityCreated fills its model.
 */
package com.cynovia.loyaltyapp.mauritius.contactus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.ContactUsEmailsKeeper;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.SendEmailResponse;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AccessibilityUtils;
import unnamed.AppUtils;
import unnamed.ContactUsViewModelFactory;
import unnamed.ContactUsViewState;
import unnamed.FragmentContactUsBinding;
import unnamed.SpinnerItemAdapter;
import timber.log.Timber;

public class ContactUsFragment extends BaseFragment {

  ShellApplication shellApplication;

  /**
   * Created in onCreate. Its getModel() gives the form model whose LiveData fields back the
   * layout, the validation and the email body.
   */
  private ContactUsViewState viewModel;
  private Spinner enquiryTypeSpinner;
  /**
   * Inflated in onCreateView. Every view access below assumes it is already set.
   */
  FragmentContactUsBinding binding;

  /**
   * Compares the selected spinner label, ignoring case, with three enquiry labels: general gives
   * the secondary address, loyalty the primary and technical the tertiary of the current country
   * code's address set. An empty array, no selection or any other label falls through to the fixed
   * fallback address. Example: with the spinner on the general-enquiry label, the secondary
   * address is returned.
   */
  private String getEnquiryEmail() {
    ContactUsEmailsKeeper emailsKeeper = ContactUsEmailsKeeper
            .forCountry(ShellApplication.getInstance().getCountryHolder()
                    .getCountrySettings().getCountryDetails().getCountryCode());
    String[] typeOfEnquiries = getActivity().getResources().getStringArray(R.array.newInquiryType);
    if (typeOfEnquiries != null && typeOfEnquiries.length > 0) {
      if (binding.subjectSpinner.getSelectedItem() != null) {
        if (binding.subjectSpinner.getSelectedItem().toString()
                .equalsIgnoreCase(getString(R.string.generalEnquiry))) {
          return emailsKeeper.getSecondaryEmail();
        } else if (binding.subjectSpinner.getSelectedItem().toString()
                .equalsIgnoreCase(getString(R.string.LoyaltyEnquiry))) {
          return emailsKeeper.getPrimaryEmail();
        } else if (binding.subjectSpinner.getSelectedItem().toString()
                .equalsIgnoreCase(getString(R.string.technicalEnquiry))) {
          return emailsKeeper.getTertiaryEmail();
        }
      }

    }
    return "support@contact.example";
  }

  /**
   * Builds one "Label : value" line per field in the order enquiry type, first name, last name,
   * email, mobile, message, with no newline after the message. Values are read from the form model
   * at call time, and sendEmail calls this only after validation has passed.
   */
  private String buildEmailBody() {
    String enquiryType = stripAsterisks(getString(R.string.type_of_enq));

    StringBuilder builder = new StringBuilder();
    builder.append(enquiryType).append(" : ");
    builder.append(binding.subjectSpinner.getSelectedItem().toString()).append("\n");

    String firstName = stripAsterisks(getString(R.string.first_name_prof));
    builder.append(firstName).append(" : ");
    builder.append((String) viewModel.getModel().getFirstName().getValue()).append("\n");

    String lastName = stripAsterisks(getString(R.string.last_name_prof));
    builder.append(lastName).append(" : ");
    builder.append((String) viewModel.getModel().getLastName().getValue()).append("\n");

    String email = stripAsterisks(getString(R.string.email_profile));
    builder.append(email).append(" : ");

    builder.append((String) viewModel.getModel().getEmail().getValue()).append("\n");

    // Expects both the mobile number and the dial code to be non-null. The dial code plus a hyphen
    // is prefixed unless the number already starts with it: dial "+99" and mobile "5551234" give
    // "+99-5551234", while "+995551234" is kept as is.
    String mobile = (String) viewModel.getModel().getMobileNumber().getValue();
    String dial = viewModel.getModel().getCountrySettings().getCountryDetails().getDialCode();

    String parsedMobile = "";
    if (!mobile.startsWith(dial)) {
      parsedMobile = dial + "-" + mobile;
    } else {
      parsedMobile = mobile;
    }

    String mobileLabel = stripAsterisks(getString(R.string.mob_no));
    builder.append(mobileLabel).append(" : ");
    builder.append(parsedMobile).append("\n");

    String enquiryEmail = stripAsterisks(getString(R.string.message_contact_us));
    builder.append(enquiryEmail).append(" : ");
    builder.append((String) viewModel.getModel().getMessage().getValue());

    return builder.toString();
  }

  private void setMobileAccessibility(String s) {
    StringBuilder numberStr = new StringBuilder();
    for (int i = 0; i < s.length(); i++) {
      numberStr.append(s.charAt(i));
      numberStr.append("\u00A0");
    }
    binding.commentEditText.setAccessibilityDelegate(AccessibilityUtils
            .createDelegate(getContext(), numberStr.toString(), getContext().getString(R.string.mob_no)));
  }

  /**
   * Like the other setters beside it, this replaces the field's accessibility delegate with one
   * built from the current value and the field's label, so the description follows the LiveData
   * observed in onActivityCreated.
   */
  private void setFirstNameAccessibility(String s) {
    binding.messageEditText.setAccessibilityDelegate(AccessibilityUtils
            .createDelegate(getContext(), s, getContext().getString(R.string.firstName)));
  }

  private void setLastNameAccessibility(String s) {
    binding.emailEditText.setAccessibilityDelegate(AccessibilityUtils
            .createDelegate(getContext(), s, getContext().getString(R.string.lastName)));
  }

  private void setEmailAccessibility(String s) {
    binding.emailProfileEditText.setAccessibilityDelegate(AccessibilityUtils
            .createDelegate(getContext(), s, getContext().getString(R.string.email_profile)));
  }

  private void setMessageAccessibility(String message) {
    binding.descriptionEditText.setAccessibilityDelegate(AccessibilityUtils
            .createDelegate(getContext(), message, getContext().getString(R.string.message)));
  }

  /**
   * Passed as the dialog's OK action, so the screen closes after any final send result.
   */
  private void closeActivity() {
    ContactUsFragment.this.getActivity().finish();
  }

  /**
   * The resource goes into the binding first, and executePendingBindings applies it at once, so
   * loading views update even before the early return on LOADING. SUCCESS shows the server's
   * message, and any other final status shows the generic error. Either dialog closes the activity
   * on OK.
   */
  private void onSendResult(Resource<SendEmailResponse> res) {
    binding.setResource(res);
    binding.executePendingBindings();
    Status status = res.status;
    if (status == Status.LOADING) {
      return;
    }
    String message =
            status == Status.SUCCESS ? res.data.getMessage() : getString(R.string.somethingErrMsg);
    showMessageWithOkButtonOnly("", message, ContactUsFragment.this::closeActivity);
  }

  /**
   * Nothing is put into the argument bundle. The fragment gets all its data from the application
   * and the view state.
   */
  public static ContactUsFragment newInstance() {
    ContactUsFragment fragment = new ContactUsFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Elapsed-realtime milliseconds of the last accepted send tap. It starts at 0 and only
   * sendEmailDebounced writes it.
   */
  private long lastSendTime = 0;

  /**
   * Set as the layout's handler in onCreateView. Being an inner class lets its methods reach the
   * binding, the view state and lastSendTime.
   */
  public class ContactUsClickHandler {

    /**
     * Drops any tap that comes less than 1000 ms after the last accepted one. The timestamp moves
     * only on accepted taps, so taps at 5000, 5600 and 6100 ms send on the first and third only.
     */
    public void sendEmailDebounced() {
      if (AppUtils.getElapsedRealtime() - lastSendTime < 1000) {
        return;
      }
      lastSendTime = AppUtils.getElapsedRealtime();
      sendEmail();
    }

    /**
     * Formats the text of errorText through the view state and opens the dialer with it.
     * ACTION_DIAL only fills in the number, so no call permission is needed. When no app can
     * handle the intent, the exception is logged and nothing else happens.
     */
    public void dialFirstContact() {
      String phone = binding.errorText.getText().toString();

      try {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + viewModel.formatPhone(phone)));
        startActivity(intent);
      } catch (android.content.ActivityNotFoundException e) {
        Timber.d("ActivityNotFoundException:");
      }
    }

    /**
     * Same as dialFirstContact, but the number comes from counterText.
     */
    public void dialSecondContact() {
      String phone = binding.counterText.getText().toString();

      try {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + viewModel.formatPhone(phone)));
        startActivity(intent);
      } catch (android.content.ActivityNotFoundException e) {
        Timber.d("ActivityNotFoundException:");
      }
    }
  }

  /**
   * Removes every asterisk, so "First name*" becomes "First name" and form-label asterisks stay
   * out of the email body.
   */
  private String stripAsterisks(String label) {
    return label.replace("*", "");
  }

  /**
   * Builds the enquiry-type spinner from newInquiryType and preselects its first entry in the
   * model. That array needs at least three entries, or get(2) below throws. The two sub-enquiry
   * arrays are copied into lists and sorted alphabetically.
   */
  private void setupEnquirySpinners() {
    String[] generalInquiries =
            getActivity().getResources().getStringArray(R.array.newInquiryType);
    List<String> generalArrayList = Arrays.asList(generalInquiries);
    List<String> mainArrayString = new ArrayList<>(generalArrayList);

    String[] subInquiriesArray = getActivity().getResources()
            .getStringArray(R.array.newSubInquiryTypeGeneralInquiries);
    ArrayList<String> subInquiriesGeneral = new ArrayList<>(Arrays.asList(subInquiriesArray));
    Collections.sort(subInquiriesGeneral);

    String[] technicalInquiriesArray = getActivity().getResources()
            .getStringArray(R.array.newSubInquiryTypeShellClubFidelite);
    ArrayList<String> subInquiriesTechnical = new ArrayList<>(Arrays.asList(technicalInquiriesArray));
    Collections.sort(subInquiriesTechnical);

    // Keys are the type labels, and values line up with spinner positions 0, 1 and 2 in insertion
    // order. If two labels were equal they would share one entry and shift the later values down a
    // position.
    LinkedHashMap<String, List<String>> topicValues = new LinkedHashMap<>();
    topicValues.put(mainArrayString.get(0), subInquiriesGeneral);
    topicValues.put(mainArrayString.get(1), subInquiriesTechnical);
    topicValues.put(mainArrayString.get(2), null);
    SpinnerItemAdapter spinnerSubjectArrayAdapter =
            new SpinnerItemAdapter(getActivity(), R.layout.simple_spinner_item, mainArrayString);
    spinnerSubjectArrayAdapter
            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    binding.subjectSpinner.setAdapter(spinnerSubjectArrayAdapter);

    binding.titleText.setVisibility(View.VISIBLE);

    // Joins the current type label, the field description and the double-tap hint without
    // separators.
    binding.topicContainer.setContentDescription(mainArrayString.get(0)
            + getContext().getString(R.string.type_of_enq_description) + getContext()
            .getString(R.string.drop_down_doubletap_description));
    // The setter posts the value, so the model sees it on a later main-thread pass, not at once.
    viewModel.getModel().setEnquiryType(mainArrayString.get(0));

    binding.subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
        // Position 0 is ignored, so choosing the first type again leaves the model unchanged. For
        // other positions the type is stored, its error cleared and the sub-type reset. Position 1
        // takes the second sorted sub-list and enables sub-enquiries only when that list has more
        // than one item. Position 2 maps to null and disables them. Positions 3 and up fall
        // outside the three values, disable them and also clear the sub-enquiry error.
        if (position > 0) {

          viewModel.getModel().setEnquiryType(mainArrayString.get(position));
          viewModel.getModel().getEnquiryTypeError().setValue(R.string.empty_string);
          ArrayList<List<String>> arrayValueList = new ArrayList<>(topicValues.values());
          List<String> subEnquiryArray =
                  position < arrayValueList.size() ? arrayValueList.get(position) : null;
          viewModel.getModel().setSubEnquiryType(null);

          if (subEnquiryArray == null || position >= subEnquiryArray.size()) {
            viewModel.getModel().setSubEnquiryEnabled(false);
            if (position >= 3) {
              viewModel.getModel().getSubEnquiryError().setValue(R.string.empty_string);
            }
          } else {
            SpinnerItemAdapter spinnerSubjectArrayAdapter =
                    new SpinnerItemAdapter(getActivity(), R.layout.simple_spinner_item,
                            subEnquiryArray);
            spinnerSubjectArrayAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.topicContainer.setContentDescription(mainArrayString.get(position)
                    + getContext().getString(R.string.type_of_enq_description) + getContext()
                    .getString(R.string.drop_down_doubletap_description));
            viewModel.getModel().setSubEnquiryEnabled(true);
            binding.titleText.setVisibility(View.VISIBLE);
          }

        }
      }

      // Only restores the spinner prompt; the model keeps its last enquiry type.
      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
        binding.subjectSpinner
                .setPrompt(ContactUsFragment.this.getResources().getString(R.string.typeOfEnquiry));
      }
    });
  }

  /**
   * Runs after onCreateView, so the binding and the view state both exist here. When the country
   * holder has a member, that profile is copied into the model before the model is bound to the
   * layout.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    if (getActivity() == null) {
      return;
    }

    ContactUsActivity contactUsActivity = (ContactUsActivity) getActivity();
    Member member = ShellApplication.getInstance().getCountryHolder().getMember();

    if (member != null) {
      viewModel.getModel().fillFromMember(member);
      binding.setViewModel(viewModel);
    }

    binding.setViewModel(viewModel);

    String code = viewModel.getModel().getCountrySettings().getCountryDetails().getDialCode();
    // Shows the country dial code as the starting text of nameEditText.
    binding.nameEditText.setText(code);

    enquiryTypeSpinner = getActivity().findViewById(R.id.enquiryType);
    setupEnquirySpinners();

    binding.attachmentContainer.setVisibility(View.GONE);

    // LiveData delivers to a view-lifecycle observer only once that lifecycle has started, which
    // is after this method. So the empty placeholder delegates set below come first, and the
    // observers then replace them with the current values.
    viewModel.getModel().getMobileNumber()
            .observe(getViewLifecycleOwner(), this::setMobileAccessibility);

    viewModel.getModel().getFirstName()
            .observe(getViewLifecycleOwner(), this::setFirstNameAccessibility);

    viewModel.getModel().getLastName().observe(getViewLifecycleOwner(), this::setLastNameAccessibility);

    viewModel.getModel().getEmail().observe(getViewLifecycleOwner(), this::setEmailAccessibility);

    viewModel.getModel().getMessage().observe(getViewLifecycleOwner(), this::setMessageAccessibility);

    binding.commentEditText.setAccessibilityDelegate(
            AccessibilityUtils.createDelegate(getContext(), "", getContext().getString(R.string.mob_no)));

    // Joins the mobile label, the literal "Edit Box" and the dial code with no spaces between
    // them.
    binding.submitContainer.setContentDescription(getString(R.string.mob_no) + "Edit Box"
            + viewModel.getModel().getCountrySettings().getCountryDetails().getDialCode());

    binding.messageEditText.setAccessibilityDelegate(AccessibilityUtils
            .createDelegate(getContext(), "", getContext().getString(R.string.firstName)));

    binding.emailEditText.setAccessibilityDelegate(AccessibilityUtils
            .createDelegate(getContext(), "", getContext().getString(R.string.lastName)));

    binding.emailProfileEditText.setAccessibilityDelegate(AccessibilityUtils
            .createDelegate(getContext(), "", getContext().getString(R.string.email_profile)));

    binding.descriptionEditText.setAccessibilityDelegate(AccessibilityUtils
            .createDelegate(getContext(), "", getContext().getString(R.string.message)));

  }

  /**
   * ViewModelProvider keyed on this fragment returns an existing ContactUsViewState when one
   * survives a configuration change. The factory, and with it the freshly built model, is used
   * only when the view state is first created.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    shellApplication = (ShellApplication) getActivity().getApplication();

    ContactUsViewModel contactUsViewModel = new ContactUsViewModel(getContext());
    ContactUsViewModelFactory viewModelFactory =
            new ContactUsViewModelFactory(contactUsViewModel);
    viewModel = new ViewModelProvider(this, viewModelFactory).get(ContactUsViewState.class);

  }

  /**
   * Ties the binding's LiveData updates to the view lifecycle and attaches the click handler. The
   * send result is observed with the fragment itself as owner, so that observer lasts as long as
   * the fragment, not just its view.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    binding = FragmentContactUsBinding.inflate(inflater, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());

    binding.setHandler(new ContactUsClickHandler());
    viewModel.sendResult.observe(this, ContactUsFragment.this::onSendResult);
    return binding.getRoot();
  }

  private boolean isSendAllowed() {
    return true;
  }

  /**
   * Called from the debounced click. Without a network it shows the network dialog and stops.
   * Otherwise isValid stops at the first invalid field and sets that field's error, and only a
   * fully valid form is sent.
   */
  public void sendEmail() {
    if (!isSendAllowed()) {
      return;
    }

    if (!AppUtils.isNetworkConnected()) {
      showMessage(getString(R.string.network_error_title),
              getString(R.string.network_error_description));
      return;
    }

    if (viewModel.getModel().isValid()) {

      String aEmailList = getEnquiryEmail();
      String aEmailSubject = "";

      Intent intent = new Intent(Intent.ACTION_SENDTO);
      intent.setData(Uri.parse("mailto:"));
      intent.putExtra(Intent.EXTRA_EMAIL, new String[]{aEmailList});

      // The subject starts empty, so the else branch runs and the subject is the subject_email
      // string alone; the " - " suffix would be added only for a non-empty starting value.
      if (!TextUtils.isEmpty(aEmailSubject)) {
        aEmailSubject =
                getResources().getString(R.string.subject_email) + " - ";
      } else {
        aEmailSubject = getResources().getString(R.string.subject_email);
      }
      intent.putExtra(Intent.EXTRA_SUBJECT, aEmailSubject);

      intent.putExtra(Intent.EXTRA_TEXT, buildEmailBody());

      try {
        // The view state gets the subject and a freshly built body, and its outcome returns
        // through the sendResult observer to onSendResult.
        viewModel.sendEmail(aEmailSubject, buildEmailBody());
      } catch (android.content.ActivityNotFoundException
              ex) {
        Toast.makeText(getContext(), "There are no email clients installed.", 0).show();
      }

    }
  }
}
