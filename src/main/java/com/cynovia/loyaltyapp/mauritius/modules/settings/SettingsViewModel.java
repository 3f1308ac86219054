/*
 * Holds the settings state and runs the profile, member-update, logout and delink requests for
 * SettingsFragment. Each request's LiveData is added as a source of the single profileResult
 * mediator. Its handler turns the result into a Resource event for the fragment or into one-shot
 * SingleLiveEvents that ask for a dialog, an error message or the login screen. member holds the
 * last loaded profile, and switch requests copy its store, sub and card number. resetPending ties
 * a confirmed link prompt to the next profile result. A successful delink leads to a logout when
 * sessionManager reports a Facebook login, otherwise to a profile reload.
 */
package com.cynovia.loyaltyapp.mauritius.modules.settings;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;

import unnamed.AccountRepository;
import unnamed.AppUtils;
import unnamed.CountryData;
import unnamed.CountrySelectionUseCase;
import unnamed.FacebookRepository;
import unnamed.LogoutUseCase;
import unnamed.LoyaltyTypeMapper;
import unnamed.ProfileRepository;
import unnamed.SessionRepository;
import unnamed.SingleLiveEvent;
import unnamed.UiMessage;
import unnamed.UserSession;
import timber.log.Timber;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

public class SettingsViewModel extends ViewModel {
  private final MutableLiveData<String> networkStatus = new MutableLiveData<>();
  private final ProfileRepository profileRepository;
  private final AccountRepository memberRepository;
  private final CountrySelectionUseCase authRepository;
  private final SessionRepository sessionRepository;
  private final FacebookRepository facebookRepository;
  /**
   * Public so the layout can bind to it; the fragment clears it on each resume.
   */
  public final ObservableField<Boolean> isBusy = new ObservableField<>(false);
  private final SingleLiveEvent pendingAction = new SingleLiveEvent<>();
  private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
  private final SingleLiveEvent cognitoRedirect = new SingleLiveEvent<>();
  private final SingleLiveEvent fbLinkPrompt = new SingleLiveEvent<>();
  private final SingleLiveEvent<String> logoutPrompt = new SingleLiveEvent<>();
  private final SingleLiveEvent loginRedirect = new SingleLiveEvent<>();
  private final SingleLiveEvent<String> linkPrompt = new SingleLiveEvent<>();
  /**
   * The fragment observes this one stream. Each request's LiveData is added here as a source, so
   * results flow only while the fragment is observing.
   */
  private final MediatorLiveData<Event<Resource<CountryData>>> profileResult = new MediatorLiveData<>();
  private final Context context;
  private final UserSession sessionManager;
  private final LogoutUseCase cognitoRepository;
  /**
   * Last loaded profile, set by handleProfileUpdate and by the fragment through setMember; null
   * until the first successful load.
   */
  private Member member;
  /**
   * Raised when the fragment confirms the link prompt, and cleared by the next SUCCESS or ERROR
   * profile result.
   */
  private boolean resetPending = false;

  public SettingsViewModel(ProfileRepository profileRepository, AccountRepository memberRepository,
      CountrySelectionUseCase authRepository, SessionRepository sessionRepository,
      FacebookRepository facebookRepository, LogoutUseCase cognitoRepository, Context context,
      UserSession sessionManager) {
    this.profileRepository = profileRepository;
    this.memberRepository = memberRepository;
    this.authRepository = authRepository;
    this.sessionRepository = sessionRepository;
    this.facebookRepository = facebookRepository;
    this.cognitoRepository = cognitoRepository;
    this.context = context;
    this.sessionManager = sessionManager;
    networkStatus.postValue(AppUtils.getAppVersion());
  }

  public void onFragmentAttached(Fragment fragment) {

  }

  private void handleUpdateResult(LiveData memberUpdate, Resource resource) {
      // Handles the logout result from linkCognito. Either success or error sends the user to
      // login and detaches the source, while any other status publishes a loading event.
      if (resource.status == Status.ERROR || resource.status == Status.SUCCESS) {
        loginRedirect.call();
        profileResult.removeSource(memberUpdate);
      } else {
        profileResult.setValue(new Event<>(Resource.loading(null)));
      }
  }

