/*
 * saveCountrySettings writes the settings in a fixed order: to storage through AppUtils, then into
 * the shared UserSession, then to the single registered callback, if there is one.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;

/**
 * Keeps the chosen country and language: stores them in the preferences (read back at start by
 * ShellApplication), sets them on the session and tells the registered callback.
 */
public class LoginDataHelper {
    private final UserSession userSession;
    private final AnalyticsLogger analyticsLogger;
    private final LoginDataMapper loginDataMapper;
    /**
     * Holds one listener at most; each setCallback replaces the previous one.
     */
    private Callback callback;

    public LoginDataHelper(UserSession userSession, AnalyticsLogger analyticsLogger, LoginDataMapper loginDataMapper) {
        this.userSession = userSession;
        this.analyticsLogger = analyticsLogger;
        this.loginDataMapper = loginDataMapper;
    }

    /**
     * Null unregisters (LanguageSelectionActivity does so when it is destroyed).
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void saveCountrySettings(CountrySettings countrySettings) {
        // Storage and session are both updated before the callback runs, so the callback already
        // sees the saved value in the session.
        AppUtils.saveCountrySettings(countrySettings);
        userSession.setCountrySettings(countrySettings);
        if (callback != null) {
            callback.onCountrySettingsSaved(countrySettings);
        }
    }

    public interface Callback {
        void onCountrySettingsSaved(CountrySettings countrySettings);
    }
}
