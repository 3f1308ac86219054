/*
 * Holds the member-profile field rules. Names and e-mail are matched against regular expressions,
 * presence-only fields test for emptiness, the birthday is compared with the current clock, and
 * mobile numbers go to MobileValidator. Every rule answers with a message resource id, and
 * ProfileValidator's check… and validate… methods both land on the same rule methods, so changing
 * one rule changes it for every form. Callers decide pass or fail only through isValid.
 */
package unnamed;

import android.text.TextUtils;

import com.cynovia.loyaltyapp.mauritius.R;

import java.util.Date;

/**
 * Checks the fields of a member profile. Each check returns the string resource of the message
 * to show, or R.string.empty_string when the field is fine. Names and e-mail follow the rules of
 * the contact form. The profile form reaches the same rules through ProfileValidator.
 */
public class Validator implements ProfileValidator {

    /**
     * Allows one or more letters, including the accented French ones, plus space, comma, period,
     * apostrophe and hyphen. String.matches needs the whole value to fit, so "Jean-Luc" passes and
     * "R2" fails.
     */
    private static final String NAME_PATTERN = "^[A-Za-z àâäèéêëîïôœùûüÿçÀÂÄÈÉÊËÎÏÔŒÙÛÜŸÇ ,.'-]+$";
    private static final String EMAIL_PATTERN = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}";

    private final MobileValidator mobileValidator = new MobileValidator();

    /** The complete-profile screen also reads its profession choices through this. */
    private final ProfessionRepository professionRepository;

    /**
     * Builds a validator without a profession repository, for callers that only run the field
     * checks.
     */
    public Validator() {
        this.professionRepository = null;
    }

    /**
     * Creates the ProfessionRepository from the application so that getProfessions can load the
     * profession list.
     */
    public Validator(com.cynovia.loyaltyapp.mauritius.app.ShellApplication application) {
        this.professionRepository = new ProfessionRepository(application);
    }

    public androidx.lifecycle.LiveData<com.cynovia.loyaltyapp.mauritius.model.Resource<com.cynovia.loyaltyapp.mauritius.modules.api.model.professions.ProfessionResponse>> getProfessions() {
        return professionRepository.getProfessions();
    }

    @Override
    public int validateFirstName(String firstName) {
        // TextUtils.isEmpty treats null and "" the same, so a missing name gets the missing
        // message before length or the pattern is looked at. A 256-character name matching the
        // pattern still gets the invalid message.
        if (TextUtils.isEmpty(firstName)) {
            return R.string.missing_first_name;
        } else if (firstName.length() > 255 || !firstName.matches(NAME_PATTERN)) {
            return R.string.error_first_name_invalid;
        }
        return R.string.empty_string;
    }

    @Override
    public int validateLastName(String lastName) {
        if (TextUtils.isEmpty(lastName)) {
            return R.string.missing_last_name;
        } else if (lastName.length() > 255 || !lastName.matches(NAME_PATTERN)) {
            return R.string.error_last_name_invalid;
        }
        return R.string.empty_string;
    }

    @Override
    public int validateMobileNumber(String mobileNumber) {
        return mobileValidator.validate(mobileNumber);
    }

    @Override
    public int validateDateOfBirth(Date dateOfBirth) {
        return validateDob(dateOfBirth);
    }

    /**
     * A postal code is optional; when given it has at least five characters.
     */
    @Override
    public int validatePostcode(String postcode) {
        // Empty passes because the field is optional. Otherwise only the length is checked: "1234"
        // gives invalid_postal_code and "12345" passes.
        return TextUtils.isEmpty(postcode) || postcode.length() >= 5 ? R.string.empty_string : R.string.invalid_postal_code;
    }

    /**
     * The complete-profile form keeps the profession in its birth-year field.
     */
    @Override
    public int validateBirthYear(String birthYear) {
        return validateProfession(birthYear);
    }

    public int validateGender(String gender) {
        return TextUtils.isEmpty(gender) ? R.string.missing_gender : R.string.empty_string;
    }

    /**
     * A birthday must be given and must not lie in the future.
     */
    public int validateDob(Date dateOfBirth) {
        // A null date means no birthday was picked. after(new Date()) compares down to the
        // millisecond, so a time later today counts as the future, and a time earlier today
        // passes.
        if (dateOfBirth == null) {
            return R.string.missing_dob;
        } else if (dateOfBirth.after(new Date())) {
            return R.string.error_dob_invalid;
        }
        return R.string.empty_string;
    }

    @Override
    public int validateEmail(String email) {
        // Runs the emptiness test first so the pattern is never applied to null.
        if (TextUtils.isEmpty(email)) {
            return R.string.missing_email;
        } else if (!email.matches(EMAIL_PATTERN)) {
            return R.string.emailErrMsg;
        }
        return R.string.empty_string;
    }

    public int validateCity(String city) {
        return TextUtils.isEmpty(city) ? R.string.missing_city : R.string.empty_string;
    }

    public int validateProfession(String profession) {
        return TextUtils.isEmpty(profession) ? R.string.missing_profession : R.string.empty_string;
    }

    @Override
    public int checkFirstName(String firstName) {
        return validateFirstName(firstName);
    }

    @Override
    public int checkLastName(String lastName) {
        return validateLastName(lastName);
    }

    @Override
    public int checkEmail(String email) {
        return validateEmail(email);
    }

    @Override
    public int checkMobileNumber(String mobileNumber) {
        return validateMobileNumber(mobileNumber);
    }

    @Override
    public int checkCity(String city) {
        return validateCity(city);
    }

    @Override
    public int checkBirthday(Date birthday) {
        return validateDob(birthday);
    }

    @Override
    public boolean isValid(int result) {
        // Compares resource ids, not texts, so any other id counts as a failure, even one whose
        // text is blank.
        return result == R.string.empty_string;
    }

    @Override
    public boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }
}
