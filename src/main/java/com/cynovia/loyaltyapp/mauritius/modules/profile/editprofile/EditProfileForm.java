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
import unnamed.kx1;

/**
 * Holds the editable profile fields, one error resource id per field, and a snapshot of the member
 * as loaded. Fields are compared with that snapshot to build a Member that carries only the
 * changed values.
 */
public class EditProfileForm {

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
    private Member originalMember;
    private kx1<String> firstName = new kx1<>();
    private kx1<String> lastName = new kx1<>();
    private kx1<String> address = new kx1<>();
    private kx1<String> postalCode = new kx1<>();

    private kx1<String> city = new kx1<>();
    private kx1<String> birthday = new kx1<>();
    private kx1<String> gender = new kx1<>();

    private kx1<String> email = new kx1<>();

    private final kx1<String> memberType = new kx1<>();

    private final kx1<List<ServicesTypesItem>> servicesTypes = new kx1<>();
    private final kx1<String> vehicleBrandId = new kx1<>();
    private final kx1<String> fuelTypeId = new kx1<>();
    private kx1<String> mobileNumber = new kx1<>();
    private final kx1<String> formattedMobileNumber = new kx1<>();
    private final kx1<String> countryCode = new kx1<>();


    //Errors
    private final kx1<Integer> firstNameError = new kx1<>();
    private final kx1<Integer> lastNameError = new kx1<>();
    private final kx1<Integer> mobileNumberError = new kx1<>();
    private final kx1<Integer> emailError = new kx1<>();
    private final kx1<Integer> postalCodeError = new kx1<>();
    private final kx1<Integer> cityError = new kx1<>();
    private kx1<Integer> birthdayError = new kx1<>();
    private final kx1<Integer> vehicleBrandError = new kx1<>();
    private final kx1<Integer> countryCodeError = new kx1<>();
    private final kx1<Integer> servicesTypesError = new kx1<>();
    private final kx1<Integer> fuelTypeError = new kx1<>();

    private final kx1<Integer> addressError = new kx1<>();


    private final kx1<Event<Integer>> message = new kx1<>();
    private final SingleLiveEvent<String> toastEvent = new SingleLiveEvent<>();
    private final ProfileValidator validator;
    private CountrySettings countrySettings;
    private boolean dirty = false;

    //Objects
    private Member updatedMember = new Member();

    /**
     * Every error starts as R.string.empty_string, which the validators also use to mean "no
     * error". Country settings are read once, here.
     */
    EditProfileForm(ProfileValidator validator) {
        this.validator = validator;
        firstNameError.p(R.string.empty_string);
        lastNameError.p(R.string.empty_string);
        emailError.p(R.string.empty_string);
        postalCodeError.p(R.string.empty_string);
        cityError.p(R.string.empty_string);
        mobileNumberError.p(R.string.empty_string);
        addressError.p(R.string.empty_string);
        message.p(new Event<>(R.string.empty_string));
        birthdayError.p(R.string.empty_string);
        vehicleBrandError.p(R.string.empty_string);
        countryCodeError.p(R.string.empty_string);
        servicesTypesError.p(R.string.empty_string);
        fuelTypeError.p(R.string.empty_string);
        countrySettings = ShellApplication.getInstance().getCountryHolder().getCountrySettings();
    }

    public static TextWatcher getNoOpWatcher() {
        return NO_OP_WATCHER;
    }

    /**
     * Null and empty count as the same thing. Otherwise list equality applies, which depends on
     * order: [A, B] against [B, A] counts as changed.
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
     * Null and "" count as equal, and case is ignored, so "ab12" against "AB12" is unchanged.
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
     * Marks the form dirty even when the value matches the original.
     */
    private void updateFuelType() {
        updatedMember.setIdFuelType(getFuelTypeId().f());
        dirty = true;
    }

    private void updateVehicleBrand(String latestVehicleBrand) {
        updatedMember.setIdVehicleBrand(latestVehicleBrand);
        dirty = true;
    }

    /**
     * A valid result is always written, which clears the error. With checkNull false, an invalid
     * value returns false but leaves the previous error in place. validateCity, validateEmail,
     * validateFirstName and validateLastName follow the same rule.
     */
    private boolean validateMobileNumber(boolean checkNull) {
        int resId = validator.checkMobileNumber(mobileNumber.f());
        if (validator.isValid(resId)) {
            mobileNumberError.p(resId);
            return true;
        } else {
            if (checkNull) {
                mobileNumberError.p(resId);
            }
            return false;
        }
    }

