/*
 * A thin layer between the country screen and the session. Saving and the save callback go to
 * LoginDataHelper. The current settings and the switch flag are read from, or written to, the
 * session that ShellApplication.getInstance().getCountryHolder() returns. No state is cached here,
 * so each read reflects the session at that moment, and that session must not be null.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountryLanguageChangeLifecycle;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;

/**
 * The country and language choice: saves the chosen settings (preferences and session, through
 * LoginDataHelper) and keeps, on the session, whether the choice changed since the home screen
 * last applied it.
 */
public class CountrySelectionUseCase {
    private final LoginDataHelper loginDataHelper;

    public CountrySelectionUseCase(LoginDataHelper loginDataHelper) {
        this.loginDataHelper = loginDataHelper;
    }

    public CountrySettings getCountrySettings() {
        return ShellApplication.getInstance().getCountryHolder().getCountrySettings();
    }

    public void saveCountrySettings(CountrySettings countrySettings) {
        loginDataHelper.saveCountrySettings(countrySettings);
    }

    /**
     * Told each time settings are saved; null unregisters (LanguageSelectionActivity does so when
     * it is destroyed).
     */
    public void setCallback(LoginDataHelper.Callback callback) {
        loginDataHelper.setCallback(callback);
    }

    /**
     * True once a country and language were chosen and the home screen has not been rebuilt for
     * them yet.
     */
    public boolean isCountrySwitched() {
        // Read back from the lifecycle that updateCountrySwitch stores on the session.
        return ShellApplication.getInstance().getCountryHolder().isLifecycleComplete();
    }

    public void updateCountrySwitch(boolean countryChanged, boolean languageChanged) {
        // Each call replaces the session's lifecycle with a new one that records both flags
        // exactly as passed.
        ShellApplication.getInstance().getCountryHolder()
                .setLifecycle(new CountryLanguageChangeLifecycle(countryChanged, languageChanged));
    }
}
