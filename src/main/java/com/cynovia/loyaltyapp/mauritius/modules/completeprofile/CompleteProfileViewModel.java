/*
 * Keeps the complete-profile form state and member data across configuration changes. loadProfile
 * routes the repository's profile into profileEvents; on success it keeps the saved member, an
 * editable copy and fills the form. saveChanges copies the form into that copy, builds a member
 * holding only the changed fields plus sub, and either saves it at once or first checks the email,
 * saving when the check finds it not active. Save results return through profileEvents as loading
 * or error and through the thank-you event on success.
 */
package com.cynovia.loyaltyapp.mauritius.modules.completeprofile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.professions.ProfessionResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.registeruser.RegisterUserResponse;

import java.util.Calendar;
import java.util.Date;

import unnamed.AccountRepository;
import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.CityResponse;
import unnamed.CountryData;
import unnamed.DateFormatUtils;
import unnamed.Dispatcher;
import unnamed.GenderUtils;
import unnamed.LoginResponse;
import unnamed.ProfileRepository;
import unnamed.SingleLiveEvent;
import unnamed.UiMessage;
import unnamed.Validator;
import timber.log.Timber;

public class CompleteProfileViewModel extends ViewModel {

  /**
   * Fired by handleSaveResponse after a successful update; the fragment answers with the thank-you
   * dialog.
   */
  private final SingleLiveEvent saveCompleted = new SingleLiveEvent();
  private final SingleLiveEvent emailEvent = new SingleLiveEvent();
  private final SingleLiveEvent citiesEvent = new SingleLiveEvent();
  /**
   * Set by publishDateOfBirth; the fragment opens the date picker with this value.
   */
  private final SingleLiveEvent<Date> dateOfBirth = new SingleLiveEvent<>();
  private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
  private final MediatorLiveData<Event<Resource<RegisterUserResponse>>> registerEvent =
      new MediatorLiveData<>();
  /**
   * Carries both profile-load results and the loading and error states of saves.
   */
  private final MediatorLiveData<Event<Resource<CountryData>>> profileEvents =
      new MediatorLiveData<>();
  private final MediatorLiveData<Resource<LoginResponse>> emailCheckResult =
      new MediatorLiveData<>();
  private final CompleteProfileFormState formState;
  private final AccountRepository memberRepository;
  private final ProfileRepository myProfileRepository;
  private final Analytics emailRepository;
  private final Dispatcher cityRepository;
  private final Validator professionRepository;
  /**
   * The member as last loaded. It is null until a load succeeds, and buildChangedProfile and
   * isEmailChanged read it without a null check.
   */
  private Member savedMember;
  /**
   * A copy of savedMember that saveChanges overwrites with form values, so savedMember keeps the
   * values it is compared against.
   */
  private Member editedMember;
  private Member changedMember;
  /**
   * Elapsed-realtime stamp of the last saveChanges attempt, used to drop calls that come within
   * one second of it.
   */
  private long lastSaveTime = 0;
  /**
   * True only after a successful check found the email not active; each new check starts by
   * setting it to false.
   */
  private boolean emailAvailable;
  /**
   * The email value sent by the most recent availability check.
   */
  private String checkedEmail;

  public CompleteProfileViewModel(
      CompleteProfileFormState formState,
      AccountRepository memberRepository,
      Validator professionRepository,
      ProfileRepository myProfileRepository,
      Analytics emailRepository,
      Dispatcher cityRepository) {
    this.formState = formState;
    this.memberRepository = memberRepository;
    this.professionRepository = professionRepository;
    this.myProfileRepository = myProfileRepository;
    this.emailRepository = emailRepository;
    this.cityRepository = cityRepository;
  }

  /**
   * The update-result source is removed before it is added, because MediatorLiveData rejects
   * adding the same source again with a different observer, and each method reference here is a
   * new one.
   */
  private void saveProfile( Member member) {
    final LiveData saveProfileEvent =
        memberRepository.getUpdateResult();

    profileEvents.removeSource(saveProfileEvent);
    profileEvents.addSource(saveProfileEvent, this::handleSaveResponse);

    memberRepository.updateMember(member);
  }

