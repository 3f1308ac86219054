/*
 * Loyalty status screen shown inside LoyaltyScreenActivity. onCreate builds the repositories and
 * gets a CollectViewModel with CollectRepository as the factory, and onCreateView inflates the
 * binding. onActivityCreated then observes two streams: a force-update check, and the member data
 * that decides which panels show. Both wrap their payload in Event, whose getContentIfNotHandled
 * returns null once handled, so a redelivery does nothing. member is set only by a successful
 * load, and the action button relies on it to route guests to login and everyone else to loyalty
 * details.
 */
package com.cynovia.loyaltyapp.mauritius.modules.loyalty;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.completeLoyaltyDetails.CompleteLoyaltyDetailsActivity;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginActivity;
import com.cynovia.loyaltyapp.mauritius.modules.signup.RegisterActivity;

import unnamed.AppUtils;
import unnamed.CartRepository;
import unnamed.ClickToCollectRepository;
import unnamed.CollectRepository;
import unnamed.CollectViewModel;
import unnamed.ConfigProvider;
import unnamed.CountryData;
import unnamed.ForceUpdateResponse;
import unnamed.LoyaltyBindingBase;
import unnamed.MemberMapper;
import unnamed.ProfileRepository;

public class LoyaltyFragment extends BaseFragment {

  private CollectViewModel viewModel;

  /**
   * Null until the first successful member load, and onActionClicked ignores taps until then.
   */
  private Member member;

  private LoyaltyBindingBase binding;

  /**
   * Each navigation target has its own one-second tap guard.
   */
  private long lastDetailsClickTime = 0L;
  private long lastLoginClickTime = 0L;
  private long lastRegisterClickTime = 0L;

  private ShellApplication app;

  private void onRefreshResult(Event<Resource<ForceUpdateResponse>> event) {
    Resource<ForceUpdateResponse> resource = event.getContentIfNotHandled();
    if (resource == null) {
      return;
    }
    // The dialog appears only for a successful response that asks for a forced update; errors and
    // loading states are ignored.
    if (resource.status == Status.SUCCESS && resource.data.isForceUpdate()) {
      showLoyaltyMessage();
    }
  }

  private void onActionClicked(View view) {
    if (member == null) {
      return;
    }
    // Compared ignoring case: a guest is sent to sign in, and anyone else to the details screen.
    if (member.getCustomStatus().equalsIgnoreCase("guest_user")) {
      openLogin();
    } else {
      openLoyaltyDetails();
    }
  }

  private void onMemberLoaded(Event<Resource<CountryData>> event) {
    Resource<CountryData> resource = event.getContentIfNotHandled();
    if (resource == null) {
      return;
    }
    // There are three layouts. A loyalty user gets the success icon and member view, with the join
    // view hidden. A non-loyalty user gets the join view with the info view hidden. A member who
    // is neither sees the info, status and join views, with the action button hidden. An error
    // result gets that last layout too.
    if (resource.status == Status.SUCCESS) {
      CountryData countryData = resource.data;
      member = countryData.getMember();
      binding.setIsLoyaltyUser(member.isLoyaltyUser());
      if (member.isLoyaltyUser()) {
        binding.loyaltyIcon.setImageResource(R.drawable.bg_loyalty_success);
        binding.loyaltyMemberView.setVisibility(View.VISIBLE);
        binding.joinLoyaltyView.setVisibility(View.GONE);
      }
      if (countryData.getMember().isLoyaltyUser()) {
        binding.joinLoyaltyView.setVisibility(View.GONE);
      } else if (countryData.getMember().isNonLoyaltyUser()) {
        binding.loyaltyInfoView.setVisibility(View.GONE);
        binding.joinLoyaltyView.setVisibility(View.VISIBLE);
      } else {
        binding.loyaltyInfoView.setVisibility(View.VISIBLE);
        binding.statusView.setVisibility(View.VISIBLE);
        binding.joinLoyaltyView.setVisibility(View.VISIBLE);
        binding.actionButton.setVisibility(View.GONE);
      }
    } else if (resource.status == Status.ERROR) {
      binding.loyaltyInfoView.setVisibility(View.VISIBLE);
      binding.joinLoyaltyView.setVisibility(View.VISIBLE);
      binding.statusView.setVisibility(View.VISIBLE);
      binding.actionButton.setVisibility(View.GONE);
      CountryData countryData = resource.data;
    }
  }

