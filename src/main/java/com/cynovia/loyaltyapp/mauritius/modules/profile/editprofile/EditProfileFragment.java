/*
 * Shows the signed-in member's profile for editing. Form fields are bound to an
 * EditProfileViewModel and its EditProfileForm, and saves go through that view model. onCreate
 * builds the view model from the application's services, and onCreateView inflates the binding and
 * attaches a ProfileActionHandler for clicks. onActivityCreated needs setMember to have been
 * called first; it loads the member and registers LiveData observers for the lookup lists, field
 * values, messages and save results. Those observers refresh spinners, labels and accessibility
 * descriptions, and on success show a message and pop the back stack; ServiceTypeSelectionFragment
 * receives the same view model for picking services and vehicle brands.
 */
package com.cynovia.loyaltyapp.mauritius.modules.profile.editprofile;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseActivity;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.membertypes.MemberTypesItem;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.ServicesTypesItem;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi.VehiculeBrandsItem;
import com.cynovia.loyaltyapp.mauritius.modules.profile.MyProfileActivity;
import com.cynovia.loyaltyapp.mauritius.modules.profile.MyProfileFragment;
import com.cynovia.loyaltyapp.mauritius.modules.profile.updateloyaltycard.UpdateLoyaltyCardFragment;
import com.cynovia.loyaltyapp.mauritius.modules.staticdata.FuelItem;
import com.cynovia.loyaltyapp.mauritius.modules.staticdata.ServicesEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AccountRepository;
import unnamed.AppUtils;
import unnamed.Analytics;
import unnamed.Dispatcher;
import unnamed.DateFormatUtils;
import unnamed.EditProfileBinding;
import unnamed.EditProfileViewModelFactory;
import unnamed.FragmentTransactions;
import unnamed.SpinnerItemAdapter;
import unnamed.UiMessage;
import unnamed.Validator;

/**
 * Lives inside MyProfileActivity: several methods cast the host activity to it and read its
 * fields, so any other host fails with a ClassCastException.
 */
public class EditProfileFragment extends BaseFragment {

    /**
     * Created in onCreateView and used by every view update below, so no method that touches views
     * may run before onCreateView.
     */
    private EditProfileBinding binding;
    /**
     * Comes only from setMember, never from the arguments bundle. While it is null,
     * onActivityCreated returns before anything is bound or observed.
     */
    private Member member;
    /**
     * Built in onCreate through ViewModelProvider with this fragment as owner, so it is shared
     * with the selection fragments opened from here.
     */
    private EditProfileViewModel viewModel;
    ShellApplication application;
    /**
     * Points at binding.lastNameInput once onActivityCreated has run; setDateText writes the
     * picked date into it.
     */
    private EditText dateField;

