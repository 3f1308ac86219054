/*
 * Binds a form screen's views to a FormViewModel and a Resource through the Android data-binding
 * runtime. Each of eight LiveData values from the view model (three address strings and five error
 * resource ids) owns one dirty bit and one registration slot. Setting the resource, setting the
 * view model and invalidateAll each own one of three higher bits. Observers and setters only mark
 * bits and request a rebind; executeBindings later takes a snapshot of the bits, re-reads just the
 * affected LiveData and pushes text, visibility and error highlights to the views. Three inverse
 * listeners carry edits from the text fields back into the view model, and onClick calls submit on
 * it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import androidx.lifecycle.MutableLiveData;

public class AddressFormBinding extends BaseFormBinding implements BindingClickListener.ClickHandler {
    /**
     * No included layouts, so mapBindings resolves only tagged views and the ids listed below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids that carry no binding tag to fixed slots 14 to 25 in the array mapBindings
        // returns; the private constructor reads views by these slot numbers, so the two must
        // change together.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.pageMessage, 14);
        sViewsWithIds.put(R.id.toolbarHeading, 15);
        sViewsWithIds.put(R.id.guidelineLeft16dp, 16);
        sViewsWithIds.put(R.id.guidelineRight16dp, 17);
        sViewsWithIds.put(R.id.clubCardNumberEditLayout, 18);
        sViewsWithIds.put(R.id.storeLayout, 19);
        sViewsWithIds.put(R.id.storeSpinnerShadow, 20);
        sViewsWithIds.put(R.id.spinnerShadowCustomerType, 21);
        sViewsWithIds.put(R.id.maketingLayout, 22);
        sViewsWithIds.put(R.id.maketingCheckBox, 23);
        sViewsWithIds.put(R.id.guidelineLeft48dp, 24);
        sViewsWithIds.put(R.id.guidelineRight48dp, 25);
    }

    /**
     * Two-way binding for cardNumberEditText: reads its current text and writes it into the view
     * model's getAddress1 LiveData, doing nothing when the view model or that LiveData is null.
     * The write fires onChangeAddress1 and a rebind that pushes the same text back;
     * TextViewBindingAdapter.setText leaves the view alone when the text already matches, which
     * stops a loop.
     */
    private InverseBindingListener firstTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean hasValue;
            MutableLiveData<String> liveData;
            String textString = TextViewBindingAdapter.getTextString(cardNumberEditText);
            FormViewModel fvm = viewModel;
            hasValue = fvm != null;
            if (hasValue) {
                liveData = fvm.getAddress1();
                if (liveData != null) 
                    liveData.setValue(textString);
            }            
        }
    };
    /**
     * Same pattern from address2EditText into getAddress2, which marks bit 64 through
     * onChangeAddress2.
     */
    private InverseBindingListener secondTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean hasValue;
            MutableLiveData<String> liveData;
            String textString = TextViewBindingAdapter.getTextString(address2EditText);
            FormViewModel fvm = viewModel;
            hasValue = fvm != null;
            if (hasValue) {
                liveData = fvm.getAddress2();
                if (liveData != null) 
                    liveData.setValue(textString);
            }            
        }
    };
    /**
     * Same pattern from address3EditText into getAddress3, which marks bit 1 through
     * onChangeAddress3.
     */
    private InverseBindingListener thirdTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean hasValue;
            MutableLiveData<String> liveData;
            String textString = TextViewBindingAdapter.getTextString(address3EditText);
            FormViewModel fvm = viewModel;
            hasValue = fvm != null;
            if (hasValue) {
                liveData = fvm.getAddress3();
                if (liveData != null) 
                    liveData.setValue(textString);
            }          
        }
    };
    /**
     * Starts with every bit set. The constructor then replaces it with the full-rebind bit through
     * invalidateAll().
     */
    private long dirtyFlags = -1;
    /**
     * Built once per binding, wrapping this binding as the ClickHandler with id 1; it is attached
     * to submitButton only during a full rebind.
     */
    private final View.OnClickListener clickListener;

    public AddressFormBinding(DataBindingComponent bindingComponent, View view) {
        // 26 is the size of the view array: slots 0 to 13 come from tagged views in the layout, 14
        // to 25 from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26, sIncludes, sViewsWithIds));
    }

    private AddressFormBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 8 is the number of LiveData observation slots, matching indices 0 to 7 in
        // onFieldChange. Each cast takes a view from a fixed slot, so the argument order must
        // match BaseFormBinding's constructor.
        super(bindingComponent, view, 8, (TextInputLayout) objArr[6], (Button) objArr[12], (EditText) objArr[1], (TextInputLayout) objArr[18], (Spinner) objArr[4], (TextView) objArr[8], (TextView) objArr[2], (TextView) objArr[5], (TextView) objArr[3], (EditText) objArr[7], (EditText) objArr[10], (Guideline) objArr[16], (Guideline) objArr[24], (Guideline) objArr[17], (Guideline) objArr[25], (AppCompatCheckBox) objArr[23], (LinearLayout) objArr[22], (TextView) objArr[14], (ScrollView) objArr[0], (TextView) objArr[11], (TextInputLayout) objArr[9], (ProgressBar) objArr[13], (View) objArr[21], (Spinner) objArr[19], (View) objArr[20], (TextView) objArr[15]);
        // Clears the binding tags mapBindings used to find views; four error text views instead
        // get fixed string tags that stay on them after binding.
        this.addressInputLayout.setTag(null);
        this.submitButton.setTag(null);
        this.cardNumberEditText.setTag(null);
        this.customerTypeSpinner.setTag(null);
        this.addressErrorText.setTag("errorAddress");
        this.inputErrorText.setTag(null);
        this.cityErrorText.setTag("errorCity");
        this.memberTypeErrorText.setTag("errorMemberType");
        this.address2EditText.setTag(null);
        this.address3EditText.setTag(null);
        this.contentLayout.setTag(null);
        this.otpErrorText.setTag("otpError");
        this.otpInputLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(view);
        this.clickListener = new BindingClickListener(this, 1);
        // Replaces the all-ones start value with just the full-rebind bit 1024 and schedules the
        // first executeBindings, which registers all eight LiveData observers and attaches the
        // listeners.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int index, Object obj, int fieldId) {
        // Index is the slot given to updateLiveDataRegistration in executeBindings, and slot n
        // marks dirty bit 1 << n: slot 0 (address3) sets 1, slot 1 (address1) sets 2, up to slot 7
        // (cityError) setting 128. An unknown index returns false, so no rebind is requested.
        switch (index) {
            case 0:
                return onChangeAddress3((MutableLiveData<String>) obj, fieldId);
            case 1:
                return onChangeAddress1((MutableLiveData<String>) obj, fieldId);
            case 2:
                return onChangeOtpError((MutableLiveData<Integer>) obj, fieldId);
            case 3:
                return onChangeMemberTypeError((MutableLiveData<Integer>) obj, fieldId);
            case 4:
                return onChangeAddressError((MutableLiveData<Integer>) obj, fieldId);
            case 5:
                return onChangeInputError((MutableLiveData<Integer>) obj, fieldId);
            case 6:
                return onChangeAddress2((MutableLiveData<String>) obj, fieldId);
            case 7:
                return onChangeCityError((MutableLiveData<Integer>) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCityError(MutableLiveData<Integer> liveData, int fieldId) {
        // Each onChange method reacts only to a whole-value change (field id 0): it ORs its bit
        // into dirtyFlags under the same lock executeBindings uses and returns true so the runtime
        // schedules a rebind; any other field id returns false and changes nothing.
        if (fieldId != 0) {
            return false;
        }
        
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        
        return true;
    }

    private boolean onChangeAddress2(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        
        return true;
    }

    private boolean onChangeInputError(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        
        return true;
    }

    private boolean onChangeAddressError(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        
        return true;
    }

    private boolean onChangeMemberTypeError(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        
        return true;
    }

    private boolean onChangeOtpError(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        
        return true;
    }

    private boolean onChangeAddress1(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        
        return true;
    }

    private boolean onChangeAddress3(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        // 49 selects the resource and 60 the view model; any other id returns false, telling the
        // caller the variable is not part of this layout. A value of the wrong type throws
        // ClassCastException at the cast.
        if (49 != variableId) {
            if (60 != variableId) {
                return false;
            }
            setViewModel((FormViewModel) value);
        } else {
            setResource((Resource) value);
        }
        return true;
    }

    @Override
    public void setResource(Resource resource) {
        // Bit 256 drives only the progress bar: it is in mask 1280 but in none of the LiveData
        // masks.
        this.resource = resource;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setViewModel(FormViewModel formViewModel) {
        // Bit 512 is in every LiveData mask (1537 to 1664), so a new view model makes
        // executeBindings re-read and re-register all eight LiveData. A null view model registers
        // null in each slot and leaves every value at its default.
        this.viewModel = formViewModel;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void onClick(int id, View view) {
        // The id and view are ignored; a click before any view model is set does nothing.
        FormViewModel viewModel = this.viewModel;
        if ((viewModel != null)) {
            viewModel.submit();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        // Snapshot and clear under the lock, so a change arriving while views are being updated
        // sets its bit again and causes another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Resource resource = this.resource;
        FormViewModel formViewModel = this.viewModel;
        long resourceFlags = flags & 1280;
        // Example: with flags 256 and resource status LOADING, 256 & 1280 is nonzero, so isLoading
        // is true; a null resource yields a null status and false.
        boolean isLoading = resourceFlags != 0 && (resource != null ? resource.status : null) == Status.LOADING;
        String address1 = null;
        String address2 = null;
        String address3 = null;
        int otpError = 0;
        boolean hasOtpError = false;
        int memberTypeError = 0;
        boolean hasMemberTypeError = false;
        int addressError = 0;
        boolean hasAddressError = false;
        int inputError = 0;
        boolean hasInputError = false;
        int cityError = 0;
        boolean hasCityError = false;
        // 1791 is 1024 + 512 + 255, so this block is skipped when only the resource bit is set.
        // Each inner mask is 1536 (full rebind or new view model) plus one LiveData's own bit; for
        // example, after onChangeAddress1 sets 2, only the 1538 test passes.
        if ((flags & 1791) != 0) {
            if ((flags & 1537) != 0) {
                LiveData address3Data = formViewModel != null ? formViewModel.getAddress3() : null;
                // Re-registering slot 0 with the current LiveData (or null) keeps onFieldChange
                // index 0 tied to the object now in the view model; a null LiveData leaves
                // address3 null.
                updateLiveDataRegistration(0, address3Data);
                if (address3Data != null) {
                    address3 = (String) address3Data.getValue();
                }
            }
            if ((flags & 1538) != 0) {
                LiveData address1Data = formViewModel != null ? formViewModel.getAddress1() : null;
                updateLiveDataRegistration(1, address1Data);
                if (address1Data != null) {
                    address1 = (String) address1Data.getValue();
                }
            }
            if ((flags & 1540) != 0) {
                LiveData otpErrorData = formViewModel != null ? formViewModel.getOtpError() : null;
                updateLiveDataRegistration(2, otpErrorData);
                // safeUnbox turns a missing LiveData or null value into 0; the error counts as
                // shown whenever its id differs from R.string.empty_string.
                otpError = ViewDataBinding.safeUnbox(otpErrorData != null ? (Integer) otpErrorData.getValue() : null);
                hasOtpError = otpError != R.string.empty_string;
            }
            if ((flags & 1544) != 0) {
                LiveData memberTypeErrorData = formViewModel != null ? formViewModel.getMemberTypeError() : null;
                updateLiveDataRegistration(3, memberTypeErrorData);
                memberTypeError = ViewDataBinding.safeUnbox(memberTypeErrorData != null ? (Integer) memberTypeErrorData.getValue() : null);
                hasMemberTypeError = memberTypeError != R.string.empty_string;
            }
            if ((flags & 1552) != 0) {
                LiveData addressErrorData = formViewModel != null ? formViewModel.getAddressError() : null;
                updateLiveDataRegistration(4, addressErrorData);
                addressError = ViewDataBinding.safeUnbox(addressErrorData != null ? (Integer) addressErrorData.getValue() : null);
                hasAddressError = addressError != R.string.empty_string;
            }
            if ((flags & 1568) != 0) {
                LiveData inputErrorData = formViewModel != null ? formViewModel.getInputError() : null;
                updateLiveDataRegistration(5, inputErrorData);
                inputError = ViewDataBinding.safeUnbox(inputErrorData != null ? (Integer) inputErrorData.getValue() : null);
                hasInputError = inputError != R.string.empty_string;
            }
            if ((flags & 1600) != 0) {
                LiveData address2Data = formViewModel != null ? formViewModel.getAddress2() : null;
                updateLiveDataRegistration(6, address2Data);
                if (address2Data != null) {
                    address2 = (String) address2Data.getValue();
                }
            }
            if ((flags & 1664) != 0) {
                LiveData cityErrorData = formViewModel != null ? formViewModel.getCityError() : null;
                updateLiveDataRegistration(7, cityErrorData);
                cityError = ViewDataBinding.safeUnbox(cityErrorData != null ? (Integer) cityErrorData.getValue() : null);
                hasCityError = cityError != R.string.empty_string;
            }
        }
        // Apply blocks reuse the read masks, so a view is written only in a pass where its value
        // was just re-read and the locals' defaults are never pushed on their own.
        if ((flags & 1552) != 0) {
            BindingAdapters.setErrorHighlight(this.addressInputLayout, hasAddressError);
            this.addressErrorText.setText(addressError);
            BindingAdapters.setVisible(this.addressErrorText, hasAddressError);
        }
        // Only a full rebind (bit 1024) attaches the click listener and the three inverse
        // listeners; setViewModel need not reattach them because they read viewModel when an event
        // arrives.
        if ((flags & 1024) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
            TextViewBindingAdapter.setTextWatcher(this.cardNumberEditText, null, null, null, this.firstTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.address2EditText, null, null, null, this.secondTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.address3EditText, null, null, null, this.thirdTextWatcher);
        }
        if ((flags & 1538) != 0) {
            // cardNumberEditText shows the address1 value, the same LiveData firstTextWatcher
            // writes back to.
            TextViewBindingAdapter.setText(this.cardNumberEditText, address1);
        }
        if ((flags & 1664) != 0) {
            // The city error highlights customerTypeSpinner, not a text input layout.
            BindingAdapters.setErrorHighlight(this.customerTypeSpinner, hasCityError);
            this.cityErrorText.setText(cityError);
            BindingAdapters.setVisible(this.cityErrorText, hasCityError);
        }
        if ((flags & 1568) != 0) {
            this.inputErrorText.setText(inputError);
            BindingAdapters.setVisible(this.inputErrorText, hasInputError);
        }
        if ((flags & 1544) != 0) {
            this.memberTypeErrorText.setText(memberTypeError);
            BindingAdapters.setVisible(this.memberTypeErrorText, hasMemberTypeError);
        }
        if ((flags & 1600) != 0) {
            TextViewBindingAdapter.setText(this.address2EditText, address2);
        }
        if ((flags & 1537) != 0) {
            TextViewBindingAdapter.setText(this.address3EditText, address3);
        }
        if ((flags & 1540) != 0) {
            // The OTP error drives text, visibility and the otpInputLayout highlight together from
            // one re-read.
            this.otpErrorText.setText(otpError);
            BindingAdapters.setVisible(this.otpErrorText, hasOtpError);
            BindingAdapters.setErrorHighlight(this.otpInputLayout, hasOtpError);
        }
        if (resourceFlags != 0) {
            // Written only when bit 256 or 1024 is set; a view model change alone leaves the
            // progress bar as it was.
            BindingAdapters.setVisible(this.progressBar, isLoading);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including 1024 right after invalidateAll.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: pending bits are replaced by 1024, and since 1024 is in
            // every mask the next pass rebinds everything anyway.
            this.dirtyFlags = 1024;
        }
        requestRebind();
    }
}