  /**
   * Compares each field with equals on the saved value, so saved fields must be non-null. Example:
   * only the city differs, so the result carries the city and sub and returns true.
   */
  private boolean buildChangedProfile() {
    changedMember = new Member();
    boolean changed = false;
    if (!savedMember.getFirstname().equals(editedMember.getFirstname())) {
      changedMember.setFirstname(editedMember.getFirstname());
      changed = true;
    }
    if (!savedMember.getLastname().equals(editedMember.getLastname())) {
      changedMember.setLastname(editedMember.getLastname());
      changed = true;
    }
    if (!savedMember.getGender().equals(editedMember.getGender())) {
      changedMember.setGender(editedMember.getGender());
      changed = true;
    }

    if (!savedMember.getBirthday().equals(editedMember.getBirthday())) {
      changedMember.setBirthday(editedMember.getBirthday());
      changed = true;
    }

    if (!savedMember.getEmail().equals(editedMember.getEmail())) {
      changedMember.setEmail(editedMember.getEmail());
      changed = true;
    }

    if (!savedMember.getProfessionCode().equals(editedMember.getProfessionCode())) {
      changedMember.setProfessionCode(editedMember.getProfessionCode());
      changed = true;
    }

    if (!savedMember.getCity().equals(editedMember.getCity())) {
      changedMember.setCity(editedMember.getCity());
      changed = true;
    }

    // Sub is always copied, identifying the member, but does not count as a change.
    changedMember.setSub(editedMember.getSub());
    return changed;
  }

  /**
   * On success savedMember is set and the form filled before profileEvents is updated, so the
   * fragment's spinner setup can already read getProfile.
   */
  private void handleProfileResponse(Event event) {
    final Resource< CountryData > resource = (Resource) event.getContentIfNotHandled();
    Timber.d("Received Event " + event + " and myProfileResponseResource " + resource);

    if (resource != null) {

      CountryData response = (CountryData) resource.data;
      if (resource.status == Status.SUCCESS) {
        savedMember = response.getMember();

        editedMember = savedMember.copyObject(savedMember);
        populateForm();
        profileEvents.setValue(new Event<>(resource));
      } else if (resource.status == Status.ERROR) {
        profileEvents.setValue(new Event<>(resource));
      }
    }
  }

  /**
   * A save error's UiMessage is turned into a CountryData error, so the fragment's profile handler
   * can show its title and description; loading is passed through without data.
   */
  private void handleSaveResponse(
      Event receivedEvent) {
    final Resource resource =(Resource) receivedEvent.getContentIfNotHandled();
    if (resource != null) {
      if (resource.status == Status.ERROR) {
        BaseResponse model = (UiMessage) resource.data;
        profileEvents.setValue(
            new Event<>(
                Resource.error(
                    "", new CountryData(model.getTitle(), model.getDescription()))));
      }

      else if(resource.status == Status.LOADING){
        profileEvents.setValue(new Event<>(Resource.loading(null)));
      }
      else if (resource.status == Status.SUCCESS) {

        saveCompleted.call();
      }
    }
  }


  /**
   * Every state is forwarded to emailCheckResult for the loading display. An active account means
   * the email is taken. The source stays attached through loading and is removed after success or
   * error.
   */
  private void handleEmailCheck(
      EmailCheckAction emailCheckAction,
      Member member,
      LiveData emailCheckEvent,
      Resource resource) {
    emailCheckResult.setValue(resource);

    if (resource.status == Status.SUCCESS) {
      if (((LoginResponse) resource.data).isActive()) {
        emailAvailable = false;
        formState.getPostcodeError().setValue(R.string.error_email_already_exist);
      } else {
        emailAvailable = true;
        formState.getPostcodeError().setValue(R.string.empty_string);
        // Only checks started by saveChanges carry this action and a member, so only they save
        // here.
        if (emailCheckAction == EmailCheckAction.ACTION_CALL_EDIT_PROFILE_API) {
          saveProfile( member);
        }
      }
      emailCheckResult.removeSource(emailCheckEvent);
    } else if (resource.status == Status.ERROR) {
      emailAvailable = false;
      emailCheckResult.removeSource(emailCheckEvent);
    }
  }

  // Copies the saved member into the form fields
  private void populateForm() {
    formState.getFirstName().setValue(savedMember.getFirstname());
    formState.getLastName().setValue(savedMember.getLastname());
    // The form's field names differ from what they hold: mobileNumber holds the gender, postcode
    // the email, email the city and birthYear the profession code. The fragment's spinners and
    // saveChanges use the same mapping.
    formState.getMobileNumber().setValue(savedMember.getGender());
    // The profile holds the birthday as year-month-day, the pattern saveChanges writes too.
    Date date = DateFormatUtils.getInstance().parse(savedMember.getBirthday(), "yyyy-MM-dd");
    formState.getDateOfBirth().setValue(date);

    formState.getPostcode().setValue(savedMember.getEmail());
    formState.getEmail().setValue(savedMember.getCity());
    formState.getBirthYear().setValue(savedMember.getProfessionCode());

  }

  // Used by the fragment to load the profile
  public void loadProfile(boolean forceRefresh) {
    final LiveData myProfileResponseResource =
        myProfileRepository.getProfile();
    // Same removal before adding as in saveProfile, so loading again does not fail on a source
    // that is already attached.
    profileEvents.removeSource(myProfileResponseResource);
    profileEvents.addSource(myProfileResponseResource, this::handleProfileResponse);
  }