    /**
     * The arguments bundle stays empty, so callers must also call setMember before the fragment
     * reaches onActivityCreated.
     */
    public static EditProfileFragment newInstance() {

        Bundle args = new Bundle();
        EditProfileFragment fragment = new EditProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Tag used both to look up and to add the mobile-number screen on the activity's fragment
     * manager; its value is that fragment class's simple name.
     */
    public static final String TAG = UpdateMobileNumberFragment.class.getSimpleName();

    /**
     * Opens the loyalty-card screen through the host's showFragment, passing true to its factory.
     */
    private void openLoyaltyCard() {
        ((MyProfileActivity) getActivity()).showFragment(UpdateLoyaltyCardFragment.newInstance(true), UpdateLoyaltyCardFragment.class.getSimpleName());
    }

    /**
     * Given to the binding as its click handler, so its public methods can be called from the
     * layout's binding expressions.
     */
    public class ProfileActionHandler {

        public void onDobClick() {
            showDatePicker();
        }

        /**
         * Checks the network first and stops with an error dialog when offline. Otherwise it
         * reuses a fragment already registered under TAG or creates one from the member's country
         * code and number. Either way it hands over the member and adds the fragment to the back
         * stack in fragmentContainer.
         */
        private void openMobileNumberUpdate() {

            if (!AppUtils.isNetworkConnected()) {
                showMessage(getString(R.string.network_error_title), getString(R.string.network_error_description));
                return;
            }


            // A member with a null or empty first name makes the click do nothing, with no message
            // shown.
            if (null != member && null != member.getFirstname() && member.getFirstname().length() > 0) {
                UpdateMobileNumberFragment updateMobileNumberFragment = (UpdateMobileNumberFragment) getActivity().getSupportFragmentManager().findFragmentByTag(TAG);
                if (updateMobileNumberFragment == null) {

                    updateMobileNumberFragment = UpdateMobileNumberFragment.Factory.newInstance(member.getCountryCode(),member.getMobilenumber());
                }
                updateMobileNumberFragment.setMember(member);
                FragmentTransactions.addFragmentToBackStack(getActivity().getSupportFragmentManager(), updateMobileNumberFragment, R.id.fragmentContainer, TAG);
            }
        }

        public void onMobileClick() {
                openMobileNumberUpdate();
        }

        /**
         * Hands the whole member to the view model; outcomes come back through the result LiveData
         * handled in onUpdateResult and onProfileUpdateResult.
         */
        public void saveProfile() {
            viewModel.saveProfile(member);
        }

        /**
         * Returns quietly if the activity is gone. The form's current birthday is parsed with the
         * same yyyy-MM-dd pattern that setDateText writes, so the picker opens on the stored date.
         */
        private void showDatePicker() {
            BaseActivity activity = (ShellBaseActivity) getActivity();
            if (!isActivityAlive(activity)) {
                return;
            }
            String currentDate = viewModel.getView().getBirthday().getValue();
            Date currentSelectedDate = DateFormatUtils.getInstance().parse(currentDate, "yyyy-MM-dd");
            activity.showDatePicker("", currentSelectedDate, (year, monthOfYear, dayOfMonth) -> setDateText(year, monthOfYear, dayOfMonth));
        }

        /**
         * The picker's month is zero-based, hence the +1. For example, year 1990, month 2 and day
         * 5 become "1990-03-05". Setting the form's birthday also fires onDobChanged, which
         * refreshes the accessibility text.
         */
        private void setDateText(int year, int month, int day) {
            String yearString = String.valueOf(year);
            String monthString = String.format("%02d", month + 1);
            if (monthString.length() == 1) {
                monthString = String.format("%02d", monthString);
            }
            String dayString = String.valueOf(day);
            // Pads single-digit days by hand, so 5 becomes "05".
            if (dayString.length() == 1) {
                dayString = "0" + dayString;
            }
            String formattedText = yearString + "-" + monthString + "-" + dayString;
            dateField.setText(formattedText);
            viewModel.getView().getBirthday().setValue(formattedText);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = EditProfileBinding.inflate(inflater, container, false);
        // With the view lifecycle as owner, LiveData used in layout expressions stops updating
        // when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setClickHandler(new ProfileActionHandler());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both guards leave the screen unbound: no view model on the binding and no observers at
        // all.
        if (getActivity() == null)
            return;

        if (member == null)
            return;

        ((MyProfileActivity) getActivity()).setToolbarTitle(R.string.action_edit_profile);
        getActivity().setTitle(R.string.action_edit_profile);
        dateField = binding.lastNameInput;
        viewModel.clearState();

        if (member != null) {
            viewModel.setMember(member);
            // When the static enabled flag is set, the form is not reloaded from member and keeps
            // the values it already holds. The same flag makes setupServicesTypes and
            // setupVehicleBrands observe the view model's selections instead of reading the
            // member.
            if (!EditProfileViewModel.enabled) {
                viewModel.getView().loadMember(member);
            }
            binding.setViewModel(viewModel);

            // This LiveData delivers the list of gender options here; the spinner is rebuilt only
            // for a non-null, non-empty list.
            viewModel.getValidationErrors().observe(getViewLifecycleOwner(), genders -> {
                if (genders != null && !genders.isEmpty()) {
                    setupGenderSpinner(genders);
                }
            });
        }

        // Driven by the host's isSettingsOpened flag. When it is set, the host's pendingMessage is
        // shown as the mobile number, with a check icon, a visible hint and the avatar not
        // clickable; otherwise the member's own number, an edit icon and a clickable avatar.
        if (((MyProfileActivity) getActivity()).isSettingsOpened) {
            viewModel.getView().setMobileNumber(((MyProfileActivity) getActivity()).pendingMessage);
            binding.avatarImage.setImageResource(R.drawable.ic_filter_check);
            binding.hintText.setVisibility(View.VISIBLE);
            binding.avatarImage.setClickable(false);
        } else {
            binding.avatarImage.setImageResource(R.drawable.ic_edit);
            binding.hintText.setVisibility(View.GONE);
            binding.avatarImage.setClickable(true);
            viewModel.getView().setMobileNumber(member.getMobilenumber());
        }

        // Each observe helper below wires one LiveData to one handler; the helper names do not
        // match what they observe, so check the bodies before changing them.
        observeLoyaltyFlag();
        observeNationality();
        observeSaveResult();
        observeGender();
        observeMobileNumber();
        observeFuelTypes();
        viewModel.getMemberTypes().observe(getViewLifecycleOwner(), this::onMemberTypesChanged);
        viewModel.getServices().observe(getViewLifecycleOwner(), this::onServicesTypesChanged);
        viewModel.getVehicleBrands().observe(getViewLifecycleOwner(), this::onVehicleBrandsChanged);


        // Default descriptions for the vehicle-brand and service pickers. showVehicleBrand and the
        // service handlers replace them with ones that include the chosen value.
        binding.bottomBar.setContentDescription(getString(R.string.vehicle_brand) + getString(R.string.doubletap_edit_description));
        binding.buttonContainer.setContentDescription(getString(R.string.services_type) + getString(R.string.doubletap_edit_description));

        binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLoyaltyCard();
            }
        });

