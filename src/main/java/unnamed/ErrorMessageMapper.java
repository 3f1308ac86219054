/*
 * Compares the API's sqlcode strings against fixed constants. Three predicates classify a code,
 * and getMessageRes picks the string resource to show.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * Maps the SQL code of the loyalty API's "exception" block (DB2 style) to the message the screen
 * shows. The tree names no per-code texts except "already exists": -803, DB2's duplicate-key code,
 * gets that one; every other code gets the generic error message.
 */
public class ErrorMessageMapper {
    private static final String SQLCODE_DUPLICATE_KEY = "-803";
    /** The loyalty API's codes for an access token that has expired and for a session that has ended. */
    private static final String SQLCODE_TOKEN_EXPIRED = "-401";
    private static final String SQLCODE_SESSION_EXPIRED = "-440";
    /** The code asking the app to have the request made again from the sign-in screen. */
    private static final String SQLCODE_RETRY = "-503";

    public static boolean isTokenExpired(String sqlcode) {
        // Calling equals on the constant returns false for a null code instead of throwing; the
        // other checks work the same way.
        return SQLCODE_TOKEN_EXPIRED.equals(sqlcode);
    }

    public static boolean isSessionExpired(String sqlcode) {
        return SQLCODE_SESSION_EXPIRED.equals(sqlcode);
    }

    public static boolean requiresRetry(String sqlcode) {
        return SQLCODE_RETRY.equals(sqlcode);
    }

    public static int getMessageRes(String sqlcode) {
        // Example: "-803" gives already_exists_error_msg, while "-401", null or any other code
        // gives somethingErrMsg, so the expiry codes have no message of their own here.
        if (SQLCODE_DUPLICATE_KEY.equals(sqlcode)) {
            return R.string.already_exists_error_msg;
        }
        return R.string.somethingErrMsg;
    }
}