  /**
   * Publishes profile results. While a reset is pending, a dual-login member
   * triggers the Facebook delink instead of being published.
   */
  private void handleProfileUpdate(Event event) {
    Timber.d("onChanged: ");
    Resource resource = (Resource) event.getContentIfNotHandled();
    if (resource == null) {
      return;
    }

    Timber.d("observeMyProfile: resource status is " + resource.status);
    // Stays true unless the delink takes over; in that case the delink's own result replaces this
    // profile result.
    boolean shouldNotify = true;
    // resetPending is consumed by any SUCCESS or ERROR, while LOADING keeps it. For example, with
    // resetPending true and a dual-login member, the flag is cleared, linkFacebook starts and
    // nothing is published.
    if (resource.status == Status.SUCCESS) {
      CountryData data = (CountryData) resource.data;
      if (data == null || data.getMember() == null) {
        if (resetPending) {
          setResetPending(false);
        }
      } else {
        member = data.getMember();
        if (resetPending) {
          setResetPending(false);
          if (member.isDualLoginEnabled()) {
            shouldNotify = false;
            linkFacebook();
          }
        }
      }
    } else if (resource.status == Status.ERROR) {
      if (resetPending) {
        setResetPending(false);
      }
    }
    if (shouldNotify) {
      profileResult.setValue(new Event<>(resource));
    }
  }

  private void handleCognitoLinkResult(LiveData memberUpdate,
      Resource resource) {
    // Error data is read as a BaseResponse and rewrapped as a CountryData error, so
    // handleProfileResult can show its title and description.
    if (resource.status == Status.ERROR) {
      BaseResponse apiErrorResponse = (BaseResponse) resource.data;
      profileResult.setValue(new Event<>(Resource.error("", new CountryData(apiErrorResponse.getTitle(),apiErrorResponse.getDescription()))));
      profileResult.removeSource(memberUpdate);
    } else if (resource.status == Status.LOADING) {
      profileResult.setValue(new Event<>(Resource.loading(null)));
    } else if (resource.status == Status.SUCCESS) {
      // On success, a session logged in through Facebook is logged out via linkCognito; any other
      // session reloads the profile. The source is detached in both cases.
      if(sessionManager.isFacebookLogin()){
        linkCognito();
      } else {
        loadProfile(true);
      }
      profileResult.removeSource(memberUpdate);
    }
  }

  private void handleMemberUpdate(Event event) {
    Resource resource = (Resource) event.getContentIfNotHandled();
    if (resource == null) {
      return;
    }
    // Errors and loading go straight to the fragment. The update source stays attached, since
    // updateMember removes and re-adds it before each request.
    if (resource.status == Status.ERROR) {
      BaseResponse errorResponse = (UiMessage) resource.data;
      profileResult.setValue(new Event<>(Resource.error("", new CountryData(
          errorResponse.getTitle(),errorResponse.getDescription()))));
    } else if (resource.status == Status.LOADING) {
      profileResult.setValue(new Event<>(Resource.loading(null)));
    } else if (resource.status == Status.SUCCESS) {
      // Success asks the repository to refresh. The new profile arrives through the getProfile
      // source once loadProfile has attached it.
      profileRepository.refreshProfile();
    }
  }

  private void loadProfile(boolean refresh) {
    LiveData liveData = profileRepository.getProfile();
    // Each call passes a new lambda, and addSource throws when a source is already present with a
    // different observer, so the old pairing is removed first.
    profileResult.removeSource(liveData);
    profileResult.addSource(liveData, event -> handleProfileUpdate((Event) event));
  }

  private void updateMember(Member memberRequest) {
    LiveData liveData = memberRepository.getUpdateResult();
    profileResult.removeSource(liveData);
    profileResult.addSource(liveData, event -> handleMemberUpdate((Event) event));
    // The request is sent only after the source is attached.
    memberRepository.updateMember(memberRequest);
  }

  public void onSmsSwitchChanged(View view) {
    // The view must be a Switch for this cast.
    final Switch switchView = (Switch) view;
    if (AppUtils.isNetworkConnected()) {
      // setEmpty clears the request. Then only receiveSms is set, plus store, sub and card number
      // when a profile is loaded.
      final Member memberRequest = new Member();
      memberRequest.setEmpty();
      // Sent as the strings "true" or "false", the form updateMemberPreferences parses back.
      memberRequest.setReceiveSms(switchView.isChecked() ? "true" : "false");
      if (getMember() !=null ) {
        memberRequest.setStore(getMember().getStore());
        // The user API finds the member by sub, which setEmpty leaves out.
        memberRequest.setSub(getMember().getSub());
        memberRequest.setCardNumber(getMember().getCardNumber());
      }
      updateMember(memberRequest);
    } else {
      // Offline, the switch returns to the stored receiveSms when a member is known and is
      // otherwise flipped back; the error goes out through errorMessage.
      if (member != null) {
        switchView.setChecked(Boolean.parseBoolean(member.getReceiveSms()));
      } else {
        switchView.toggle();
      }
      errorMessage.setValue(context.getString(R.string.network_error_description));
    }
  }

