/*
 * Validates a login username by returning the inherited checkName result.
 */
package unnamed;

/**
 * The login form's username rule: the username must be given.
 */
public class LoginValidationRules extends FormValidator {

    @Override
    public int validate(String username) {
        return checkName(username);
    }
}
