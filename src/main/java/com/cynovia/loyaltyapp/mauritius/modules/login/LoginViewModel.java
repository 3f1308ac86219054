/*
 * Login screen state: it owns the form controller, starts sign-in through AuthRepository and
 * relays the outcome through resultEvent, a MediatorLiveData the screen observes.
 * restoreCredentials refills the form from TokenStore when the remember-me preference is set.
 * login then validates, calls the repository and calls observeLoginResult, which writes session
 * flags and subscribes to the repository's result. Help, contact, register, biometric and logout
 * taps fire one-shot SingleLiveEvents, each behind its own one-second timestamp guard.
 */
package com.cynovia.loyaltyapp.mauritius.modules.login;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;

import unnamed.AppUtils;
import unnamed.AuthRepository;
import unnamed.CacheRepository;
import unnamed.ErrorResponse;
import unnamed.LinkUserDataSource;
import unnamed.SharedPrefsHelper;
import unnamed.FbProfile;
import unnamed.SingleLiveEvent;
import unnamed.SyncRepository;
import unnamed.TokenStore;
import unnamed.UserSession;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import timber.log.Timber;

public class LoginViewModel extends ViewModel {

  private final AuthRepository authRepository;

  private final LoginFormController formController;
  private final CacheRepository cacheRepository;
  private final LinkUserDataSource profileRepository;
  private final Context context;
  private final SyncRepository appSettings;
  private final UserSession networkState;
  private final TokenStore preferences;

  private final SingleLiveEvent helpEvent = new SingleLiveEvent();
  private final SingleLiveEvent contactEvent = new SingleLiveEvent();
  private final SingleLiveEvent registerEvent = new SingleLiveEvent();
  private final SingleLiveEvent biometricEvent = new SingleLiveEvent();
  private final SingleLiveEvent logoutEvent = new SingleLiveEvent();

  private String pendingLabel;

  private boolean biometricEnabled;

  /**
   * Each guard starts at 0, so the first tap passes whenever the clock reads 1000 or more.
   */
  private long lastSignInTime = 0L;
  private long lastHelpClickTime = 0L;
  private long lastContactClickTime = 0L;
  private long lastRegisterClickTime = 0L;
  private long lastBiometricClickTime = 0L;
  private long lastLogoutClickTime = 0L;

  private final MediatorLiveData<Event<Resource<ErrorResponse>>> resultEvent =
      new MediatorLiveData<>();

  private FbProfile session;
  private boolean rememberMe;

  private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();

  public LoginViewModel(
      AuthRepository authRepository,
      LoginFormController formController,
      CacheRepository cacheRepository,
      LinkUserDataSource profileRepository,
      Context context,
      TokenStore preferences,
      UserSession networkState) {
    this.pendingLabel = "";
    this.authRepository = authRepository;
    this.formController = formController;
    this.cacheRepository = cacheRepository;
    this.profileRepository = profileRepository;
    this.context = context;
    this.preferences = preferences;
    this.networkState = networkState;
    // The sync repository comes from the application singleton, not the constructor, so that
    // singleton must be set up before this ViewModel is built.
    appSettings = ShellApplication.getInstance().getOfferDetailsRepo();
  }

  private void observeLoginResult() {
    // The remember-me choice is written here, at sign-in time, and restoreCredentials reads it
    // back on a later visit.
    SharedPrefsHelper.putBooleanPref("pref_key_flag_remember_me", rememberMe, context);
    SharedPrefsHelper.putBooleanPref("pref_user_logged_out", false, context);
    LiveData<Event<Resource<ErrorResponse>>> result = authRepository.getLoginResult();
    // Removing first lets a later login re-add the same LiveData. Each this::onLoginResult is a
    // new observer object, and MediatorLiveData.addSource rejects a source already added with a
    // different observer.
    resultEvent.removeSource(result);
    resultEvent.addSource(result, this::onLoginResult);
    appSettings.onUserLogin();
  }

