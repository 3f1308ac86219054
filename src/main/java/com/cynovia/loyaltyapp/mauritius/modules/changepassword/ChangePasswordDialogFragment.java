/*
 * Shows a password-change dialog that cannot be cancelled and whose window is kept out of
 * screenshots. onCreate builds the PasswordChangeViewModel through a factory. onCreateView then
 * hands that model to the inflated binding, so onCreate has to run first. onActivityCreated wires
 * password masking, the show/hide toggle, the cancel button, accessibility hints and the
 * observers. A result is shown through the hosting MyProfileActivity, and on success its callback
 * sends the user to the login screen. Form error strings are copied into each field's content
 * description for screen readers.
 */
package com.cynovia.loyaltyapp.mauritius.modules.changepassword;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginActivity;
import com.cynovia.loyaltyapp.mauritius.modules.profile.MyProfileActivity;

import unnamed.ChangePasswordDialogBinding;
import unnamed.ChangePasswordRepository;
import unnamed.ChangePasswordViewModelFactory;
import unnamed.LogoutUseCase;
import unnamed.PasswordChangeViewModel;
import unnamed.SharedPrefsHelper;
import unnamed.StringPairResponse;

/**
 * Only the new-password field registers this class as its touch listener, so in practice onTouch
 * receives only that field's events.
 */
public class ChangePasswordDialogFragment extends DialogFragment implements View.OnTouchListener {

    /**
     * Created in onCreate and read later by onCreateView and onActivityCreated, so those callbacks
     * depend on onCreate having run.
     */
    private PasswordChangeViewModel viewModel;
    ChangePasswordDialogBinding binding;
    ShellApplication application;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // FLAG_SECURE keeps the dialog's window content out of screenshots and off non-secure
        // displays while passwords are typed.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // Back presses and touches outside the dialog never dismiss it. Set on the fragment, which
        // hands its own cancelable flag to the dialog after this method.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Requested here because window features must be set before the fragment adds the dialog's
        // content view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without an activity there is no context for the strings and hints below, so setup is
        // skipped.
        if (getActivity() == null) {
            return;
        }
        // Both fields start masked; onTouch checks for this transformation type to decide which
        // way to toggle.
        binding.oldPasswordField.setTransformationMethod(new PasswordTransformationMethod());
        binding.newPasswordField.setTransformationMethod(new PasswordTransformationMethod());
        binding.newPasswordField.setOnTouchListener(this);
        // The fragment itself owns this observer, so it lives until the fragment is destroyed; the
        // error observers below end with the view instead.
        viewModel.getPasswordChangeResult().observe(this, this::onPasswordChangeResult);
        // Found through the dialog rather than the binding; the click handler is attached only if
        // the view exists.
        TextView lText = (TextView) requireDialog().findViewById(R.id.cancel_button);
        if (lText != null) {
            lText.setOnClickListener(this::onCancelClicked);
        }
        // The hint that screen readers announce is built from the field's name; see
        // createHintDelegate.
        binding.oldPasswordField.setAccessibilityDelegate(createHintDelegate(getContext().getString(R.string.str_old_password)));
        binding.newPasswordField.setAccessibilityDelegate(createHintDelegate(getContext().getString(R.string.str_new_password)));

