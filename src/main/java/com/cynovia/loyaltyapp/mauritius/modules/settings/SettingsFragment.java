/*
 * Shows the settings screen, turns the user's taps into SettingsViewModel calls and reacts to what
 * the view model publishes. onCreate builds the repositories and the view model, and onCreateView
 * binds the layout. onActivityCreated then starts the profile load, wires the click and switch
 * listeners and subscribes to each view model stream. Profile results set the SMS switch and the
 * loyalty section and fade the content in. One-shot events open dialogs, the login screen or
 * LinkCognitoFragment inside SettingsActivity. The isInitialToggle flag, shared by
 * updateMemberPreferences and onNotificationToggled, keeps switch changes made from loaded data
 * from being sent as user changes.
 */
package com.cynovia.loyaltyapp.mauritius.modules.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseActivity;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.contactus.ContactUsActivity;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.deleteaccount.DeleteAccountActivity;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginActivity;
import com.cynovia.loyaltyapp.mauritius.modules.settings.tnc.ContainerActivity;
import com.cynovia.loyaltyapp.mauritius.modules.signup.linkcognito.LinkCognitoFragment;

import unnamed.AppUtils;
import unnamed.AccountRepository;
import unnamed.ConfirmDialogListener;
import unnamed.CountryData;
import unnamed.CountrySelectionUseCase;
import unnamed.FacebookRepository;
import androidx.transition.Fade;
import unnamed.LoginDataHelper;
import unnamed.LogoutUseCase;
import unnamed.NetworkUtils;
import unnamed.ProfileRepository;
import unnamed.SessionRepository;
import unnamed.SharedPrefsHelper;
import unnamed.SettingsFragmentBinding;
import unnamed.SettingsViewModelFactory;
import androidx.transition.TransitionManager;
import timber.log.Timber;

public class SettingsFragment extends BaseFragment {
  /**
   * Set in onCreateView; every handler that touches views assumes it is already inflated.
   */
  SettingsFragmentBinding binding;
  ShellApplication application;
  private SettingsViewModel viewModel;
  /**
   * Raised by updateMemberPreferences around its programmatic setChecked, and read then cleared by
   * onNotificationToggled.
   */
  private boolean isInitialToggle = true;

  private void showContent() {
    // beginDelayedTransition animates the visibility change made right after it as a 700 ms fade.
    TransitionManager.beginDelayedTransition(binding.contentLayout, new Fade(Fade.IN).setDuration(700L));
    binding.contentLayout.setVisibility(View.VISIBLE);
  }

  private void openLinkCognito() {
    // Uses an empty tag, so the fragment goes onto the back stack without the findFragmentByTag
    // check that the activity's own add methods make.
    if (getActivity() != null) {
      ((SettingsActivity) getActivity()).addFragment(LinkCognitoFragment.newInstance(), "");
    }
  }

  private void showLogoutConfirmation(String message) {
    // The host is cast to ShellBaseActivity, and the dialog is shown only if isActivityAlive
    // accepts it.
    final BaseActivity activity = (ShellBaseActivity) getActivity();
    if (isActivityAlive(activity)) {
      activity.showDialogWithYesNo(message, getString(R.string.ok), getString(R.string.cancel),
          new ConfirmDialogListener() {
            @Override public void onConfirm() {
              // Confirming starts the delink request through linkFacebook; its result comes back
              // on profileResult.
              viewModel.linkFacebook();
            }

            @Override public void onCancel() {
              // Cancelling reapplies the stored member's SMS value to smsSwitch.
              updateMemberPreferences(viewModel.getMember());
            }
          });
    }
  }

  private void showLinkConfirmation(String message) {
    final BaseActivity activity = (ShellBaseActivity) getActivity();
    if (isActivityAlive(activity)) {
      activity.showDialogWithYesNo(message, getString(R.string.ok), getString(R.string.cancel),
          new ConfirmDialogListener() {
            @Override public void onConfirm() {
              // resetPending makes the next successful profile result start the delink instead of
              // being shown, when that member has dual login enabled; see handleProfileUpdate.
              viewModel.setResetPending(true);
              openLinkCognito();
            }

            @Override public void onCancel() {

            }
          });
    }
  }

