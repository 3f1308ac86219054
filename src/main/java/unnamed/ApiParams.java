/*
 * Derives the locale string sent with offer requests from the current session's country settings,
 * and falls back to the process default when any piece is missing.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountryDetails;
import com.cynovia.loyaltyapp.mauritius.model.LanguageDetails;

import java.util.Locale;

/**
 * Query values shared by the offers requests.
 */
public class ApiParams {

    /**
     * The locale the offers are asked in: the chosen language and country as "en_MU"; without a
     * chosen country, the default locale of the process (which the splash sets from the choice).
     */
    public static String current() {
        UserSession session = ShellApplication.getInstance().getCountryHolder();
        if (session != null && session.getCountrySettings() != null
                && session.getCountrySettings().getCountryDetails() != null) {
            CountryDetails details = session.getCountrySettings().getCountryDetails();
            // The user's selected language wins, and the country's default language is used only
            // when none is selected.
            LanguageDetails language = details.getSelectedLanguage() != null
                    ? details.getSelectedLanguage() : details.getDefaultLanguage();
            if (language != null && language.getCode() != null) {
                // Locale lowercases the language and uppercases the country, so code "FR" with
                // short name "mu" yields "fr_MU".
                return new Locale(language.getCode(), details.getShortName()).toString();
            }
        }
        // Reached when there is no session, no settings, no details or no language code.
        return Locale.getDefault().toString();
    }
}
