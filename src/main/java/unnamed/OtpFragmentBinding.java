/*
 * Binds four EditTexts, an error TextView and a ProgressBar to a ChangeMobileViewModel, a Resource
 * and an error code. Setters and live-data change handlers record each change as a bit in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object lock and updates only the views whose masks match. Four inverse listeners copy typed text
 * back into the view model's digit live data, which is observed through slots 0 to 3, so data
 * flows both ways.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;

/**
 * Works on fields it does not declare (viewModel, resource, errorCode, otpDigit1 to otpDigit4,
 * errorText, progressBar), so these come from BaseBinding; they are filled by the private
 * constructor's super call and the three setters.
 */
public class OtpFragmentBinding extends BaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps five view ids to slots 7 to 11 of the 12-slot array that mapBindings fills; the
     * constructor casts each slot to the view type it passes on.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.heading, 7);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.title, 8);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.ed_1, 9);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.ed, 10);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.tv_resend, 11);
    }

    private final ConstraintLayout mRoot;

    /**
     * This is the reverse direction: edits to otpDigit1 go into firstField. If the view model or
     * its live data is null, the edit is dropped, so text typed before a view model is set is not
     * stored.
     */
    private InverseBindingListener otpDigit1Callback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the edited text back into the view model
            String value = TextViewBindingAdapter.getTextString(otpDigit1);
            if ((viewModel) != (null)) {
                MutableLiveData<java.lang.String> liveData = viewModel.getOtpDigit1();
                boolean isLiveDataNotNull = (liveData) != (null);

                if (isLiveDataNotNull) {
                    liveData.setValue(value);
                }
            }

        }
    };

    /**
     * Copies otpDigit2's text into getOtpDigit2() and drops it when the view model or live data is
     * null. That live data is registered in slot 0, so a setValue here can come back as bit 0x1.
     */
    private InverseBindingListener otpDigit2Callback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(otpDigit2);
            if ((viewModel) != (null)) {
                MutableLiveData<java.lang.String> liveData = viewModel.getOtpDigit2();
                boolean isLiveDataNotNull = (liveData) != (null);

                if (isLiveDataNotNull) {
                    liveData.setValue(value);
                }
            }

        }
    };

    /**
     * Same path for otpDigit3 and getOtpDigit3(), whose live data sits in slot 1 and bit 0x2.
     */
    private InverseBindingListener otpDigit3Callback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(otpDigit3);
            if ((viewModel) != (null)) {
                MutableLiveData<java.lang.String> liveData = viewModel.getOtpDigit3();
                boolean isLiveDataNotNull = (liveData) != (null);

                if (isLiveDataNotNull) {
                    liveData.setValue(value);
                }
            }

        }
    };

    /**
     * Same path for otpDigit4 and getOtpDigit4(), whose live data sits in slot 2 and bit 0x4.
     */
    private InverseBindingListener otpDigit4Callback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(otpDigit4);
            if ((viewModel) != (null)) {
                MutableLiveData<java.lang.String> liveData = viewModel.getOtpDigit4();
                boolean isLiveDataNotNull = (liveData) != (null);

                if (isLiveDataNotNull) {
                    liveData.setValue(value);
                }
            }

        }
    };

    /**
     * Every bit starts set, so the binding counts as pending before invalidateAll() narrows it. Bit meanings
     * are listed at the end of the class.
     */
    private long mDirtyFlags = -1L;

    public OtpFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the size of the bindings array, slots 0 to 11, which covers the highest index, 11,
        // used in sViewsWithIds and in the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private OtpFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four live-data slots, 0 to 3, used by updateLiveDataRegistration and
        // onFieldChange. The view arguments are positional, so swapping two casts passes the wrong
        // view or throws ClassCastException.
        super(bindingComponent, root, 4
            , (EditText) bindings[10]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[7]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.otpDigit1.setTag(null);
        this.otpDigit2.setTag(null);
        this.otpDigit3.setTag(null);
        this.otpDigit4.setTag(null);
        this.errorText.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Ends construction with mDirtyFlags at 0x80 and a rebind request, so the first
        // executeBindings reads every value and attaches the four text watchers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // This assigns rather than ORs: 0x80 alone is enough, because every mask tested in executeBindings()
            // contains it (0x9f, 0x91 to 0x98, 0xa0, 0xc0, 0x80).
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onFirstFieldChanged((MutableLiveData<String>) object, fieldId);
        case 1 :
            return onSecondFieldChanged((MutableLiveData<String>) object, fieldId);
        case 2 :
            return onThirdFieldChanged((MutableLiveData<String>) object, fieldId);
        case 3 :
            return onFourthFieldChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the live data from getOtpDigit2(), so its change sets 0x1, which
     * executeBindings uses to re-read and rewrite otpDigit2.
     */
    private boolean onFirstFieldChanged(MutableLiveData<java.lang.String> firstField, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false without setting a bit.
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
    /**
     * Slot 1 holds getOtpDigit3()'s live data; bit 0x2 rewrites otpDigit3.
     */
    private boolean onSecondFieldChanged(MutableLiveData<java.lang.String> secondField, int fieldId) {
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
    /**
     * Slot 2 holds getOtpDigit4()'s live data; bit 0x4 rewrites otpDigit4.
     */
    private boolean onThirdFieldChanged(MutableLiveData<java.lang.String> thirdField, int fieldId) {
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
    /**
     * Slot 3 holds getOtpDigit1()'s live data; bit 0x8 rewrites otpDigit1.
     */
    private boolean onFourthFieldChanged(MutableLiveData<java.lang.String> fourthField, int fieldId) {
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((ChangeMobileViewModel) variable);
        }
        else if (49 == variableId) {
            setResource((Resource) variable);
        }
        else if (17 == variableId) {
            setError((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ChangeMobileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setResource(Resource resource) {
        this.resource = resource;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setError(Integer errorCode) {
        this.errorCode = errorCode;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter or live-data change that
        // arrives during this pass sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeMobileViewModel viewModel = this.viewModel;
        java.lang.String viewModelSecondFieldGet = null;
        java.lang.String viewModelFirstFieldGet = null;
        java.lang.String viewModelThirdFieldGet = null;
        Status resourceStatus = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSecondField = null;
        Resource resource = this.resource;
        int errorCodeEmptyStringStringEmptyStringEmptyString = 0;
        java.lang.String viewModelFourthFieldGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFirstField = null;
        Integer errorCode = this.errorCode;
        androidx.lifecycle.LiveData<java.lang.String> viewModelThirdField = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFourthField = null;
        boolean resourceStatusLoading = false;
        boolean errorCodeEmptyString = false;

        // 0x9f is the union of the four digit masks; when none of them matches, no digit live data
        // is read or re-registered.
        if ((dirtyFlags & 0x9fL) != 0) {


            if ((dirtyFlags & 0x91L) != 0) {

                        if (viewModel != null) {
                            viewModelSecondField = viewModel.getOtpDigit2();
                        }
                    // With a null view model this registers null, which drops the observer on slot
                    // 0, and the text written later is null.
                    updateLiveDataRegistration(0, viewModelSecondField);


                    if (viewModelSecondField != null) {
                            viewModelSecondFieldGet = viewModelSecondField.getValue();
                    }
            }
            if ((dirtyFlags & 0x92L) != 0) {

                        if (viewModel != null) {
                            viewModelThirdField = viewModel.getOtpDigit3();
                        }
                    updateLiveDataRegistration(1, viewModelThirdField);


                    if (viewModelThirdField != null) {
                            viewModelThirdFieldGet = viewModelThirdField.getValue();
                    }
            }
            if ((dirtyFlags & 0x94L) != 0) {

                        if (viewModel != null) {
                            viewModelFourthField = viewModel.getOtpDigit4();
                        }
                    updateLiveDataRegistration(2, viewModelFourthField);


                    if (viewModelFourthField != null) {
                            viewModelFourthFieldGet = viewModelFourthField.getValue();
                    }
            }
            if ((dirtyFlags & 0x98L) != 0) {

                        if (viewModel != null) {
                            viewModelFirstField = viewModel.getOtpDigit1();
                        }
                    updateLiveDataRegistration(3, viewModelFirstField);


                    if (viewModelFirstField != null) {
                            viewModelFirstFieldGet = viewModelFirstField.getValue();
                    }
            }
        }

        // progress bar is shown while the resource is loading
        if ((dirtyFlags & 0xa0L) != 0) {
                    if (resource != null) {
                        resourceStatus = resource.status;
                    }
                    // A null resource leaves the status null, so loading is false and the progress
                    // bar is hidden.
                    resourceStatusLoading = (resourceStatus) == (Status.LOADING);
        }

        // error text is shown unless the error code maps to the empty string
        if ((dirtyFlags & 0xc0L) != 0) {
                    // Keeps the string resource id from getErrorStringRes; the id is compared with
                    // empty_string and is also passed to setText below.
                    errorCodeEmptyStringStringEmptyStringEmptyString = (BindingAdapters.getErrorStringRes(errorCode));
                    errorCodeEmptyString = !(errorCodeEmptyStringStringEmptyStringEmptyString == com.cynovia.loyaltyapp.mauritius.R.string.empty_string);
        }


        if ((dirtyFlags & 0x98L) != 0) {
            // On the first full rebind, otpDigit1 gets its text before any watcher exists, while
            // otpDigit2 to otpDigit4 get theirs after the watchers attach below.
            TextViewBindingAdapter.setText(otpDigit1, viewModelFirstFieldGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Watchers are attached only on a full rebind (0x80), once per invalidateAll() call rather than on
            // every field change.
            TextViewBindingAdapter.setTextWatcher(otpDigit1, null, null, null, otpDigit1Callback);
            TextViewBindingAdapter.setTextWatcher(otpDigit2, null, null, null, otpDigit2Callback);
            TextViewBindingAdapter.setTextWatcher(otpDigit3, null, null, null, otpDigit3Callback);
            TextViewBindingAdapter.setTextWatcher(otpDigit4, null, null, null, otpDigit4Callback);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(otpDigit2, viewModelSecondFieldGet);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            TextViewBindingAdapter.setText(otpDigit3, viewModelThirdFieldGet);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            TextViewBindingAdapter.setText(otpDigit4, viewModelFourthFieldGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The resource id is set as text even when the view is hidden, so with empty_string
            // the view holds that string.
            BindingAdapters.setVisible(this.errorText, errorCodeEmptyString);
            this.errorText.setText(errorCodeEmptyStringStringEmptyStringEmptyString);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Shown only when the snapshot of resource.status equals Status.LOADING; any other
            // status, or none, hides it.
            BindingAdapters.setVisible(this.progressBar, resourceStatusLoading);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.secondField
        flag 1 (0x2L): viewModel.thirdField
        flag 2 (0x4L): viewModel.fourthField
        flag 3 (0x8L): viewModel.firstField
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): resource
        flag 6 (0x40L): errorCode
        flag 7 (0x80L): full rebind
    flag mapping end*/
}