  public LiveData<Resource<CityResponse>> getCities() {
    return cityRepository.getCities();
  }

  public SingleLiveEvent getThankYouEvent() {
    return saveCompleted;
  }

  public MediatorLiveData<Resource<LoginResponse>> getEmailCheckResult() {
    return emailCheckResult;
  }

  public SingleLiveEvent<String> getErrorMessage() {
    return errorMessage;
  }

  LiveData<Event<Resource<CountryData>>> getProfileEvents() {
    return profileEvents;
  }

  public SingleLiveEvent<Date> getDateOfBirth() {
    return dateOfBirth;
  }

  public Member getProfile() {
    return savedMember;
  }

  public LiveData<Resource<ProfessionResponse>> getProfessions() {
    return professionRepository.getProfessions();
  }

  public CompleteProfileFormState getFormState() {
    return formState;
  }

  /**
   * Example: called on 10 June of year Y, it gives 9 June of year Y minus 18.
   */
  public void setDefaultDateOfBirth() {
        /*
         * Set the DOB to 18 years before yesterday
         */
    Calendar calendar = Calendar.getInstance();
    calendar.add(Calendar.DAY_OF_YEAR, -1);
    calendar.add(Calendar.YEAR, -18);
    Date defaultDateOfBirth = calendar.getTime();

    formState.getDateOfBirth().setValue(defaultDateOfBirth);
  }

  /**
   * Needs a loaded savedMember. The comparison ignores case, so a change in letter case alone does
   * not count as a change.
   */
  boolean isEmailChanged() {
    return !savedMember.getEmail().equalsIgnoreCase(formState.getPostcode().getValue());
  }

  // This passes the CURRENT DOB in the Form State to the Date picker
  public void publishDateOfBirth() {
    dateOfBirth.setValue(formState.getDateOfBirth().getValue());

  }

  // Top Level method for saving profile.
  public void saveChanges() {
    // A second call within 1000 ms is ignored. The stamp is recorded before validation, so an
    // invalid attempt also starts the wait.
    if ((AppUtils.getElapsedRealtime() - lastSaveTime) < 1000) {
      return;
    }
    lastSaveTime = AppUtils.getElapsedRealtime();
    boolean valid = formState.validateAll();
    if (!valid) {

      return;
    }

    editedMember.setFirstname(formState.getFirstName().getValue());
    editedMember.setLastname(formState.getLastName().getValue());
    // The displayed gender string is converted to the form the API uses, and the date is written
    // with the same pattern populateForm parses.
    editedMember.setGender(GenderUtils.toApiGender(formState.getMobileNumber().getValue()));
    editedMember.setBirthday(
        DateFormatUtils.getInstance().format(formState.getDateOfBirth().getValue(), "yyyy-MM-dd"));

    editedMember.setEmail(formState.getPostcode().getValue());
    editedMember.setCity(formState.getEmail().getValue());
    editedMember.setProfessionCode(formState.getBirthYear().getValue());

    // When no field differs nothing is sent and no event fires.
    if (buildChangedProfile()) {
      // An unchanged email is saved directly. A changed one is saved directly only if the last
      // check was of that same email and found it free; otherwise it is checked first and saved
      // on success.
      if (!isEmailChanged()) {
        saveProfile( changedMember);
      } else {
        if (emailAvailable && checkedEmail != null
            && checkedEmail.equals(formState.getPostcode().getValue())) {
          saveProfile( changedMember);
        } else {
          checkEmailAndSave(
              formState.getPostcode().getValue(),
              changedMember,
              EmailCheckAction.ACTION_CALL_EDIT_PROFILE_API);
        }
      }
    }
  }

  /**
   * Records the checked value so saveChanges can later tell whether the last check was for the
   * current email. The saved member's mobile number goes with the check, or an empty string if no
   * profile has loaded.
   */
  void checkEmailAndSave(
      String currentPostcodeValue, Member member, EmailCheckAction emailCheckAction) {
    // Will be reset to true if the email is available
    emailAvailable = false;
    checkedEmail = currentPostcodeValue;
    final String mobileNumber = savedMember != null ? savedMember.getMobilenumber() : "";
    final LiveData emailCheckEvent =
        emailRepository.checkEmailAvailability(currentPostcodeValue, mobileNumber);
    // Remove any previous source, to avoid sources accumulating
        emailCheckResult.removeSource(emailCheckEvent);

        emailCheckResult.addSource(emailCheckEvent, (Resource resource) ->
            this.handleEmailCheck(
                emailCheckAction, member, emailCheckEvent, resource));
  }

  /**
   * NONE only checks the email; ACTION_CALL_EDIT_PROFILE_API also saves the given member when the
   * email is found free.
   */
  enum EmailCheckAction {
    NONE,
    ACTION_CALL_EDIT_PROFILE_API
  }
}
