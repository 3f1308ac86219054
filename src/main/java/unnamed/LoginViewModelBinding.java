/*
 * Binds a layout of four digit EditTexts, a submit button, an error TextView and a progress bar to
 * an OtpViewModel and a Resource. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits and updates just the views
 * whose bits are set. Text the user types flows back through the four InverseBindingListeners into
 * the view model's digit LiveData, and that change marks a bit again. A submit click calls
 * submitOtp. The constructor ends with invalidateAll so that the first pass attaches the listeners
 * and fills every view.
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

public class LoginViewModelBinding extends FragmentConfirmNvUserBinding implements OnClickListener.Listener {
    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with Ids
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps these layout ids to slots 8 to 11 of the bindings array that the constructor
        // receives.
        sViewsWithIds.put(R.id.toolbar_layout, 8);
        sViewsWithIds.put(R.id.scrollable_content, 9);
        sViewsWithIds.put(R.id.login_form, 10);
        sViewsWithIds.put(R.id.email_login_form, 11);
    }

    private final RelativeLayout mRoot;
    /**
     * This is the generated click callback with source id 1 and forwards to
     * _internalCallbackOnClick. It is attached to submitButton only in a pass where bit 0x80 is
     * set.
     */
    private final View.OnClickListener loginClickListener;
    /**
     * Held here rather than in the base binding. It is taken from bindings[5] and driven only by
     * errorMessageId.
     */
    private final TextView errorText;
    /**
     * The four watchers copy user input from otpDigitN into viewModel.digitN. Input is dropped
     * while the view model or its LiveData is null.
     */
    private InverseBindingListener emailTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String email = TextViewBindingAdapter.getTextString(LoginViewModelBinding.this.otpDigit1);
            OtpViewModel viewModel = LoginViewModelBinding.this.mViewModel;
            if ((viewModel != null ? (1) : (0)) != 0) {
                MutableLiveData<String> data = viewModel.getDigit1();
                if ((data == null ? (0) : (1)) != 0) {
                    data.setValue(email);
                }
            }
        }
    };
    private InverseBindingListener passwordTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String password = TextViewBindingAdapter.getTextString(LoginViewModelBinding.this.otpDigit2);
            OtpViewModel viewModel = LoginViewModelBinding.this.mViewModel;
            if ((viewModel != null ? (1) : (0)) != 0) {
                MutableLiveData<String> data = viewModel.getDigit2();
                if ((data == null ? (0) : (1)) != 0) {
                    data.setValue(password);
                }
            }
        }
    };
    private InverseBindingListener confirmTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String confirmText = TextViewBindingAdapter.getTextString(LoginViewModelBinding.this.otpDigit3);
            OtpViewModel viewModel = LoginViewModelBinding.this.mViewModel;
            if ((viewModel != null ? (1) : (0)) != 0) {
                MutableLiveData<String> data = viewModel.getDigit3();
                if ((data == null ? (0) : (1)) != 0) {
                    data.setValue(confirmText);
                }
            }
        }
    };
    private InverseBindingListener otherTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String question2 = TextViewBindingAdapter.getTextString(LoginViewModelBinding.this.otpDigit4);
            OtpViewModel viewModel = LoginViewModelBinding.this.mViewModel;
            if ((viewModel != null ? (1) : (0)) != 0) {
                MutableLiveData<String> data = viewModel.getDigit4();
                if ((data == null ? (0) : (1)) != 0) {
                    data.setValue(question2);
                }
            }
        }
    };
    /**
     * Bits of pending work: 0x1 digit2, 0x2 digit3, 0x4 digit4 and 0x8 digit1 (LiveData slots 0 to
     * 3), 0x10 errorMessageId (slot 4), 0x20 view model replaced, 0x40 resource replaced and 0x80
     * full rebind. It starts with every bit set until the constructor's invalidateAll replaces it
     * with 0x80. Every read and write goes through synchronized(this), because setters, LiveData
     * callbacks and executeBindings all touch it.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passes to updateLiveDataRegistration,
        // whatever the helper names suggest. Slot 0 is digit2, 1 is digit3, 2 is digit4, 3 is
        // digit1 and 4 is errorMessageId. Unknown slots return false, so no rebind is marked.
        switch (localFieldId) {
            case 0:
                return onChangeEmailField((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangePasswordField((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeOtherField2((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeConfirmField((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeOtherField((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 60 and 49 are the same ids the setters pass to notifyPropertyChanged. A false result
        // tells the caller that the variable does not belong to this layout.
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((OtpViewModel) variable);
        } else if (49 == variableId) {
            setResource((Resource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResource(Resource Resource) {
        // Only bit 0x40 is set, and it lies outside 0xbf. The next pass therefore touches the
        // progress bar alone and leaves the view-model views as they are.
        this.mResource = Resource;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setViewModel(OtpViewModel viewModel) {
        // Bit 0x20 is in every view-model mask (0xa1, 0xa2, 0xa4, 0xa8, 0xb0), so the next pass
        // re-registers all five LiveData on the new view model and refreshes their views. A null
        // view model writes null into the four digit fields.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // localize variables for thread safety
        // viewModel
        OtpViewModel viewModel = this.mViewModel;
        // sourceId is not checked because loginClickListener (id 1) is the only callback. A click
        // while no view model is set does nothing.
        if (viewModel != null) {
            viewModel.submitOtp();
        }
    }

    // dirtyFlag
    private  boolean onChangeEmailField(MutableLiveData<String> viewModelEmail,
            int fieldId) {
        // A change in slot 0 (digit2) sets 0x1, and mask 0xa1 turns that into a refresh of
        // otpDigit2. Only fieldId 0 marks the bit.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private  boolean onChangePasswordField(MutableLiveData<String> viewModelPassword,
            int fieldId) {
        // Slot 1 is digit3; bit 0x2 refreshes otpDigit3 through mask 0xa2.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private  boolean onChangeOtherField2(MutableLiveData<String> viewModelDigit2,
            int fieldId) {
        // Slot 2 is digit4; bit 0x4 refreshes otpDigit4 through mask 0xa4.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private  boolean onChangeConfirmField(
            MutableLiveData<String> viewModelDigit3Login, int fieldId) {
        // Slot 3 is digit1; bit 0x8 refreshes otpDigit1 through mask 0xa8. Text typed into
        // otpDigit1 reaches digit1 through emailTextWatcher, arrives here and is written back to
        // the same view in the next pass.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private  boolean onChangeOtherField(
            MutableLiveData<Integer> viewModelErrorMessageId, int fieldId) {
        // Slot 4 is errorMessageId; bit 0x10 re-evaluates errorText visibility and text through
        // mask 0xb0.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        OtpViewModel viewModel = this.mViewModel;
        // resource
        Resource resource = this.mResource;
        // viewModel.digit2.getValue()
        String viewModelDigit2GetValue;
        // viewModel.digit3.getValue()
        String viewModelDigit3GetValue;
        // viewModel.digit4.getValue()
        String viewModelDigit4GetValue;
        // viewModel.digit1.getValue()
        String viewModelDigit1GetValue;
        // safeUnbox(viewModel.errorMessageId.getValue())
        int viewModelErrorMessageIdGetValue;
        // viewModel.errorMessageId != R.string.empty_string
        boolean viewModelErrorMessageIdEmptyString;

        // 0xbf covers every bit except 0x40. When only the resource changed, no LiveData is read
        // or re-registered.
        if ((dirtyFlags & 0xbfL) != 0) {

            // Each branch re-registers its LiveData before reading it, so after a view model swap
            // the observer moves to the new object, and a null view model registers null. For
            // example, flags 0x1 (digit2 changed) enter only this branch of the five, since 0x1
            // masked with 0xa2, 0xa4, 0xa8 or 0xb0 is zero.
            if ((dirtyFlags & 0xa1L) != 0) {
                    // read viewModel.digit2
                    LiveData viewModelDigit2 = (viewModel != null) ? viewModel.getDigit2() : null;
                    updateLiveDataRegistration(0, viewModelDigit2);
                    // read viewModel.digit2.getValue()
                    viewModelDigit2GetValue = (viewModelDigit2 != null) ? (String) viewModelDigit2.getValue() : null;
            } else {
                viewModelDigit2GetValue = null;
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                    // read viewModel.digit3
                    LiveData viewModelDigit3 = (viewModel != null) ? viewModel.getDigit3() : null;
                    updateLiveDataRegistration(1, viewModelDigit3);
                    // read viewModel.digit3.getValue()
                    viewModelDigit3GetValue = (viewModelDigit3 != null) ? (String) viewModelDigit3.getValue() : null;
            } else {
                viewModelDigit3GetValue = null;
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                    // read viewModel.digit4
                    LiveData viewModelDigit4 = (viewModel != null) ? viewModel.getDigit4() : null;
                    updateLiveDataRegistration(2, viewModelDigit4);
                    // read viewModel.digit4.getValue()
                    viewModelDigit4GetValue = (viewModelDigit4 != null) ? (String) viewModelDigit4.getValue() : null;
            } else {
                viewModelDigit4GetValue = null;
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                    // read viewModel.digit1
                    LiveData viewModelDigit1 = (viewModel != null) ? viewModel.getDigit1() : null;
                    updateLiveDataRegistration(3, viewModelDigit1);
                    // read viewModel.digit1.getValue()
                    viewModelDigit1GetValue = (viewModelDigit1 != null) ? (String) viewModelDigit1.getValue() : null;
            } else {
                viewModelDigit1GetValue = null;
            }
            // Bits 0x10, 0x20 or 0x80 lead here. safeUnbox turns a null view model, LiveData or
            // value into 0. The error view counts as shown whenever that id differs from
            // R.string.empty_string.
            if ((dirtyFlags & 0xb0L) != 0) {
                    // read viewModel.errorMessageId
                    LiveData viewModelErrorMessageId = (viewModel != null) ? viewModel.getErrorMessageId() : null;
                    updateLiveDataRegistration(4, viewModelErrorMessageId);
                    // read safeUnbox(viewModel.errorMessageId.getValue())
                    viewModelErrorMessageIdGetValue = safeUnbox(
                            viewModelErrorMessageId != null ? (Integer) viewModelErrorMessageId.getValue() : null);
                    // read viewModel.errorMessageId != R.string.empty_string
                    viewModelErrorMessageIdEmptyString = viewModelErrorMessageIdGetValue != R.string.empty_string;
            } else {
                viewModelErrorMessageIdGetValue = 0;
                viewModelErrorMessageIdEmptyString = false;
            }
        } else {
            // Nothing view-model related is dirty. These defaults only satisfy definite
            // assignment: every later branch that reads them tests a mask inside 0xbf and is
            // skipped.
            viewModelDigit2GetValue = null;
            viewModelDigit3GetValue = null;
            viewModelDigit1GetValue = null;
            viewModelDigit4GetValue = null;
            viewModelErrorMessageIdGetValue = 0;
            viewModelErrorMessageIdEmptyString = false;
        }
        // The resource bits are 0x40 and 0x80. A null resource or any status other than LOADING
        // hides the progress bar.
        long resourceDirtyFlags = dirtyFlags & 0xc0L;
        // read resource.status == Status.LOADING
        boolean resourceStatusStatusLOADING = resourceDirtyFlags != 0
                ? ((resource != null) ? resource.status : null) == Status.LOADING : false;

        // Only a full rebind (0x80) wires the click listener and the four text watchers. Each
        // watcher call supplies the InverseBindingListener as its only callback and passes null
        // for the before, on and after listeners.
        if ((dirtyFlags & 0x80L) != 0) {
            this.submitButton.setOnClickListener(this.loginClickListener);
            TextViewBindingAdapter.setTextWatcher(this.otpDigit1, null, null, null, this.emailTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.otpDigit2, null, null, null, this.passwordTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.otpDigit3, null, null, null, this.confirmTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.otpDigit4, null, null, null, this.otherTextWatcher);
        }
        // setText receives a string resource id here, not literal text.
        if ((dirtyFlags & 0xb0L) != 0) {
            this.errorText.setVisibility(viewModelErrorMessageIdEmptyString ? View.VISIBLE : View.GONE);
            this.errorText.setText(viewModelErrorMessageIdGetValue);
        }
        // Each digit view is written only when its own LiveData bit, the view-model bit or the
        // full-rebind bit is set.
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.otpDigit1, viewModelDigit1GetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.otpDigit2, viewModelDigit2GetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.otpDigit3, viewModelDigit3GetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            TextViewBindingAdapter.setText(this.otpDigit4, viewModelDigit4GetValue);
        }
        if (resourceDirtyFlags != 0) {
            this.progressBar.setVisibility(resourceStatusStatusLOADING ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x40 on its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing them. 0x80 is in every mask that
            // executeBindings checks, so one full pass redoes every view and re-registers every
            // LiveData.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    private LoginViewModelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 5 is the number of observed LiveData slots (0 to 4). Slots 8 to 11 come from
        // sViewsWithIds and the other indices are filled by mapBindings from the layout. The
        // argument order must match the base binding's constructor.
        super(bindingComponent, view, 5

                , (LinearLayout) bindings[11]
                , (Button) bindings[6]
                , (ScrollView) bindings[10]
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (ProgressBar) bindings[7]
                , (LinearLayout) bindings[9]
                , (View) bindings[8]
        );
        // Clears the tag of each bound view once it has been mapped.
        this.submitButton.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.errorText = (TextView) bindings[5];
        this.errorText.setTag(null);
        this.otpDigit1.setTag(null);
        this.otpDigit2.setTag(null);
        this.otpDigit3.setTag(null);
        this.otpDigit4.setTag(null);
        this.progressBar.setTag(null);

        setRootTag(view);
        // listeners
        this.loginClickListener = new OnClickListener(this, 1);
        // Invalidate.
        invalidateAll();
    }

    public LoginViewModelBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the size of the bindings array: indices 0 to 7 plus the four ids mapped in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

}
