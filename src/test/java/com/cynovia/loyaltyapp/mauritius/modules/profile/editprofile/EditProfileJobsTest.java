package com.cynovia.loyaltyapp.mauritius.modules.profile.editprofile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.LocalBackendRule;
import com.cynovia.loyaltyapp.mauritius.modules.SignedInBackend;
import com.cynovia.loyaltyapp.mauritius.modules.profile.MyProfileActivity;
import com.cynovia.loyaltyapp.mauritius.modules.profile.MyProfileFragment;
import com.cynovia.loyaltyapp.mauritius.modules.profile.ProfileBackend;
import com.cynovia.loyaltyapp.mauritius.modules.staticdata.FuelItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

import unnamed.EditProfileBinding;
import unnamed.FragmentMyProfileBinding;
import unnamed.FragmentServiceTypeSelectionBinding;

/** Edit profile (J13-J18), opened from the profile screen's edit menu. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileJobsTest {
    /**
     * The fuel spinner's listener selects its row again, which a device's spinner lets pass; Robolectric's
     * stand-in calls the listener again on each selection, without end. So this form's spinners select as a
     * device's do, until the replies still on their way (the back end's rule, inside this one) have landed.
     */
    @Rule(order = -2)
    public final ExternalResource deviceSpinners = new ExternalResource() {
        @Override
        protected void before() {
            System.setProperty("robolectric.useRealSpinnerSelection", "true");
        }

        @Override
        protected void after() {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    };

    @Rule
    public ProfileBackend server = new ProfileBackend();

    private ActivityController<MyProfileActivity> controller;
    private MyProfileActivity activity;

    private EditProfileBinding open(String user, String password, String firstName) {
        server.signIn(user, password);
        controller = SignedInBackend.fromDrawer(R.id.nav_profile, MyProfileActivity.class);
        activity = controller.get();
        return edit(firstName, "");
    }

    /** The profile's edit menu, once the profile shows the member's name and fuel type. */
    private EditProfileBinding edit(String firstName, String fuel) {
        MyProfileFragment profile = (MyProfileFragment) activity.getSupportFragmentManager().findFragmentByTag("tag_my_profile_fragment");
        ProfileBackend.await(() -> {
            FragmentMyProfileBinding profileBinding = profile.getView() == null ? null : DataBindingUtil.getBinding(profile.getView());
            return profileBinding != null && profileBinding.nameValue.getText().toString().contains(firstName)
                    && profileBinding.fuelValue.getText().toString().contains(fuel);
        });
        ProfileBackend.pastDebounce();
        profile.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit_prof));
        EditProfileFragment edit = ProfileBackend.await(() -> (EditProfileFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MyProfileFragment.editProfileTag));
        EditProfileBinding binding = ProfileBackend.await(() -> edit.getView() == null ? null : DataBindingUtil.getBinding(edit.getView()));
        ProfileBackend.await(() -> firstName.contentEquals(binding.firstNameInput.getText()));
        ProfileBackend.pastDebounce();
        return binding;
    }

    /** J13 + J14 + J15: a member without a card gives the missing birth date and city, and a new first name. */
    @Test
    public void changedNameIsSaved() {
        EditProfileBinding binding = open("bob", "Secret#42", "Bob");
        giveBirthDateAndCity(binding);
        assertEquals("1985-06-01", binding.lastNameInput.getText().toString());
        binding.firstNameInput.setText("Robert");
        binding.saveButton.performClick();
        ProfileBackend.awaitDialog(activity.getString(R.string.update_profile_success));
        assertEquals("Robert", server.backend.state.find("bob").firstName);
        assertEquals("Rose Hill", server.backend.state.find("bob").city);
    }

    /** Back on the form after the app was left, screen readers reach the screen again. */
    @Test
    public void formIsReadableAgainWhenReturnedTo() {
        open("bob", "Secret#42", "Bob");
        controller.pause().resume();
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, activity.getWindow().getDecorView().getImportantForAccessibility());
    }

    /** J14: the birth date comes from the date dialog. */
    private void giveBirthDateAndCity(EditProfileBinding binding) {
        binding.emailInput.setText("Rose Hill");
        binding.lastNameInput.performClick();
        Dialog picker = ProfileBackend.awaitDialog(activity.getString(R.string.dob));
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(1985, 5, 1);
        picker.findViewById(R.id.ok_button).performClick();
    }

    /** J13 + J15 (card holder): the form keeps the member's gender; the change goes to the user API, then to the loyalty profile. */
    @Test
    public void cardHolderChangeIsSavedInBothSteps() throws Exception {
        ProfileBackend.storeStaticData();
        EditProfileBinding binding = open("alice", "Passw0rd!", "Alice");
        ProfileBackend.await(() -> "Mrs".equals(binding.genderSpinner.getSelectedItem()));
        binding.emailInput.setText("Curepipe");
        binding.saveButton.performClick();
        ProfileBackend.awaitDialog(activity.getString(R.string.update_profile_success));
        assertEquals("Curepipe", server.backend.state.find("alice").city);
        assertEquals("Mrs", server.backend.state.find("alice").gender);
    }

    /** J15: a postal code shorter than five characters is refused before any call. */
    @Test
    public void shortPostalCodeIsRefused() {
        EditProfileBinding binding = open("bob", "Secret#42", "Bob");
        giveBirthDateAndCity(binding);
        binding.firstNameInput.setText("Robert");
        binding.postalCodeEdit.setText("123");
        binding.saveButton.performClick();
        EditProfileFragment edit = (EditProfileFragment) activity.getSupportFragmentManager().findFragmentByTag(MyProfileFragment.editProfileTag);
        ProfileBackend.await(() -> Integer.valueOf(R.string.invalid_postal_code).equals(edit.getViewModel().getView().getPostalCodeError().getValue()));
        ProfileBackend.pastDebounce();
        assertEquals("Bob", server.backend.state.find("bob").firstName);
    }

    /** J15: an e-mail address another member holds is refused, and nothing is saved. */
    @Test
    public void emailInUseIsRefused() {
        EditProfileBinding binding = open("bob", "Secret#42", "Bob");
        giveBirthDateAndCity(binding);
        binding.emailEdit.setText("alice@example.com");
        binding.saveButton.performClick();
        EditProfileFragment edit = (EditProfileFragment) activity.getSupportFragmentManager().findFragmentByTag(MyProfileFragment.editProfileTag);
        ProfileBackend.await(() -> Integer.valueOf(R.string.error_email_already_exist).equals(edit.getViewModel().getView().getEmailError().getValue()));
        assertEquals("bob@example.com", server.backend.state.find("bob").email);
    }

    /** J11: back with unsaved changes asks first; yes leaves the form. */
    @Test
    public void backWithChangesAsksFirst() {
        EditProfileBinding binding = open("alice", "Passw0rd!", "Alice");
        binding.firstNameInput.setText("Alicia");
        activity.onBackPressed();
        ProfileBackend.find(ProfileBackend.awaitDialog(activity.getString(R.string.message_exit_without_save))
                .getWindow().getDecorView(), activity.getString(R.string.yes)).performClick();
        ProfileBackend.await(() -> activity.getSupportFragmentManager().findFragmentByTag(MyProfileFragment.editProfileTag) == null);
        assertEquals("Alice", server.backend.state.find("alice").firstName);
    }

    /** J18: the mobile number's edit icon opens the change-of-number screen. */
    @Test
    public void mobileIconOpensNumberChange() {
        EditProfileBinding binding = open("bob", "Secret#42", "Bob");
        binding.avatarImage.performClick();
        ProfileBackend.await(() -> activity.getSupportFragmentManager().findFragmentByTag("UpdateMobileNumberFragment"));
    }

    /** J19 + J20: a card holder's new number gets a code by SMS; the code, filled in from the SMS, moves the member to that number. */
    @Test
    public void newNumberIsVerifiedByOtp() {
        EditProfileBinding binding = open("alice", "Passw0rd!", "Alice");
        binding.avatarImage.performClick();
        UpdateMobileNumberFragment change = ProfileBackend.await(() -> (UpdateMobileNumberFragment) activity
                .getSupportFragmentManager().findFragmentByTag("UpdateMobileNumberFragment"));
        ProfileBackend.await(() -> change.getView() != null);
        change.binding.mobileNumberInput.setText("57009999");
        ProfileBackend.pastDebounce();
        change.binding.submitButton.performClick();

        String otp = ProfileBackend.await(() -> server.backend.state.pendingOtp("23057009999"));
        ProfileBackend.await(() -> change.getDialogBinding());
        // The SMS fills the code's digits, and the screen submits them.
        LocalBackendRule.smsArrives(activity, otp);
        ProfileBackend.await(() -> "57009999".equals(server.backend.state.find("alice").phone));
    }

    /** J13 + J16: the fuel list (after its first row, which is no choice) and the services come from the static data; picked services are shown. */
    @Test
    public void pickedServicesAreShown() throws Exception {
        ProfileBackend.storeStaticData();
        EditProfileBinding binding = open("alice", "Passw0rd!", "Alice");
        ProfileBackend.await(() -> binding.stateSpinner.getCount() == 3);
        choose(binding.confirmInput, "Car wash, Oil change", "Car wash", "Oil change");
    }

    /** J17: the brand list (static data, as the login stores it) sets the member's vehicle brand. */
    @Test
    public void pickedBrandIsShown() {
        ShellApplication.getInstance().getOfferDetailsRepo().onUserLogin();
        EditProfileBinding binding = open("alice", "Passw0rd!", "Alice");
        choose(binding.notesInput, "Nissan", "Nissan");
        EditProfileFragment edit = (EditProfileFragment) activity.getSupportFragmentManager().findFragmentByTag(MyProfileFragment.editProfileTag);
        assertEquals("2", edit.getViewModel().getView().getVehicleBrandId().getValue());
    }

    /** J17: the brand list, open when the screen turns, still lists the brands, and the brand picked is saved to the form. */
    @Test
    public void brandListSurvivesRotation() {
        ShellApplication.getInstance().getOfferDetailsRepo().onUserLogin();
        EditProfileBinding binding = open("alice", "Passw0rd!", "Alice");
        binding.notesInput.performClick();
        ProfileBackend.await(() -> ProfileBackend.find(activity.findViewById(R.id.fragmentContainer), "Nissan"));
        controller.recreate();
        activity = controller.get();
        ServiceTypeSelectionFragment list = (ServiceTypeSelectionFragment) activity.getSupportFragmentManager().findFragmentByTag("ServiceTypeSelectionFragment");
        View row = ProfileBackend.await(() -> ProfileBackend.find(list.getView(), "Nissan"));
        ((View) row.getParent()).performClick();
        DataBindingUtil.<FragmentServiceTypeSelectionBinding>getBinding(list.getView()).saveButton.performClick();
        EditProfileFragment edit = (EditProfileFragment) activity.getSupportFragmentManager().findFragmentByTag(MyProfileFragment.editProfileTag);
        assertEquals("2", edit.getViewModel().getView().getVehicleBrandId().getValue());
    }

    /**
     * J15 + J16 + J17: services, brand, the first fuel type and a postal code are kept by the back end and
     * shown on the next edit; then another fuel type replaces the first.
     */
    @Test
    public void savedChoicesShowOnNextEdit() throws Exception {
        ProfileBackend.storeStaticData();
        EditProfileBinding binding = open("alice", "Passw0rd!", "Alice");
        assertEquals("", ((FuelItem) ProfileBackend.await(() -> binding.stateSpinner.getSelectedItem())).getCode());
        EditProfileBinding withServices = choose(binding.confirmInput, "Car wash, Oil change", "Car wash", "Oil change");
        EditProfileBinding chosen = choose(withServices.notesInput, "Nissan", "Nissan");
        chosen.stateSpinner.setSelection(1);
        chosen.postalCodeEdit.setText("74101");
        save(chosen);

        EditProfileBinding again = edit("Alice", "Unleaded");
        assertEquals("Car wash,Oil change", again.confirmInput.getText().toString());
        assertEquals("Nissan", again.notesInput.getText().toString());
        assertEquals("Unleaded", again.stateSpinner.getSelectedItem().toString());
        assertEquals("74101", again.postalCodeEdit.getText().toString());
        again.stateSpinner.setSelection(2);
        save(again);
        assertEquals("Diesel", edit("Alice", "Diesel").stateSpinner.getSelectedItem().toString());
    }

    private void save(EditProfileBinding binding) {
        ProfileBackend.pastDebounce();
        binding.saveButton.performClick();
        ProfileBackend.awaitDialog(activity.getString(R.string.update_profile_success));
    }

    /** Taps the field, picks the rows in the list it opens and saves; the edit form, made anew, once it shows the text. */
    private EditProfileBinding choose(View field, String shown, String... rows) {
        field.performClick();
        ServiceTypeSelectionFragment list = ProfileBackend.await(() -> (ServiceTypeSelectionFragment) activity
                .getSupportFragmentManager().findFragmentByTag("ServiceTypeSelectionFragment"));
        ProfileBackend.await(() -> list.getView() != null && ProfileBackend.find(list.getView(), rows[0]) != null);
        for (String row : rows) {
            ((View) ProfileBackend.find(list.getView(), row).getParent()).performClick();
        }
        DataBindingUtil.<FragmentServiceTypeSelectionBinding>getBinding(list.getView()).saveButton.performClick();
        EditProfileFragment edit = (EditProfileFragment) activity.getSupportFragmentManager().findFragmentByTag(MyProfileFragment.editProfileTag);
        ProfileBackend.await(() -> edit.getView() != null && ProfileBackend.find(edit.getView(), shown) != null);
        return DataBindingUtil.getBinding(edit.getView());
    }
}
