/*
 * Sends the app's analytics events to Firebase Analytics through one FirebaseAnalytics handle held
 * in a static field. getInstance must run before any logging method, because it is the only place
 * that field is filled and every logging method reads it. Each logging method builds a new Bundle
 * and hands it to logEvent under a standard or custom event name. For button taps the Bundle holds
 * fixed item ids and content types; otherwise it holds values read from catalog, basket or station
 * objects. Methods that take catalog, basket, station or name arguments send nothing when that
 * argument is null or empty, while the screen-name and country methods pass their strings through
 * unchecked.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.cart.Basket;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogEntity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogTypesEntity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum;

import java.util.List;
import timber.log.Timber;

/**
 * Singleton: the constructor is private, so the only instance is the one getInstance creates.
 */
public class AnalyticsLogger {

    /**
     * Static, so every instance method shares it; it stays null until the first getInstance call,
     * and a logging method called before then fails with a NullPointerException.
     */
    private static FirebaseAnalytics analytics;
    private static AnalyticsLogger instance;

    private AnalyticsLogger() {
    }

    /**
     * The first call creates both the Firebase handle and the instance; later calls return that
     * same instance and ignore their application argument.
     */
    public static <T extends ShellApplication> AnalyticsLogger getInstance(T application) {

        if (instance == null) {
            analytics = FirebaseAnalytics.getInstance(application);
            instance = new AnalyticsLogger();
        }

        return instance;
    }

