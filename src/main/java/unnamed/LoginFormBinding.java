/*
 * Keeps four EditTexts, an error text, a progress bar and a submit button in step with a
 * ForgotUserViewModel and a Resource, in both directions. Setters and LiveData change callbacks
 * each mark their own bit and request a rebind. executeBindings re-registers the five view-model
 * LiveData objects it needs and writes only the views whose bits are set. An
 * InverseBindingListener per EditText copies typed text back into the matching LiveData. A submit
 * click goes through clickListener to _internalCallbackOnClick, which calls viewModel.submit().
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.generated.callback.OnClickListener;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;

/**
 * Binds the code form views to ForgotUserViewModel and Resource. Pending work is kept as bits in
 * mDirtyFlags and applied together in executeBindings.
 */
public class LoginFormBinding extends ForgotUserTwoBinding implements OnClickListener.Listener {
    /**
     * Null: the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 8 to 12 are views that have ids but no bindings; they are only handed to the
        // superclass constructor.
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.scrollable_content, 8);
        sViewsWithIds.put(R.id.login_form, 9);
        sViewsWithIds.put(R.id.email_login_form, 10);
        sViewsWithIds.put(R.id.heading, 11);
        sViewsWithIds.put(R.id.description, 12);
    }

    /**
     * Error text at slot 5, which is not among the views passed to the superclass constructor, so
     * it is held here.
     */
    private final TextView errorTextView;

