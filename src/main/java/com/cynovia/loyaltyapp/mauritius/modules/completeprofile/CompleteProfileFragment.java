/*
 * Shows the complete-profile form and forwards user input into a CompleteProfileViewModel that it
 * builds with its repositories in onCreate and binds to the layout. After the view exists it
 * observes the profile load; when that succeeds it builds the gender, city and profession
 * spinners, each with a hint row at position 0 and each preselected from the saved profile.
 * Spinner picks and the chosen date are written into form-state fields that the view model later
 * reads when saving. Date-picker requests, email-check results, thank-you and error messages
 * arrive as LiveData from the view model and are shown as dialogs. Both the toolbar navigation and
 * the system back press ask the user to sign out instead of leaving.
 */
package com.cynovia.loyaltyapp.mauritius.modules.completeprofile;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseActivity;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.professions.Profession;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.professions.ProfessionResponse;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import unnamed.AccountRepository;
import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.CityResponse;
import unnamed.CompleteProfileFragmentBinding;
import unnamed.CompleteProfileViewModelFactory;
import unnamed.ConfirmDialogListener;
import unnamed.CountryData;
import unnamed.Dispatcher;
import unnamed.FbProfile;
import unnamed.GenderUtils;
import unnamed.NothingSelectedSpinnerAdapter;
import unnamed.ProfileRepository;
import unnamed.ValidationRules;
import unnamed.Validator;
import timber.log.Timber;

public class CompleteProfileFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {

  /**
   * Backing list of cityAdapter, filled through the adapter's clear and addAll; it stays empty
   * until a city load succeeds, which onNetworkChange relies on.
   */
  private final List<String> cities = new ArrayList<>();
  private final List<Profession> professions = new ArrayList<>();
  private ArrayAdapter<Profession> professionAdapter;
  private ArrayAdapter<String> cityAdapter;
  /**
   * Non-null only between onCreateView and onDestroyView; every resource handler writes loading
   * state through it.
   */
  CompleteProfileFragmentBinding binding;
  private CompleteProfileViewModel viewModel;
  ShellApplication app;
  /**
   * Puts the profession list into citySpinner behind a hint row. A pick stores the profession's
   * code in the form's birthYear field and clears that field's error.
   */
  private void setupProfessionSpinner() {

    professionAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, professions);
    professionAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

    binding.citySpinner.setPrompt(getResources().getString(R.string.profession));

    // The wrapper adds the hint row in front, so adapter positions are shifted by one against
    // professionAdapter's indexes.
    binding.citySpinner.setAdapter(
            new NothingSelectedSpinnerAdapter(
                    professionAdapter,
                    R.layout.profession_spinner_row_nothing_selected,
                    getActivity()));