  /**
   * The event payload is not read here or in the two handlers below; only the event's arrival
   * matters.
   */
  private void navigateToLogin(Object ignored) {
    LoginActivity.openLoginScreen(getActivity());
  }

  private void onCognitoLinkRequested(Object ignored) {
    openLinkCognito();
  }

  private void showFacebookLinkDialog(Object ignored) {
    final BaseActivity activity = (ShellBaseActivity) getActivity();
    if (isActivityAlive(activity)) {
      activity.showDialogWithYesNo(getString(R.string.linkfb_confim_msg_title),
          getString(R.string.linkfb_confirm_msg_desc), getString(R.string.ok),
          getString(R.string.cancel), new ConfirmDialogListener() {
            @Override public void onConfirm() {
              viewModel.onFragmentAttached(SettingsFragment.this);
            }

            @Override public void onCancel() {
              updateMemberPreferences(viewModel.getMember());
            }
          });
    }
  }

  public void observeProfile() {
    viewModel.getProfileResult().observe(getViewLifecycleOwner(), this::handleProfileResult);
  }

  private void handleProfileResult(Event event) {
    // binding gets the resource before the null check, so a null content also reaches the layout.
    Resource resource = (Resource) event.getContentIfNotHandled();
    binding.setResource(resource);
    if (resource == null) {
      return;
    }
    CountryData data = (CountryData) resource.data;
    Timber.d("observeMyProfile: resource status is " + resource.status);
    // Only SUCCESS with a member updates the view model and the switch. A LOADING resource, such
    // as Resource.loading(null) from the view model, skips both branches and only reaches
    // showContent.
    if (resource.status == Status.SUCCESS) {
      if (data != null && data.getMember() != null) {
        Member member = data.getMember();
        viewModel.setMember(member);
        updateMemberPreferences(member);
        if (member.isLoyaltyUser()) {
          binding.loyaltySectionLayout.setVisibility(View.VISIBLE);
          binding.loyaltySectionDivider.setVisibility(View.VISIBLE);
        } else {
          binding.loyaltySectionLayout.setVisibility(View.GONE);
          binding.loyaltySectionDivider.setVisibility(View.GONE);
        }
      }
    } else if (resource.status == Status.ERROR) {
      // On ERROR the last known member is reapplied, so a switch the user changed returns to the
      // stored value. data carries the title and description that the view model wrapped into a
      // CountryData.
      updateMemberPreferences(viewModel.getMember());
      if (data != null) {
        showMessage(data.getTitle(), data.getDescription());
      }
    }
    // Runs for every non-null result, loading included, so the content fades in on the first one.
    showContent();
  }

  private void observeLogoutPrompt() {
    viewModel.getLogoutPrompt().observe(getViewLifecycleOwner(), this::showLogoutConfirmation);
  }

  private void observeLinkPrompt() {
    viewModel.getLinkPrompt().observe(getViewLifecycleOwner(), this::showLinkConfirmation);
  }

  private void observeLoginRedirect() {
    viewModel.getLoginRedirect().observe(getViewLifecycleOwner(), this::navigateToLogin);
  }

  private void observeCognitoRedirect() {
    viewModel.getCognitoRedirect().observe(getViewLifecycleOwner(), this::onCognitoLinkRequested);
  }

  private void observeFbLinkPrompt() {
    viewModel.getFbLinkPrompt().observe(getViewLifecycleOwner(), this::showFacebookLinkDialog);
  }

  private void observeErrorMessage() {
    viewModel.getErrorMessage().observe(getViewLifecycleOwner(), this::showErrorMessage);
  }

  private void showErrorMessage(String message) {
    showMessageWithOkButtonOnly(message, message, null);
  }

