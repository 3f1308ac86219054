/*
 * Hosts the login screen and the forgot-username, forgot-password and resend-code screens in one
 * container. Each back stack entry and tag is named after the fragment class. onCreate chooses the
 * first fragment from EXTRA_FRAGMENT and keeps any push payload, which openHomeScreen forwards to
 * HomeActivity. The static helpers start the screen as a new task with the previous task cleared,
 * carrying a popup flag. The session-timeout flag makes onResume open SessionExpireActivity once
 * as request 1002. Results for 1002 and 1003 go to the LoginFragment found by tag, and then to
 * every attached fragment. The window uses FLAG_SECURE.
 */
package com.cynovia.loyaltyapp.mauritius.modules.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.SessionExpireActivity;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.contactus.ContactUsActivity;
import com.cynovia.loyaltyapp.mauritius.modules.forgot_password.ForgotPasswordFragment;
import com.cynovia.loyaltyapp.mauritius.modules.forgot_password.resend_code.ResendCodeFragment;
import com.cynovia.loyaltyapp.mauritius.modules.forgotusername.firstscreen.ForgotUserOneFragment;
import com.cynovia.loyaltyapp.mauritius.modules.forgotusername.secondscreen.ForgotUserTwoFragment;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;

import java.util.List;
import java.util.Objects;
import timber.log.Timber;


public class LoginActivity extends ShellBaseActivity {

    /**
     * Static, so it lasts across instances. openLoginWithOfflinePopup sets it and refuses further
     * launches until request 1003 returns RESULT_OK.
     */
    private static boolean loginLaunchPending = false;
    /**
     * An empty string means no payload. It is cleared after being handed to HomeActivity and in
     * every onPause.
     */
    public String pendingPushNotification = "";
    /**
     * Per instance and not saved in state, so it stops only this instance from opening the
     * session-expired screen twice.
     */
    private boolean sessionExpiredShown;

    private void launchSessionExpiredScreen() {
        Intent loginIntent = new Intent(this, SessionExpireActivity.class);
        // Passes this activity's class name as EXTRA_ACTIVITY.
        loginIntent.putExtra("EXTRA_ACTIVITY", getClass().getName());
        // Request 1002 is handled in onActivityResult.
        startActivityForResult(loginIntent, 1002);
        sessionExpiredShown = true;
    }

    public static void openLoginScreen(Activity activity) {
        // Passes false, so extra_show_session_timeout_popup is false and onResume opens no
        // session-expired screen.
        openLoginWithSessionTimeoutPopup(activity, false);
    }

