package unnamed;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * Maps the SQL code of the loyalty API's "exception" block (DB2 style) to the message the screen
 * shows. The tree names no per-code texts except "already exists": -803, DB2's duplicate-key code,
 * gets that one; every other code gets the generic error message.
 */
public class ErrorMessageMapper {
    private static final String SQLCODE_DUPLICATE_KEY = "-803";
    /**
     * Codes of the "exception" block that ask the app to act rather than show a message. The tree
     * names no values for them, so these are the values the local back end (stubs/) sends: the
     * access token has expired (the app refreshes it and calls again), the session is over (the
     * app signs the user out), the request must be made again from the sign-in screen.
     */
    private static final String SQLCODE_TOKEN_EXPIRED = "-401";
    private static final String SQLCODE_SESSION_EXPIRED = "-440";
    private static final String SQLCODE_RETRY = "-503";

    public static int getMessageRes(String sqlcode) {
        if (SQLCODE_DUPLICATE_KEY.equals(sqlcode)) {
            return R.string.already_exists_error_msg;
        }
        return R.string.somethingErrMsg;
    }

    public static boolean isTokenExpired(String sqlcode) {
        return SQLCODE_TOKEN_EXPIRED.equals(sqlcode);
    }

    public static boolean isSessionExpired(String sqlcode) {
        return SQLCODE_SESSION_EXPIRED.equals(sqlcode);
    }

    public static boolean requiresRetry(String sqlcode) {
        return SQLCODE_RETRY.equals(sqlcode);
    }
}