  private void updateMemberPreferences(Member member) {
    // A null member, as before the first profile load, leaves the switch as it is.
    if (member == null) {
      return;
    }
    // The listener is attached on every call; isInitialToggle keeps the member's own value, set
    // below, from being sent back.
    binding.smsSwitch.setOnCheckedChangeListener(this::onNotificationToggled);
    isInitialToggle = true;
    // Whatever is thrown inside, isInitialToggle is still cleared after the block.
    try {
      if (!TextUtils.isEmpty(member.getReceiveNotif())) {
        Boolean.parseBoolean(member.getReceiveNotif());
      }
      // Empty receiveSms leaves the switch untouched. By parseBoolean's rule any text other than
      // "true", ignoring case, unchecks it.
      if (!TextUtils.isEmpty(member.getReceiveSms())) {
        boolean isSmsOn = Boolean.parseBoolean(member.getReceiveSms());
        binding.smsSwitch.setChecked(isSmsOn);
      }
    } catch (Exception e) {
      //Log NonFatal Exception
      AppUtils.logException(e);
    }
    // If setChecked did not change the state, no callback fires, so the flag has to be cleared
    // here as well as in onNotificationToggled.
    isInitialToggle = false;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Returns before any wiring when there is no activity, leaving the listeners and observers
    // unset.
    if (getActivity() == null) return;
    // MediatorLiveData observes its sources only while it has an active observer, so the load's
    // result reaches the fragment once observeProfile subscribes.
    viewModel.refreshProfile();
    observeProfile();
    getActivity().setTitle(getString(R.string.settings));
    boolean isBiometricConfigured =
        SharedPrefsHelper.getBooleanPref("isBiometricConfigured", getContext());
    // The stored value is applied before onBiometricToggled is attached below, so restoring it
    // causes no prompt and no preference writes.
    binding.biometricSwitch.setChecked(isBiometricConfigured);
    TextView tool = binding.toolbarLayout.toolbarTitle;
    tool.setText(R.string.settings);
    tool.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    // The switch and its divider use the same availability check and hide together.
    binding.biometricSwitch.setVisibility(NetworkUtils.isBiometricAvailable(getContext()) ? View.VISIBLE : View.GONE);
    binding.biometricDivider.setVisibility(
        !NetworkUtils.isBiometricAvailable(getContext()) ? View.GONE : View.VISIBLE);
    binding.biometricSwitch.setOnCheckedChangeListener(this::onBiometricToggled);
    binding.toolbarLayout.toolbar.setNavigationOnClickListener(this::onNavigateBack);
    binding.termsLayout.setOnClickListener(this::openTermsPage);
    binding.privacyLayout.setOnClickListener(this::openPrivacyPage);
    binding.marketingConsentLayout.setOnClickListener(this::openMarketingConsent);
    binding.deleteAccountLayout.setOnClickListener(this::openDeleteAccount);
    binding.contactUsLayout.setOnClickListener(this::openContactUs);
    observeErrorMessage();
    observeCognitoRedirect();
    observeFbLinkPrompt();
    observeLogoutPrompt();
    observeLoginRedirect();
    observeLinkPrompt();
  }

  private void onBiometricToggled(CompoundButton compoundButton, boolean isToggled) {
    // Offline, the switch is flipped back and a network error shown, and nothing is stored.
    if (AppUtils.isNetworkConnected()) {
      SharedPrefsHelper.putBooleanPref("biometric_enable_in_setting", true, getContext());
      // Turning the switch on without the remember-me flag asks the user first. Confirming calls
      // linkCognito, which logs out and then redirects to login, and records a forced logout.
      if (isToggled) {
        if (!SharedPrefsHelper.getBooleanPref("pref_key_flag_remember_me",
            getContext())) {
          showDialogWithYesNoButton(getString(R.string.biometric_description_setting),
              getString(R.string.yes), getString(R.string.no), new ConfirmDialogListener() {
                @Override public void onConfirm() {
                  viewModel.linkCognito();
                  SharedPrefsHelper.putBooleanPref("biometric_enable_in_setting", false,
                      getContext());
                  SharedPrefsHelper.putBooleanPref("pref_user_force_logout", true, getContext());
                }

                @Override public void onCancel() {
                  // Declining unchecks the switch, which re-enters this method with false; with a
                  // connection, that clears cached data and stores false.
                  binding.biometricSwitch.setChecked(false);
                }
              });
        }
      } else {
        AppUtils.clearCachedData();
      }
      // Stored for both directions before any dialog is answered, so an open prompt has already
      // recorded true.
      SharedPrefsHelper.putBooleanPref("isBiometricConfigured", isToggled, getContext());
    } else {
      compoundButton.toggle();
      showMessageWithOkButtonOnly("", getContext().getString(R.string.network_error_description),
          null);
    }
  }