    public kx1<String> getCity() {
        return city;
    }

    public kx1<String> getGender() {
        return gender;
    }

    public kx1<String> getCountryCode() {
        return countryCode;
    }

    public kx1<String> getMemberType() {
        return memberType;
    }

    public kx1<String> getEmail() {
        return email;
    }

    public kx1<String> getFirstName() {
        return firstName;
    }

    public kx1<String> getFuelTypeId() {
        return fuelTypeId;
    }

    public kx1<String> getLastName() {
        return lastName;
    }

    public kx1<String> getMobileNumber() {
        return mobileNumber;
    }

    public kx1<String> getPostalCode() {
        return postalCode;
    }

    public kx1<List<ServicesTypesItem>> getServicesTypes() {
        return servicesTypes;
    }

    public kx1<String> getVehicleBrandId() {
        return vehicleBrandId;
    }

    public TextWatcher getFirstNameWatcher() {
        return firstNameWatcher;
    }

    public TextWatcher getMobileNumberWatcher() {
        return mobileNumberWatcher;
    }

    public kx1<Event<Integer>> getMessage() {
        return message;
    }

    /**
     * Returns false until a member is loaded. Otherwise the snapshot's email must be non-null, and
     * case is ignored.
     */
    boolean isEmailChanged() {
        if (originalMember != null) {
            return !originalMember.getEmail().equalsIgnoreCase(email.f());
        } else {
            return false;
        }
    }

    /**
     * && stops at the first failure, so fields after it keep their old error state.
     * validateCountryCode must stay just before validateMobileNumber, because both write
     * mobileNumberError and the later call decides what is shown.
     */
    public boolean validateAll() {
        return (validateFirstName(true) && validateLastName(true) && validateEmail(true) && validateCountryCode() && validateMobileNumber(true) && validateBirthday()
                && validateCity(true) && validateAddress(true) && validatePostalCode(true));
    }

    public boolean hasChanges() {
        return dirty;
    }

    /**
     * The snapshot is taken first, so later edits are compared against a copy. The country code
     * comes from country settings, not from the member.
     */
    public void loadMember(Member member) {
        snapshotMember(member);
        countryCode.p(countrySettings.getCountryDetails().getCode());
        firstName.p(member.getFirstname());
        lastName.p(member.getLastname());
        gender.p(member.getGender());
        mobileNumber.p(member.getMobilenumber());
        city.p(member.getCity());
        address.p(member.getAddress());
        birthday.p(member.getBirthday());
        email.p(member.getEmail());
        postalCode.p(member.getPostalCode());
        fuelTypeId.p(member.getIdFuelType());
        vehicleBrandId.p(member.getIdVehicleBrand());
        servicesTypes.p(member.getServicesTypes());
        memberType.p(member.getMemberType());
        formatMobileNumber();

    }

    public void setUpdatedMember(Member updatedMember) {
        this.updatedMember = updatedMember;
    }

    public void setMemberType(String memberType) {
        this.memberType.m(memberType);
    }

    public void setFuelTypeId(String fuelTypeId) {
        this.fuelTypeId.m(fuelTypeId);
    }

    public void snapshotMember(Member member) {
        originalMember = new Member();
        originalMember = originalMember.copyObject(member);
    }

    public void setMobileNumber(String input) {
        mobileNumber.p(input);
    }

    /**
     * checkNull is ignored, and the error is always cleared.
     */
    boolean validateAddress(boolean checkNull) {
        String addressValue = address.f();
        // The address is not validated and is always accepted
        addressError.p(R.string.empty_string);
        return true;
    }

    boolean validateCity(boolean checkNull) {
        int resId = validator.checkCity(city.f());
        if (validator.isValid(resId)) {
            cityError.p(resId);
            return true;
        } else {
            if (checkNull) {
                cityError.p(resId);
            }
            return false;
        }
    }

    /**
     * The outcome is written to mobileNumberError; countryCodeError is not touched.
     */
    boolean validateCountryCode() {
        if (!TextUtils.isEmpty(countryCode.f())) {
            mobileNumberError.p(R.string.empty_string);
            return true;
        } else {
            mobileNumberError.p(R.string.error_country_code_not_valid);
            return false;
        }
    }

