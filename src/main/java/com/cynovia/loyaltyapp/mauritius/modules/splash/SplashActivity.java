/*
 * Runs the launch screen: it applies the locale from the stored country settings when the context
 * is attached. In onCreate it builds the view model, starts a four-second minimum display timer
 * and, when online, a version check and a static-data observation. Each result (timer, version
 * check, token refresh, static-data flag) sets its own completion flag and possibly nextAction,
 * then calls tryNavigate. tryNavigate opens the next screen once every flag is set, or once the
 * timer has ended while offline. Navigation also waits for the activity to be resumed, so onResume
 * retries it; a setup failure forces every flag on and routes to login.
 */
package com.cynovia.loyaltyapp.mauritius.modules.splash;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountryDetails;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginActivity;

import java.util.Locale;

import unnamed.AppUtils;
import unnamed.SharedPrefsHelper;
import unnamed.TokenRefreshRepository;
import unnamed.CountryListProvider;
import unnamed.CartRepository;
import unnamed.ForceUpdateResponse;
import unnamed.NavigationHelper;
import timber.log.Timber;

public class SplashActivity extends AppCompatActivity {
    /**
     * Minimum time in milliseconds the splash stays up: even if every check finishes at once,
     * navigation cannot happen earlier than 4000 ms after startSplashFlow.
     */
    private static final int TIMER_DELAY = 4000;
    /**
     * Codes stored in nextAction; navigateToNextScreen switches on them and actionName turns them
     * into log text. nextAction starts at 0, which matches none of them and falls to the default
     * branch.
     */
    private static final int ACTION_LOGIN_SCREEN = 1;
    private static final int ACTION_COUNTRY_SELECTION_SCREEN = 2;
    private static final int ACTION_FORCE_UPDATE_DIALOG = 3;
    private static final int ACTION_HOME_SCREEN = 4;
    private static final int ACTION_LOGIN_AGAIN_SESSION_EXPIRE = 5;
    private static boolean isFirstLaunch = true;
    private SplashViewModel viewModel;
    private ShellApplication shellApplication;
    /**
     * Completion flags, each set by one asynchronous path; while online, tryNavigate needs all
     * four of them plus isInitialized before it navigates.
     */
    private boolean isForceUpdateCheckDone;
    private boolean isRefreshTokenCheckDone;
    private boolean isTimerFinished;
    private boolean isStaticDataDownloaded;
    /**
     * Destination chosen by the latest result, and later results overwrite it; for example, a
     * timer that ends while offline replaces a pending home route with the session-expired route.
     */
    private int nextAction;
    /**
     * Set at the end of init, so a callback that arrives before the view model exists cannot
     * navigate.
     */
    private boolean isInitialized;
    /**
     * Navigation requested while paused is dropped here and retried from onResume.
     */
    private boolean isResumed = false;
    /**
     * Cleared by init when no country selection exists; the version check then goes out for the first
     * country offered, and the choice is left to the country screen.
     */
    private boolean isCountrySelected = true;
    /**
     * Payload from the launching intent's FromPushNotification extra, forwarded to the next
     * screen; onPause clears it, so a navigation retried after a pause forwards an empty string.
     */
    private String pushNotificationData = "";