    /* Edit profile button click */
    public void logEditProfile() {
        // Each button method from here on creates a fresh two-entry bundle with a fixed item id
        // and content type and sends it as the standard select-content event; only the literal
        // strings differ between them.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "edit_profile_button");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Update Profile");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /* Edit card number button click */
    public void logEditShellCard() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "edit_shell_card_button");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Update Acme Card Number");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /* Change password button click */
    public void logChangePassword() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "change_password_button");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Change Password");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /* Login button click */
    public void logUserLogin() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "user_login_button");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "User Login");
        // Unlike the button methods, login goes out as the standard LOGIN event and carries an
        // item name instead of a content type.
        analytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
    }

    /* Non-loyalty user opted for loyalty */
    public void logLoyaltyConversion() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "loyalty_conversion");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "NonLoyalty Opted Loyalty");
        // Custom event name, so this appears under its own name in reports; the virtual-card
        // registration below uses a second custom name, so the two conversions are counted
        // separately.
        analytics.logEvent("shell_loyalty_conversion", bundle);
    }

    public void logVirtualCardRegister() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "virtual_card_register_button");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "NonLoyaltyToLoyaltyUsingVirtualCard");
        analytics.logEvent("shell_loyalty_conversion_virtual_card", bundle);
    }

    public void setCountryProperty(String country) {
        // Set as a user property, so Firebase attaches the country to this user's later events
        // rather than to one event; the Timber line echoes the value to the debug log.
        analytics.setUserProperty("country", country);
        Timber.d("setCountryProperty: %s", country);
    }

    /* View virtual card click from the side menu */
    public void logViewVirtualCard() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "virtual_card_from_sidemenu");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "ViewVirtualCard");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public void logAddToCart(CatalogEntity catalogEntity) {
        // A null entity sends nothing; the id and label go into the bundle as returned.
        // logRemoveFromCart below does the same with the REMOVE_FROM_CART event.
        if (catalogEntity != null) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, catalogEntity.getIdCatalog());
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, catalogEntity.getLabelCatalog());
            analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);
        }
    }

    public void logRemoveFromCart(CatalogEntity catalogEntity) {
        if (catalogEntity != null) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, catalogEntity.getIdCatalog());
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, catalogEntity.getLabelCatalog());
            analytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, bundle);
        }
    }

    public void logViewItemList(CatalogTypesEntity catalogTypesEntity) {
        if (catalogTypesEntity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The type id is converted with String.valueOf because the bundle entry is a string, e.g.
        // id 3 is sent as "3".
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(catalogTypesEntity.getIdTypeCatalog()));
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, catalogTypesEntity.getLabelType());
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);
    }

    public void logViewItem(CatalogEntity catalogEntity) {
        if (catalogEntity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // String.valueOf turns a null id or label into the text "null" here, whereas the cart
        // methods put them in unchanged; the supplier label fills both the category and the brand
        // entries.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(catalogEntity.getIdCatalog()));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, String.valueOf(catalogEntity.getLabelCatalog()));
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, catalogEntity.getLabelSupplier());
        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, catalogEntity.getLabelSupplier());
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    public void logEcommercePurchase(List<Basket> basketList) {
        // Null or empty list: nothing is logged. Otherwise one ecommerce_purchase event is sent
        // per basket entry, not one for the whole order.
        if (basketList == null || basketList.isEmpty()) {
            return;
        }

        for (Basket basket : basketList) {
            Bundle b = new Bundle();
            // The item id is sent as an int parsed from the catalog id string, e.g. "42" becomes
            // 42. A non-numeric id throws NumberFormatException out of the loop after the events
            // for earlier baskets have already been sent. The product name is read through the
            // basket's catalog entity.
            b.putInt(FirebaseAnalytics.Param.ITEM_ID, Integer.parseInt(basket.getCatalogId()));
            b.putString("product_name", basket.getCatalogEntity().getLabelCatalog());
            analytics.logEvent("ecommerce_purchase", b);
        }
    }


    public void logDobClick() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "dob_button");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "News and Offers");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public void logScreenView(final String screenName, final String screenClass) {
        Bundle bundle = new Bundle();
        // Standard screen-view event; both strings are stored as given, with no null check.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass);
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /* Forgot UserName button click*/
    public void logForgotUsername() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "forgot_username_button");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Forgot Username");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /* Forgot Password button click*/
    public void logForgotPassword() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "forgot_password_button");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Forgot Password");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /* Station Locator button click*/
    public void logStationLocatorClick() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "station_locator_button");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Station Locator");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /* Click to collect button click*/
    public void logClickToCollect() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "click_to_collect_button");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Click To Collect Or Deliver");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /* Store pickup button click*/
    public void logStorePickup() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "store_pickup_button");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Pickup From Store");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /* Bar Code Reader button click*/
    public void logBarCodeReader() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "bar_code_reader_button");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Bar Code Reader");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /* NFC button click*/
    public void logNfcButton() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "nfc_button");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "NFC");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /* App exit event*/
    public void logAppExit(final String appExistScreenName) {
        Bundle bundle = new Bundle();
        // Custom event with a custom parameter key, so the screen name is reported under
        // app_exit_screen_name rather than a standard Firebase parameter.
        bundle.putString("app_exit_screen_name", appExistScreenName);
        analytics.logEvent("app_exit", bundle);
    }

    /* Screen shown when the app went to the background (ShellBaseActivity.onTrimMemory), logged as
       the app-exit screen */
    public void saveScreenName(String screenName) {
        logAppExit(screenName);
    }

    /* Vehicles used */
    public void logVehiclesUsed(int vehicleId, String vehicleName) {
        // TextUtils.isEmpty is true for both null and "", so an unnamed vehicle sends nothing. The
        // int id is sent as text, e.g. 7 becomes "7". The fuel and amenity methods below follow
        // the same pattern with their own event names.
        if (!TextUtils.isEmpty(vehicleName)) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(vehicleId));
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, vehicleName);
            analytics.logEvent("vehicles_used", bundle);
        }
    }

    /* Fuels used */
    public void logFuelsUsed(int fuelId, String fuelName) {
        if (!TextUtils.isEmpty(fuelName)) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(fuelId));
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, fuelName);
            analytics.logEvent("fuels_used", bundle);
        }
    }

    /* Amenities used */
    public void logAmenitiesUsed(int amenityId, String amenityName) {
        if (!TextUtils.isEmpty(amenityName)) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(amenityId));
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, amenityName);
            analytics.logEvent("amenities_used", bundle);
        }
    }

    /* Navigate Using Application Event */
    public void logStationNavigation(Datum selectedStation) {
        if (selectedStation == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Id and name go through String.valueOf, so a null name is sent as the text "null".
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(selectedStation.getId()));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, String.valueOf(selectedStation.getName()));
        // Both coordinates are joined into one readable string, e.g. lat 1.5 and lon 2.25 give
        // "Lat: 1.5, Lon: 2.25". The station address is sent as the destination.
        bundle.putString(FirebaseAnalytics.Param.LOCATION, "Lat: " + selectedStation.getLat() + ", Lon: " + selectedStation.getLon());
        bundle.putString(FirebaseAnalytics.Param.DESTINATION, selectedStation.getAddr());
        analytics.logEvent("station_navigation", bundle);
    }

    /* Network Failure */
    public void logNetworkFailure() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "network_failure");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Network Failure");
        // A network failure is reported as a select-content event like a button tap, told apart
        // only by its item id and content type.
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
}
