/*
 * Thin accessors over four preference keys, each read and written on its own through
 * SharedPrefsHelper. The session pair (access token and username) and the remembered pair
 * (password and login id) are cleared separately, so logging out keeps what "remember me" saved,
 * and switching it off keeps the session.
 */
package unnamed;

/**
 * The signed-in user's credentials, kept in the app's shared preferences so that a session can
 * be restored after a restart: the Cognito access token sent with API calls, the username whose
 * Cognito session is refreshed, and, when "remember me" is set, the password and the login id.
 */
public class TokenStore {
    /**
     * Renaming a key makes the values saved under the old key unreadable.
     */
    private static final String PREF_ACCESS_TOKEN = "pref_key_access_token";
    private static final String PREF_USERNAME = "pref_key_username";
    private static final String PREF_PASSWORD = "pref_key_pd";
    private static final String PREF_REMEMBERED_USERNAME = "pref_key_un";

    public String getAccessToken() {
        return SharedPrefsHelper.getStringPref(PREF_ACCESS_TOKEN);
    }

    public void saveAccessToken(String accessToken) {
        SharedPrefsHelper.putStringPref(PREF_ACCESS_TOKEN, accessToken);
    }

    public String getUsername() {
        return SharedPrefsHelper.getStringPref(PREF_USERNAME);
    }

    public void saveUsername(String username) {
        SharedPrefsHelper.putStringPref(PREF_USERNAME, username);
    }

    public String getPassword() {
        return SharedPrefsHelper.getStringPref(PREF_PASSWORD);
    }

    public void savePassword(String password) {
        SharedPrefsHelper.putStringPref(PREF_PASSWORD, password);
    }

    /**
     * The username remembered for the next login ("remember me").
     */
    public String getLoginId() {
        // Reads the key that saveRememberedUsername writes, not the session username returned by
        // getUsername.
        return SharedPrefsHelper.getStringPref(PREF_REMEMBERED_USERNAME);
    }

    public void saveRememberedUsername(String username) {
        SharedPrefsHelper.putStringPref(PREF_REMEMBERED_USERNAME, username);
    }

    /**
     * Forgets the credentials kept for the next login (login id and password), e.g. when biometric
     * login is switched off.
     */
    public void clearCache() {
        // The keys are overwritten with empty strings rather than removed.
        SharedPrefsHelper.putStringPref(PREF_PASSWORD, "");
        SharedPrefsHelper.putStringPref(PREF_REMEMBERED_USERNAME, "");
    }

    /**
     * Forgets the session (access token and username). The remembered login id and password stay
     * for the next login.
     */
    public void clearSession() {
        SharedPrefsHelper.putStringPref(PREF_ACCESS_TOKEN, "");
        SharedPrefsHelper.putStringPref(PREF_USERNAME, "");
    }
}
