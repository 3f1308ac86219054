/*
 * Holds the edit-profile form state as LiveData fields that the screen binds to, filled from a
 * Member by loadMember, which first snapshots that member as the baseline. Each validate method
 * runs one field through ProfileValidator and publishes a string-resource id on that field's error
 * LiveData, and validateAll chains them. collectChanges and buildUpdatedMember compare the live
 * fields against the snapshot. They build a Member carrying only the changed values plus the
 * original sub, and set the shared dirty flag that hasChanges reports. loadMember or
 * snapshotMember must run before either builder, since both dereference originalMember.
 */
package com.cynovia.loyaltyapp.mauritius.modules.profile.editprofile;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.ServicesTypesItem;

import java.util.Date;
import java.util.List;

import unnamed.DateFormatUtils;
import unnamed.ProfileValidator;
import unnamed.SingleLiveEvent;
import androidx.lifecycle.MutableLiveData;

public class EditProfileForm {

    /**
     * One shared watcher with empty callbacks, for fields that need a TextWatcher but no reaction;
     * getNoOpWatcher hands out this same instance.
     */
    public static final TextWatcher NO_OP_WATCHER = new TextWatcher() {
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
     * Baseline set by snapshotMember; every change check compares the live fields against it, and
     * most string comparisons ignore letter case.
     */
    private Member originalMember;
    private MutableLiveData<String> firstName = new MutableLiveData<>();
    private MutableLiveData<String> lastName = new MutableLiveData<>();
    private MutableLiveData<String> address = new MutableLiveData<>();
    private MutableLiveData<String> postalCode = new MutableLiveData<>();

    private MutableLiveData<String> city = new MutableLiveData<>();
    private MutableLiveData<String> birthday = new MutableLiveData<>();
    private MutableLiveData<String> gender = new MutableLiveData<>();

    private MutableLiveData<String> email = new MutableLiveData<>();

    private final MutableLiveData<String> memberType = new MutableLiveData<>();

    private final MutableLiveData<List<ServicesTypesItem>> servicesTypes = new MutableLiveData<>();
    private final MutableLiveData<String> vehicleBrandId = new MutableLiveData<>();
    private final MutableLiveData<String> fuelTypeId = new MutableLiveData<>();
    private MutableLiveData<String> mobileNumber = new MutableLiveData<>();
    /**
     * Spaced-out form of mobileNumber, refreshed by mobileNumberWatcher and exposed through
     * getMobileText rather than under its own name.
     */
    private final MutableLiveData<String> formattedMobileNumber = new MutableLiveData<>();
    private final MutableLiveData<String> countryCode = new MutableLiveData<>();


    //Errors
    private final MutableLiveData<Integer> firstNameError = new MutableLiveData<>();
    private final MutableLiveData<Integer> lastNameError = new MutableLiveData<>();
    private final MutableLiveData<Integer> mobileNumberError = new MutableLiveData<>();
    private final MutableLiveData<Integer> emailError = new MutableLiveData<>();
    private final MutableLiveData<Integer> postalCodeError = new MutableLiveData<>();
    private final MutableLiveData<Integer> cityError = new MutableLiveData<>();
    private MutableLiveData<Integer> birthdayError = new MutableLiveData<>();
    private final MutableLiveData<Integer> vehicleBrandError = new MutableLiveData<>();
    private final MutableLiveData<Integer> countryCodeError = new MutableLiveData<>();
    private final MutableLiveData<Integer> servicesTypesError = new MutableLiveData<>();
    private final MutableLiveData<Integer> fuelTypeError = new MutableLiveData<>();

    private final MutableLiveData<Integer> addressError = new MutableLiveData<>();


    /**
     * Each value is wrapped in an Event; buildUpdatedMember sets noChangeToSave here when no field
     * differs from the snapshot.
     */
    private final MutableLiveData<Event<Integer>> message = new MutableLiveData<>();
    private final SingleLiveEvent<String> toastEvent = new SingleLiveEvent<>();
    private final ProfileValidator validator;
    private CountrySettings countrySettings;
    /**
     * Written by collectChanges, buildUpdatedMember, updateFuelType and updateVehicleBrand, and
     * read by hasChanges, so it stays false until a builder has run.
     */
    private boolean dirty = false;

    //Objects
    private Member updatedMember = new Member();

    /**
     * Every error LiveData and the message start at R.string.empty_string, so observers get a
     * resource id before any validation has run.
     */
    EditProfileForm(ProfileValidator validator) {
        this.validator = validator;
        firstNameError.setValue(R.string.empty_string);
        lastNameError.setValue(R.string.empty_string);
        emailError.setValue(R.string.empty_string);
        postalCodeError.setValue(R.string.empty_string);
        cityError.setValue(R.string.empty_string);
        mobileNumberError.setValue(R.string.empty_string);
        addressError.setValue(R.string.empty_string);
        message.setValue(new Event<>(R.string.empty_string));
        birthdayError.setValue(R.string.empty_string);
        vehicleBrandError.setValue(R.string.empty_string);
        countryCodeError.setValue(R.string.empty_string);
        servicesTypesError.setValue(R.string.empty_string);
        fuelTypeError.setValue(R.string.empty_string);
        // Country settings are read once, at construction; loadMember later takes the dial code
        // for countryCode from this object.
        countrySettings = ShellApplication.getInstance().getCountryHolder().getCountrySettings();
    }

    public static TextWatcher getNoOpWatcher() {
        return NO_OP_WATCHER;
    }

    /**
     * Null and empty lists count as the same, so null against an empty list is no change, while an
     * empty list against one item is. Otherwise List.equals decides, which is order-sensitive and
     * uses ServicesTypesItem.equals, so the same services in another order count as changed.
     */
    private boolean hasServicesChanged(List<ServicesTypesItem> originalServices, List<ServicesTypesItem> updatedServices) {
        if ((originalServices == null || originalServices.isEmpty()) && (updatedServices == null || updatedServices.isEmpty())) {
            return false; // Both are null or empty, so no change
        }
        if (originalServices == null || originalServices.isEmpty() || updatedServices == null || updatedServices.isEmpty()) {
            return true; // One is null or empty, the other is not
        }
        return !originalServices.equals(updatedServices); // Direct comparison
    }

    /**
     * TextUtils.isEmpty makes null and "" the same blank value, so that pair is unchanged. A blank
     * against a non-blank value is changed, and otherwise the case is ignored: "abc" against "ABC"
     * is unchanged.
     */
    private boolean isValueChanged(String originalValue, String updatedValue) {
        if (TextUtils.isEmpty(originalValue) && TextUtils.isEmpty(updatedValue)) {
            return false;
        }
        if (TextUtils.isEmpty(originalValue) || TextUtils.isEmpty(updatedValue)){
            return true;
        }
        return !TextUtils.isEmpty(originalValue) && !TextUtils.isEmpty(updatedValue) && !originalValue.equalsIgnoreCase(updatedValue);
    }

    /**
     * Takes the current fuelTypeId LiveData value, not a parameter, so it must run after that
     * LiveData holds the wanted id.
     */
    private void updateFuelType() {
        updatedMember.setIdFuelType(getFuelTypeId().getValue());
        dirty = true;
    }

    private void updateVehicleBrand(String latestVehicleBrand) {
        updatedMember.setIdVehicleBrand(latestVehicleBrand);
        dirty = true;
    }

    /**
     * checkNull only matters when the check fails: with false, an invalid number returns false but
     * leaves the previous error showing. A valid number always publishes the validator's result.
     */
    private boolean validateMobileNumber(boolean checkNull) {
        int resId = validator.checkMobileNumber(mobileNumber.getValue());
        if (validator.isValid(resId)) {
            mobileNumberError.setValue(resId);
            return true;
        } else {
            if (checkNull) {
                mobileNumberError.setValue(resId);
            }
            return false;
        }
    }

    public MutableLiveData<String> getCity() {
        return city;
    }

    public MutableLiveData<String> getGender() {
        return gender;
    }

    public MutableLiveData<String> getCountryCode() {
        return countryCode;
    }

    public MutableLiveData<String> getMemberType() {
        return memberType;
    }

    public MutableLiveData<String> getEmail() {
        return email;
    }

    public MutableLiveData<String> getFirstName() {
        return firstName;
    }

    public MutableLiveData<String> getFuelTypeId() {
        return fuelTypeId;
    }

    public MutableLiveData<String> getLastName() {
        return lastName;
    }

    public MutableLiveData<String> getMobileNumber() {
        return mobileNumber;
    }

    public MutableLiveData<String> getPostalCode() {
        return postalCode;
    }

    public MutableLiveData<List<ServicesTypesItem>> getServicesTypes() {
        return servicesTypes;
    }

    public MutableLiveData<String> getVehicleBrandId() {
        return vehicleBrandId;
    }

    public TextWatcher getFirstNameWatcher() {
        return firstNameWatcher;
    }

    public TextWatcher getMobileNumberWatcher() {
        return mobileNumberWatcher;
    }

    /**
     * Returns formattedMobileNumber, the spaced display form, not the raw mobileNumber.
     */
    public MutableLiveData<String> getMobileText() {
        return formattedMobileNumber;
    }

    public MutableLiveData<Event<Integer>> getMessage() {
        return message;
    }

    /**
     * Compares the snapshot email with the current one case-insensitively; with no snapshot yet it
     * reports false. The snapshot email must be non-null, as it is the receiver.
     */
    boolean isEmailChanged() {
        if (originalMember != null) {
            return !originalMember.getEmail().equalsIgnoreCase(email.getValue());
        } else {
            return false;
        }
    }

    /**
     * && short-circuits, so the chain stops at the first failing field and the later validators
     * neither run nor update their errors. The order therefore decides which single error the user
     * sees.
     */
    public boolean validateAll() {
        return (validateFirstName(true) && validateLastName(true) && validateEmail(true) && validateCountryCode() && validateMobileNumber(true) && validateBirthday()
                && validateCity(true) && validateAddress(true) && validatePostalCode(true));
    }

    public boolean hasChanges() {
        return dirty;
    }

    /**
     * The snapshot is taken before the fields are filled, so change detection compares against
     * exactly this load. setValue is used throughout, so this must be called on the main thread.
     */
    public void loadMember(Member member) {
        snapshotMember(member);
        countryCode.setValue(countrySettings.getCountryDetails().getDialCode());
        firstName.setValue(member.getFirstname());
        lastName.setValue(member.getLastname());
        gender.setValue(member.getGender());
        mobileNumber.setValue(member.getMobilenumber());
        city.setValue(member.getCity());
        address.setValue(member.getAddress());
        birthday.setValue(member.getBirthday());
        email.setValue(member.getEmail());
        postalCode.setValue(member.getPostalCode());
        fuelTypeId.setValue(member.getIdFuelType());
        vehicleBrandId.setValue(member.getIdVehicleBrand());
        servicesTypes.setValue(member.getServicesTypes());
        memberType.setValue(member.getMemberType());
        formatMobileNumber();

    }

    public void setUpdatedMember(Member updatedMember) {
        this.updatedMember = updatedMember;
    }

    /**
     * postValue delivers later on the main thread, so getValue straight after this call can still
     * return the old type; setFuelTypeId below behaves the same way.
     */
    public void setMemberType(String memberType) {
        this.memberType.postValue(memberType);
    }

    public void setFuelTypeId(String fuelTypeId) {
        this.fuelTypeId.postValue(fuelTypeId);
    }

    /**
     * The first new Member is replaced by whatever copyObject returns, and that object is the
     * baseline every change check reads.
     */
    public void snapshotMember(Member member) {
        originalMember = new Member();
        originalMember = originalMember.copyObject(member);
    }

    public void setMobileNumber(String input) {
        mobileNumber.setValue(input);
    }

    boolean validateAddress(boolean checkNull) {
        String addressValue = address.getValue();
        // The address is not validated and is always accepted
        addressError.setValue(R.string.empty_string);
        return true;
    }

    /**
     * Same checkNull pattern as validateMobileNumber, applied to city.
     */
    boolean validateCity(boolean checkNull) {
        int resId = validator.checkCity(city.getValue());
        if (validator.isValid(resId)) {
            cityError.setValue(resId);
            return true;
        } else {
            if (checkNull) {
                cityError.setValue(resId);
            }
            return false;
        }
    }

    /**
     * The result goes to mobileNumberError, not countryCodeError. In validateAll a missing code
     * stops the chain here, so this error stays. Otherwise validateMobileNumber(true) runs next
     * and overwrites it, pass or fail.
     */
    boolean validateCountryCode() {
        if (!TextUtils.isEmpty(countryCode.getValue())) {
            mobileNumberError.setValue(R.string.empty_string);
            return true;
        } else {
            mobileNumberError.setValue(R.string.error_country_code_not_valid);
            return false;
        }
    }

    /**
     * Parses the stored birthday as yyyy-MM-dd, and DateFormatUtils and checkBirthday decide what
     * a null or malformed value gives. Unlike the other validators, the result is published
     * whether valid or not.
     */
    boolean validateBirthday() {
        final Date date = DateFormatUtils.getInstance().parse(birthday.getValue(), "yyyy-MM-dd");
        int result = validator.checkBirthday(date);
        boolean isvalid = validator.isValid(result);
        birthdayError.setValue(result);
        return isvalid;
    }

    /**
     * Same checkNull pattern as validateMobileNumber, applied to email.
     */
    boolean validateEmail(boolean checkNull) {
        int resId = validator.checkEmail(email.getValue());
        if (validator.isValid(resId)) {
            emailError.setValue(resId);
            return true;
        } else {
            if (checkNull) {
                emailError.setValue(resId);
            }
            return false;
        }
    }

    /**
     * Same checkNull pattern as validateMobileNumber, applied to first name; validateLastName
     * below follows it too.
     */
    boolean validateFirstName(boolean checkNull) {
        int resId = validator.checkFirstName(firstName.getValue());
        if (validator.isValid(resId)) {
            firstNameError.setValue(resId);
            return true;
        } else {
            if (checkNull) {
                firstNameError.setValue(resId);
            }
            return false;
        }
    }

    boolean validateLastName(boolean checkNull) {
        int resId = validator.checkLastName(lastName.getValue());
        if (validator.isValid(resId)) {
            lastNameError.setValue(resId);
            return true;
        } else {
            if (checkNull) {
                lastNameError.setValue(resId);
            }
            return false;
        }
    }

    public TextWatcher getEmailWatcher() {
        return emailWatcher;
    }

    public TextWatcher getBirthdayWatcher() {
        return birthdayWatcher;
    }

    public TextWatcher getCityWatcher() {
        return cityWatcher;
    }

    public TextWatcher getLastNameWatcher() {
        return lastNameWatcher;
    }

    public TextWatcher getAddressWatcher() {
        return addressWatcher;
    }

    /**
     * A postal code that validator.isEmpty reports as empty passes. A non-empty one needs at least
     * 5 characters, so "1234" sets invalid_postal_code while "12345" passes; checkNull is not
     * consulted.
     */
    boolean validatePostalCode(boolean checkNull) {
        if (!validator.isEmpty(postalCode.getValue()) && !(postalCode.getValue().length() >= 5)) {
            postalCodeError.setValue(R.string.invalid_postal_code);
            return false;
        } else {
            postalCodeError.setValue(R.string.empty_string);
            return true;
        }
    }

    /**
     * Appends a space after every character, then drops the first three characters of the result
     * when the number is longer than three. Tracing "57123": the builder holds "5 7 1 2 3 " and
     * substring(3) yields " 1 2 3 ". "12" stays "1 2 ", and a null number gives an empty string.
     */
    public String formatMobileNumber() {
        String number = mobileNumber.getValue();
        int len;
        StringBuilder builder = new StringBuilder();
        if (number == null) {
            return builder.toString();
        }

        for (len = 0; len < number.length(); len++) {
            builder.append(number.charAt(len));
            builder.append(" ");
        }

        if (len > 3) {
            return builder.substring(3);
        } else {
            return builder.toString();
        }

    }

    /**
     * Recomputes dirty from false and fills a fresh updatedMember with only the changed fields;
     * the caller reads the result through updatedMember. Unlike buildUpdatedMember it skips postal
     * code and posts no message. The snapshot's first name, last name, email, city, gender,
     * birthday and address must be non-null, as each is the receiver of equalsIgnoreCase.
     */
    public void collectChanges() {
        updatedMember = new Member();
        updatedMember.setEmpty();
        dirty = false;

        if (!originalMember.getFirstname().equalsIgnoreCase(firstName.getValue())) {
            updatedMember.setFirstname(firstName.getValue());
            dirty = true;
        }
        if (!originalMember.getLastname().equalsIgnoreCase(lastName.getValue())) {
            updatedMember.setLastname(lastName.getValue());
            dirty = true;
        }
        if (!originalMember.getEmail().equalsIgnoreCase(email.getValue())) {
            updatedMember.setEmail(email.getValue());
            dirty = true;
        }
        if (!originalMember.getCity().equalsIgnoreCase(city.getValue())) {
            updatedMember.setCity(city.getValue());
            dirty = true;
        }

        final String selectedGender = gender.getValue();
        if (!originalMember.getGender().equalsIgnoreCase(selectedGender)) {
            updatedMember.setGender(selectedGender);
            dirty = true;
        }
        if (!originalMember.getBirthday().equalsIgnoreCase(birthday.getValue())) {
            updatedMember.setBirthday(birthday.getValue());
            dirty = true;
        }
        if (!originalMember.getAddress().equalsIgnoreCase(address.getValue())) {
            updatedMember.setAddress(address.getValue());
            dirty = true;
        }
        // Vehicle brand and fuel type go through isValueChanged, so null and empty ids count as
        // equal and case is ignored.
        if (isValueChanged(originalMember.getIdVehicleBrand(), vehicleBrandId.getValue())) {
            updateVehicleBrand(vehicleBrandId.getValue());
        }

        if (isValueChanged(originalMember.getIdFuelType(),getFuelTypeId().getValue())) {
            updatedMember.setIdFuelType(getFuelTypeId().getValue());
            dirty = true;
        }

        if (hasServicesChanged(originalMember.getServicesTypes(), servicesTypes.getValue())) {
            updatedMember.setServicesTypes(servicesTypes.getValue());
            dirty = true;
        }
        // Member type is compared only when the snapshot has one; a null original type never marks
        // a change.
        if (originalMember.getMemberType() != null &&
                !originalMember.getMemberType().equalsIgnoreCase(memberType.getValue())) {
            updatedMember.setMemberType(memberType.getValue());
            dirty = true;
        }
        // The original sub is copied whether or not anything changed, so the result always carries
        // it.
        updatedMember.setSub(originalMember.getSub());
    }

    /**
     * Runs the same field diff as collectChanges plus postal code, returns updatedMember and posts
     * a message: noChangeToSave when dirty stayed false, empty_string otherwise.
     */
    public Member buildUpdatedMember() {
        updatedMember = new Member();
        updatedMember.setEmpty();
        dirty = false;

        if (!originalMember.getFirstname().equalsIgnoreCase(firstName.getValue())) {
            updatedMember.setFirstname(firstName.getValue());
            dirty = true;
        }
        if (!originalMember.getLastname().equalsIgnoreCase(lastName.getValue())) {
            updatedMember.setLastname(lastName.getValue());
            dirty = true;
        }
        if (!originalMember.getEmail().equalsIgnoreCase(email.getValue())) {
            updatedMember.setEmail(email.getValue());
            dirty = true;
        }
        if (!originalMember.getCity().equalsIgnoreCase(city.getValue())) {
            updatedMember.setCity(city.getValue());
            dirty = true;
        }

        final String selectedGender = gender.getValue();
        if (!originalMember.getGender().equalsIgnoreCase(selectedGender)) {
            updatedMember.setGender(selectedGender);
            dirty = true;
        }
        if (!originalMember.getBirthday().equalsIgnoreCase(birthday.getValue())) {
            updatedMember.setBirthday(birthday.getValue());
            dirty = true;
        }
        if (!originalMember.getAddress().equalsIgnoreCase(address.getValue())) {
            updatedMember.setAddress(address.getValue());
            dirty = true;
        }

        if (!originalMember.getPostalCode().equalsIgnoreCase(postalCode.getValue())) {
            updatedMember.setPostalCode(postalCode.getValue());
            dirty = true;
        }

        // For loyalty users, vehicle brand and fuel type are copied whenever non-null, not only
        // when changed. A loyalty member with a brand id set therefore always ends dirty and never
        // gets noChangeToSave.
        if (originalMember.isLoyaltyUser()) {
            if (vehicleBrandId.getValue() != null) {
                updateVehicleBrand(vehicleBrandId.getValue());
            }
            if (fuelTypeId.getValue() != null) {
                updateFuelType();
            }
            if (servicesTypes.getValue() != null && !servicesTypes.getValue().isEmpty()) {
                updatedMember.setServicesTypes(servicesTypes.getValue());
                dirty = true;
            }
            // This comparison needs a non-null snapshot member type, whereas collectChanges checks
            // for null first.
            if (!originalMember.getMemberType().equalsIgnoreCase(memberType.getValue())) {
                updatedMember.setMemberType(memberType.getValue());
                dirty = true;
            }
            // When the snapshot had services, the current list is written even if it is null or
            // empty, overriding the check above, so clearing every service still reaches the
            // update.
            if (originalMember.getServicesTypes() != null && !originalMember.getServicesTypes().isEmpty()) {
                updatedMember.setServicesTypes(servicesTypes.getValue());
                dirty = true;
            }
        }
        if (!dirty) {
            message.setValue(new Event<>(R.string.noChangeToSave));
        } else {
            message.setValue(new Event<>(R.string.empty_string));
        }


        updatedMember.setSub(originalMember.getSub());

        return updatedMember;
    }

    public TextWatcher getPostalCodeWatcher() {
        return postalCodeWatcher;
    }

    public SingleLiveEvent<String> getToastEvent() {
        return toastEvent;
    }

    private TextWatcher firstNameWatcher = new TextWatcher() {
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

    private TextWatcher lastNameWatcher = new TextWatcher() {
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
    private TextWatcher emailWatcher = new TextWatcher() {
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

    public MutableLiveData<Integer> getAddressError() {
        return addressError;
    }

    public MutableLiveData<Integer> getCityError() {
        return cityError;
    }

    public MutableLiveData<Integer> getVehicleBrandError() {
        return vehicleBrandError;
    }

    public MutableLiveData<Integer> getBirthdayError() {
        return birthdayError;
    }

    public MutableLiveData<Integer> getEmailError() {
        return emailError;
    }

    public MutableLiveData<Integer> getFirstNameError() {
        return firstNameError;
    }

    public MutableLiveData<Integer> getFuelTypeError() {
        return fuelTypeError;
    }

    public MutableLiveData<Integer> getLastNameError() {
        return lastNameError;
    }

    public MutableLiveData<Integer> getPostalCodeError() {
        return postalCodeError;
    }

    public MutableLiveData<Integer> getCountryCodeError() {
        return countryCodeError;
    }

    public MutableLiveData<Integer> getServicesTypesError() {
        return servicesTypesError;
    }

    private TextWatcher addressWatcher = new TextWatcher() {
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

    private TextWatcher birthdayWatcher = new TextWatcher() {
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

    public MutableLiveData<String> getBirthday() {
        return birthday;
    }

    public MutableLiveData<String> getAddress() {
        return address;
    }

    private TextWatcher postalCodeWatcher = new TextWatcher() {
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

    private TextWatcher mobileNumberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reformats from the mobileNumber LiveData rather than from the CharSequence passed
            // in, so it shows whatever mobileNumber holds when this callback fires.
            formattedMobileNumber.setValue(formatMobileNumber());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private TextWatcher cityWatcher = new TextWatcher() {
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
}