    /**
     * Built once in the constructor and attached to submitButton only when bit 128 is set in
     * executeBindings.
     */
    private final View.OnClickListener clickListener;
    /**
     * Inverse listener for otpDigitThree: copies its current text into
     * viewModel.getConfirmation(), doing nothing when the view model or that LiveData is null.
     */
    private InverseBindingListener confirmChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String contentAsString = TextViewBindingAdapter.getTextString(LoginFormBinding.this.otpDigitThree);
            ForgotUserViewModel viewModel = LoginFormBinding.this.viewModel;
            int i = 1;
            // i ends as 1 only when both viewModel and confirmation are non-null, and setValue
            // runs only then.
            if ((viewModel != null ? 1 : 0) != 0) {
                MutableLiveData<String> confirmation = viewModel.getConfirmation();
                if ((confirmation == null ? 0 : i) == 0) {
                    i = 0;
                }
                if (i != 0) {
                    confirmation.setValue(contentAsString);
                }
            }
        }
    };
    /**
     * Same pattern for otpDigitOne, writing into viewModel.getEmail().
     */
    private InverseBindingListener emailChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String contentAsString = TextViewBindingAdapter.getTextString(LoginFormBinding.this.otpDigitOne);
            ForgotUserViewModel viewModel = LoginFormBinding.this.viewModel;
            int i = 1;
            if ((viewModel != null ? 1 : 0) != 0) {
                MutableLiveData<String> email = viewModel.getEmail();
                if ((email == null ? 0 : i) == 0) {
                    i = 0;
                }
                if (i != 0) {
                    email.setValue(contentAsString);
                }
            }
        }
    };
    /**
     * Bits 1, 2, 4, 8 and 16 mark changes in local fields 0 to 4, which are the password,
     * confirmation, server, email and error-message LiveData in the order executeBindings
     * registers them; 32 marks the view model, 64 the resource and 128 a full rebind.
     */
    private long mDirtyFlags;
    /**
     * Same pattern for otpDigitTwo, writing into viewModel.getPassword().
     */
    private InverseBindingListener passwordChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String contentAsString = TextViewBindingAdapter.getTextString(LoginFormBinding.this.otpDigitTwo);
            ForgotUserViewModel viewModel = LoginFormBinding.this.viewModel;
            int i = 1;
            if ((viewModel != null ? 1 : 0) != 0) {
                MutableLiveData<String> password = viewModel.getPassword();
                if ((password == null ? 0 : i) == 0) {
                    i = 0;
                }
                if (i != 0) {
                    password.setValue(contentAsString);
                }
            }
        }
    };
    /**
     * Root RelativeLayout at slot 0; only its tag is cleared.
     */
    private final RelativeLayout rootLayout;
    /**
     * Same pattern for otpDigitFour, writing into viewModel.getServer().
     */
    private InverseBindingListener serverChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String contentAsString = TextViewBindingAdapter.getTextString(LoginFormBinding.this.otpDigitFour);
            ForgotUserViewModel viewModel = LoginFormBinding.this.viewModel;
            int i = 1;
            if ((viewModel != null ? 1 : 0) != 0) {
                MutableLiveData<String> server = viewModel.getServer();
                if ((server == null ? 0 : i) == 0) {
                    i = 0;
                }
                if (i != 0) {
                    server.setValue(contentAsString);
                }
            }
        }
    };

    public LoginFormBinding(DataBindingComponent bindingComponent, View view) {
        // 13 slots: 0 the root, 1 to 7 bound views, 8 to 12 id-only views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private LoginFormBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // 5 is the number of observable local fields, matching the five updateLiveDataRegistration
        // indices in executeBindings.
        super(bindingComponent, view, 5, (TextView) objArr[12], (LinearLayout) objArr[10], (Button) objArr[6], (TextView) objArr[11], (ScrollView) objArr[9], (EditText) objArr[1], (EditText) objArr[2], (EditText) objArr[3], (EditText) objArr[4], (ProgressBar) objArr[7], (LinearLayout) objArr[8]);
        // Set after super so the field starts fully dirty; invalidateAll at the end then narrows
        // it to 128.
        this.mDirtyFlags = -1;
        this.submitButton.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        TextView textView = (TextView) objArr[5];
        this.errorTextView = textView;
        textView.setTag(null);
        this.otpDigitOne.setTag(null);
        this.otpDigitTwo.setTag(null);
        this.otpDigitThree.setTag(null);
        this.otpDigitFour.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(view);
        // The click callback ignores the id passed here.
        this.clickListener = new OnClickListener(this, 1);
        // Requests the first rebind with only bit 128 set, which passes every mask test in
        // executeBindings.
        invalidateAll();
    }

    /**
     * Handles local field 0, which executeBindings registers to getPassword(); it reacts only when
     * i is 0 and then marks bit 1.
     */
    private boolean onChangeEmailField(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Local field 4, the error-message LiveData; marks bit 16.
     */
    private boolean onChangeErrorCodeField(MutableLiveData<Integer> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Local field 2, the server LiveData; marks bit 4.
     */
    private boolean onChangeServerField(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Local field 3, which executeBindings registers to getEmail(); marks bit 8.
     */
    private boolean onChangeTitleField(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Local field 1, the confirmation LiveData; marks bit 2.
     */
    private boolean onChangeViewModelPassword(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Dispatches by local field index 0 to 4; any other index reports no change.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeEmailField((MutableLiveData) obj, i2);
        }
        if (i == 1) {
            return onChangeViewModelPassword((MutableLiveData) obj, i2);
        }
        if (i == 2) {
            return onChangeServerField((MutableLiveData) obj, i2);
        }
        if (i == 3) {
            return onChangeTitleField((MutableLiveData) obj, i2);
        }
        if (i != 4) {
            return false;
        }
        return onChangeErrorCodeField((MutableLiveData) obj, i2);
    }

    /**
     * The only click callback; with no view model the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        ForgotUserViewModel viewModel = this.viewModel;
        boolean noViewModel = true;
        if (viewModel != null) {
            noViewModel = false;
        }
        if (!noViewModel) {
            viewModel.submit();
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 60 and 49 are the same variable ids that setViewModel and setResource pass to
        // notifyPropertyChanged; any other id returns false to show it was not handled.
        if (60 == i) {
            setViewModel((ForgotUserViewModel) obj);
        } else if (49 == i) {
            setResource((Resource) obj);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Marks bit 64, which only the progress-bar branch reads, so a new resource does not re-read
     * the view model's LiveData.
     */
    @Override
    public void setResource(Resource resource2) {
        this.resource = resource2;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Marks bit 32, which is in every LiveData mask, so a new view model re-registers and re-reads
     * all five LiveData objects in place of the old ones.
     */
    @Override
    public void setViewModel(ForgotUserViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes arriving during binding set fresh bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ForgotUserViewModel viewModel = this.viewModel;
        Resource resource = this.resource;
        String passwordValue;
        String confirmationValue;
        String serverValue;
        String emailValue;
        int errorMessage;
        boolean errorVisible;
        // 0xbf is every bit except 64: a resource change alone never touches the view-model
        // branch.
        if ((0xbfL & dirtyFlags) != 0) {
            // 0xa1 is 128, 32 and 1 combined: a full rebind, a new view model or a password
            // change.
            if ((dirtyFlags & 0xa1L) != 0) {
                LiveData passwordData;
                if (viewModel != null) {
                    passwordData = viewModel.getPassword();
                } else {
                    passwordData = null;
                }
                // Index 0 is re-registered even with null, which drops the observation of a
                // previous view model's LiveData.
                updateLiveDataRegistration(0, passwordData);
                if (passwordData != null) {
                    passwordValue = (String) passwordData.getValue();
                } else {
                    passwordValue = null;
                }
            } else {
                passwordValue = null;
            }
            // Mask 0xa2 adds the confirmation bit, 0xa4 the server bit, 0xa8 the email bit and
            // 0xb0 the error bit to 128 and 32.
            if ((dirtyFlags & 0xa2L) != 0) {
                LiveData confirmationData;
                if (viewModel != null) {
                    confirmationData = viewModel.getConfirmation();
                } else {
                    confirmationData = null;
                }
                updateLiveDataRegistration(1, confirmationData);
                if (confirmationData != null) {
                    confirmationValue = (String) confirmationData.getValue();
                } else {
                    confirmationValue = null;
                }
            } else {
                confirmationValue = null;
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                LiveData serverData;
                if (viewModel != null) {
                    serverData = viewModel.getServer();
                } else {
                    serverData = null;
                }
                updateLiveDataRegistration(2, serverData);
                if (serverData != null) {
                    serverValue = (String) serverData.getValue();
                } else {
                    serverValue = null;
                }
            } else {
                serverValue = null;
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                LiveData emailData;
                if (viewModel != null) {
                    emailData = viewModel.getEmail();
                } else {
                    emailData = null;
                }
                updateLiveDataRegistration(3, emailData);
                if (emailData != null) {
                    emailValue = (String) emailData.getValue();
                } else {
                    emailValue = null;
                }
            } else {
                emailValue = null;
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                LiveData errorData;
                if (viewModel != null) {
                    errorData = viewModel.getErrorMessage();
                } else {
                    errorData = null;
                }
                updateLiveDataRegistration(4, errorData);
                // A missing LiveData or a null value unboxes to 0.
                errorMessage = safeUnbox(errorData != null ? (Integer) errorData.getValue() : null);
                // the error text is only shown when it is not the empty placeholder string
                errorVisible = errorMessage != R.string.empty_string;
            } else {
                errorMessage = 0;
                errorVisible = false;
            }
        } else {
            // No relevant bit is set, so these defaults are never written to views, because each
            // view update below checks its own mask.
            passwordValue = null;
            confirmationValue = null;
            emailValue = null;
            serverValue = null;
            errorMessage = 0;
            errorVisible = false;
        }
        long resourceFlags = dirtyFlags & 0xc0L;
        // True only when the resource's status is LOADING; a null resource counts as not loading,
        // so the progress bar is hidden.
        boolean loading = resourceFlags != 0 ? (resource != null ? resource.status : null) == Status.LOADING : false;
        // Bit 128 alone: the click listener and the four text watchers are installed only on full
        // rebinds, not on each value change.
        if ((0x80L & dirtyFlags) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
            TextViewBindingAdapter.setTextWatcher(this.otpDigitOne, null, null, null, this.emailChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.otpDigitTwo, null, null, null, this.passwordChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.otpDigitThree, null, null, null, this.confirmChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.otpDigitFour, null, null, null, this.serverChangedListener);
        }
        if ((0xb0L & dirtyFlags) != 0) {
            this.errorTextView.setVisibility(errorVisible ? View.VISIBLE : View.GONE);
            this.errorTextView.setText(errorMessage);
        }
        if ((0xa8L & dirtyFlags) != 0) {
            // otpDigitOne shows email, otpDigitTwo password, otpDigitThree confirmation and
            // otpDigitFour server, matching the inverse listeners installed above.
            TextViewBindingAdapter.setText(this.otpDigitOne, emailValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.otpDigitTwo, passwordValue);
        }
        if ((0xa2L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.otpDigitThree, confirmationValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            TextViewBindingAdapter.setText(this.otpDigitFour, serverValue);
        }
        // Set by a resource change (64) or a full rebind (128).
        if (resourceFlags != 0) {
            this.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces all bits with 128 rather than OR-ing, since that bit already selects every branch.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }
}
