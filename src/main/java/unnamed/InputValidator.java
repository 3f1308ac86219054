/*
 * Declares two checks and no state, and leaves what counts as valid wholly to each implementation.
 */
package unnamed;

/**
 * A mobile-number rule as the change-mobile flow uses it: the message resource for a number
 * (R.string.empty_string when it is valid), and whether a resolved message means valid.
 */
public interface InputValidator {

    int getMobileNumberError(String mobileNumber);

    boolean isValid(String message);
}