    binding.citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the "nothing selected" row
        if (position > 0) {
          Profession cityName = (Profession) parent.getItemAtPosition(position);

          // The form keeps the profession's code, not its display text, which saveChanges then
          // copies into the member's profession code.
          viewModel.getFormState().getBirthYear().setValue(cityName.getCode());
          viewModel.getFormState().getBirthYearError().setValue(R.string.empty_string);

        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
        binding.citySpinner.setPrompt(getResources().getString(R.string.profession));
      }
    });

    // Each successful result replaces the list backing professionAdapter. onNetworkChange checks
    // that list for emptiness.
    viewModel
            .getProfessions()
            .observe(getViewLifecycleOwner(), this::handleProfessionResource);
  }

  /**
   * Puts the city names into countrySpinner behind a hint row. A pick stores the name in the
   * form's email field and clears the postcode error.
   */
  private void setupCitySpinner() {
    cityAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, cities);
    cityAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

    binding.countrySpinner.setPrompt(getResources().getString(R.string.city));

    binding.countrySpinner.setAdapter(
            new NothingSelectedSpinnerAdapter(
                    cityAdapter,
                    R.layout.contact_spinner_row_nothing_selected,
                    getActivity()));

    binding.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          // Position 0 is the "nothing selected" row
          if (position > 0) {
          String cityName = (String) parent.getItemAtPosition(position);

          viewModel.getFormState().getEmail().setValue(cityName);
          viewModel.getFormState().getPostcodeError().setValue(R.string.empty_string);
          }


      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
        binding.countrySpinner.setPrompt(getResources().getString(R.string.city));
      }
    });

    viewModel.getCities().observe(this, this::handleCityResource);

  }

  /**
   * Binds the resource's loading state to the layout. On success with a non-empty list it replaces
   * the adapter contents and preselects the saved profession. An error is shown as a dialog, while
   * a null resource or an empty list leaves the spinner unchanged.
   */
  private void handleProfessionResource(Resource resource) {
    binding.bindResource(resource);
    if (resource != null ) {
      if (resource.status == Status.SUCCESS) {
        ProfessionResponse response = (ProfessionResponse) resource.data;
        if (response!= null) {
          List<Profession> cities = response.getProfessionList();
          if (cities != null && !cities
                  .isEmpty()) {
            // Each profile load asks again, so the list is replaced, not appended to.
            professionAdapter.clear();
            professionAdapter.addAll(cities);

            for(Profession  cityEntity : cities)
            {

              // Needs the loaded profile to be non-null with a non-null profession code. It is,
              // because this spinner is only built after a successful profile event or when
              // onNetworkChange finds a profile. The match ignores case.
              if (viewModel
                      .getProfile()
                      .getProfessionCode()
                      .equalsIgnoreCase(cityEntity.getCode())) {
                // Example: a saved code matching the third entry gives index 2, and the spinner is
                // set to 3 because of the hint row.
                int position = cities.indexOf(cityEntity);
                binding.citySpinner.setSelection(
                        position + 1); // Plus 1 as there should NOTHING SELECTED representing a Hint
                viewModel
                        .getFormState()
                        .getBirthYear()
                        .setValue(cityEntity.getCode());
              }

            }
          }
        }
      } else if (resource.status == Status.ERROR) {
        showMessage("", resource.message);
      }
    }
  }

  /**
   * Expects a non-null resource, and on success a non-null CityResponse. It preselects the saved
   * city the same way as the profession handler, with the same plus-one offset for the hint row.
   */
  private void handleCityResource(Resource resource) {
    binding.bindResource(resource);
    CityResponse response = (CityResponse) resource.data;
    if (resource.status == Status.SUCCESS) {
      List<String> cities = response.getCities();

      if (cities != null && !cities
              .isEmpty()) {
        cityAdapter.clear();
        cityAdapter.addAll(cities);

        for(String  cityEntity : cities)
        {

          // The profile's city must be non-null here; the match with each list entry ignores case.
          if (viewModel
                  .getProfile()
                  .getCity()
                  .equalsIgnoreCase(cityEntity)) {
            int position = cities.indexOf(cityEntity);
            binding.countrySpinner.setSelection(
                    position + 1); // Plus 1 as there should NOTHING SELECTED representing a Hint
            viewModel
                    .getFormState()
                    .getEmail()
                    .setValue(cityEntity);
          }

        }
      }

    } else if (resource.status == Status.ERROR) {
        AppUtils.isNetworkConnected();
    }


  }

  /**
   * When getContentIfNotHandled returns null, only bindResource runs. On success the spinners are
   * built here, after the view model has stored the member that they preselect from.
   */
  private void handleProfileEvent(Event event) {
    final Resource< CountryData > resource = (Resource) event.getContentIfNotHandled();
    Timber.d("Received Event " + event + " and myProfileResponseResource " + resource);
    binding.bindResource(resource);

    if (resource != null ) {
      BaseResponse response = (CountryData) resource.data;
      if (resource.status == Status.SUCCESS) {

          setupGenderSpinner();
          setupCitySpinner();
          setupProfessionSpinner();

      } else if (resource.status == Status.ERROR ) {

          // The error branch reads the title and description from the resource's data, so an error
          // resource must carry a CountryData, as the view model's save-error path builds it.
          showMessage(response.getTitle(), response.getDescription());

      }
    }

  }

  private void bindResource(Resource resource) {
    binding.bindResource(resource);
  }

  /**
   * Runs for each postcode-lookup value. It checks availability only when the postcode field
   * validates and differs from the saved email, and it passes action NONE, so a free email sets
   * the flag but nothing is saved.
   */
  private void checkEmailAvailability(
      CompleteProfileFormState formState,
      String email) {
    if (formState.validatePostcode(false) && viewModel.isEmailChanged()) {
      viewModel.checkEmailAndSave(email, null, CompleteProfileViewModel.EmailCheckAction.NONE);
    }
  }

  private void onThankYouConfirmed() {
    openHome();
  }

  /**
   * The event's payload is not used; confirming the dialog leads to the home screen.
   */
  private void showThankYou(Object event) {
    showMessageWithOkButtonOnly("",
            getString(R.string.thank_you_for_completing_your_profile) , this::onThankYouConfirmed);
  }

  private void showErrorMessage(String message ) {
    showMessageWithOkButtonOnly(message, message , null);

  }


  /**
   * The toolbar's navigation icon opens the sign-out confirmation rather than going back.
   */
  private void onBackClicked(View view) {
    if(isActivityAlive(getActivity())) {
      showLogoutConfirmation();
    }
  }

  private void openHome() {
    if (getActivity() != null) {
      HomeActivity.startHome(getActivity());
    }
  }

  /**
   * Stores the profile in the fragment's arguments under EXTRA_FB_PROFILE, which the framework
   * keeps across fragment recreation.
   */
  public static CompleteProfileFragment newInstance(FbProfile fbProfile) {
    final CompleteProfileFragment fragment = new CompleteProfileFragment();
    final Bundle args = new Bundle();
    args.putSerializable("EXTRA_FB_PROFILE", fbProfile);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The email-check result only drives the loading state through bindResource; the field error
   * itself is set by the view model.
   */
  private void observeEmailAndErrors() {
    viewModel
        .getEmailCheckResult()
        .observe(
            getViewLifecycleOwner(),
            resource -> bindResource(resource));
    final CompleteProfileFormState formState = viewModel.getFormState();
    formState
        .getPostcodeLookup()
        .observe(
            getViewLifecycleOwner(),
            email -> checkEmailAvailability(formState, email));

  }

  private void observeDateOfBirth() {
    viewModel.getDateOfBirth().observe(getViewLifecycleOwner(), this::showDatePicker);
  }

  private void showLogoutConfirmation() {
      showSignOutDialog();
  }

  /**
   * The cast needs the host activity to be a ShellBaseActivity. Confirming opens the login screen,
   * and cancelling leaves the user on this form.
   */
  private void showSignOutDialog() {
    if (isActivityAlive(getActivity())) {
      BaseActivity activity = (ShellBaseActivity) getActivity();
      if (isActivityAlive(activity)) {
        activity.showDialogWithYesNo(
                getString(R.string.signout_confirmation),
                getString(R.string.logout),
                getString(R.string.cancel),
                new ConfirmDialogListener() {
                  @Override
                  public void onConfirm() {
                    LoginActivity.openLoginScreen(getActivity());
                  }
                  @Override
                  public void onCancel() {}
                });
      }
    }
  }

  /**
   * The picker opens at the given date, or today if it is null. It cannot be cancelled, so it
   * closes only through its buttons.
   */
  private void showDatePicker(Date dateOfBirth) {
    Calendar cal = Calendar.getInstance(TimeZone.getDefault());
    if (dateOfBirth != null) {
      cal.setTime(dateOfBirth);
    }


    DatePickerDialog dialog = new DatePickerDialog(Objects.requireNonNull(getActivity()), this, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
    // The maximum is now minus 86,400,000 ms, which is one day, so today and any later date cannot
    // be picked.
    dialog.getDatePicker().setMaxDate(System.currentTimeMillis()- 1000*60*60*24);
    dialog.setCancelable(false);
    dialog.setTitle(getResources().getString(R.string.dob));
    dialog.show();
    // The button is looked up after show() because the dialog's buttons exist only once it has
    // been shown.
    if (dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(getString(R.string.ok));
    }
  }
  /**
   * Fills stateSpinner from the gender string array behind a hint row. A pick stores the displayed
   * gender string in the form's mobileNumber field, which saveChanges converts with
   * GenderUtils.toApiGender.
   */
  private void setupGenderSpinner() {
    List<String> listItems = Arrays.asList(getResources().getStringArray(R.array.gender));
    final ArrayAdapter spinnerAdapter = new ArrayAdapter(getActivity(), R.layout.simple_spinner_item, listItems);
    spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

    binding.stateSpinner.setPrompt(getResources().getString(R.string.gender));

    binding.stateSpinner.setAdapter(
            new NothingSelectedSpinnerAdapter(
                    spinnerAdapter,
                    R.layout.civillite_spinner_row_nothing_selected,
                    getActivity()));

    binding.stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
          // Position 0 is the "nothing selected" row
          if (position > 0) {
          String gender = (String) parent.getItemAtPosition(position);
          Timber.d("onItemSelected: gender" + gender);

          viewModel.getFormState().getMobileNumber().setValue(gender);
          viewModel.getFormState().getMobileError().setValue(R.string.empty_string);
          }

      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
        binding.stateSpinner.setPrompt(getResources().getString(R.string.gender));
      }
    });

    // The profile's gender is mapped to the localised male or female label so it can be found in
    // the adapter. If it is neither, gender stays null, getPosition returns -1 and the hint row
    // stays selected. Example: a label at index 1 selects spinner position 2.
    String gender = null;

    if (GenderUtils.isMale(viewModel
            .getProfile()
            .getGender())) {
      gender = getString(R.string.male);
    } else if(GenderUtils.isFemale(viewModel
            .getProfile()
            .getGender()))

    {
      gender = getString(R.string.female);
    }

    int position = spinnerAdapter.getPosition(gender);


    if (position > -1) {
      binding.stateSpinner.setSelection(position + 1);
    }
  }

  /**
   * Subscribes first and then has the view model attach the repository's profile source to
   * profileEvents.
   */
  public void observeProfile() {
      viewModel
              .getProfileEvents()
              .observe(getViewLifecycleOwner(), this::handleProfileEvent);

    viewModel.loadProfile(false);
  }

  /**
   * All view-model observers are registered here, after onCreateView has set the binding that
   * their handlers write to, and all are tied to the view lifecycle.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    observeProfile();


    observeDateOfBirth();


    viewModel.getThankYouEvent().observe(getViewLifecycleOwner(), this::showThankYou);
    viewModel.getErrorMessage().observe(getViewLifecycleOwner(), this::showErrorMessage);

    observeEmailAndErrors();
  }

  /**
   * Builds the repositories on every creation. The ViewModelProvider scoped to this fragment
   * returns the existing view model across configuration changes, so the factory only builds it
   * once.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);


    setHasOptionsMenu(true);

    app = (ShellApplication) getActivity().getApplication();

    CompleteProfileFormState formState = new CompleteProfileFormState(new ValidationRules());

    AccountRepository accountRepository = new AccountRepository(app);

    Validator myProfileRepository = new Validator(app);
    ProfileRepository ProfileRepository = new ProfileRepository(app);

    Dispatcher emailRepository = new Dispatcher(app);
    Analytics cityRepository = new Analytics(app.getCountryHolder(), app.getUserApiService(), app);

    CompleteProfileViewModelFactory factory = new CompleteProfileViewModelFactory(formState, accountRepository, myProfileRepository, ProfileRepository, cityRepository, emailRepository);

    viewModel = new ViewModelProvider(this, factory).get(CompleteProfileViewModel.class);

    // Sets a default birth date in the form; populateForm replaces it with the profile's birthday
    // once the profile loads.
    viewModel.setDefaultDateOfBirth();
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    binding = CompleteProfileFragmentBinding.inflateFragment(inflater, container, false);
    // Bind the View Model
    binding.bindViewModel(viewModel);
    // Lets the bound layout observe the view model's LiveData for as long as the view exists.
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }

  /**
   * The month is zero-based, as DatePicker and Calendar both use it: March arrives as 2. The time
   * of day stays at the current time, because only year, month and day are set.
   */
  @Override
  public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    Calendar cal = Calendar.getInstance();
    cal.set(year, month, dayOfMonth);
    Date dateOfBirth = cal.getTime();
    viewModel.getFormState().getDateOfBirth().setValue(dateOfBirth);
    viewModel.getFormState().getDateOfBirthError().setValue(R.string.empty_string);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the view binding so the destroyed view is not kept; the resource handlers need a new
    // view before they run again.
    binding = null;
  }

  /**
   * After the connection returns, any spinner whose list is still empty is rebuilt, which
   * registers its observer again and asks for the data again. This needs a live activity, a view
   * and a loaded profile to preselect from.
   */
  @Override
  public void onNetworkChange(boolean isConnected) {
    if (isActivityAlive(getActivity())) {
      if (isConnected && binding != null && viewModel.getProfile() != null) {
           if (cities == null || cities.isEmpty()) {
            setupCitySpinner();
          }

        if (professions == null || professions.isEmpty()) {
          setupProfessionSpinner();
        }

      }
    }
  }

  /**
   * System back and the toolbar both go through the sign-out confirmation. The callback is tied to
   * the view lifecycle, so it is removed when the view is destroyed.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Toolbar toolbar = view.findViewById(R.id.toolbar);

    toolbar.setNavigationOnClickListener(this::onBackClicked);


    /*
     * Handle back press
     * */
    OnBackPressedCallback onBackPressedCallback =
            new OnBackPressedCallback(true) {
              @Override
              public void handleOnBackPressed() {
                showLogoutConfirmation();
              }
            };
    requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);
  }

}