        // Keeps the field accessibility delegates in step with later value changes.
        observeProfileFields();

        // Puts a no-break space after every character, so "5712" becomes "5 7 1 2 " with no-break
        // spaces and is read one digit at a time. The member's mobile number must be non-null
        // here.
        String mobileNumber = member.getMobilenumber();
        StringBuilder stringBuilder = new StringBuilder();
        for (int index = 0; index < mobileNumber.length(); index++) {
            stringBuilder.append(mobileNumber.charAt(index));
            stringBuilder.append("\u00A0");
        }

        binding.formContainer.setContentDescription(getContext().getString(R.string.mobile_no)
                + getContext().getString(R.string.editbox_mandatory)
                + stringBuilder.toString());

        // Uses the email value at this moment; nothing below updates this description when the
        // email changes later.
        binding.progressContainer.setContentDescription(getContext().getString(R.string.email_profile)
                + getContext().getString(R.string.editbox_mandatory)
                + viewModel.getView().getEmail().getValue());

        // Seeds each field's delegate from the current form value. The view-to-value pairing here
        // must stay the same as in onFirstNameChanged through onDobChanged, which replace these
        // delegates.
        binding.firstNameInput.setAccessibilityDelegate(createAccessibilityDelegate(viewModel.getView().getFirstName().getValue(),
                getContext().getString(R.string.firstName)));
        binding.cityInput.setAccessibilityDelegate(createAccessibilityDelegate(viewModel.getView().getLastName().getValue(),
                getContext().getString(R.string.lastName)));
        binding.emailInput.setAccessibilityDelegate(createAccessibilityDelegate(viewModel.getView().getCity().getValue(),
                getContext().getString(R.string.city)));
        binding.lastNameInput.setAccessibilityDelegate(createAccessibilityDelegate(viewModel.getView().getBirthday().getValue(),
                getContext().getString(R.string.dob1_my_profile)));
    }

    /**
     * Each observer rebuilds the matching field's accessibility delegate whenever the form value
     * changes.
     */
    private void observeProfileFields() {
        this.viewModel.getView().getFirstName().observe(this.getViewLifecycleOwner(), text -> onFirstNameChanged(text));
        this.viewModel.getView().getLastName().observe(this.getViewLifecycleOwner(), text -> onLastNameChanged(text));
        this.viewModel.getView().getCity().observe(this.getViewLifecycleOwner(), text -> onCityChanged(text));
        this.viewModel.getView().getBirthday().observe(this.getViewLifecycleOwner(), text -> onDobChanged(text));
    }

    private void observeNationality() {
        // The observed value is not used; onEmailChanged formats the number again from the form.
        this.viewModel.getView().getMobileText().observe(this.getViewLifecycleOwner(), text -> onEmailChanged(text));
    }

    private void observeGender() {
        // Delivers one-off message events carrying string resource ids to onMessageEvent.
        this.viewModel.getView().getMessage().observe(this.getViewLifecycleOwner(), event -> onMessageEvent(event));
    }

    private void observeLoyaltyFlag() {
        // Routes the view model's save result to onUpdateResult, which branches on loyalty
        // membership.
        this.viewModel.getSaveResult().observe(this.getViewLifecycleOwner(), resourceEvent -> onUpdateResult(resourceEvent));
    }

    private void observeSaveResult() {
        // Bound to the fragment's lifecycle instead of the view's, so this observer stays
        // registered while the view is torn down and rebuilt.
        this.viewModel.getUpdateResult().observe(this, resourceEvent -> onProfileUpdateResult(resourceEvent));
    }

    private void observeMobileNumber() {
        // Only forwards the email-check state to the binding. The form's toast event below
        // triggers the email check and save.
        this.viewModel.getEmailCheckStatus().observe(this.getViewLifecycleOwner(), resource -> onResourceChanged(resource));

        EditProfileForm editProfileForm = this.viewModel.getView();
        editProfileForm.getToastEvent().observe(this.getViewLifecycleOwner(), s -> this.onMobileNumberChanged(editProfileForm, s));
    }

    /**
     * A null value is ignored, so the previous delegate stays in place.
     */
    private void onFirstNameChanged(String text) {
        if (text != null) {
            binding.firstNameInput.setAccessibilityDelegate(createAccessibilityDelegate(text,
                    getContext().getString(R.string.firstName)));
        }
    }

    private void onLastNameChanged(String text) {
        if (text != null) {
            binding.cityInput.setAccessibilityDelegate(createAccessibilityDelegate(text,
                    getContext().getString(R.string.lastName)));
        }
    }

    private void onCityChanged(String text) {
        if (text != null) {
            binding.emailInput.setAccessibilityDelegate(createAccessibilityDelegate(text,
                    getContext().getString(R.string.city)));
        }
    }

    private void onDobChanged(String text) {
        if (text != null) {
            binding.lastNameInput.setAccessibilityDelegate(createAccessibilityDelegate(text,
                    getContext().getString(R.string.dob1_my_profile)));
        }
    }

    private void onEmailChanged(String text) {
        // Sets zipInput's content description from the form's formatted mobile number.
        String accessibilityValue = this.viewModel.getView().formatMobileNumber();
        binding.zipInput.setContentDescription(accessibilityValue);
    }

    private void onMessageEvent(Event<Integer> event) {
        if (event == null) return;
        // An event whose content comes back null is skipped.
        Integer stringResId = event.getContentIfNotHandled();
        if (stringResId == null) return;

        // The empty_string resource acts as a "no message" marker and suppresses the dialog.
        if (!stringResId.equals(R.string.empty_string)) {
            showMessage("", getString(stringResId));
        }
    }

    /**
     * On SUCCESS, a loyalty member triggers updateMemberFromView and this screen stays open;
     * others get a success dialog and the screen is popped. ERROR shows the message from the
     * resource, and any other status only updates the binding. The form's updated member is
     * cleared after every delivered resource.
     */
    private void onUpdateResult(Event<Resource<UiMessage>> resourceEvent) {
        Resource<UiMessage> uiMessageResource = resourceEvent.getContentIfNotHandled();
        if (uiMessageResource != null) {
            binding.setResource(uiMessageResource);

            UiMessage uiMessage = uiMessageResource.data;
            Status status = uiMessageResource.status;
            if (status == Status.SUCCESS) {
                if (member.isLoyaltyUser()) {
                    viewModel.updateMemberFromView();
                } else {
                    showMessage(getString(R.string.success), getString(R.string.update_profile_success));
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            } else if (status == Status.ERROR) {
                showMessage(uiMessage.getTitle(), uiMessage.getDescription());
            }
            viewModel.getView().setUpdatedMember(null);
        }
    }

    /**
     * Like onUpdateResult, but with no loyalty branch. An ERROR with an empty description shows no
     * dialog at all.
     */
    private void onProfileUpdateResult(Event<Resource<UiMessage>> resourceEvent) {
        Resource<UiMessage> uiMessageResource = resourceEvent.getContentIfNotHandled();
        if (uiMessageResource != null) {
            binding.setResource(uiMessageResource);

            UiMessage uiMessage = uiMessageResource.data;
            Status status = uiMessageResource.status;
            if (status == Status.SUCCESS) {
                showMessage(getString(R.string.success), getString(R.string.update_profile_success));
                getActivity().getSupportFragmentManager().popBackStack();
            } else if (status == Status.ERROR) {
                if (!uiMessage.getDescription().isEmpty()){
                    showMessage(uiMessage.getTitle(), uiMessage.getDescription());
                }

            }
            viewModel.getView().setUpdatedMember(null);
        }
    }

    private void onResourceChanged(Resource resource) {
        binding.setResource(resource);
    }

    /**
     * Runs the email check and save only when validateEmail(false) passes and the email differs
     * from the stored one, passing the event's text and EditProfileAction.NONE.
     */
    private void onMobileNumberChanged(EditProfileForm form, String message) {
        if (form.validateEmail(false) && form.isEmailChanged()) {
            viewModel.checkEmailAndSave(message, null, EditProfileViewModel.EditProfileAction.NONE);
        }
    }

    /**
     * The raw List is passed straight on to setupMemberTypes, which treats the elements as
     * MemberTypesItem.
     */
    private void onMemberTypesChanged(List memberTypesItems) {
        setupMemberTypes(memberTypesItems);
    }


    private void onServicesTypesChanged(List servicesItems) {
        setupServicesTypes(servicesItems);
    }

    private void onVehicleBrandsChanged(List vehiclebrandItems) {
        setupVehicleBrands(vehiclebrandItems);
    }

    // The label is read as the node text; the current value is appended to the mandatory-field hint.
    private View.AccessibilityDelegate createAccessibilityDelegate(String value, String label) {
        return new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setText(label);
                // setHintText exists only from API 26, so older devices announce just the label
                // without the value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    info.setHintText(getContext().getResources().getString(R.string.str_mandatory_fiels) + value);
                }
            }
        };
    }

    /**
     * Preselects the member's gender after converting it to upper camel case. When no item
     * matches, getPosition gives -1 and no selection is set. Spinner reports its first laid-out
     * selection to the listener, so the form's gender gets the shown item even without a tap.
     */
    private void setupGenderSpinner(final List<String> genders) {
        final Spinner spinner = binding.genderSpinner;
        ArrayAdapter<String> adapter = new SpinnerItemAdapter(getActivity(), R.layout.simple_spinner_item, genders);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner.setAdapter(adapter);

        int selectedPosition = adapter.getPosition(AppUtils.toUpperCamelCase(member.getGender()));
        if (selectedPosition > -1) {
            spinner.setSelection(selectedPosition);
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewModel.getView().getGender().setValue(genders.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds the comma-separated service names from the member's service ids. With the enabled
     * flag it redraws from the view model's selectedValue; otherwise it fills in once from the
     * member.
     */
    private void setupServicesTypes(List<ServicesEntity> servicesEntities) {
        List<ServicesTypesItem> servicesTypesItems = member.getServicesTypes();
        String serviceName = buildServicesTypeText(servicesTypesItems, servicesEntities);

        if (EditProfileViewModel.enabled) {
            this.viewModel.selectedValue.observe(this.getViewLifecycleOwner(), s -> this.showServicesType(s));
        } else {
            updateServicesType(servicesTypesItems, serviceName);
        }

        binding.confirmInput.setOnClickListener(this::openServiceTypeSelection);
    }

    private void updateServicesType(List<ServicesTypesItem> servicesTypesItems, String serviceName) {
        // The services are shown only for a loyalty member with a non-empty service list.
        // Otherwise the placeholder text is shown and the label is hidden.
        if (member.getServicesTypes() != null && !servicesTypesItems.isEmpty() && member.isLoyaltyUser()) {
            binding.errorText.setVisibility(View.VISIBLE);
            binding.confirmInput.setText(serviceName);
            binding.buttonContainer.setContentDescription(serviceName + getString(R.string.services_type) + getString(R.string.doubletap_service_edit_description));
            viewModel.getView().getServicesTypes().setValue(member.getServicesTypes());
            // Storing the name in selectedValue lets the selection screen and showServicesType
            // start from the same text.
            viewModel.selectedValue.setValue(serviceName);
        } else {
            binding.errorText.setVisibility(View.GONE);
            binding.confirmInput.setText(R.string.services_type);
        }
    }

    /**
     * The first fuel entry is treated as a placeholder: position 0 never writes a fuel id to the
     * form.
     */
    private void setupFuelSpinner(List<FuelItem> fuelItems) {
        ArrayAdapter<FuelItem> adapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, fuelItems);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        binding.stateSpinner.setAdapter(adapter);
        binding.stateSpinner.setPrompt(getResources().getString(R.string.type_of_fuel));
        binding.stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    binding.titleText.setVisibility(View.VISIBLE);
                    FuelItem fuelTypes = (FuelItem) parent.getItemAtPosition(position);
                    binding.stateSpinner.setSelection(position);
                    viewModel.getView().setFuelTypeId(fuelTypes.getCode());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Resets the prompt only when the member has no fuel type recorded.
                if (member.getIdFuelType().isEmpty()) {
                    binding.stateSpinner.setPrompt(getResources().getString(R.string.type_of_fuel));
                }
            }
        });
        // Codes are matched case-insensitively. A null form value never matches, because
        // equalsIgnoreCase(null) is false, so the prompt stays set. setSelection(i, false) jumps
        // to the item without animation.
        String idFuelType = viewModel.getView().getFuelTypeId().getValue();
        for (int i = 0; i < fuelItems.size(); i++) {

            if (fuelItems.get(i).getCode().equalsIgnoreCase(idFuelType)) {
                binding.stateSpinner.setSelection(i, false);
                viewModel.getView().setFuelTypeId(fuelItems.get(i).getCode());
                break;
            } else {
                binding.stateSpinner.setPrompt(getResources().getString(R.string.type_of_fuel));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Like setupServicesTypes: with the enabled flag it follows selectedBrand, otherwise it
     * resolves the form's brand id against the list once. In both cases a click opens the brand
     * picker.
     */
    private void setupVehicleBrands(List<VehiculeBrandsItem> vehiclebrands) {

        if (EditProfileViewModel.enabled) {
            this.viewModel.selectedBrand.observe(this.getViewLifecycleOwner(), s -> this.showVehicleBrand(s));
        } else {
            updateVehicleBrand(vehiclebrands);
        }

        binding.notesInput.setOnClickListener(this::openVehicleBrandSelection);
    }

    private void updateVehicleBrand(List<VehiculeBrandsItem> vehiclebrands) {
        String vehicleBrandId = viewModel.getView().getVehicleBrandId().getValue();
        // When the id matches no brand, the label is made visible but the text keeps whatever it
        // held before. Ids are compared exactly, unlike fuel and member-type codes.
        if (!TextUtils.isEmpty(vehicleBrandId) && member.isLoyaltyUser()) {
            binding.labelText.setVisibility(View.VISIBLE);

            for (VehiculeBrandsItem vehiculeBrandsItem : vehiclebrands) {
                if (vehiculeBrandsItem.getIdVehiculeBrands().equals(vehicleBrandId)) {
                    binding.notesInput.setText(vehiculeBrandsItem.getLabelVehiculeBrands());
                    viewModel.getView().getVehicleBrandId().setValue(vehiculeBrandsItem.getIdVehiculeBrands());
                    viewModel.selectedBrand.setValue(vehiculeBrandsItem);
                }
            }

        } else {
            binding.labelText.setVisibility(View.GONE);
            binding.notesInput.setText(R.string.vehicle_brand);
        }
    }


    /**
     * Unlike the fuel spinner, every position, including the first, writes its code to the form.
     */
    private void setupMemberTypes(List<MemberTypesItem> memberTypesItems) {
        ArrayAdapter<MemberTypesItem> adapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, memberTypesItems);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        binding.countrySpinner.setPrompt(getResources().getString(R.string.customer_type));
        binding.countrySpinner.setAdapter(adapter);
        binding.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                MemberTypesItem memberTypesItem = (MemberTypesItem) parent.getItemAtPosition(position);
                viewModel.getView().setMemberType(memberTypesItem.getCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                binding.countrySpinner.setPrompt(getResources().getString(R.string.customer_type));
            }
        });

        // dobLabel is hidden on each miss and shown only when a code matches case-insensitively.
        // An empty list skips the loop and leaves the label as it was.
        String memberTypeId = viewModel.getView().getMemberType().getValue();
        for (int i = 0; i < memberTypesItems.size(); i++) {
            if (!TextUtils.isEmpty(memberTypeId) && memberTypeId.equalsIgnoreCase(memberTypesItems.get(i).getCode())) {
                binding.dobLabel.setVisibility(View.VISIBLE);
                binding.countrySpinner.setSelection(i);
                viewModel.getView().setMemberType(memberTypesItems.get(i).getCode());
                break;
            } else {
                binding.dobLabel.setVisibility(View.GONE);
                binding.countrySpinner.setPrompt(getResources().getString(R.string.customer_type));
            }
        }
        adapter.notifyDataSetChanged();
    }


    private void observeFuelTypes() {
        this.viewModel.getFuelTypes().observe(this.getViewLifecycleOwner(), fuelItems -> onFuelTypesChanged(fuelItems));
    }

    /**
     * Follows the order of the services list and capitalises each name. For example, services
     * ("A1","CAR WASH") and ("B2","oil") with member ids "a1" and "b2" give "Car wash,Oil". A null
     * list on either side gives "".
     */
    private String buildServicesTypeText(List<ServicesTypesItem> servicesTypesItems, List<ServicesEntity> servicesEntityList) {
        StringBuilder builder = new StringBuilder();
        if (servicesEntityList == null || servicesTypesItems == null) {
            return "";
        }
        for (ServicesEntity servicesEntity : servicesEntityList) {
            for (ServicesTypesItem servicesTypesItem : servicesTypesItems) {
                if (servicesEntity.getCode().equalsIgnoreCase(servicesTypesItem.getIdServicesTypes())) {
                    builder.append(servicesEntity.getName().substring(0, 1).toUpperCase() + servicesEntity.getName().substring(1).toLowerCase());
                    builder.append(",");
                }
            }
        }
        String serviceTypes = builder.toString();
        // Strips only the single trailing comma left by the loop.
        return serviceTypes.replaceAll(",$", "");
    }

    /**
     * Builds new FuelItem copies with title-cased names, so the list held by the view model keeps
     * its original names.
     */
    private void onFuelTypesChanged(List<FuelItem> fuelItems) {
        List<FuelItem> newFuelTypes = new ArrayList<>();
        for (FuelItem fuelItem : fuelItems) {
            String toUpdatedCamelCase = AppUtils.toTitleCase(fuelItem.getName());
            FuelItem newFuel = new FuelItem(fuelItem.getCode(), toUpdatedCamelCase);
            newFuelTypes.add(newFuel);
        }
        setupFuelSpinner(newFuelTypes);
    }

    /**
     * Loads the font from assets on every call. An empty or null value restores the placeholder
     * text and hides the label.
     */
    private void showServicesType(String service) {
        if (!TextUtils.isEmpty(service)) {
            Typeface myFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Shell-Medium.otf");
            binding.confirmInput.setTypeface(myFont);
            binding.confirmInput.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_40));
            binding.confirmInput.setText(service);
            binding.errorText.setVisibility(View.VISIBLE);

            binding.buttonContainer.setContentDescription(service + getString(R.string.services_type) + getString(R.string.doubletap_edit_description));
        } else {
            binding.errorText.setVisibility(View.GONE);
            binding.confirmInput.setText(R.string.services_type);
        }
    }

    /**
     * Services and vehicle brands share serviceTypeTag, so a reused fragment keeps the
     * SelectionType it was first created with.
     */
    private void openServiceTypeSelection(View view) {
        ServiceTypeSelectionFragment fragment = (ServiceTypeSelectionFragment) getActivity().getSupportFragmentManager().findFragmentByTag(MyProfileFragment.serviceTypeTag);
        if (fragment == null) {
            fragment = ServiceTypeSelectionFragment.newInstance(viewModel, member, ServiceTypeSelectionFragment.SelectionType.SERVICE);
        }

        FragmentTransactions.addFragmentToBackStack(getActivity().getSupportFragmentManager(), fragment, R.id.fragmentContainer, MyProfileFragment.serviceTypeTag);
    }


    /**
     * The item must be non-null. An empty label changes nothing; otherwise the chosen brand id is
     * written back to the form.
     */
    private void showVehicleBrand(VehiculeBrandsItem vehiculeBrandsItem) {
        if (!TextUtils.isEmpty(vehiculeBrandsItem.getLabelVehiculeBrands())) {
            Typeface myFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Shell-Medium.otf");
            binding.notesInput.setTypeface(myFont);
            binding.notesInput.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_40));
            binding.notesInput.setText(vehiculeBrandsItem.getLabelVehiculeBrands());

            binding.bottomBar.setContentDescription(vehiculeBrandsItem.getLabelVehiculeBrands() + getString(R.string.vehicle_brand) + getString(R.string.doubletap_edit_description));
            binding.labelText.setVisibility(View.VISIBLE);
            viewModel.getView().getVehicleBrandId().setValue(vehiculeBrandsItem.getIdVehiculeBrands());
        }
    }

    /**
     * Same lookup-or-create path as openServiceTypeSelection, with VEHICLE mode for new instances.
     */
    private void openVehicleBrandSelection(View view) {
        ServiceTypeSelectionFragment fragment = (ServiceTypeSelectionFragment) getActivity().getSupportFragmentManager().findFragmentByTag(MyProfileFragment.serviceTypeTag);
        if (fragment == null) {
            fragment = ServiceTypeSelectionFragment.newInstance(viewModel, member, ServiceTypeSelectionFragment.SelectionType.VEHICLE);
        }

        FragmentTransactions.addFragmentToBackStack(getActivity().getSupportFragmentManager(), fragment, R.id.fragmentContainer, MyProfileFragment.serviceTypeTag);
    }

    /**
     * Needs an attached activity, since the application is read from it. ViewModelProvider returns
     * the existing view model when one is already held for this fragment, so the factory and the
     * objects built here are used only the first time.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        application = (ShellApplication) getActivity().getApplication();
        AccountRepository accountRepository = new AccountRepository(application);

        Validator validator = new Validator();
        EditProfileForm editProfileForm = new EditProfileForm(validator);
        Analytics analytics = new Analytics(application.getCountryHolder(),
                application.getUserApiService(),
                application);

        Dispatcher dispatcher = new Dispatcher(application);
        EditProfileViewModelFactory factory =
                new EditProfileViewModelFactory(editProfileForm,
                        accountRepository,
                        analytics,
                        dispatcher,
                        application.getOfferDetailsRepo());

        viewModel = new ViewModelProvider(this, factory).get(EditProfileViewModel.class);
    }

    /**
     * Reuses the home menu but hides the edit-profile and notification items on this screen.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.home, menu);
        MenuItem menuItem = menu.findItem(R.id.action_edit_prof);
        menuItem.setVisible(false);

        menu.findItem(R.id.action_notification_count).setVisible(false);
        menu.findItem(R.id.action_notification).setVisible(false);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes taps on the notification-count item, so they go no further.
        if (item.getItemId() == R.id.action_notification_count) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the whole window content from accessibility services.
        getActivity().getWindow().getDecorView().getRootView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the accessibility state hidden in onPause; the two calls must stay paired, or
        // the window stays hidden from screen readers.
        getActivity().getWindow().getDecorView().getRootView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    }

    /**
     * Must be called before onActivityCreated; both onActivityCreated and most handlers read this
     * member.
     */
    public void setMember(Member member) {
        this.member = member;
    }

    public Member getMember() {
        return member;
    }

    /**
     * Returns null before onCreate has run.
     */
    public EditProfileViewModel getViewModel() {
        return viewModel;
    }
}