  private void onNavigateBack(View view) {
    if (isActivityAlive(getActivity())) getActivity().onBackPressed();
  }

  private void openTermsPage(View view) {
    Intent tncIntent = new Intent(getActivity(), ContainerActivity.class);
    // isTnCPage picks the page ContainerActivity shows: true here for the terms, false for the
    // privacy page.
    tncIntent.putExtra("isTnCPage", true);
    startActivity(tncIntent);
  }

  private void openPrivacyPage(View view) {
    Intent personalTntent = new Intent(getActivity(), ContainerActivity.class);
    personalTntent.putExtra("isTnCPage", false);
    startActivity(personalTntent);
  }

  private void openMarketingConsent(View view) {
    if (getActivity() != null) {
      ((SettingsActivity) getActivity()).addMarketingConsentFragment();
    }
  }

  private void openDeleteAccount(View view) {
    Intent tncIntent = new Intent(getActivity(), DeleteAccountActivity.class);
    tncIntent.putExtra("isTnCPage", true);
    startActivity(tncIntent);
  }

  private void openContactUs(View view) {
    startActivity(new Intent(getActivity(), ContactUsActivity.class));
  }

  // A change made while the member's value is applied comes from the profile, not from the user
  private void onNotificationToggled(CompoundButton compoundeButton, boolean toggleNotifOn) {
    // Only a change made after the member is applied reaches onSmsSwitchChanged, which sends it to
    // the server. The flag is cleared either way.
    if (!isInitialToggle) {
      viewModel.onSmsSwitchChanged(compoundeButton);
    }
    isInitialToggle = false;
  }

  public static SettingsFragment newInstance() {
    final SettingsFragment fragment = new SettingsFragment();
    // An empty arguments bundle is still set, so getArguments returns a bundle rather than null.
    final Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    // Requires an attached activity whose application is a ShellApplication. The view model is
    // scoped to this fragment, so its member and flags survive configuration changes.
    application = (ShellApplication) getActivity().getApplication();
    ProfileRepository profileRepository = new ProfileRepository(application);
    AccountRepository memberRepository = new AccountRepository(application);
    LoginDataHelper loginDataHelper = application.getLoginDataHelper();
    CountrySelectionUseCase authRepository = new CountrySelectionUseCase(loginDataHelper);
    SessionRepository repository =
        new SessionRepository(application.getCountryHolder(), application.getUserApiService(),
            application);
    FacebookRepository facebookRepository =
        new FacebookRepository(application.getCountryHolder(), application.getUserApiService(),
            application);

    LogoutUseCase cognitoRepository = new LogoutUseCase(application);

    SettingsViewModelFactory factory =
        new SettingsViewModelFactory(profileRepository, memberRepository, authRepository,
            application, repository, facebookRepository, application.getCountryHolder(),
            cognitoRepository);
    viewModel = new ViewModelProvider(this, factory).get(SettingsViewModel.class);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = SettingsFragmentBinding.inflate(inflater, container, false);
    // Binding to the view lifecycle stops LiveData expressions in the layout from updating after
    // the view is destroyed.
    binding.setViewModel(viewModel);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }

  @Override public void onResume() {
    super.onResume();
    // Each resume clears isBusy and reapplies the stored member, so the switch matches the profile
    // after returning from another screen. On the first resume the member is still null and the
    // switch is left alone.
    viewModel.isBusy.set(false);

    updateMemberPreferences(viewModel.getMember());
  }
}
