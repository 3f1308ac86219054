/*
 * Data-binding class for a sign-up form with email and password fields: it shows the state held by
 * the view model's credentials form, writes typed text back into that form's LiveData, shows a
 * progress bar while the bound Resource is LOADING, and calls submitLink on submit. Each of the
 * four observed LiveData values, the two variables and invalidateAll owns one bit of mDirtyFlags.
 * executeBindings tests combined masks so that, for example, a password-error change refreshes
 * only the password error views. The constructor ends with invalidateAll so the first pass
 * attaches listeners and watchers.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.signup.linkcognito.LinkCognitoViewModel;

public class SignupBinding extends LinkCognitoBinding implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 9 to 16 of the bindings array belong to views without binding expressions; slots 0 to
     * 8 are the nine bound views tagged in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.amazonaws.services.s3.R.id.scrollView, 9);
        sViewsWithIds.put(R.id.constraintLayout2, 10);
        sViewsWithIds.put(R.id.appbar, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.toolbarHeading, 13);
        sViewsWithIds.put(R.id.thirdPageHeading, 14);
        sViewsWithIds.put(R.id.glstart, 15);
        sViewsWithIds.put(R.id.glend, 16);
    }
    private final ConstraintLayout mboundView0;

    private final View.OnClickListener mCallback;
    /**
     * Two-way binding for the password field: reads the view's current text and stores it in the
     * form's password LiveData, stopping silently if the model, form or LiveData is null.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordInputGetText = TextViewBindingAdapter.getTextString(SignupBinding.this.passwordInput);
            // localize variables for thread safety
            LinkCognitoViewModel viewModel = SignupBinding.this.viewModel;
            if (viewModel != null) {
                LoginFormState viewModelCredentialsForm = viewModel.getCredentialsForm();
                if (viewModelCredentialsForm != null) {
                    MutableLiveData<String> viewModelCredentialsFormPasswordInput = viewModelCredentialsForm.getPasswordInput();
                    if (viewModelCredentialsFormPasswordInput != null) {
                        viewModelCredentialsFormPasswordInput.setValue(passwordInputGetText);
                    }
                }
            }
        }
    };
    /**
     * Same as passwordWatcher for the email field, but it writes into the form's name input
     * LiveData, the same one executeBindings reads back into emailInput.
     */
    private InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String emailInputGetText = TextViewBindingAdapter.getTextString(SignupBinding.this.emailInput);
            // localize variables for thread safety
            LinkCognitoViewModel viewModel = SignupBinding.this.viewModel;
            if (viewModel != null) {
                LoginFormState viewModelCredentialsForm = viewModel.getCredentialsForm();
                if (viewModelCredentialsForm != null) {
                    MutableLiveData<String> viewModelCredentialsFormEmailInput = viewModelCredentialsForm.getNameInput();
                    if (viewModelCredentialsFormEmailInput != null) {
                        viewModelCredentialsFormEmailInput.setValue(emailInputGetText);
                    }
                }
            }
        }
    };
    /**
     * Bits: 0x1 email error, 0x2 password error, 0x4 password text, 0x8 email text (local fields 0
     * to 3), 0x10 resource, 0x20 view model, 0x40 full rebind.
     */
    private long mDirtyFlags = -1L;

    public SignupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Each onChange helper marks its own bit only for fieldId 0 and returns true to request a
     * rebind; other field ids are ignored.
     */
    private boolean onChangePasswordError(MutableLiveData<Integer> passwordError, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmailError(MutableLiveData<Integer> emailError, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePasswordText(MutableLiveData<String> passwordText, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmailText(MutableLiveData<String> emailText, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object mObj, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // email error, 1 password error, 2 password text, 3 email text.
        switch (localFieldId) {
            case 0:
                return onChangeEmailError((MutableLiveData<Integer>) mObj, fieldId);
            case 1:
                return onChangePasswordError((MutableLiveData<Integer>) mObj, fieldId);
            case 2:
                return onChangePasswordText((MutableLiveData<String>) mObj, fieldId);
            case 3:
                return onChangeEmailText((MutableLiveData<String>) mObj, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean t = true;
        // Variable ids 49 and 60 route to setResource and setViewModel; anything else returns
        // false.
        if (49 == variableId) {
            setResource((Resource) variable);
        } else if (60 == variableId) {
            setViewModel((LinkCognitoViewModel) variable);
        } else {
            t = false;
        }
        return t;
    }

    @Override
    public void setResource(Resource resource) {
        this.resource = resource;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Marks 0x10, so the next pass only touches the progress bar: 0x10 & 0x50 is nonzero,
        // while 0x10 & 0x6f = 0.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setViewModel(LinkCognitoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Marks 0x20, which falls in every form mask (0x6f, 0x61 to 0x68, 0x60), so all form
        // values and focus listeners are re-read from the new model.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        LinkCognitoViewModel viewModel = this.viewModel;
        // Reads the field once into a local; with no model the submit tap does nothing.
        if (viewModel != null) {
            viewModel.submitLink();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the bits under the lock, so changes during this pass set fresh bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Resource resource = this.resource;
        LinkCognitoViewModel viewModel = this.viewModel;

        // 0x50 covers resource change and full rebind; loading is true only then and when the
        // status is LOADING, with a null resource counting as not loading.
        long resourceDirtyFlags = 0x50L & dirtyFlags;
        boolean loading = resourceDirtyFlags != 0 && (resource != null ? resource.status : null) == Status.LOADING;
        int emailErrorRes;
        boolean passwordErrorShown;
        String passwordText;
        String emailText;
        View.OnFocusChangeListener passwordFocusListener;
        View.OnFocusChangeListener emailFocusListener;
        int passwordErrorRes;
        boolean emailErrorShown;

        // 0x6f is every bit except 0x10, so a resource-only change skips all form work.
        if ((0x6fL & dirtyFlags) != 0) {
            LoginFormState viewModelCredentialsForm;
            if (viewModel != null) {
                viewModelCredentialsForm = viewModel.getCredentialsForm();
            } else {
                viewModelCredentialsForm = null;
            }

            // Each block below runs when its own bit or a model or full rebind (0x60) is set: 0x61
            // email error, 0x62 password error, 0x64 password text, 0x68 email text.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData emailError;
                if (viewModelCredentialsForm != null) {
                    emailError = viewModelCredentialsForm.getNameError();
                } else {
                    emailError = null;
                }
                // Moves the slot-0 observer to the current error LiveData, or to none, so later
                // posts reach onChangeEmailError.
                updateLiveDataRegistration(0, emailError);
                emailErrorRes = ViewDataBinding.safeUnbox(emailError != null ? (Integer) emailError.getValue() : null);
                // R.string.empty_string means no error; any other resource id counts as an error
                // to show.
                emailErrorShown = emailErrorRes != R.string.empty_string;
            } else {
                emailErrorRes = 0;
                emailErrorShown = false;
            }

            // Focus listeners are plain getters, not LiveData, so they are re-read only on a model
            // change or full rebind (0x60).
            if ((dirtyFlags & 0x60L) != 0 && viewModelCredentialsForm != null) {
                passwordFocusListener = viewModelCredentialsForm.getPasswordFocusListener();
                emailFocusListener = viewModelCredentialsForm.getNameFocusListener();
            } else {
                passwordFocusListener = null;
                emailFocusListener = null;
            }

            if ((dirtyFlags & 0x62L) != 0) {
                LiveData passwordError;
                if (viewModelCredentialsForm != null) {
                    passwordError = viewModelCredentialsForm.getPasswordError();
                } else {
                    passwordError = null;
                }
                updateLiveDataRegistration(1, passwordError);
                passwordErrorRes = ViewDataBinding.safeUnbox(passwordError != null ? (Integer) passwordError.getValue() : null);
                passwordErrorShown = passwordErrorRes != R.string.empty_string;
            } else {
                passwordErrorShown = false;
                passwordErrorRes = 0;
            }

            if ((dirtyFlags & 0x64L) != 0) {
                LiveData passwordInputData;
                if (viewModelCredentialsForm != null) {
                    passwordInputData = viewModelCredentialsForm.getPasswordInput();
                } else {
                    passwordInputData = null;
                }
                updateLiveDataRegistration(2, passwordInputData);
                if (passwordInputData != null) {
                    passwordText = (String) passwordInputData.getValue();
                } else {
                    passwordText = null;
                }
            } else {
                passwordText = null;
            }

            if ((dirtyFlags & 0x68L) != 0) {
                LiveData emailInputData;
                if (viewModelCredentialsForm != null) {
                    emailInputData = viewModelCredentialsForm.getNameInput();
                } else {
                    emailInputData = null;
                }
                updateLiveDataRegistration(3, emailInputData);
                if (emailInputData != null) {
                    emailText = (String) emailInputData.getValue();
                } else {
                    emailText = null;
                }
            } else {
                emailText = null;
            }
        } else {
            emailText = null;
            passwordText = null;
            passwordErrorShown = false;
            passwordErrorRes = 0;
            emailErrorRes = 0;
            passwordFocusListener = null;
            emailFocusListener = null;
            emailErrorShown = false;
        }

        // Only on full rebind: the click listener, both text watchers and the password toggle's
        // spoken description are attached once per invalidateAll, not on every data change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.submitButton.setOnClickListener(mCallback);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailWatcher);
            TextInputLayout layout = this.passwordLayout;
            layout.setEndIconContentDescription(layout.getResources().getString(R.string.passwordToggleTextTalkBack));
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Typing fires passwordWatcher, which updates the LiveData, sets 0x4 and leads back
            // here; the library setter leaves the view alone when the text is unchanged, so the
            // round trip stops.
            TextViewBindingAdapter.setText(this.passwordInput, passwordText);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            BindingAdapters.setFocusListener(this.passwordInput, passwordFocusListener);
            BindingAdapters.setFocusListener(this.emailInput, emailFocusListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, emailText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            BindingAdapters.setErrorHighlight(this.passwordLayout, passwordErrorShown);
            // messageView shows the password error text, and titleView below shows the email error
            // text, each visible only when its id differs from empty_string.
            this.messageView.setText(passwordErrorRes);
            BindingAdapters.setVisible(this.messageView, passwordErrorShown);
        }
        // Only resource or full-rebind passes touch the progress bar, so form edits leave it as it
        // is.
        if (resourceDirtyFlags != 0) {
            BindingAdapters.setVisible(this.progressBar, loading);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.titleView.setText(emailErrorRes);
            BindingAdapters.setVisible(this.titleView, emailErrorShown);
            BindingAdapters.setErrorHighlight(this.emailLayout, emailErrorShown);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough, since both 0x6f and 0x50 include it, so every section of
            // executeBindings runs.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    private SignupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, the four LiveData slots.
        super(bindingComponent, root, 4
                , (AppBarLayout) bindings[11]
                , (ConstraintLayout) bindings[10]
                , (Button) bindings[7]
                , (EditText) bindings[5]
                , (EditText) bindings[2]
                , (Guideline) bindings[16]
                , (Guideline) bindings[15]
                , (TextInputLayout) bindings[4]
                , (ProgressBar) bindings[8]
                , (ScrollView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[14]
                , (Toolbar) bindings[12]
                , (TextView) bindings[13]
                , (TextInputLayout) bindings[1]
        );
        this.submitButton.setTag(null);
        this.passwordInput.setTag(null);
        this.emailInput.setTag(null);
        // The root layout is held by this class rather than by the superclass, so its tag is
        // cleared here.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordLayout.setTag(null);
        this.progressBar.setTag(null);
        this.messageView.setTag("textView15");
        this.titleView.setTag("textView16");
        this.emailLayout.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first full pass can attach it to submitButton.
        this.mCallback = new BindingClickListener(this, 1);
        invalidateAll();
    }
}
