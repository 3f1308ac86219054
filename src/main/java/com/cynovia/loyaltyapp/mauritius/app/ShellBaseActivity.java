/*
 * Base activity for the app's screens. It wires up logout, country-switch and virtual-card use
 * cases when created, and listens for app-wide session-expiry and retry events only while resumed.
 * Logout success, retry confirmation and the session dialog's click handler all go to the login
 * screen through navigateToLoginActivity on a cleared task. Virtual-card display either uses the
 * member's existing card number or requests a new one first. One progressTracker is created lazily
 * and shared by logout, card generation and card display.
 */
package com.cynovia.loyaltyapp.mauritius.app;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.virtualcard.VirtualCardDialogFragment;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.LogoutResponse;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.RegisterLoyaltyRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.virtualcard.VirtualCardRequest;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginActivity;

import java.util.List;

import unnamed.AppUtils;
import unnamed.ConfirmDialogListener;
import unnamed.CountrySelectionUseCase;
import unnamed.DialogCallback;
import unnamed.GenerateVirtualCardUseCase;
import unnamed.LogoutUseCase;
import unnamed.MemberMapper;
import unnamed.ProgressTracker;
import unnamed.RetryEventUseCase;
import unnamed.ScreenNameResolver;
import unnamed.SessionExpireUseCase;
import timber.log.Timber;

public class ShellBaseActivity extends BaseActivity {
    protected LogoutUseCase logoutUseCase;
    /**
     * Created on first use by changeProgressbarVisibility, generateVirtualCard or
     * showVirtualCardDialog, then reused, so showing and dismissing always act on the same
     * indicator.
     */
    private ProgressTracker<ShellBaseActivity> progressTracker;
    private CountrySelectionUseCase countrySelectionUseCase;
    private GenerateVirtualCardUseCase generateVirtualCardUseCase;
    /**
     * This field and retryEventUseCase are null until an onResume finds the matching app event
     * non-null. They are rebuilt on each resume and lose their observers in onPause, so only the
     * foreground activity reacts.
     */
    private SessionExpireUseCase sessionExpireUseCase;
    private RetryEventUseCase retryEventUseCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //disable autofill feature for Android version 8.0 or above
        disableAutofill();

        logoutUseCase = new LogoutUseCase(app);
        countrySelectionUseCase = new CountrySelectionUseCase(app.getLoginDataHelper());
        generateVirtualCardUseCase = new GenerateVirtualCardUseCase(app);

