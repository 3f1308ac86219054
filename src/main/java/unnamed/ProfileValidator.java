/*
 * Declares two sets of field checks, check and validate, each returning a string resource id, plus
 * isValid to test any such id and isEmpty for blank text. The rules themselves are left to
 * implementations.
 */
package unnamed;

import java.util.Date;

/**
 * The profile form's field rules. Each check returns a string resource id; R.string.empty_string
 * means the value passes.
 */
public interface ProfileValidator {

    int checkFirstName(String firstName);

    int checkLastName(String lastName);

    int checkEmail(String email);

    int checkMobileNumber(String mobileNumber);

    int checkCity(String city);

    int checkBirthday(Date birthday);

    /**
     * Takes the id returned by any check or validate method.
     */
    boolean isValid(int result);

    boolean isEmpty(String value);

    int validateFirstName(String firstName);

    int validateLastName(String lastName);

    int validateMobileNumber(String mobileNumber);

    int validateDateOfBirth(Date dateOfBirth);

    int validateEmail(String email);

    int validatePostcode(String postcode);

    int validateBirthYear(String birthYear);
}
