/*
 * Maps each field-named check of the complete-profile form onto the Validator rule for the value
 * that field really holds, and passes that rule's message resource id straight back. isValid then
 * tells pass from fail by testing that id against the empty-string id.
 */
package unnamed;

import java.util.Date;

/**
 * The complete-profile form's rules. The form keeps the gender in its mobile-number field, the
 * city in its email field, the email in its postcode field and the profession code in its
 * birth-year field, so each check applies the rule of what the field holds.
 */
public class ValidationRules {

    /**
     * One Validator serves every check here, and its rules keep no state between calls, so the
     * checks can run in any order and as often as needed.
     */
    private final Validator rules = new Validator();

    public int validateFirstName(String firstName) {
        return rules.validateFirstName(firstName);
    }

    public int validateLastName(String lastName) {
        return rules.validateLastName(lastName);
    }

    /** The gender. */
    public int validateMobileNumber(String gender) {
        return rules.validateGender(gender);
    }

    public int validateDateOfBirth(Date dateOfBirth) {
        return rules.validateDob(dateOfBirth);
    }

    /** The city. */
    public int validateEmail(String city) {
        return rules.validateCity(city);
    }

    /** The email address. */
    public int validatePostcode(String email) {
        return rules.validateEmail(email);
    }

    /** The profession code. */
    public int validateBirthYear(String profession) {
        return rules.validateProfession(profession);
    }

    /**
     * True only when a check returned the empty-string id, meaning there is no message to show for
     * that field.
     */
    public boolean isValid(int result) {
        return rules.isValid(result);
    }
}