  private void onLoginResult(Event<Resource<ErrorResponse>> event) {
    // Every result, success or failure, sets the launch flag before it is forwarded to
    // resultEvent.
    SharedPrefsHelper.putBooleanPref("pref_key_Launch", true, context);
    resultEvent.setValue(event);
  }

  public void setBiometricEnabled(boolean biometricEnabled) {
    this.biometricEnabled = biometricEnabled;
  }

  void restoreCredentials() {
    // When the stored flag is false the form keeps whatever it already holds.
    rememberMe = SharedPrefsHelper.getBooleanPref("pref_key_flag_remember_me", context);
    if (rememberMe) {
      formController.getUsernameLive().setValue(preferences.getUsername());
      formController.getPasswordLive().setValue(preferences.getPassword());
    }
  }

  public void setUsername(String username) {
    // Null or empty input is ignored, so it cannot wipe a username already in the form.
    if (!TextUtils.isEmpty(username)) {
      formController.getUsernameLive().setValue(username);
    }
  }

  public void login(boolean isBiometricEnabled) {
    // This flag is cleared even when the tap is then dropped by the guard below.
    SharedPrefsHelper.putBooleanPref("pref_user_force_logout", false, context);
    // Ignore repeated taps within one second.
    if (AppUtils.getElapsedRealtime() - lastSignInTime < 1000) {
      return;
    }
    // The timestamp is taken before validation, so a tap that fails validation still starts the
    // one-second window.
    lastSignInTime = AppUtils.getElapsedRealtime();
    Timber.e("signIn username: " + preferences.getUsername());
    Timber.e("signIn isBiometricEnabled: " + isBiometricEnabled);
    // The biometric path skips form validation and signs in with the stored login id and password.
    // The form path needs isValid, which also shows field errors, and when validation fails no
    // result is observed.
    if (isBiometricEnabled) {
      authRepository.login(preferences.getLoginId(), preferences.getPassword());
      observeLoginResult();
    } else if (formController.isValid()) {
      authRepository.login(
          formController.getUsernameLive().getValue(),
          formController.getPasswordLive().getValue());
      observeLoginResult();
    }
  }

  /**
   * True only when both fields are non-empty and match the stored username and password exactly,
   * case included.
   */
  public boolean isSameAsSavedUser() {
    return (formController.getUsernameLive().getValue() != null
        && !formController.getUsernameLive().getValue().isEmpty())
        && formController.getPasswordLive().getValue() != null
        && !formController.getPasswordLive().getValue().isEmpty()
        && formController.getUsernameLive().getValue().equals(preferences.getUsername())
        && formController.getPasswordLive().getValue().equals(preferences.getPassword());
  }

  public boolean isNonGuestUser() {
    // A missing or malformed profile counts as a guest: Gson yields null for null or empty JSON
    // and throws JsonParseException on bad text. The status match is case-sensitive, unlike the
    // check in LoyaltyFragment.
    String memberJson = SharedPrefsHelper.getStringPref("User_Profile");
    Gson jsonParser = new Gson();
    Member member;
    try {
      member = jsonParser.fromJson(memberJson, Member.class);
    } catch (JsonParseException e) {
      return false;
    }
    if (member == null) {
      return false;
    }
    return !member.getCustomStatus().equals("guest_user");
  }

  public void refreshSession() {
    authRepository.refreshSession();
  }

  public void refreshConfig() {
    authRepository.refreshConfig();
  }

  public SingleLiveEvent getRegisterEvent() {
    return registerEvent;
  }

  public FbProfile getSession() {
    return session;
  }

  public SingleLiveEvent getHelpEvent() {
    return helpEvent;
  }

  public SingleLiveEvent getContactEvent() {
    return contactEvent;
  }

  public SingleLiveEvent getLogoutEvent() {
    return logoutEvent;
  }

  public LiveData<String> getUsername() {
    return authRepository.getUsername();
  }