    /**
     * The birthday is parsed as yyyy-MM-dd, e.g. "1990-05-17". The result is written even when
     * valid, which clears a stale error.
     */
    boolean validateBirthday() {
        final Date date = DateFormatUtils.getInstance().parse(birthday.f(), "yyyy-MM-dd");
        int result = validator.checkBirthday(date);
        boolean isvalid = validator.isValid(result);
        birthdayError.p(result);
        return isvalid;
    }

    boolean validateEmail(boolean checkNull) {
        int resId = validator.checkEmail(email.f());
        if (validator.isValid(resId)) {
            emailError.p(resId);
            return true;
        } else {
            if (checkNull) {
                emailError.p(resId);
            }
            return false;
        }
    }

    boolean validateFirstName(boolean checkNull) {
        int resId = validator.checkFirstName(firstName.f());
        if (validator.isValid(resId)) {
            firstNameError.p(resId);
            return true;
        } else {
            if (checkNull) {
                firstNameError.p(resId);
            }
            return false;
        }
    }

    boolean validateLastName(boolean checkNull) {
        int resId = validator.checkLastName(lastName.f());
        if (validator.isValid(resId)) {
            lastNameError.p(resId);
            return true;
        } else {
            if (checkNull) {
                lastNameError.p(resId);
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

    public TextWatcher getAddressWatcher() {
        return addressWatcher;
    }

    /**
     * The postal code is optional: an empty value passes. A non-empty value needs at least 5
     * characters, so "1234" fails and "12345" passes. Content is not checked, and checkNull is
     * ignored.
     */
    boolean validatePostalCode(boolean checkNull) {
        if (!validator.isEmpty(postalCode.f()) && !(postalCode.f().length() >= 5)) {
            postalCodeError.p(R.string.invalid_postal_code);
            return false;
        } else {
            postalCodeError.p(R.string.empty_string);
            return true;
        }
    }

    /**
     * Puts a space after every character, then drops the first three characters of that result
     * when the number has more than 3 characters. For example, "5712" becomes "5 7 1 2 " and then
     * " 1 2 ". "57" becomes "5 7 ". A null number gives "".
     */
    public String formatMobileNumber() {
        String number = mobileNumber.f();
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
     * Starts from a blank Member and resets dirty. The snapshot's name, email, city, gender,
     * birthday and address must be non-null. Unlike buildUpdatedMember, it skips the postal code,
     * compares vehicle, fuel and services with the snapshot, and skips the member type when the
     * original is null.
     */
    public void collectChanges() {
        updatedMember = new Member();
        updatedMember.setEmpty();
        dirty = false;

        if (!originalMember.getFirstname().equalsIgnoreCase(firstName.f())) {
            updatedMember.setFirstname(firstName.f());
            dirty = true;
        }
        if (!originalMember.getLastname().equalsIgnoreCase(lastName.f())) {
            updatedMember.setLastname(lastName.f());
            dirty = true;
        }
        if (!originalMember.getEmail().equalsIgnoreCase(email.f())) {
            updatedMember.setEmail(email.f());
            dirty = true;
        }
        if (!originalMember.getCity().equalsIgnoreCase(city.f())) {
            updatedMember.setCity(city.f());
            dirty = true;
        }

        final String selectedGender = gender.f();
        if (!originalMember.getGender().equalsIgnoreCase(selectedGender)) {
            updatedMember.setGender(selectedGender);
            dirty = true;
        }
        if (!originalMember.getBirthday().equalsIgnoreCase(birthday.f())) {
            updatedMember.setBirthday(birthday.f());
            dirty = true;
        }
        if (!originalMember.getAddress().equalsIgnoreCase(address.f())) {
            updatedMember.setAddress(address.f());
            dirty = true;
        }
        if (isValueChanged(originalMember.getIdVehicleBrand(), vehicleBrandId.f())) {
            updateVehicleBrand(vehicleBrandId.f());
        }

        if (isValueChanged(originalMember.getIdFuelType(),getFuelTypeId().f())) {
            updatedMember.setIdFuelType(getFuelTypeId().f());
            dirty = true;
        }

        if (hasServicesChanged(originalMember.getServicesTypes(), servicesTypes.f())) {
            updatedMember.setServicesTypes(servicesTypes.f());
            dirty = true;
        }
        if (originalMember.getMemberType() != null &&
                !originalMember.getMemberType().equalsIgnoreCase(memberType.f())) {
            updatedMember.setMemberType(memberType.f());
            dirty = true;
        }
        updatedMember.setSub(originalMember.getSub());
    }

    /**
     * Sets message to noChangeToSave when nothing differs. Otherwise message is set to the empty
     * string resource. The snapshot's text fields and, for loyalty users, its member type must be
     * non-null.
     */
    public Member buildUpdatedMember() {
        updatedMember = new Member();
        updatedMember.setEmpty();
        dirty = false;

        if (!originalMember.getFirstname().equalsIgnoreCase(firstName.f())) {
            updatedMember.setFirstname(firstName.f());
            dirty = true;
        }
        if (!originalMember.getLastname().equalsIgnoreCase(lastName.f())) {
            updatedMember.setLastname(lastName.f());
            dirty = true;
        }
        if (!originalMember.getEmail().equalsIgnoreCase(email.f())) {
            updatedMember.setEmail(email.f());
            dirty = true;
        }
        if (!originalMember.getCity().equalsIgnoreCase(city.f())) {
            updatedMember.setCity(city.f());
            dirty = true;
        }

        final String selectedGender = gender.f();
        if (!originalMember.getGender().equalsIgnoreCase(selectedGender)) {
            updatedMember.setGender(selectedGender);
            dirty = true;
        }
        if (!originalMember.getBirthday().equalsIgnoreCase(birthday.f())) {
            updatedMember.setBirthday(birthday.f());
            dirty = true;
        }
        if (!originalMember.getAddress().equalsIgnoreCase(address.f())) {
            updatedMember.setAddress(address.f());
            dirty = true;
        }

        if (!originalMember.getPostalCode().equalsIgnoreCase(postalCode.f())) {
            updatedMember.setPostalCode(postalCode.f());
            dirty = true;
        }

        if (originalMember.isLoyaltyUser()) {
            // For loyalty users, vehicle brand and fuel type are sent whenever they are non-null,
            // even if unchanged, so this always marks the form dirty.
            if (vehicleBrandId.f() != null) {
                updateVehicleBrand(vehicleBrandId.f());
            }
            if (fuelTypeId.f() != null) {
                updateFuelType();
            }
            if (servicesTypes.f() != null && !servicesTypes.f().isEmpty()) {
                updatedMember.setServicesTypes(servicesTypes.f());
                dirty = true;
            }
            if (!originalMember.getMemberType().equalsIgnoreCase(memberType.f())) {
                updatedMember.setMemberType(memberType.f());
                dirty = true;
            }
            // When the original had services, the current list is sent even if it is now empty or
            // null, so clearing every service still reaches the updated member.
            if (originalMember.getServicesTypes() != null && !originalMember.getServicesTypes().isEmpty()) {
                updatedMember.setServicesTypes(servicesTypes.f());
                dirty = true;
            }
        }
        if (!dirty) {
            message.p(new Event<>(R.string.noChangeToSave));
        } else {
            message.p(new Event<>(R.string.empty_string));
        }


        // sub is copied after dirty is settled, so it never counts as a change.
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

    public kx1<Integer> getAddressError() {
        return addressError;
    }

    public kx1<Integer> getCityError() {
        return cityError;
    }

    public kx1<Integer> getVehicleBrandError() {
        return vehicleBrandError;
    }

    public kx1<Integer> getBirthdayError() {
        return birthdayError;
    }

    public kx1<Integer> getEmailError() {
        return emailError;
    }

    public kx1<Integer> getFirstNameError() {
        return firstNameError;
    }

    public kx1<Integer> getFuelTypeError() {
        return fuelTypeError;
    }

    public kx1<Integer> getLastNameError() {
        return lastNameError;
    }

    public kx1<Integer> getPostalCodeError() {
        return postalCodeError;
    }

    public kx1<Integer> getCountryCodeError() {
        return countryCodeError;
    }

    public kx1<Integer> getServicesTypesError() {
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

    public kx1<String> getBirthday() {
        return birthday;
    }

    public kx1<String> getAddress() {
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
            // Formats from mobileNumber's stored value, not from the edited text s.
            formattedMobileNumber.p(formatMobileNumber());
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
