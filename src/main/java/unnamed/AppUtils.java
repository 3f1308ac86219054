/*
 * Static helpers used across the app: text and date formatting, turning a BitMatrix into a
 * black-and-white Bitmap, random ids, and reading or writing flags and country settings through
 * SharedPrefsHelper. Several helpers reach app-wide state through ShellApplication.getInstance(),
 * such as the state holder, the user holder, the scheduler and the DAO. loadCountrySettings and
 * saveCountrySettings round-trip the same preference key as Gson JSON. logout resets preference
 * flags and in-memory holders at once, then clears stored tables later on the disk executor.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.google.gson.Gson;
import com.google.zxing.common.BitMatrix;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.Scanner;
import timber.log.Timber;

public class AppUtils {
  /**
   * Guava CaseFormat conversion, e.g. "FIRST_NAME" becomes "FirstName".
   */
  public static String toUpperCamelCase(String str) {
    return com.google.common.base.CaseFormat.UPPER_UNDERSCORE.to(com.google.common.base.CaseFormat.UPPER_CAMEL, str);
  }

  public static String normalizeName(String stringName) {
    // Null or empty input yields "". If anything below throws, the untrimmed input is returned as
    // it was.
    String name = "";
    if (!TextUtils.isEmpty(stringName)) {
      name = stringName;

      try {
        // Trim leading/trailing spaces and convert everything to lower case
        String lowercaseName = stringName.trim().toLowerCase();

        // Split the name into words and capitalize them accordingly
        StringBuilder sb = new StringBuilder();
        // Scanner splits on runs of whitespace, so "  jOHN   smITH " becomes "John Smith" with
        // single spaces.
        Scanner s = new Scanner(lowercaseName);

        while (s.hasNext()) {
          String nextWord = s.next();
          sb.append(Character.toUpperCase(nextWord.charAt(0)));
          sb.append(nextWord.substring(1));
          sb.append(" ");
        }
        // The builder stays empty only for all-whitespace input, and then the original string is
        // returned. Otherwise trim drops the space appended after the last word.
        if (!TextUtils.isEmpty(sb.toString())) {
          name = sb.toString().trim();
        }
      } catch (Exception e) {
        // no handling needed here, just continuing, not to stop the flow
      }
    }

    return name;
  }

  public static String toDisplayDate(String dateOfBirth) {
    String formattedDate = dateOfBirth;
    if (!TextUtils.isEmpty(dateOfBirth)) {
      try {
        // Parses a timestamp such as "1990-05-17T00:00:00" into "17/05/1990".
        // DateFormat.parse(String) ignores trailing text, so a fraction or zone suffix after the
        // seconds does not fail the parse. On a parse error the input comes back unchanged.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        Date newDate = dateFormat.parse(dateOfBirth);
        formattedDate = df.format(newDate);
      } catch (ParseException e) {
        Timber.d("convertDateToDdMmYyyy: " + e.getLocalizedMessage());
      }
    }

    return formattedDate;
  }

  public static String formatDateIso(Date date) {
    String formattedDate = "";
    try {
      DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
      // A null date yields "".
      if (date != null) {
        formattedDate = df.format(date);
      }
    } catch (Exception e) {
      Timber.d("convertDateToDdMmYyyy: " + e.getLocalizedMessage());
    }

    return formattedDate;
  }

  public static Bitmap bitMatrixToBitmap(BitMatrix matrix) {
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    // rowPixels is filled one row at a time and then copied into the row-major pixels array at y *
    // width. For example, with width 3, row 2 starts at index 6.
    int[] rowPixels = new int[width];
    int[] pixels = new int[width * height];
    // Set bits become black pixels, cleared bits white ones
    for (int y = 0; y < height; y++) {
      int offset = y * width;
      for (int x = 0; x < width; x++) {
        rowPixels[x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
      }
      System.arraycopy(rowPixels, 0, pixels, offset, width);
    }

    // ARGB_8888 keeps the fully opaque colour ints written above.
    Bitmap.Config config = Bitmap.Config.ARGB_8888;
    Bitmap bitmap = Bitmap.createBitmap(width, height, config);
    Bitmap bmp = bitmap;
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    return bmp;
  }

  public static void clearCachedData() {
    ShellApplication.getInstance().getStateHolder().clearCache();
  }

  public static String generateRandomId() {
    StringBuilder orderId = new StringBuilder();
    Random rnd = new Random();
    // Each of the 12 characters is drawn from the 62-character alphabet, and nextInt(62) covers
    // indices 0 to 61.
    int minCount = 12;
    while (orderId.length() < minCount) {// length of the random string.
      orderId.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(rnd.nextInt(62)));
    }
    return orderId.toString();
  }

  @Nullable
  public static CountrySettings loadCountrySettings(Context context) {
    CountrySettings settings = null;
    // Reads the JSON written by saveCountrySettings. Malformed JSON is caught and logged with its
    // raw text to the crash log, and null is returned, so callers must handle null.
    String json = SharedPrefsHelper.getStringPref("pref_key_selected_country", context);
    try {
      settings = new Gson().fromJson(json, CountrySettings.class);
    } catch (Exception e) {
      com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("Unable to store/create CountrySettings " + json);
    }
    return settings;
  }

  public static long getElapsedRealtime() {
    return SystemClock.elapsedRealtime();
  }

  public static String reformatDate(String dateString,
                                    String inputDatePattern,
                                    String outputDatePattern) {
    // Both formats use the default locale, so month names and similar text depend on it. If
    // parsing fails, the input string passes on unchanged.
    SimpleDateFormat inputDateFormat = new SimpleDateFormat(inputDatePattern, Locale.getDefault());
    SimpleDateFormat outputDateFormat = new SimpleDateFormat(outputDatePattern, Locale.getDefault());
    Date date = null;
    try {
      date = inputDateFormat.parse(dateString);
    } catch (ParseException e) {
      logException(e);
    }
    if (date != null) {
      dateString = outputDateFormat.format(date);
    }

    //handle the case if the string ends with a dot
    if (!TextUtils.isEmpty(dateString) && dateString.toUpperCase().endsWith(".")) {
      dateString = dateString.toUpperCase();
      try {
        dateString = dateString.toUpperCase()
          .replace(String.valueOf(dateString.charAt(dateString.length() - 1)), "");
      } catch (Exception e) {
        logException(e);
      }
    }
    return dateString;
  }

  public static void logException(Exception e) {
    // Logs the full stack trace at debug level.
    Timber.d(Log.getStackTraceString(e));
  }

  public static void hideKeyboard(Activity activity) {
    if (activity == null) {
      return;
    }

    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

    // Check if no view has focus:
    View view = activity.getCurrentFocus();

    // The input method manager is used only when the focused view is an EditText or subclass
    // attached to a window. Otherwise the window's soft input mode is set to always hidden, which
    // holds for that window from then on.
    if (view != null && view.getWindowToken() != null && EditText.class.isAssignableFrom(view.getClass())) {
      inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    } else {
      activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
  }

  public static boolean isFirstLaunch(Context context) {
    return SharedPrefsHelper.getBooleanPref("pref_key_is_first_launch", context);
  }

  public static boolean isUserLoyalty(Context context) {
    return SharedPrefsHelper.getBooleanPref("isUserLoyalty", context);
  }

  public static boolean isNetworkConnected() {
    ConnectivityManager connectivityManager = (ConnectivityManager) ShellApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    // True only when an active network exists and reports itself connected.
    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
  }

  public static boolean isUserLoggedIn() {
    return SharedPrefsHelper.getBooleanPref("pref_user_logged_in", ShellApplication.getInstance());
  }

  private static void clearStoredData(LoyaltyDao loyaltyDao) {
      // Runs on the disk executor from logout and clears each stored table in turn.
      loyaltyDao.clearMembers();
      loyaltyDao.clearOrders();
      loyaltyDao.clearEarnHistory();
      loyaltyDao.clearOffers();
      loyaltyDao.clearGeofenceStations();
      loyaltyDao.clearOfferShownRegistry();
  }

  private static void onUpdateClicked(Activity activity, View view) {
    openStoreListing(activity);
  }

  public static void logout(Context context) {
    // Preference flags and the user holder are reset right away, but the tables are cleared later
    // on the disk executor, so stored data can still be read briefly after logout returns.
    SharedPrefsHelper.putBooleanPref("pref_user_logged_in", false, context);
    SharedPrefsHelper.putBooleanPref("pref_key_flag_is_fb_loggedin", false, context);
    UserSession userHolder = ShellApplication.getInstance().getCountryHolder();
    ShellApplication.getInstance().getStateHolder().clearSession();
    // Every field of the user holder is set back to false or null, with the page index at 0.
    if (userHolder != null) {
      userHolder.setOnboarded(false);
      userHolder.setRefreshing(false);
      userHolder.setMember(null);
      userHolder.setCountryName(null);
      userHolder.setLocale(null);
      userHolder.setPageIndex(0);
      userHolder.setReady(false);
      userHolder.setOffline(false);
      userHolder.setVerified(false);
      userHolder.setCartSynced(false);
      userHolder.setFirstRun(false);
    }

    AppExecutors scheduler = ShellApplication.getInstance().getScheduler();
    LoyaltyDao shellDao = ShellApplication.getInstance().getShellDao();
    scheduler.getDiskExecutor().execute(() -> clearStoredData(shellDao));
  }

  public static void openStoreListing(Context context) {
    try {
      // Tries the store app link first. If no activity handles it, the store web page opens
      // instead.
      context.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("market://details?id=com.cynovia.loyaltyapp.mauritius")));
    } catch (ActivityNotFoundException anfe) {
      context.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/apps/details?id=com.cynovia.loyaltyapp.mauritius")));
    }
  }

  public static String getAppVersion() {
    return "1.2.4";
  }

  public static void saveCountrySettings(CountrySettings countrySettings) {
    // Counterpart of loadCountrySettings, written under the same key.
    String countrySettingsStr = new Gson().toJson(countrySettings);
    SharedPrefsHelper.putStringPref("pref_key_selected_country", countrySettingsStr);
  }

  @Nullable
  public static String toTitleCase(String input) {
    if (input == null) {
      return null;
    } else {
      final StringBuilder result = new StringBuilder(input);
      final int length = result.length();
      // Starting as true makes the first non-whitespace character title-cased.
      boolean prevWhitespace = true;

      for(int index = 0; index < length; ++index) {
        final char current = result.charAt(index);

        // The first non-whitespace character after whitespace is title-cased and all others are
        // lower-cased, with whitespace kept as it is. For example, "hELLO  wORLD" becomes "Hello
        // World".
        if (prevWhitespace) {
          if (!Character.isWhitespace(current)) {
            prevWhitespace = false;
            result.setCharAt(index, Character.toTitleCase(current));
          }
        } else if (Character.isWhitespace(current)) {
          prevWhitespace = true;
        } else {
          result.setCharAt(index, Character.toLowerCase(current));
        }
      }

      return result.toString();
    }
  }

  public static void showForceUpdateDialog(Activity activity) {
    AlertDialog.Builder builder  = new AlertDialog.Builder(activity);
    View view = (activity.getLayoutInflater().inflate(R.layout.layout_dialog_ok_button, null));
    builder.setView(view);
    // The dialog-level setCancelable(false) below overrides this, so back presses and outside
    // touches do not dismiss the dialog. Only the button acts.
    builder.setCancelable(true);

    TextView titleTextView = view.findViewById(com.amazonaws.services.s3.R.id.title);
    Button okButton = view.findViewById(R.id.ok_button);
    titleTextView.setText(R.string.force_app_update_message);
    okButton.setText(R.string.update_app);

    AlertDialog dialog = builder.create();

    view.findViewById(R.id.ok_button)
          .setOnClickListener(v -> AppUtils.onUpdateClicked(activity, v));
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }
}