    /**
     * Writes the locale into the application-level Resources too, so strings loaded through the
     * application instance rather than this activity use the same language.
     */
    private void applyLocaleOnApplicationContext(Locale locale) {
        Resources resources = ShellApplication.getInstance().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();

        configuration.setLocale(locale);

        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * Builds the locale from the stored country settings: the selected language code plus the
     * country short name, e.g. code fr with short name MU gives fr_MU. With no stored language, or
     * when reading the settings throws (as when no settings are set), it falls back to English
     * with country MU.
     */
    private Locale getLocale() {
        String languageCode;

        String countryCode = "MU";

        try {
            CountryDetails countryDetails = shellApplication.getCountryHolder().getCountrySettings().getCountryDetails();

            if (countryDetails != null && countryDetails.getSelectedLanguage() != null && !TextUtils.isEmpty(countryDetails.getSelectedLanguage().getCode())) {
                languageCode = countryDetails.getSelectedLanguage().getCode();
                countryCode = countryDetails.getShortName();
            } else {
                languageCode = "en";
            }
        } catch (Exception e) {
            languageCode = "en";
        }

        Locale locale = new Locale(languageCode, countryCode);

        // Also becomes the process-wide default, so Locale-sensitive formatting elsewhere follows
        // the same choice.
        Locale.setDefault(locale);

        return locale;
    }

    /**
     * Must run before startSplashFlow, which reads both the country settings and the view model
     * prepared here.
     */
    private void init() {
        shellApplication = (ShellApplication) getApplication();
        // With no stored settings, the first country in CountryListProvider's list is installed
        // temporarily so the version check has a country id; startSplashFlow removes it again.
        if (shellApplication.getCountryHolder().getCountrySettings() == null) {
            Timber.d("User has not selected country and language!");
            isCountrySelected = false;
            shellApplication.getCountryHolder().setCountrySettings(new CountryListProvider().getCountryList().get(0));
        }
        CartRepository loginRepository = new CartRepository(shellApplication.getAccountManager());
        TokenRefreshRepository tokenRefreshRepository = new TokenRefreshRepository(shellApplication);
        SplashViewModelFactory viewModelFactory = new SplashViewModelFactory(loginRepository, tokenRefreshRepository, shellApplication.getOfferDetailsRepo());
        // ViewModelProvider keeps the view model across configuration changes, so a recreated
        // activity gets the same instance and its repositories.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SplashViewModel.class);
        isInitialized = true;
    }

    private void startSplashFlow() {
        // Show splash at least during this timer expire / finished
        new Handler().postDelayed(this::onTimerFinished, TIMER_DELAY);

        // Offline, neither the version check nor the static-data observation starts, so those
        // flags stay false and only the offline branch of tryNavigate, reached when the timer
        // ends, can move on.
        if (AppUtils.isNetworkConnected()) {
            startForceUpdateCheck();
        }
        if (!isCountrySelected) {
            // A first launch: the static data comes from the chosen country's API, so there is none
            // to wait for yet.
            isStaticDataDownloaded = true;
            // Removes the placeholder settings init installed, leaving the country unset again,
            // and calls clearServices.
            shellApplication.getCountryHolder().setCountrySettings(null);
            shellApplication.clearServices();
        } else if (AppUtils.isNetworkConnected()) {
            observeStaticDataDownloaded();
        }
    }

    private void startForceUpdateCheck() {
        // The observation follows this activity's lifecycle, so results are delivered only while
        // it is at least started.
        viewModel.getForceUpdateResult().observe(this, this::onForceUpdateResult);

        viewModel.checkAppVersion(shellApplication.getCountryHolder().getCountrySettings().getCountryDetails().getCountryId());
    }

    private String actionName(int action) {
        if (action == ACTION_LOGIN_SCREEN) {
            return "ACTION_LOGIN_SCREEN";
        } else if (action == ACTION_COUNTRY_SELECTION_SCREEN) {
            return "ACTION_COUNTRY_SELECTION_SCREEN";
        } else if (action == ACTION_FORCE_UPDATE_DIALOG) {
            return "ACTION_FORCE_UPDATE_DIALOG";
        } else if (action == ACTION_HOME_SCREEN) {
            return "ACTION_HOME_SCREEN";
        } else if (action == ACTION_LOGIN_AGAIN_SESSION_EXPIRE) {
            return "ACTION_LOGIN_AGAIN_SESSION_EXPIRE";
        }
        return "Unknown";
    }

    private void observeStaticDataDownloaded() {
        viewModel.getStaticDataDownloaded().observe(this, this::onStaticDataDownloaded);
    }

    /**
     * If the network is gone when the timer fires, the session-expired route replaces any
     * destination already chosen.
     */
    private void onTimerFinished() {
        isTimerFinished = true;
        Timber.d("callHandler: Timer Finished");
        if (!AppUtils.isNetworkConnected()) {
            nextAction = ACTION_LOGIN_AGAIN_SESSION_EXPIRE;
        }
        tryNavigate();
    }

    /**
     * A null resource, a non-success status or a response without a forced update all take the
     * else branch, which goes on to the token refresh or to login.
     */
    private void onForceUpdateResult(Event event) {
        Resource<ForceUpdateResponse> resource = (Resource<ForceUpdateResponse>) event.getContentIfNotHandled();
        // A forced update marks both check flags done, so navigation then waits only for the timer
        // and static data before showing the blocking dialog.
        if (resource != null && resource.status == Status.SUCCESS && resource.data.isForceUpdate()) {
            nextAction = ACTION_FORCE_UPDATE_DIALOG;
            isForceUpdateCheckDone = true;
            isRefreshTokenCheckDone = true;
            Timber.d("checkForceUpdate: Check Force Update Done");
            tryNavigate();
        } else {
            isForceUpdateCheckDone = true;

            // The value read through getUsername is what refreshToken sends as its id-token hint.
            String token = ShellApplication.getInstance().getStateHolder().getUsername();

            // Only a logged-in user with a non-empty value gets a refresh; anyone else is routed
            // to the login path at once.
            if (AppUtils.isUserLoggedIn() && !TextUtils.isEmpty(token)) {
                refreshToken(token);
            } else {
                isRefreshTokenCheckDone = true;
                nextAction = ACTION_LOGIN_SCREEN;
                Timber.d("checkForceUpdate: User not loggedIn");
                tryNavigate();
            }
        }
    }

    /**
     * A false value clears the flag again, holding navigation until a later true arrives.
     */
    private void onStaticDataDownloaded(Boolean isDownloaded) {
        isStaticDataDownloaded = isDownloaded;
        tryNavigate();
    }

    /**
     * Any status other than SUCCESS or ERROR leaves the flag false, so the tryNavigate call below
     * does nothing yet.
     */
    private void onRefreshTokenResult(Resource resource) {
        if (resource.status == Status.SUCCESS) {
            nextAction = ACTION_HOME_SCREEN;
            isRefreshTokenCheckDone = true;
        } else if (resource.status == Status.ERROR) {
            // Logout runs only when online; an offline failure keeps the stored session and
            // changes only the route.
            if (AppUtils.isNetworkConnected()) {
                AppUtils.logout(shellApplication.getApplicationContext());
            }

            nextAction = ACTION_LOGIN_AGAIN_SESSION_EXPIRE;
            isRefreshTokenCheckDone = true;
        }
        Timber.d("refreshToken: ");
        tryNavigate();
    }

    private void onUpdateClicked(View view) {
        AppUtils.openStoreListing(this);
    }

    private void navigateToNextScreen() {
        if (!isResumed) return;

        switch (nextAction) {
            case ACTION_LOGIN_SCREEN:
                if (AppUtils.isFirstLaunch(this)) {
                    NavigationHelper.navigateWithPush(this, pushNotificationData);
                } else {
                    NavigationHelper.navigateToCountrySelection(this);
                }
                break;
            case ACTION_FORCE_UPDATE_DIALOG:
                showForceUpdateDialog();
                break;
            case ACTION_HOME_SCREEN:
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("FromPushNotification", pushNotificationData);
                startActivity(intent);
                // finishAffinity removes this activity and any below it in the task, so Back from
                // the home screen does not return to the splash.
                finishAffinity();
                break;
            case ACTION_LOGIN_AGAIN_SESSION_EXPIRE:
                // Online, the login screen opens with the session-timeout popup; offline,
                // navigateWithPush is used and forwards the push payload.
                if (!AppUtils.isNetworkConnected() && (SharedPrefsHelper.getBooleanPref("pref_key_flag_remember_me", this) || SharedPrefsHelper.getBooleanPref("isBiometricConfigured", this))) {
                    NavigationHelper.navigateWithPush(this, pushNotificationData);
                } else if (AppUtils.isNetworkConnected())
                    LoginActivity.openLoginWithSessionTimeoutPopup(this, true);
                else
                    NavigationHelper.navigateWithPush(this, pushNotificationData);
                break;
            // Reached when nextAction is still 0, because no result has chosen a route.
            default:
                LoginActivity.openLoginScreen(this);
                break;
        }

        isFirstLaunch = false;
    }

    /**
     * API 24+ path: returns a new configuration context carrying the locale rather than relying on
     * the base context's resources, and updates the application resources as well.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private Context updateResourcesLocale(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();

        configuration.setLocale(locale);

        applyLocaleOnApplicationContext(locale);

        return context.createConfigurationContext(configuration);
    }

    /**
     * Pre-24 path: writes the locale into the given context's own resources in place and returns
     * that same context.
     */
    @SuppressWarnings("deprecation")
    private Context updateResourcesLocaleLegacy(Context context, Locale locale) {
        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();

        configuration.locale = locale;

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        applyLocaleOnApplicationContext(locale);

        return context;
    }

    /**
     * The outcome arrives through getStaticDataStatus, which carries the refresh-token result and
     * is handled by onRefreshTokenResult.
     */
    private void refreshToken(String token) {
        viewModel.getStaticDataStatus().observe(this, this::onRefreshTokenResult);
        viewModel.refreshToken(token, "");
    }

    /**
     * Called from attachBaseContext, before onCreate, so getLocale reads the country holder
     * through the shellApplication assigned just before.
     */
    private Context wrapContextWithLocale(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResourcesLocale(context, getLocale());
        } else {
            return updateResourcesLocaleLegacy(context, getLocale());
        }
    }