        // LOADING shows the indicator and any other status hides it. On SUCCESS the country holder
        // is cleared before going to login. On ERROR, data is cast to LogoutResponse; its title is
        // passed, but the overload shows only the description.
        logoutUseCase.getLogoutResult().observe(this, resource -> {
            changeProgressbarVisibility(resource);
            if (resource.status == Status.SUCCESS) {
                ShellApplication.getInstance().getCountryHolder().clear();

                navigateToLoginActivity();
            } else if (resource.status == Status.ERROR) {
                LogoutResponse logoutResponse = (LogoutResponse) resource.data;
                showMessageWithOKbutton(logoutResponse.getTitle(), logoutResponse.getDescription(), null);
            }

        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the observe calls in onResume; without removal, paused activities behind the
        // current one would also react to the same event.
        if (sessionExpireUseCase != null)
            sessionExpireUseCase.getSessionExpireEvent().removeObservers(this);

        if (retryEventUseCase != null)
            retryEventUseCase.getRetryEvent().removeObservers(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Observe session expire event
        if (app.getSessionExpireEvent() != null) {
            // isSessionDialogShowing stops repeated expiry events from launching
            // SessionExpireActivity again. The flag stays true until
            // setSessionDialogShowing(false) is called, as sessionDialogOnClick does.
            sessionExpireUseCase = new SessionExpireUseCase(app.getSessionExpireEvent());
            sessionExpireUseCase.getSessionExpireEvent().observe(this, unused -> {
                if (!isSessionDialogShowing) {
                    SessionExpireActivity.launch(this);
                    setSessionDialogShowing(true);
                }
            });
        }

        if (app.getRetryLiveEvent() != null) {
            retryEventUseCase = new RetryEventUseCase(app.getRetryLiveEvent());
            // The message shows only when isDialogShowing is false, and this code never sets it
            // true. Pressing OK resets it and sends the user to login.
            retryEventUseCase.getRetryEvent().observe(this, unused -> {
                if (!isDialogShowing) {
                    String msg = getString(R.string.error_msg_invalid_signature);
                    showMessageWithOKbutton(msg, () -> {
                        setAlertDialogShowing(false);
                        navigateToLoginActivity();
                    });
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Only HomeActivity checks the country switch. Both flags are reset before recreate(), so
        // the recreated activity's onStart finds no switch and does not recreate again.
        if (this instanceof HomeActivity) {
            boolean isCountrySwitched = countrySelectionUseCase.isCountrySwitched();
            if (isCountrySwitched) {
                countrySelectionUseCase.updateCountrySwitch(false, false);
                recreate();
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {

        // TRIM_MEMORY_UI_HIDDEN arrives when the app's UI leaves the screen. The screen name is
        // saved only if the top running task's top activity name contains this class's simple
        // name. Any exception is swallowed, and super is still called afterwards.
        if (level == TRIM_MEMORY_UI_HIDDEN) {

            try {

                ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                if (getSupportActionBar() != null && am != null && am.getRunningTasks(Integer.MAX_VALUE).size() > 0 && am.getRunningTasks(Integer.MAX_VALUE).get(0).topActivity != null && am.getRunningTasks(Integer.MAX_VALUE).get(0).topActivity.toString().contains(this.getClass().getSimpleName())) {
                    Fragment visibleFragment = this.getVisibleFragment();
                    // The name is the visible fragment's simple class name, or this activity's
                    // name when no fragment is visible. The resolver combines it with the toolbar
                    // title, which is empty when unset.
                    String gaCurrentScreen = this.getCurrentClassName(visibleFragment);
                    CharSequence title = "";
                    if (getSupportActionBar().getTitle() != null) {
                        title = getSupportActionBar().getTitle().toString();
                    }
                    ScreenNameResolver screenNameResolver = new ScreenNameResolver(this);
                    ((ShellApplication) getApplicationContext()).getCacheManager().saveScreenName(screenNameResolver.getScreenName(title.toString(), gaCurrentScreen));
                }

            } catch (Exception e) {
            }

        }

        super.onTrimMemory(level);
    }

    /**
     * Returns the first visible fragment in the fragment manager's list order, skipping null
     * entries, or null if none is visible.
     */
    private Fragment getVisibleFragment() {

        List<Fragment> allFragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : allFragments) {
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    private String getCurrentClassName(Fragment fragment) {
        String gaCurrentScreen = "";
        if (fragment != null) {
            gaCurrentScreen = fragment.getClass().getSimpleName();
        } else
            gaCurrentScreen = this.getClass().getSimpleName();
        return gaCurrentScreen;
    }


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Runs after every startActivity, including navigateToLoginActivity, so a subclass
        // override sets the transition for all launches.
        overridePendingTransitionEnter();
    }

    /**
     * Empty by default; subclasses override it to set an enter animation. The exit counterpart is
     * used by finish().
     */
    protected void overridePendingTransitionEnter() {

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransitionExit();
    }

    protected void overridePendingTransitionExit() {

    }

    public void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void setToolbarTitle(int title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void setHomeDrawable(int resImg) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(resImg);
        }
    }

    /**
     * The header is not forwarded; only the message and callback reach the two-argument overload.
     */
    public void showMessageWithOKbutton(String header, String message, DialogCallback dialogCallback) {
        showMessageWithOKbutton(message, dialogCallback);
    }

    public void showMessageWithSettingButtonOnly(String header, String message, String buttonText, DialogCallback positiveButtonCallback, DialogCallback dialogCallback) {
        showMessageWithSettingButton(header, message, buttonText, positiveButtonCallback, dialogCallback);
    }


    public void showDialogWithYesNoButton(String header, String message, String yesText, ConfirmDialogListener listener) {
        showDialogWithYesNo(header, message, yesText, listener);
    }

    public void setAlertDialogShowing(boolean alertDialogShowing) {
        isDialogShowing = alertDialogShowing;
    }

    /**
     * Loyalty users show their stored card number without a request. Everyone else sees the
     * progress indicator while a card is requested with fixed codes. Each call adds a new observer
     * on the returned LiveData.
     */
    public void generateVirtualCard(boolean isFromLocation, Member member, String status) {
        if (member.isLoyaltyUser()) {
            displayVirtualCardDialog(member.getCardNumber(), status, MemberMapper.toRegisterLoyaltyRequest(member), isFromLocation);
        } else {

            if (progressTracker == null)
                progressTracker = new ProgressTracker<>(this);

            progressTracker.show(false);

            VirtualCardRequest virtualCardRequest = new VirtualCardRequest("MUS", "APPIBM");

            generateVirtualCardUseCase.generateVirtualCard(virtualCardRequest).observe(this, virtualCardEvent -> {
                onResponseReceived(isFromLocation, member, virtualCardEvent, status);
            });
        }
    }

    /**
     * A null event, or content that getContentIfNotHandled returns as null, is skipped. On SUCCESS
     * the new id is stored on the member before mapping, so the dialog's request carries it. On
     * ERROR a message shows only if it is non-empty. LOADING changes nothing, so the indicator
     * stays visible.
     */
    private void onResponseReceived(boolean isFromLocation, Member member, Event<Resource<String>> loyaltyIdEvent, String status) {
        if (loyaltyIdEvent != null) {
            Resource<String> resource = loyaltyIdEvent.getContentIfNotHandled();
            if (resource != null) {
                if (resource.status == Status.SUCCESS) {
                    progressTracker.dismiss();
                    String virtualCardId = resource.data;
                    member.setCardNumber(virtualCardId);
                    Timber.d("bvc Virtual card got is: " + member.getCardNumber());
                    displayVirtualCardDialog(virtualCardId, status, MemberMapper.toRegisterLoyaltyRequest(member), isFromLocation);

                } else if (resource.status == Status.ERROR) {
                    progressTracker.dismiss();
                    if (!resource.message.isEmpty()) {
                        showMessageWithOKbutton("", resource.message, null);
                    }
                }
            }
        }
    }

    public void hideKeyboard(View view) {
        // The view's window token identifies which window's soft keyboard to hide; flags 0 means
        // no extra hide conditions.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void disableAutofill() {
        // Autofill APIs exist from API 26. NO_EXCLUDE_DESCENDANTS on the decor view opts the whole
        // window hierarchy out.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    private void changeProgressbarVisibility(Resource resource) {
        if (progressTracker == null)
            progressTracker = new ProgressTracker(this);

        if (resource.status == Status.LOADING) {
            progressTracker.show(false);
        } else {
            progressTracker.dismiss();
        }
    }

    private void navigateToLoginActivity() {
        // NEW_TASK together with CLEAR_TASK removes every existing activity in the task, so Back
        // cannot return to a screen from the logged-out session.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void displayVirtualCardDialog(String virtualCardId, String status,
                                          RegisterLoyaltyRequest user, boolean isFromLocation) {
        // A null or empty card id shows nothing. A finishing or destroyed activity cannot show the
        // fragment, so an error is shown instead. progressTracker is dismissed only if it exists.
        if (!TextUtils.isEmpty(virtualCardId)) {
            if (isFinishing() || isDestroyed()) {
                if (progressTracker != null)
                    progressTracker.dismiss();
                showMessageWithOKbutton("", getString(R.string.somethingErrMsg), null);
            } else {
                FragmentManager fragmentManager = getSupportFragmentManager();
                VirtualCardDialogFragment.newInstance(virtualCardId, status, user, isFromLocation)
                        .show(fragmentManager, VirtualCardDialogFragment.class.getSimpleName());
            }
        }
    }

    /**
     * The indicator is shown and dismissed immediately, leaving none visible. The card number and
     * custom status come from the member in the country holder.
     */
    public void showVirtualCardDialog(boolean isFromLocation) {
        if (progressTracker == null)
            progressTracker = new ProgressTracker<>(this);

        progressTracker.show(false);
        progressTracker.dismiss();

        Member member = app.getCountryHolder().getMember();
        displayVirtualCardDialog(member.getCardNumber(), member.getCustomStatus(),
                MemberMapper.toRegisterLoyaltyRequest(member), isFromLocation);
    }

    public void setSessionDialogShowing(boolean sessionDialogShowing) {
        isSessionDialogShowing = sessionDialogShowing;
    }

    /**
     * Logs out through AppUtils, clears the session-dialog flag so later expiry events can launch
     * the dialog again, and then goes to login.
     */
    private void sessionDialogOnClick() {
        AppUtils.logout(app);
        setSessionDialogShowing(false);
        navigateToLoginActivity();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. Raw screen coordinates are compared with the focused
        // EditText's on-screen rect. For example, with a field at (0,100)-(1080,250), a tap at
        // (500,600) falls outside, so focus clears and the keyboard hides. The event is still
        // dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    hideKeyboard(v);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