        viewModel.getFormViewModel().getNewPasswordError().observe(getViewLifecycleOwner(), this::updateNewPasswordError);
        viewModel.getFormViewModel().getOldPasswordError().observe(getViewLifecycleOwner(), this::updateOldPasswordError);


    }

    private void updateNewPasswordError(String error) {
        // A null or empty error clears the description. The missing-password message is announced
        // as it stands, and any other error, such as a rule failure from the validator, is
        // announced as the generic passwordErrMsgDes text.
        binding.newPasswordField.setContentDescription(TextUtils.isEmpty(error) ? null : error.equals(getString(R.string.missing_new_password)) ? getString(R.string.missing_new_password) : getString(R.string.passwordErrMsgDes));
    }

    private void updateOldPasswordError(String error) {
        // Same mapping as for the new password, keyed on the missing-old-password message.
        binding.oldPasswordField.setContentDescription(TextUtils.isEmpty(error) ? null : error.equals(getString(R.string.missing_old_password)) ? getString(R.string.missing_old_password) : getString(R.string.passwordErrMsgDes));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The host activity must be present and its application must be a ShellApplication, or
        // this cast fails.
        application = (ShellApplication) getActivity().getApplication();
        ChangePasswordRepository repository = new ChangePasswordRepository(application.getAccountManager());
        ChangePasswordViewModel formViewModel = new ChangePasswordViewModel(application);
        LogoutUseCase logoutUseCase = new LogoutUseCase(application);
        ViewModelProvider.Factory factory = new ChangePasswordViewModelFactory(repository, formViewModel, logoutUseCase, application);
        // Scoped to this fragment, so after recreation the existing model is returned and the
        // factory, with the objects built above, is not used.
        viewModel = new ViewModelProvider(this, factory).get(PasswordChangeViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the dialog, not this call, attaches the root view.
        binding = ChangePasswordDialogBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        // Uses the view lifecycle so binding-driven updates stop once the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        EditText passwordField = null;
        // The password case reaches the old field only if that field is also registered; any other
        // id returns false below.
        switch (v.getId()) {
            case R.id.newPassword:
                passwordField = binding.newPasswordField;
                break;

            case R.id.password:
                passwordField = binding.oldPasswordField;
                break;
        }

        if (passwordField == null) {
            return false;
        }

        // Focus is requested on every event type, not only on release.
        passwordField.requestFocus();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The toggle zone is the right drawable's width measured back from the field's right
            // edge. With field width 1000 and drawable width 48, a touch X of 952 or more toggles.
            if (event.getX() >= passwordField.getWidth() -
                    passwordField.getCompoundDrawables()[2].getBounds().width()) {
                // Masked becomes plain text with the hide icon, and plain becomes masked with the
                // show icon; returning true consumes the release so it does not also act as an
                // ordinary tap.
                if (passwordField.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    passwordField.setTransformationMethod(null);
                    passwordField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_password_hide, 0);
                } else {
                    passwordField.setTransformationMethod(new PasswordTransformationMethod());
                    passwordField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_password_show, 0);
                }
                return true;
            }
        }
        // Returning false lets the EditText handle the touch normally, for example to place the
        // cursor.
        return false;
    }

    private void onPasswordChangeResult(Event<Resource<StringPairResponse>> data) {
        // Yields null once the event is consumed, so a redelivered event does nothing.
        Resource<StringPairResponse> resource = data.getContentIfNotHandled();
        if (resource == null) {
            return;
        }

        // Lets the layout react to the resource status, for example while loading.
        binding.setResource(resource);

        // The host must be a MyProfileActivity for this cast and the message calls below.
        MyProfileActivity activity = (MyProfileActivity) getActivity();
        StringPairResponse stringPairResponse = resource.data;
        // SUCCESS shows the response with forceLogout as the callback. ERROR shows a message only
        // when a response body came back. Any other status only updates the binding.
        if (resource.status == Status.SUCCESS) {
            activity.showMessageWithOKbutton(stringPairResponse.getTitle(), stringPairResponse.getDescription(), (() -> forceLogout(activity)));
        } else if (resource.status == Status.ERROR && stringPairResponse != null) {
            activity.showMessageWithOKbutton(stringPairResponse.getTitle(), stringPairResponse.getDescription(), null);
        }
    }

    private void forceLogout(MyProfileActivity activity) {
        // Stores false under this key before dismissing and opening the login screen with the host
        // activity.
        SharedPrefsHelper.putBooleanPref("pref_user_force_logout", false, getContext());
        dismiss();
        LoginActivity.openLoginScreen(activity);
    }

    private void onCancelClicked(View lView) {
        // The no-argument Handler binds to the calling thread's looper; this is a click callback,
        // so that is the main thread.
        Handler lHandler = new Handler();
        // dismiss runs 100 ms after the click, posted to the looper of the calling thread.
        lHandler.postDelayed(this::dismiss, 100L);
    }

    /**
     * On API 26 and above, the node's hint text is the mandatory-field string followed directly by
     * the field name, with no separator added; older versions keep the default node info.
     */
    private View.AccessibilityDelegate createHintDelegate(final String hint) {
        return new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    info.setHintText(getContext().getResources().getString(R.string.str_mandatory_fiels) + hint);
                }
            }
        };
    }
}
