/*
 * Clears the application's station caches first, then the cart held on the session returned by
 * getCountryHolder.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;

/**
 * Drops what was kept for the former country when another one is chosen: the station locator's
 * client and repository, and the cart.
 */
public class CountryCacheHelper {

    public static void clearCache(ShellApplication application) {
        application.clearStationCaches();
        // Unlike ConfigurationHelper, there is no null check here, so a session must exist when
        // this runs.
        application.getCountryHolder().clearCart();
    }
}