    /**
     * Central gate called by every result handler and by onResume. Offline, it awaits only the
     * timer and init, then forces the session-expired route; online, all four flags plus
     * isInitialized must be true. For example, a token refresh that succeeds after one second
     * still waits until the timer calls in at four seconds.
     */
    private void tryNavigate() {
        Timber.d("isForceUpdateCheckDone " + isForceUpdateCheckDone);
        Timber.d("isRefreshTokenCheckDone " + isRefreshTokenCheckDone);
        Timber.d("isTimerFinished " + isTimerFinished);
        Timber.d("isStaticDataDownloaded " + isStaticDataDownloaded);
        Timber.d("nextAction " + actionName(nextAction));
        Timber.d("----------------------------------------- ");

        if (!AppUtils.isNetworkConnected() && isTimerFinished && isInitialized) {
            nextAction = ACTION_LOGIN_AGAIN_SESSION_EXPIRE;
            navigateToNextScreen();
        } else if (isForceUpdateCheckDone && isRefreshTokenCheckDone && isTimerFinished && isStaticDataDownloaded && isInitialized) {
            navigateToNextScreen();
        }
    }

    /**
     * Up to API 25, the locale from getLocale is also written into the override configuration that
     * AppCompat applies to this activity.
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            overrideConfiguration.locale = getLocale();
        }

        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void attachBaseContext(Context newBase) {

        // Assigned here because attachBaseContext runs before onCreate and getLocale reads from
        // this field.
        shellApplication = (ShellApplication) newBase.getApplicationContext();

        // The locale-wrapped context is then wrapped by ViewPump, which intercepts view inflation;
        // the unwrapped base is used only if wrapping returns null.
        Context context = wrapContextWithLocale(newBase);

        if (context != null) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_activity);
        if (getIntent().getStringExtra("FromPushNotification") != null) {
            pushNotificationData = getIntent().getStringExtra("FromPushNotification");
        }

        // Any exception during setup is logged and replaced by a direct login route: every flag
        // and isResumed are forced true, so tryNavigate navigates immediately.
        try {
            hideSystemUi();

            init();

            startSplashFlow();
            // Portrait is requested on every version except API 26.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            shellApplication.getCountryHolder().setLaunchPending(false);
        } catch (Exception e) {
            AppUtils.logException(e);
            isResumed = true;
            isRefreshTokenCheckDone = true;
            isForceUpdateCheckDone = true;
            isTimerFinished = true;
            isStaticDataDownloaded = true;
            nextAction = ACTION_LOGIN_SCREEN;
            Timber.d("onCreate: Exception occurred");
            tryNavigate();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        pushNotificationData = "";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1990) {
            isInitialized = true;
            tryNavigate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Setting the flag before tryNavigate lets results that arrived while paused navigate now.
        isResumed = true;

        Timber.d("onResume:");

        tryNavigate();
    }

    /**
     * Immersive full-screen: the layout extends under both system bars, and both stay hidden until
     * the user swipes from an edge.
     */
    public void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * The dialog cannot be dismissed by Back or by an outside touch, because setCancelable(false)
     * on the created dialog overrides the builder's true. Its one button opens the store listing
     * and leaves the dialog in place, so the user cannot get past the splash.
     */
    public void showForceUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_ok_button, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView title = view.findViewById(R.id.title);
        Button okBtn = view.findViewById(R.id.ok_button);
        title.setText("A new version of Acme Fuel App is available. Please update to the newest version");
        okBtn.setText("Update App");
        final Dialog dialog = builder.create();
        view.findViewById(R.id.ok_button).setOnClickListener(this::onUpdateClicked);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