    public static void openLoginWithOfflinePopup(Activity activity, boolean noAnimation) {
        if (loginLaunchPending) return;

        Intent loginIntent = new Intent(activity, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK replaces the whole task, so back cannot return to the
        // caller.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The noAnimation argument becomes the value of this extra.
        loginIntent.putExtra("extra_show_offline_popup", noAnimation);
        activity.startActivity(loginIntent);
        loginLaunchPending = true;
    }

    public static void openLoginWithSessionTimeoutPopup(Activity activity, boolean noAnimation) {
        Intent loginIntent = new Intent(activity, LoginActivity.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // When true, onResume of the new instance launches SessionExpireActivity.
        loginIntent.putExtra("extra_show_session_timeout_popup", noAnimation);
        activity.startActivity(loginIntent);
    }

    public void openForgotUsernameScreen() {

        loadFragment(ForgotUserOneFragment.newInstance());
    }

    public void openContactUsScreen() {

        startActivity(new Intent(this, ContactUsActivity.class));
    }

    public void openHomeScreen() {
        Intent intentRedirection = new Intent(this, HomeActivity.class);
        // Forwards the stored payload; an empty string is sent when none was kept.
        intentRedirection.putExtra("FromPushNotification", pendingPushNotification);
        startActivity(intentRedirection);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        pendingPushNotification = "";
        // Clears the payload first, then finishes, so back from home does not return to login.
        finish();
    }

    public void popToLoginFragment() {

        // Opened on a forgot screen (EXTRA_FRAGMENT), the activity holds no login form to go back to:
        // the stack is cleared and the form loaded, as on a plain start.
        if (getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getName()) == null) {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            loadFragment(LoginFragment.newInstance(""));
            return;
        }
        // Flag 0 pops only the entries above the login entry and keeps the login form on screen.
        getSupportFragmentManager().popBackStack(LoginFragment.class.getName(), 0);
    }

    public void openResendCodeScreen() {

        loadFragment(ResendCodeFragment.newInstance());
    }

    public void setToolbarVisible(boolean isVisible) {
        // GONE also removes the toolbar's space from the layout.
        findViewById(R.id.toolbar).setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * A null fragment is ignored.
     */
    public void loadFragment(BaseFragment fragment) {
        if (fragment != null) {

            // Uses the class name as both tag and back stack name, which lets popToLoginFragment
            // and onActivityResult find the login fragment by LoginFragment.class.getName().
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragmentContainer, fragment, fragment.getClass().getName())
                    .addToBackStack(fragment.getClass().getName())
                    .commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1002) {
            // After the session-expired screen returns OK, the login fragment's resetLoginState
            // runs a fresh login.
            if (resultCode == Activity.RESULT_OK) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getName());
                if (fragment instanceof LoginFragment) {
                    ((LoginFragment) fragment).resetLoginState();
                }
            }
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getName());
            if (fragment instanceof LoginFragment) {
                ((LoginFragment) fragment).openHomeScreen();
            }
            // Clearing the flag allows openLoginWithOfflinePopup to launch again.
            loginLaunchPending = false;
        }

        // Also passes every result to each attached fragment, so LoginFragment gets 1002 and 1003
        // a second time. Exceptions are only logged.
        try {
            List<Fragment> fragList = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragList) {
                fragment.onActivityResult(requestCode, resultCode, data);
                Timber.d("ON RESULT CALLED");
            }
        }catch (Exception ex){
            Timber.d(ex.toString());
        }

    }

    @Override
    public void onBackPressed() {

        // Example: login then forgot password gives two entries, so back pops to login. With one
        // entry left, the activity closes instead of leaving an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and hides the content in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_login);

        setUpAppToolbarWIthBackNavigation((Toolbar) findViewById(R.id.toolbar));

        setToolbarVisible(false);

        // Throws if setUpAppToolbarWIthBackNavigation did not install a support action bar.
        Objects.requireNonNull(getSupportActionBar()).setHomeActionContentDescription(getResources().getString(R.string.back_button_description));

        // EXTRA_FRAGMENT picks the first screen. An empty or missing value loads login. An unknown
        // non-empty value loads no fragment at all. A recreated screen keeps its restored fragments.
        String fragmentToOpen = getIntent().getStringExtra("EXTRA_FRAGMENT");
        if (savedInstanceState == null && !TextUtils.isEmpty(fragmentToOpen)) {
            if (!fragmentToOpen.equals("EXTRA_SHOW_LOGIN")) {
                if (fragmentToOpen.equals("EXTRA_SHOW_FORGOT_USERNAME")) {
                    openForgotUsernameScreen();
                } else if (fragmentToOpen.equals("EXTRA_SHOW_FORGOT_PSWD")) {
                    openForgotPasswordScreen();
                }
            } else {
                // The isFrom extra becomes LoginFragment's "from" argument, which decides whether
                // its toolbar is shown.
                String from = "";
                if (getIntent() != null && getIntent().hasExtra("isFrom"))
                    from = getIntent().getStringExtra("isFrom");
                loadFragment(LoginFragment.newInstance(from));

            }
        } else if (savedInstanceState == null)
            loadFragment(LoginFragment.newInstance(getIntent() != null && getIntent().hasExtra("isFrom") ? getIntent().getStringExtra("isFrom") : ""));
        // Kept only when non-empty. onPause clears it, so it lasts only until the first pause.
        if (getIntent().getStringExtra("FromPushNotification") != null && !getIntent().getStringExtra("FromPushNotification").equals("")) {
            pendingPushNotification = getIntent().getStringExtra("FromPushNotification");
        }
    }

    public void openForgotUsernameSecondScreen() {

        loadFragment(ForgotUserTwoFragment.createEmptyInstance());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button uses the same back stack rules as the system back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void openForgotPasswordScreen() {
        loadFragment(ForgotPasswordFragment.newInstance());
    }

    @Override
    protected void onPause() {
        super.onPause();
        pendingPushNotification = "";
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Shows the session-expired screen only when the launch intent asked for it and this
        // instance has not shown it yet.
        if (!sessionExpiredShown && getIntent().getBooleanExtra("extra_show_session_timeout_popup", false)) {
            launchSessionExpiredScreen();
        }
    }
}
