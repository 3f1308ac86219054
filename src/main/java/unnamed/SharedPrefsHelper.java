/*
 * Static helpers that read and write typed values by key in one private SharedPreferences file.
 * Readers return a default of false, 0 or "" when the key is missing or the context is null.
 * Writers return early on a null context, and most log exceptions through AppUtils.
 * migrateSharedPreferences runs a cleanup keyed on a version number stored in the same file.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import timber.log.Timber;

public class SharedPrefsHelper {

    /***
     * Migrates shared preferences when the stored version differs from the current one.
     * @param context
     */
    public static void migrateSharedPreferences(Context context){
        // A missing stamp reads as 0. Stamps of 1012 or lower, including 0, are wiped, while any
        // other stamp that differs from 1030 keeps its data. Either way the stamp becomes 1030, so
        // later calls do nothing. For example, a stored 1020 is kept and restamped, and a stored 0
        // is cleared.
        SharedPreferences sharedPreferences = context.getSharedPreferences("ShellSharedPrefFile", Context.MODE_PRIVATE);

        int lastUpdatedVersion = sharedPreferences.getInt("PREF_KEY_LAST_UPDATED_VERSION", 0);
        int currentVersion = 1030;
        if(lastUpdatedVersion != currentVersion){
            try {
                SharedPreferences.Editor editor = sharedPreferences.edit();

                if(lastUpdatedVersion <= 1012) { // preferences from version 1012 or older are cleared
                    editor.clear();
                    Timber.i("Clearning SharedPreferences");
                }
                // On commit, clear() is applied before the puts regardless of call order, so the
                // new stamp survives the wipe. commit() writes synchronously, unlike the apply()
                // used by the setters.
                editor.putInt("PREF_KEY_LAST_UPDATED_VERSION", 1030);
                editor.commit();
                Timber.i("Updating last version SharedPreferences");

            } catch (Exception e) {}
        }
    }

    /**
     * A null Activity, like a missing key, gives false; the Context overload behaves the same.
     */
    public static boolean getBooleanPref(String key, Activity activity) {
        if (activity == null) return false;
        SharedPreferences pref =
                activity.getSharedPreferences("ShellSharedPrefFile", Context.MODE_PRIVATE);
        return pref.getBoolean(key, false);
    }

    public static boolean getBooleanPref(String key, Context context) {
        if (context == null) return false;
        SharedPreferences pref =
                context.getSharedPreferences("ShellSharedPrefFile", Context.MODE_PRIVATE);
        return pref.getBoolean(key, false);
    }

    /**
     * A missing key and a null activity both give 0, so a stored 0 cannot be told apart from no
     * value.
     */
    public static int getIntPref(String key, Activity activity) {
        if (activity == null) return 0;
        SharedPreferences pref =
                activity.getSharedPreferences("ShellSharedPrefFile", Context.MODE_PRIVATE);
        return pref.getInt(key, 0);
    }

    /**
     * Uses the application context from the application singleton rather than a caller's context;
     * a missing key gives "".
     */
    public static String getStringPref(String key) {
        SharedPreferences pref =
                ShellApplication
                        .getInstance()
                        .getApplicationContext()
                        .getSharedPreferences("ShellSharedPrefFile", Context.MODE_PRIVATE);
        return pref.getString(key, "");
    }

    public static String getStringPref(String key, Context context) {
        if (context == null) return "";
        SharedPreferences pref =
                context.getSharedPreferences("ShellSharedPrefFile", Context.MODE_PRIVATE);
        return pref.getString(key, "");
    }

    public static void putIntPref(String key, int val, Activity activity) {
        if (activity == null) return;
        try {
            SharedPreferences pref =
                    activity.getSharedPreferences("ShellSharedPrefFile", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt(key, val);
            // apply() updates the in-memory values at once and writes to disk in the background,
            // so a read right after sees the new value.
            editor.apply();

        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Returns without writing when the application context is null; other exceptions are logged.
     */
    public static void putStringPref(String key, String val) {
        try {

            if (ShellApplication.getInstance().getApplicationContext() == null) {
                return;
            }

            SharedPreferences pref =
                    ShellApplication
                            .getInstance()
                            .getApplicationContext()
                            .getSharedPreferences("ShellSharedPrefFile", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(key, val);
            editor.apply();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    public static void putStringPref(String key, String val, Context context) {
        if (context == null) return;
        try {
            SharedPreferences pref =
                    context.getSharedPreferences("ShellSharedPrefFile", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(key, val);
            editor.apply();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    public static void putBooleanPref(String key, boolean val, Activity activity) {
        if (activity == null) return;
        try {
            SharedPreferences pref =
                    activity.getSharedPreferences("ShellSharedPrefFile", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(key, val);
            editor.apply();
            // Also logs the written value.
            Timber.i("" + val);

        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    public static void putBooleanPref(String key, boolean val, Context context) {
        if (context == null) return;
        try {

            SharedPreferences pref =
                    context.getSharedPreferences("ShellSharedPrefFile", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(key, val);
            editor.apply();

        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Removing an absent key changes nothing; afterwards, reads of the key return the readers'
     * defaults.
     */
    public static void removePref(String pref, Context context) {
        if (context == null) return;
        try {

            SharedPreferences pr =
                    context.getSharedPreferences("ShellSharedPrefFile", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pr.edit();
            editor.remove(pref);
            editor.apply();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
