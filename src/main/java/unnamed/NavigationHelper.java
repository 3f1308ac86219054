/*
 * Three static exits, each starting its target activity and then finishing the caller. Only
 * openDefaultScreen clears the task; the other two leave any earlier activities below the new
 * screen. The methods share no state and can be called in any order.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;
import com.cynovia.loyaltyapp.mauritius.modules.initialsetup.LanguageSelectionActivity;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginActivity;

/**
 * Where the splash screen goes when no valid session is restored. The calling screen finishes, so
 * Back does not return to it.
 */
public class NavigationHelper {

    /**
     * The login screen, handing on the push message the app was opened from ("" for none), which
     * LoginActivity forwards to the home screen after sign-in.
     */
    public static void navigateWithPush(Activity activity, String pushNotificationData) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // The extra is always set, so the receiver finds the key even in the empty-string case.
        intent.putExtra("FromPushNotification", pushNotificationData);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The country and language choice, which leads on to the login screen.
     */
    public static void navigateToCountrySelection(Activity activity) {
        activity.startActivity(new Intent(activity, LanguageSelectionActivity.class));
        activity.finish();
    }

    /**
     * The app's default screen, home, as the only screen of a new task.
     */
    public static void openDefaultScreen(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the existing task before home starts, so Back
        // from home leaves the app rather than returning to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
