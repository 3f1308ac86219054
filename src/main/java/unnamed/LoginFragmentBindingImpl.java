/*
 * Binds the login layout to a LoginViewModel and its LoginFormController, plus a Resource whose
 * status drives the loading indicator. Username and password flow both ways. Edits go into the
 * controller's LiveData through the inverse listeners, and LiveData changes come back through
 * observed fields 3 and 2. Two more observed LiveData hold string ids for the error texts, and
 * five click dispatchers forward to view model methods. Every setter and observed change sets a
 * bit in mDirtyFlags and requests a rebind; executeBindings reads and clears the bits and
 * refreshes only the views whose masks match.
 */
package unnamed;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.generated.callback.OnClickListener;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginFormController;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Acts as the listener of its own five OnClickListener dispatchers, which call back into
 * _internalCallbackOnClick with their numbers.
 */
@SuppressWarnings("unchecked")
public class LoginFragmentBindingImpl extends LoginFragmentBinding implements OnClickListener.Listener {

    /**
     * No layout is included into this binding, so no include table is supplied.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression. Their slots, 13 to 19, sit in the array of
     * 20 built in the public constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Built once in the constructor and attached in the first pass. Numbers 1 to 5 reach
     * onContactClick, onHelpClick, onBiometricClick, onRegisterClick and onLogoutClick.
     */
    private final View.OnClickListener mClickListener5;
    private final View.OnClickListener mClickListener3;
    private final View.OnClickListener mClickListener2;
    private final View.OnClickListener mClickListener4;
    private final View.OnClickListener mClickListener1;
    // Pushes the username typed by the user back into the form controller
    private InverseBindingListener emailChangeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of the username field. Because of the null checks below, an
            // edit made before the view model or its controller exists is not stored.
            String username = TextViewBindingAdapter.getTextString(usernameField);
            LoginViewModel viewModel = LoginFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                LoginFormController formController = viewModel.getFormController();
                if (formController != null) {
                    MutableLiveData<String> usernameLive = formController.getUsernameLive();
                    if (usernameLive != null) {
                        // Setting the LiveData fires observed field 3, which sets bit 8 and writes
                        // the same text back to the field. TextViewBindingAdapter.setText leaves
                        // an unchanged text alone, so the round trip stops there.
                        usernameLive.setValue(username);
                    }
                }
            }
        }
    };
    // Pushes the password typed by the user back into the form controller
    private InverseBindingListener passwordChangeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Takes the same path as the username callback, ending in field 2 and bit 4 once the
            // password LiveData is set.
            String password = TextViewBindingAdapter.getTextString(passwordField);
            LoginViewModel viewModel = LoginFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                LoginFormController formController = viewModel.getFormController();
                if (formController != null) {
                    MutableLiveData<String> passwordLive = formController.getPasswordLive();
                    if (passwordLive != null) {
                        passwordLive.setValue(password);
                    }
                }
            }
        }
    };
    // Bit set of the bindings that still have to be refreshed
    private long mDirtyFlags = -1L;
    /**
     * The root and four text views are not passed to the parent constructor, so this class keeps
     * them itself.
     */
    private final RelativeLayout mRootLayout;
    private final TextView mWelcomeText;
    private final TextView mEmailErrorText;
    private final TextView mPasswordErrorText;
    private final TextView mSignUpText;
    /**
     * The watchers last returned by BindingAdapters.swapWatcher, handed back to it as the previous
     * watcher at the next swap.
     */
    private TextWatcher boundUsernameWatcher;
    private TextWatcher boundPasswordWatcher;

    static {
        sViewsWithIds.put(R.id.login_form, 13);
        sViewsWithIds.put(R.id.email_login_form, 14);
        sViewsWithIds.put(R.id.countryCodeInputLayout, 15);
        sViewsWithIds.put(R.id.email_sign_in_button, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.bottomContinueLayout, 18);
        sViewsWithIds.put(R.id.border, 19);
    }


    public LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Slot count 20 covers root slot 0, bound views 1 to 12 and id-only views 13 to 19.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    private LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 matches the four observed field ids, 0 to 3, handled in onFieldChange.
        super(bindingComponent, view, 4
                , (View) bindings[19]
                , (RelativeLayout) bindings[18]
                , (TextView) bindings[10]
                , (TextInputLayout) bindings[15]
                , (TextView) bindings[17]
                , (EditText) bindings[1]
                , (LinearLayout) bindings[14]
                , (Button) bindings[16]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (ScrollView) bindings[13]
                , (EditText) bindings[4]
                , (TextInputLayout) bindings[3]
                , (ProgressBar) bindings[11]
                , (AppCompatCheckBox) bindings[6]
        );
        // Clears the tags that mapBindings used to find these bound views.
        this.signInButton.setTag((Object) null);
        this.usernameField.setTag((Object) null);
        this.helpText.setTag((Object) null);
        this.contactText.setTag((Object) null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag((Object) null);
        this.mWelcomeText = (TextView) bindings[12];
        this.mWelcomeText.setTag((Object) null);
        this.mEmailErrorText = (TextView) bindings[2];
        this.mEmailErrorText.setTag((Object) null);
        this.mPasswordErrorText = (TextView) bindings[5];
        this.mPasswordErrorText.setTag((Object) null);
        this.mSignUpText = (TextView) bindings[9];
        this.mSignUpText.setTag((Object) null);
        this.passwordField.setTag((Object) null);
        this.passwordLayout.setTag((Object) null);
        this.loadingProgress.setTag((Object) null);
        this.rememberMeCheckBox.setTag((Object) null);
        // Ties the binding to its root view so that it can be looked up from that view later.
        setRootTag(view);
        // The number passed to each dispatcher is the sourceId that onClick switches on.
        this.mClickListener5 = new OnClickListener(this, 5);
        this.mClickListener3 = new OnClickListener(this, 3);
        this.mClickListener2 = new OnClickListener(this, 2);
        this.mClickListener4 = new OnClickListener(this, 4);
        this.mClickListener1 = new OnClickListener(this, 1);
        // Runs last, after the dispatchers exist, because the first pass attaches them to the
        // views.
        invalidateAll();
    }

    /**
     * Field 1 is registered in executeBindings() for the password error LiveData. Bit 2 makes the
     * next executeBindings()
     * re-read that error.
     */
    private boolean setDirtyFlagForLoginAttempt(MutableLiveData<Integer> loginAttempts, int dataBinderIndex) {
        // LiveData changes are reported with index 0; any other index returns false and leaves the
        // flags untouched.
        if (!(dataBinderIndex == 0)) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Field 0 is registered in executeBindings() for the username error LiveData. Bit 1 makes the
     * next executeBindings()
     * re-read that error.
     */
    private boolean setDirtyFlagForSignInState(MutableLiveData<Integer> signInState, int dataBinderIndex) {
        if (!(dataBinderIndex == 0)) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Field 2 is registered in executeBindings() for the password LiveData. Bit 4 makes the next
     * executeBindings() push that
     * text into the password field.
     */
    private boolean setDirtyFlagForEmail(MutableLiveData<String> email, int dataBinderIndex) {
        if (!(dataBinderIndex == 0)) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Field 3 is registered in executeBindings() for the username LiveData. Bit 8 makes the next
     * executeBindings() push that
     * text into the username field.
     */
    private boolean setDirtyFlagForPassword(MutableLiveData<String> password, int dataBinderIndex) {
        if (!(dataBinderIndex == 0)) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int dataBinderIndex) {
        // The local field id is the slot given to updateLiveDataRegistration in executeBindings,
        // and returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return setDirtyFlagForSignInState((MutableLiveData) object, dataBinderIndex);
            case 1:
                return setDirtyFlagForLoginAttempt((MutableLiveData) object, dataBinderIndex);
            case 2:
                return setDirtyFlagForEmail((MutableLiveData) object, dataBinderIndex);
            case 3:
                return setDirtyFlagForPassword((MutableLiveData) object, dataBinderIndex);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 49 is the resource and 60 the view model. Any other id returns false and
        // nothing is stored.
        if (49 == variableId) {
            setResource((Resource) variable);
        } else if (60 != variableId) {
            return false;
        } else {
            setViewModel((LoginViewModel) variable);
        }
        return true;
    }

    @Override
    public void setResource(Resource resource) {
        this.resource = resource;
        synchronized (this) {
            // Bit 16 makes the next executeBindings() recompute the loading indicator from the resource status.
            this.mDirtyFlags |= 16L;
        }
        // Notifies listeners registered on this binding about the variable; the views themselves
        // are updated by the rebind requested next.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        // The old LiveData registrations stay in place until the next pass, where
        // updateLiveDataRegistration moves each slot to the new controller's LiveData.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 makes the next executeBindings() re-read every value and listener obtained through the view
            // model.
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // callbackArg0 is not used, and a click that arrives while no view model is set does
        // nothing.
        switch (sourceId) {
            case 1:
                LoginViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onContactClick();
                    return;
                }
                return;
            case 2:
                LoginViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.onHelpClick();
                    return;
                }
                return;
            case 3:
                LoginViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.onBiometricClick();
                    return;
                }
                return;
            case 4:
                LoginViewModel viewModel4 = this.viewModel;
                if (viewModel4 != null) {
                    viewModel4.onRegisterClick();
                    return;
                }
                return;
            case 5:
                LoginViewModel viewModel5 = this.viewModel;
                if (viewModel5 != null) {
                    viewModel5.onLogoutClick();
                    return;
                }
                return;
            default:
                return;
        }
    }

    // Applies every binding whose dirty flag is set
    @Override
    protected void executeBindings() {
        long j;
        // Flags are read and cleared under the lock. A change that arrives while executeBindings()
        // runs sets its
        // bit again for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both variables are read once, so a setter that runs during the pass cannot mix old and
        // new values within it.
        Resource explicitValue = this.resource;
        LoginViewModel viewModel = this.viewModel;
        // 80 is 64 plus 16, so the loading state is computed on the first pass or when the
        // resource changes. A null resource or null status leaves the progress bar hidden.
        boolean resourceChanged = (80 & j) != 0;
        boolean loading = false;
        if (resourceChanged) {
            Status status = null;
            if (explicitValue != null) {
                status = explicitValue.status;
            }
            loading = status == Status.LOADING;
        }
        boolean rememberMe = false;
        boolean usernameErrorVisible = false;
        boolean passwordErrorVisible = false;
        int usernameErrorRes = 0;
        int passwordErrorRes = 0;
        String username = null;
        String password = null;
        View.OnTouchListener passwordToggleListener = null;
        TextWatcher usernameWatcher = null;
        View.OnFocusChangeListener passwordFocusListener = null;
        TextWatcher passwordWatcher = null;
        View.OnFocusChangeListener usernameFocusListener = null;
        // 111 is 64, 32, 8, 4, 2 and 1 together: every bit that depends on the view model or its
        // form controller.
        if ((111 & j) != 0) {
            // The controller is fetched once per pass and shared by all the reads below; a null
            // view model leaves it null.
            LoginFormController formController = (viewModel == null) ? null : viewModel.getFormController();
            // 96 is 64 plus 32. The listeners and the remember-me state are fetched only on the
            // first pass or when the view model changes.
            if ((96 & j) != 0 && formController != null) {
                passwordToggleListener = formController.getPasswordToggleListener();
                usernameWatcher = formController.getUsernameWatcher();
                passwordFocusListener = formController.getPasswordFocusListener();
                passwordWatcher = formController.getPasswordWatcher();
                usernameFocusListener = formController.getUsernameFocusListener();
            }
            // 97 is 64, 32 and 1: the username error is read again on the first pass, on a new
            // view model, or when its LiveData changes.
            if ((97 & j) != 0) {
                LiveData<Integer> usernameError = (formController == null) ? null : formController.getUsernameError();
                // Registers slot 0 on this LiveData and moves it off any LiveData of an earlier
                // view model; later changes come back as onFieldChange case 0.
                updateLiveDataRegistration(0, usernameError);
                // safeUnbox turns a missing LiveData or a null value into 0.
                usernameErrorRes = ViewDataBinding.safeUnbox(usernameError != null ? (Integer) usernameError.getValue() : null);
                // The error text is shown only when the resolved string id differs from
                // R.string.empty_string.
                usernameErrorVisible = usernameErrorRes != R.string.empty_string;
            }
            // 98 is 64, 32 and 2; slot 1 watches the password error the same way.
            if ((98 & j) != 0) {
                LiveData<Integer> passwordError = (formController == null) ? null : formController.getPasswordError();
                updateLiveDataRegistration(1, passwordError);
                passwordErrorRes = ViewDataBinding.safeUnbox(passwordError != null ? (Integer) passwordError.getValue() : null);
                passwordErrorVisible = passwordErrorRes != R.string.empty_string;
            }
            // Slot 2 holds the password LiveData, so the bit-4 case of onFieldChange refreshes the
            // password field.
            if ((100 & j) != 0) {
                LiveData<String> passwordLive = (formController == null) ? null : formController.getPasswordLive();
                updateLiveDataRegistration(2, passwordLive);
                password = passwordLive != null ? (String) passwordLive.getValue() : null;
            }
            // 104 is 64, 32 and 8; slot 3 holds the username LiveData, behind bit 8.
            if ((104 & j) != 0) {
                LiveData<String> usernameLive = (formController == null) ? null : formController.getUsernameLive();
                updateLiveDataRegistration(3, usernameLive);
                username = usernameLive != null ? (String) usernameLive.getValue() : null;
            }
            // isRememberMe is a plain value and is not observed, so a later change reaches the
            // checkbox only when the view model is set again or everything is invalidated.
            if ((96 & j) != 0 && viewModel != null) {
                rememberMe = viewModel.isRememberMe();
            }
        }
        // Bit 64 is set only by invalidateAll(). Click listeners and text callbacks are therefore attached on
        // the first pass and not again on later updates.
        if ((j & 64) != 0) {
            this.signInButton.setOnClickListener(this.mClickListener4);
            // The inverse listener is the only hook passed, so emailChangeCallback runs on each
            // change of the username text.
            TextViewBindingAdapter.setTextWatcher(this.usernameField, null, null, null, this.emailChangeCallback);
            this.helpText.setOnClickListener(this.mClickListener2);
            this.contactText.setOnClickListener(this.mClickListener1);
            this.mWelcomeText.setOnClickListener(this.mClickListener5);
            this.mSignUpText.setOnClickListener(this.mClickListener3);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, this.passwordChangeCallback);
            // The description comes from a string resource and, like the listeners above, is set
            // only once.
            this.passwordLayout.setPasswordVisibilityToggleContentDescription(this.passwordLayout.getResources().getString(R.string.passwordToggleTextTalkBack));
            // The welcome text's content description is set only from API level 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mWelcomeText.setContentDescription(this.mWelcomeText.getResources().getString(R.string.textview_button, this.mWelcomeText.getResources().getString(R.string.welcome_app)));
            }
        }
        // 104 is 64, 32 and 8: the model-to-edit-text direction of the username, the counterpart
        // of emailChangeCallback.
        if ((j & 104) != 0) {
            TextViewBindingAdapter.setText(this.usernameField, username);
        }
        if ((96 & j) != 0) {
            // Each swap is given the previously bound watcher, and its result is kept for the next
            // swap.
            boundUsernameWatcher = BindingAdapters.swapWatcher(this.usernameField, boundUsernameWatcher, usernameWatcher);
            // A null listener, as when no controller is present, clears the focus listener.
            this.usernameField.setOnFocusChangeListener(usernameFocusListener);
            boundPasswordWatcher = BindingAdapters.swapWatcher(this.passwordField, boundPasswordWatcher, passwordWatcher);
            this.passwordField.setOnFocusChangeListener(passwordFocusListener);
            BindingAdapters.setTouchListener(this.passwordField, passwordToggleListener);
            // The checkbox follows isRememberMe only when this block runs; this binding writes no
            // tap on it back to the view model.
            CompoundButtonBindingAdapter.setChecked(this.rememberMeCheckBox, rememberMe);
        }
        if ((j & 97) != 0) {
            // Example: a username error holding R.string.empty_string makes the text GONE,
            // although its text is still set to that id.
            this.mEmailErrorText.setVisibility(usernameErrorVisible ? View.VISIBLE : View.GONE);
            this.mEmailErrorText.setText(usernameErrorRes);
        }
        if ((j & 98) != 0) {
            this.mPasswordErrorText.setVisibility(passwordErrorVisible ? View.VISIBLE : View.GONE);
            this.mPasswordErrorText.setText(passwordErrorRes);
        }
        // 100 is 64, 32 and 4: the model-to-edit-text direction of the password.
        if ((j & 100) != 0) {
            TextViewBindingAdapter.setText(this.passwordField, password);
        }
        if (resourceChanged) {
            // Example: a resource whose status is LOADING shows the bar, and a later resource with
            // any other status hides it, because bit 16 runs this step again.
            this.loadingProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports whether any binding still waits to be applied by executeBindings().
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces, rather than adds to, any pending bits. Bit 64 alone still passes
            // every mask tested in executeBindings(), so everything is refreshed.
            this.mDirtyFlags = 64L;
        }
        super.requestRebind();
    }
}
