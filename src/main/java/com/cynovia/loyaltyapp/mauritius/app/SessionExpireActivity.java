/*
 * Shown when a session has expired. launch passes along the calling activity's class name. Both
 * the logout button and the back key then mark the user as logged out in preferences and call
 * AppUtils.logout. After that, if the caller was LoginActivity the screen just finishes; otherwise
 * the login screen is opened.
 */
package com.cynovia.loyaltyapp.mauritius.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginActivity;

import unnamed.AppUtils;
import unnamed.SharedPrefsHelper;

public class SessionExpireActivity extends BaseActivity {
  private ShellApplication application;
  private String returnActivityName;

  private void onLogoutClick(View view) {
    logoutAndNavigate();
  }

  private void logoutAndNavigate() {
    SharedPrefsHelper.putBooleanPref("pref_user_logged_out",
        true, this);
    AppUtils.logout(application);
    // When launched from LoginActivity, that screen is already beneath this one, so finishing
    // returns to it instead of opening a second login screen.
    if (!TextUtils.isEmpty(returnActivityName)
        && returnActivityName.equals(LoginActivity.class.getName())) {
      setResult(Activity.RESULT_OK, new Intent());
      finish();
    } else {
      LoginActivity.openLoginScreen(this);
    }
  }

  public static void launch(Activity activity) {
    final Intent intent = new Intent(activity, SessionExpireActivity.class);
    intent.putExtra("EXTRA_ACTIVITY", activity.getClass().getName());
    activity.startActivity(intent);
  }

  @Override
  public void onBackPressed() {
    // super.onBackPressed finishes this activity by default, but the logout steps below still run;
    // unlike the button path, no result is set.
    super.onBackPressed();
    SharedPrefsHelper.putBooleanPref("pref_user_logged_out",
        true, this);
    AppUtils.logout(application);
    if (!TextUtils.isEmpty(returnActivityName)
        && returnActivityName.equals(LoginActivity.class.getName())) {
      finish();
    } else {
      LoginActivity.openLoginScreen(this);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_session_expire);
    application = (ShellApplication) getApplication();
    // Null when the activity was started without launch; TextUtils.isEmpty treats that like any
    // other caller, so the login screen opens.
    returnActivityName = getIntent().getStringExtra("EXTRA_ACTIVITY");
    Button logoutButton = findViewById(R.id.button);
    logoutButton.setOnClickListener(this::onLogoutClick);
  }
}