  public LiveData<Event<Resource<ErrorResponse>>> getResultEvent() {
    return resultEvent;
  }

  public String getPendingLabel() {
    return pendingLabel;
  }

  public SingleLiveEvent<String> getErrorMessage() {
    return errorMessage;
  }

  public SingleLiveEvent getBiometricEvent() {
    return biometricEvent;
  }

  public LoginFormController getFormController() {
    return formController;
  }

  public TokenStore getPreferences() {
    return preferences;
  }

  public boolean isRememberMe() {
    return rememberMe;
  }

  public void onRegisterClick() {
    if (AppUtils.getElapsedRealtime() - lastRegisterClickTime < 1000) {
      return;
    }
    lastRegisterClickTime = AppUtils.getElapsedRealtime();
    registerEvent.call();
  }

  public void onHelpClick() {
    if (AppUtils.getElapsedRealtime() - lastHelpClickTime < 1000) {
      return;
    }
    lastHelpClickTime = AppUtils.getElapsedRealtime();
    helpEvent.call();
  }

  public void onContactClick() {
    if (AppUtils.getElapsedRealtime() - lastContactClickTime < 1000) {
      return;
    }
    lastContactClickTime = AppUtils.getElapsedRealtime();
    contactEvent.call();
  }

  public void onLogoutClick() {
    // Each handler compares only against its own timestamp, so taps on different buttons do not
    // block each other.
    if (AppUtils.getElapsedRealtime() - lastLogoutClickTime < 1000) {
      return;
    }
    // Without a connection the logged-out flag is left untouched, and the event fires either way.
    if (AppUtils.isNetworkConnected()) {
      SharedPrefsHelper.putBooleanPref("pref_user_logged_out", false, context);
    }
    lastLogoutClickTime = AppUtils.getElapsedRealtime();
    logoutEvent.call();
  }

  public void onBiometricClick() {
    if (AppUtils.getElapsedRealtime() - lastBiometricClickTime < 1000) {
      return;
    }

    lastBiometricClickTime = AppUtils.getElapsedRealtime();
    biometricEvent.call();
  }

  void clearStoredPassword() {
    // The stored value is removed only when biometrics are on, networkState.isCartSynced is false
    // and remember-me is off.
    if (biometricEnabled
        && !networkState.isCartSynced()
        && !rememberMe) {
      SharedPrefsHelper.removePref("pref_key_pd", context);
    }
  }

  void clearFormIfNotBiometric() {
    // With biometrics on nothing changes. Otherwise errors go back to the empty resource and both
    // fields become empty strings, which validatePassword then treats as invalid rather than
    // skipping as null. The button is also disabled.
    if (!biometricEnabled) {
      formController.getUsernameError().setValue(R.string.empty_string);
      formController.getPasswordError().setValue(R.string.empty_string);
      formController.getUsernameLive().setValue("");
      formController.getPasswordLive().setValue("");
      formController.getButtonEnabled().setValue(false);
    }
  }

  /**
   * Whatever the form holds is stored, including empty values, as the login id and password kept for
   * the next (biometric) login, which a logout keeps.
   */
  public void saveCredentials() {
    preferences.savePassword(formController.getPasswordLive().getValue());
    preferences.saveRememberedUsername(formController.getUsernameLive().getValue());
  }

  public void setRememberMe(boolean rememberMe) {
    this.rememberMe = rememberMe;
  }

  /**
   * Offline sign-in of the saved user (the fragment checked the credentials against the stored
   * ones): the session is marked signed in without asking Cognito.
   */
  public void loginOffline() {
    // Unlike observeLoginResult, this writes neither the remember-me nor the launch flag and
    // subscribes to no result.
    SharedPrefsHelper.putBooleanPref("pref_user_logged_in", true, context);
    SharedPrefsHelper.putBooleanPref("pref_user_logged_out", false, context);
  }
}
