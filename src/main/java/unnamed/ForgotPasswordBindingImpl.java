/*
 * Keeps the forgot-password form and its screen in step in both directions. LiveData changes in
 * the form arrive through onFieldChange, and user edits go back through the two inverse listeners.
 * The view-model and resource setters add bits to one dirty mask under the object lock and request
 * a rebind. executeBindings takes the mask, re-registers the LiveData of every slot whose inputs
 * changed, reads current values and updates only the views whose mask bits are set. A submit tap
 * reaches the view model through _internalCallbackOnClick.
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
import com.cynovia.loyaltyapp.mauritius.modules.forgot_password.ForgotPasswordViewModel;

/**
 * Binds the forgot-password form: dial-code and mobile-number edits, error message, submit button
 * and progress bar. Dirty bits: 0x1 dial code, 0x2 mobile number, 0x4 message, 0x8 view model, 0x10 resource,
 * 0x20 full rebind.
 */
public class ForgotPasswordBindingImpl extends ForgotPasswordBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no binding expressions, mapped to their slots in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.login_form, 6);
        sViewsWithIds.put(R.id.email_login_form, 7);
        sViewsWithIds.put(R.id.lyt_country_code, 8);
    }

    /**
     * Root view at slot 0. It is kept only so its binding tag can be cleared.
     */
    private final RelativeLayout contentLayout;
    /**
     * Slot 3. Its text comes from the message resource in executeBindings.
     */
    private final TextView errorLabel;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailInverseBindingListener = new InverseBindingListener() {
        // Runs whenever the text of mobileNumberText changes, once executeBindings has installed
        // this listener on a full rebind. The text goes to form.getDialCode(). A null view model,
        // form or LiveData ends the call silently. Setting the value fires onEmailChanged, which
        // marks 0x1 and sets the same text back. TextViewBindingAdapter.setText leaves an
        // unchanged view alone, so the echo does not loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.form.email.value
            String email = TextViewBindingAdapter.getTextString(mobileNumberText);

            ForgotPasswordViewModel viewModel = ForgotPasswordBindingImpl.this.viewModel;
            boolean vmIfNull = (viewModel != null);
            if (vmIfNull) {
                PasswordResetRequest form = viewModel.getForm();
                boolean formIfNull = (form != null);
                if (formIfNull) {
                    MutableLiveData<String> emailData = form.getDialCode();
                    boolean emailIfNull = (emailData != null);
                    if (emailIfNull) {
                        emailData.setValue(email);
                    }
                }
            }
        }
    };
    /**
     * Same as the dial-code listener, for the mobile-number field.
     */
    private InverseBindingListener passwordInverseBindingListener = new InverseBindingListener() {
        // Reads mobileNumberInput and writes form.getMobileNumberLiveData(), which sets bit 0x2
        // through onPasswordChanged.
        @Override
        public void onChange() {
            // Inverse of viewModel.form.password.value
            String password = TextViewBindingAdapter.getTextString(mobileNumberInput);

            ForgotPasswordViewModel viewModel = ForgotPasswordBindingImpl.this.viewModel;
            boolean vmIfNull = (viewModel != null);
            if (vmIfNull) {
                PasswordResetRequest form = viewModel.getForm();
                boolean formIfNull = (form != null);
                if (formIfNull) {
                    MutableLiveData<String> passwordData = form.getMobileNumberLiveData();
                    boolean passwordIfNull = (passwordData != null);
                    if (passwordIfNull) {
                        passwordData.setValue(password);
                    }
                }
            }
        }
    };
    /**
     * Starts with all bits set. The constructor then calls invalidateAll, which narrows it to
     * 0x20.
     */
    private long dirtyFlags = -1L;
    /**
     * Built once in the constructor with id 0x1. Every tap goes through _internalCallbackOnClick.
     */
    private final View.OnClickListener clickListener;
    /**
     * The TextWatcher last put on mobileNumberInput. It is passed to BindingAdapters.swapWatcher
     * with the new one and replaced by what swapWatcher returns.
     */
    private TextWatcher boundPasswordWatcher;

    public ForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: views with binding expressions at indices 0 to 5, and the three ids above at
        // 6 to 8.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9,
                        sIncludes, sViewsWithIds));
    }

    /**
     * Slot order is fixed by the layout: 1 is mobileNumberText, 2 mobileNumberInput, 4 the button
     * and 5 the progress bar, and 6 to 8 are the id-only containers.
     */
    private ForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Three observed LiveData slots: 0 dial code, 1 mobile number, 2 message resource.
        super(bindingComponent, root, 3
                , (EditText) bindings[1], (LinearLayout) bindings[7],
                (ScrollView) bindings[6], (LinearLayout) bindings[8],
                (EditText) bindings[2], (Button) bindings[4],
                (ProgressBar) bindings[5]);
        // Clears the binding tags mapBindings read, now that the views are held in fields.
        this.mobileNumberText.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.errorLabel = (TextView) bindings[3];
        this.errorLabel.setTag(null);
        this.mobileNumberInput.setTag(null);
        this.submitButton.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 0x1);

        // Must come last, after every field and listener exists, because the first full pass it
        // requests reads them all.
        invalidateAll();
    }

    /**
     * Slot 2 is the message-resource LiveData. fieldId 0 means its value changed and marks bit
     * 0x4.
     */
    private boolean onStatusChanged(MutableLiveData<Integer> status, int fieldId) {
        // Any other fieldId returns false, so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds form.getDialCode(). Bit 0x1 makes the next pass re-read it into
     * mobileNumberText.
     */
    private boolean onEmailChanged(MutableLiveData<String> email, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds form.getMobileNumberLiveData(). Bit 0x2 refreshes mobileNumberInput.
     */
    private boolean onPasswordChanged(MutableLiveData<String> password, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the indices passed to updateLiveDataRegistration in executeBindings.
        // Any other slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onEmailChanged((MutableLiveData<String>) object, fieldId);
            case 1:
                return onPasswordChanged((MutableLiveData<String>) object, fieldId);
            case 2:
                return onStatusChanged((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 60 or 49, so the caller knows the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 60 is the binding id of the view model, 49 that of the resource
        if (60 == variableId) {
            setViewModel((ForgotPasswordViewModel) variable);
        } else if (49 == variableId) {
            setResource((Resource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResource(Resource resource) {
        // Stores the value before setting the dirty bit so the next executeBindings reads it. It
        // then notifies bindable id 49 and requests a rebind.
        this.resource = resource;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ForgotPasswordViewModel viewModel) {
        // Bit 0x8 is part of every form mask (0x29, 0x28, 0x2a, 0x2c), so a new view model
        // re-registers all three LiveData slots and refreshes every form-bound view.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int localFieldId, android.view.View callbackArg_0) {
        // viewModel
        ForgotPasswordViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean vmIfNull = (viewModel != null);
        // The callback id is not checked because only one listener, id 0x1, exists. With no view
        // model the tap is ignored.
        if (vmIfNull) {
            viewModel.submit();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Take and clear the flags under the lock, so a change made during this pass sets new bits
        // and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Both fields are read once into locals, so a setter called during this pass cannot mix
        // old and new values in it; its bits start the next pass.
        ForgotPasswordViewModel viewModel = this.viewModel;
        Resource resource = this.resource;
        String emailValue;
        String passwordValue;
        int messageRes;
        TextWatcher passwordWatcher;
        View.OnFocusChangeListener passwordFocusListener;

        // 0x2f covers every form-derived value: dial code, mobile number, message, view model and full
        // rebind.
        if ((dirtyFlags & 0x2fL) != 0L) {
            // read viewModel.form
            PasswordResetRequest form;
            // With no view model the form is null, every LiveData below is null, and
            // updateLiveDataRegistration with null drops the earlier observation.
            if (viewModel != null) {
                form = viewModel.getForm();
            } else {
                form = null;
            }

            // 0x29 is dial code 0x1, view model 0x8 and full rebind 0x20. For example, flags 0x2
            // alone skip this block, and flags 0x8 enter it.
            if ((dirtyFlags & 0x29L) != 0L) {
                // live data form.email
                LiveData emailData;
                if (form != null) {
                    emailData = form.getDialCode();
                } else {
                    emailData = null;
                }
                // Observes the current email LiveData in slot 0, replacing any earlier one. Null
                // stops observing.
                updateLiveDataRegistration(0, emailData);
                if (emailData != null) {
                    emailValue = (String) emailData.getValue();
                } else {
                    emailValue = null;
                }
            } else {
                // Left null when not dirty. The setText further down uses the same 0x29 mask, so
                // this null never reaches the view.
                emailValue = null;
            }

            // The watcher and focus listener are read only when the view model changes or on a
            // full rebind.
            if ((dirtyFlags & 0x28L) != 0L && form != null) {
                // Read only when the form exists. With a null form both stay null, and the update
                // step clears the watcher and focus listener.
                passwordWatcher = form.getMobileNumberWatcher();
                passwordFocusListener = form.getMobileNumberFocusListener();
            } else {
                passwordWatcher = null;
                passwordFocusListener = null;
            }

            // 0x2a is mobile number 0x2, view model 0x8 and full rebind 0x20.
            if ((dirtyFlags & 0x2aL) != 0L) {
                // live data form.password
                LiveData passwordData;
                if (form != null) {
                    passwordData = form.getMobileNumberLiveData();
                } else {
                    passwordData = null;
                }
                updateLiveDataRegistration(1, passwordData);
                if (passwordData != null) {
                    passwordValue = (String) passwordData.getValue();
                } else {
                    passwordValue = null;
                }
            } else {
                passwordValue = null;
            }

            // 0x2c is message 0x4, view model 0x8 and full rebind 0x20.
            if ((dirtyFlags & 0x2cL) != 0L) {
                // live data form.messageRes
                LiveData messageData;
                if (form != null) {
                    messageData = form.getMessageRes();
                } else {
                    messageData = null;
                }
                updateLiveDataRegistration(2, messageData);
                // A missing LiveData or null value gives R.string.empty_string.
                messageRes = BindingAdapters.getErrorStringRes(messageData != null ? (Integer) messageData.getValue() : null);
            } else {
                // Never used: errorLabel is set only under the same 0x2c mask.
                messageRes = 0;
            }
        } else {
            // The mask 0x2f covers every bit except resource 0x10, so this branch runs only when
            // the resource alone changed and no form-bound view needs work.
            emailValue = null;
            passwordWatcher = null;
            passwordValue = null;
            passwordFocusListener = null;
            messageRes = 0;
        }

        // 0x30 is set by a resource change or a full rebind. The progress bar is visible only
        // while status is LOADING.
        long loadingFlags = dirtyFlags & 0x30L;
        // read resource.status == Status.LOADING
        boolean resourceStatusEqualsLoading = loadingFlags != 0L
                ? (resource != null ? resource.status : null) == Status.LOADING : false;

        // Pushes the dial-code value into mobileNumberText. Null clears the field.
        if ((dirtyFlags & 0x29L) != 0L) {
            TextViewBindingAdapter.setText(this.mobileNumberText, emailValue);
        }
        // Only a full rebind installs the inverse listeners and the click listener. That happens
        // from the constructor and on any later invalidateAll.
        if ((dirtyFlags & 0x20L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.mobileNumberText, null, null, null, emailInverseBindingListener);
            TextViewBindingAdapter.setTextWatcher(this.mobileNumberInput, null, null, null, passwordInverseBindingListener);
            this.submitButton.setOnClickListener(clickListener);
        }
        // messageRes is never 0 here, because BindingAdapters.getErrorStringRes maps a null value
        // to R.string.empty_string.
        if ((dirtyFlags & 0x2cL) != 0L) {
            this.errorLabel.setText(messageRes);
        }
        if ((dirtyFlags & 0x2aL) != 0L) {
            TextViewBindingAdapter.setText(this.mobileNumberInput, passwordValue);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            // Runs only when the view model changes or on a full rebind, so typing never swaps the
            // watcher.
            boundPasswordWatcher = BindingAdapters.swapWatcher(this.mobileNumberInput, boundPasswordWatcher, passwordWatcher);
            // A null listener, when the form is missing, removes any earlier one.
            this.mobileNumberInput.setOnFocusChangeListener(passwordFocusListener);
        }
        if (loadingFlags != 0L) {
            // Any status other than LOADING, or a null resource, hides the bar with GONE, so it
            // takes no space.
            this.progressBar.setVisibility(resourceStatusEqualsLoading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit awaits executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x20 alone is enough because every mask in executeBindings
            // includes 0x20.
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
