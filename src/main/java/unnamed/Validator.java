package unnamed;

import android.text.TextUtils;

import com.cynovia.loyaltyapp.mauritius.R;

import java.util.Date;

/**
 * The profile rules: names of letters (French accents included), spaces and ,.'- up to 255
 * characters; an e-mail address; the country's mobile number (MobileValidator); a city of letters;
 * a birthday that is set and not in the future.
 */
public class Validator implements ProfileValidator {

    private static final String NAME_PATTERN = "^[A-Za-z àâäèéêëîïôœùûüÿçÀÂÄÈÉÊËÎÏÔŒÙÛÜŸÇ ,.'-]+$";
    private static final String EMAIL_PATTERN = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}";

    private final MobileValidator mobileValidator = new MobileValidator();

    @Override
    public int checkFirstName(String firstName) {
        if (TextUtils.isEmpty(firstName)) {
            return R.string.missing_first_name;
        }
        return isName(firstName) ? R.string.empty_string : R.string.error_first_name_invalid;
    }

    @Override
    public int checkLastName(String lastName) {
        if (TextUtils.isEmpty(lastName)) {
            return R.string.missing_last_name;
        }
        return isName(lastName) ? R.string.empty_string : R.string.error_last_name_invalid;
    }

    @Override
    public int checkEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return R.string.missing_email;
        }
        return email.matches(EMAIL_PATTERN) ? R.string.empty_string : R.string.emailErrMsg;
    }

    @Override
    public int checkMobileNumber(String mobileNumber) {
        return mobileValidator.validate(mobileNumber);
    }

    @Override
    public int checkCity(String city) {
        if (TextUtils.isEmpty(city)) {
            return R.string.missing_city;
        }
        return isName(city) ? R.string.empty_string : R.string.error_city_invalid;
    }

    @Override
    public int checkBirthday(Date birthday) {
        if (birthday == null) {
            return R.string.missing_birthday;
        }
        return birthday.after(new Date()) ? R.string.error_birthday_invalid : R.string.empty_string;
    }

    @Override
    public boolean isValid(int result) {
        return result == R.string.empty_string;
    }

    @Override
    public boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    private boolean isName(String value) {
        return value.length() <= 255 && value.matches(NAME_PATTERN);
    }
}
