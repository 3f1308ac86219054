/*
 * Reads the session from ShellApplication, picks the chosen language or else the country's
 * default, and builds a Locale from that language's code and the country's short name. The Locale
 * becomes the process default and the locale of this context's Resources. Only the given context's
 * resources are updated, so other contexts keep their current locale until this runs for them too.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountryDetails;
import com.cynovia.loyaltyapp.mauritius.model.LanguageDetails;

import java.util.Locale;

/**
 * Re-applies the locale of the chosen country and language to a context's resources, e.g. after
 * the system configuration changed. Without a chosen country the configuration is left alone.
 */
public class ConfigurationHelper {

    public static void update(Context context) {
        UserSession session = ShellApplication.getInstance().getCountryHolder();
        // A missing session, settings or country details all lead to an early return, leaving both
        // the default Locale and the resources unchanged.
        if (session == null || session.getCountrySettings() == null
                || session.getCountrySettings().getCountryDetails() == null) {
            return;
        }
        CountryDetails details = session.getCountrySettings().getCountryDetails();
        // The chosen language wins; if none is chosen, the default language is used. The chosen
        // one must not be null when the default is null either.
        LanguageDetails language = details.getSelectedLanguage() != null
                ? details.getSelectedLanguage() : details.getDefaultLanguage();
        Locale locale = new Locale(language.getCode(), details.getShortName());
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // A copy of the current configuration, so that font scale, orientation and the other
        // settings are kept and only the locale changes.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