  /**
   * The flag travels in the arguments under EXTRA_KEY_IS_SHELL_CLUB_BENEFIT, which the framework
   * keeps across recreation.
   */
  public static LoyaltyFragment newInstance(boolean isShellClubBenefit) {
    LoyaltyFragment loyaltyFragment = new LoyaltyFragment();
    Bundle args = new Bundle();
    args.putBoolean("EXTRA_KEY_IS_SHELL_CLUB_BENEFIT", isShellClubBenefit);
    loyaltyFragment.setArguments(args);
    return loyaltyFragment;
  }

  private void observeStatus() {
    viewModel.getPlaceOrderResult().observe(getViewLifecycleOwner(), this::onRefreshResult);
  }

  private void showLoyaltyMessage() {
    // The dialog is shown only when BaseFragment's isActivityAlive accepts the host activity.
    if (!isActivityAlive(getActivity())) {
      return;
    }
    AppUtils.showForceUpdateDialog(getActivity());
  }

  public void openLoyaltyDetails() {
    // member must be non-null here, as onActionClicked ensures. An empty status returns before the
    // tap guard, so it does not start the one-second window.
    if (TextUtils.isEmpty(member.getCustomStatus())) {
      return;
    }
    if (AppUtils.getElapsedRealtime() - lastDetailsClickTime < 1000) {
      return;
    }
    lastDetailsClickTime = AppUtils.getElapsedRealtime();
    Intent intent = new Intent(getActivity(), CompleteLoyaltyDetailsActivity.class);
    intent.putExtra("EXTRA_LOYALTY_STATUS", member.getCustomStatus());
    // The details screen receives the raw status and a request body that MemberMapper builds from
    // the member.
    intent.putExtra("EXTRA_REQUEST_BODY", MemberMapper.toRegisterLoyaltyRequest(member));
    startActivity(intent);
  }

  public void openLogin() {
    if (AppUtils.getElapsedRealtime() - lastLoginClickTime < 1000) {
      return;
    }
    lastLoginClickTime = AppUtils.getElapsedRealtime();
    // The cast requires the host to be a LoyaltyScreenActivity; any other host throws
    // ClassCastException. The isFrom extra names that screen for LoginActivity.
    LoyaltyScreenActivity activity = (LoyaltyScreenActivity) getActivity();
    Intent intent = new Intent(activity, LoginActivity.class);
    intent.putExtra("isFrom", "LoyaltyScreenActivity");
    startActivity(intent);
  }

  public void openRegister() {
    if (AppUtils.getElapsedRealtime() - lastRegisterClickTime < 1000) {
      return;
    }
    lastRegisterClickTime = AppUtils.getElapsedRealtime();
    LoyaltyScreenActivity activity = (LoyaltyScreenActivity) getActivity();
    Intent intent = new Intent(activity, RegisterActivity.class);
    startActivity(intent);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (getActivity() == null) {
      return;
    }

    // This neutral icon stays until onMemberLoaded replaces it for a loyalty user.
    binding.loyaltyIcon.setImageResource(R.drawable.empty_loyality_icon);
    observeStatus();
    ((LoyaltyScreenActivity) getActivity()).setToolbarTitle(R.string.loyalty);
    binding.actionButton.setOnClickListener(this::onActionClicked);

    viewModel.getCollectStations().observe(getViewLifecycleOwner(), this::onMemberLoaded);

    // When the application reports it is not in the foreground, the view model's saveSelection is
    // called with its own user id.
    if (!app.isAppForeground()) {
      viewModel.saveSelection(viewModel.getUserId());
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    app = (ShellApplication) getActivity().getApplication();
    ClickToCollectRepository clickToCollectRepository =
        new ClickToCollectRepository(app.getAccountManager());
    ProfileRepository profileViewModel = new ProfileRepository(app);
    CartRepository cartRepository = new CartRepository(app.getAccountManager());
    ConfigProvider configProvider = new ConfigProvider(getActivity());
    CollectRepository collectRepository =
        new CollectRepository(
            cartRepository, profileViewModel, clickToCollectRepository, configProvider);
    // The ViewModel is scoped to this fragment and survives configuration changes. The factory,
    // and so the repositories built above, is used only when no instance exists yet.
    viewModel = new ViewModelProvider(this, collectRepository).get(CollectViewModel.class);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = LoyaltyBindingBase.inflate(inflater, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    // Handing the fragment to the binding lets the layout call its public methods, such as
    // openRegister.
    binding.setFragment(this);
    return binding.getRoot();
  }
}