  private final View.OnClickListener smsSwitchListener = this::onSmsSwitchClicked;

  private void onSmsSwitchClicked(View view) {
    onSmsSwitchChanged(view);
  }

  private final View.OnClickListener notifSwitchListener = new View.OnClickListener() {
    @Override public void onClick(View view) {
      Switch switchView = (Switch) view;
      if (AppUtils.isNetworkConnected()) {
        final Member memberRequest = new Member();
        memberRequest.setEmpty();
        memberRequest.setReceiveNotif(switchView.isChecked() ? "true" : "false");
        if(getMember() !=null ) {
          memberRequest.setStore(getMember().getStore());
          memberRequest.setSub(getMember().getSub());
          memberRequest.setReceiveSms(getMember().getReceiveSms());
        }
        updateMember(memberRequest);
      } else {
        switchView.toggle();
        errorMessage.setValue(context.getString(R.string.network_error_description));
      }
    }
  };

  private final View.OnClickListener fbSwitchListener = new View.OnClickListener() {
    @Override public void onClick(View view) {
      final Switch switchView = (Switch) view;
      if (AppUtils.isNetworkConnected()) {
        boolean userToggled = switchView.isChecked();
        Timber.d("onFbConnectChange: flag " + userToggled);
        if (member == null) {
          errorMessage.setValue("Profile is not loaded yet");
          return;
        }
        if (userToggled) {
          fbLinkPrompt.call();
        } else {
          if (member.isCognitoUser()) {
            String message = context.getString(R.string.delink_confirm_msg);
            if (sessionManager.isFacebookLogin()) {
              message = context.getString(R.string.delink_confirm_msg_with_logout_warning);
            }
            logoutPrompt.setValue(message);
          } else {
            linkPrompt.setValue(context.getString(R.string.fb_disconnect_not_allowed));
            switchView.toggle();
          }
        }
      } else {
        switchView.toggle();
        errorMessage.setValue(context.getString(R.string.network_error_description));
      }
    }
  };

  public void setResetPending(boolean resetPending) {
    Timber.d("observeMyProfile: Resetting the flag to " + resetPending);
    this.resetPending = resetPending;
  }

  public void setMember(Member member) {
    Timber.d("setMember: " + member);
    this.member = member;
  }

  void linkCognito() {
    // Starts a logout through LogoutUseCase; handleUpdateResult then redirects to login whatever
    // the outcome.
    LiveData liveData = cognitoRepository.getLogoutResult();
    profileResult.removeSource(liveData);
    profileResult.addSource(liveData, resource -> handleUpdateResult(liveData, (Resource) resource));
    cognitoRepository.logout();
  }

  public SingleLiveEvent<String> getLinkPrompt() {
    return linkPrompt;
  }

  void linkFacebook() {
    // Needs member loaded: its customStatus is mapped to a type and sent with its fbProfileId to
    // delinkFacebook. handleCognitoLinkResult takes the result.
    String type = LoyaltyTypeMapper.fromFbType(member.getCustomStatus());
    LiveData liveData =
        facebookRepository.delinkFacebook(member.getFbProfileId(),
            type);
    profileResult.removeSource(liveData);
    profileResult.addSource(liveData, resource -> handleCognitoLinkResult(liveData, (Resource) resource));
  }

  public SingleLiveEvent<String> getLogoutPrompt() {
    return logoutPrompt;
  }

  public SingleLiveEvent getLoginRedirect() {
    return loginRedirect;
  }

  public SingleLiveEvent getCognitoRedirect() {
    return cognitoRedirect;
  }

  public SingleLiveEvent getFbLinkPrompt() {
    return fbLinkPrompt;
  }

  public Member getMember() {
    return member;
  }

  /**
   * Package-private and typed as LiveData, so only this class sets values on it.
   */
  LiveData<Event<Resource<CountryData>>> getProfileResult() {
    return profileResult;
  }

  public SingleLiveEvent<String> getErrorMessage() {
    return errorMessage;
  }

  public void refreshProfile(){
    // Attaches the repository's profile source through loadProfile; the fragment calls it once its
    // activity is created.
    loadProfile(false);
  }
}
