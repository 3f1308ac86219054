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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import androidx.lifecycle.MutableLiveData;

/**
 * Binds the address form to a FormViewModel and a Resource. Each dirtyFlags bit marks one input to
 * refresh: bits 1 to 128 the eight observed fields, 256 the resource, 512 the view model and 1024
 * a full rebind.
 */
public class AddressFormBinding extends BaseFormBinding implements ClickDispatcher.ClickHandler {
    private static final ViewDataBinding.i sIncludes = null;
    /**
     * Maps view ids that take no binding to their slot in the 26-entry view array, slots 14 to 25.
     * Slots 0 to 13 hold the bound views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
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
     * Copies user edits in the first address field into the view model. An edit made while no view
     * model or field is set is dropped.
     */
    private TextChangeCallback firstTextWatcher = new TextChangeCallback() {
        @Override
        public void onChange() {
            boolean hasValue;
            MutableLiveData<String> liveData;
            String textString = TextBindingAdapter.getTextString(address1EditText);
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
     * Same as firstTextWatcher, for the second address field.
     */
    private TextChangeCallback secondTextWatcher = new TextChangeCallback() {
        @Override
        public void onChange() {
            boolean hasValue;
            MutableLiveData<String> liveData;
            String textString = TextBindingAdapter.getTextString(address2EditText);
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
     * Same as firstTextWatcher, for the third address field.
     */
    private TextChangeCallback thirdTextWatcher = new TextChangeCallback() {
        @Override
        public void onChange() {
            boolean hasValue;
            MutableLiveData<String> liveData;
            String textString = TextBindingAdapter.getTextString(address3EditText);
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
     * z().
     */
    private long dirtyFlags = -1;
    private final View.OnClickListener clickListener;

    public AddressFormBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.C(bindingComponent, view, 26, sIncludes, sViewsWithIds));
    }

    private AddressFormBinding(BindingComponent bindingComponent, View view, Object[] objArr) {
        // The 8 matches the eight observed-field indices, 0 to 7, handled by D and passed to Q.
        super(bindingComponent, view, 8, (TextInputLayout) objArr[6], (Button) objArr[12], (EditText) objArr[1], (TextInputLayout) objArr[18], (Spinner) objArr[4], (TextView) objArr[8], (TextView) objArr[2], (TextView) objArr[5], (TextView) objArr[3], (EditText) objArr[7], (EditText) objArr[10], (Guideline) objArr[16], (Guideline) objArr[24], (Guideline) objArr[17], (Guideline) objArr[25], (AppCompatCheckBox) objArr[23], (LinearLayout) objArr[22], (TextView) objArr[14], (ScrollView) objArr[0], (TextView) objArr[11], (TextInputLayout) objArr[9], (ProgressBar) objArr[13], (View) objArr[21], (Spinner) objArr[19], (View) objArr[20], (TextView) objArr[15]);
        this.addressInputLayout.setTag(null);
        this.submitButton.setTag(null);
        this.address1EditText.setTag(null);
        this.citySpinner.setTag(null);
        // The address, city and member-type error texts and otpErrorText keep a string tag. Every
        // other bound view has its tag cleared.
        this.addressErrorText.setTag("errorAddress");
        this.inputErrorText.setTag(null);
        this.cityErrorText.setTag("errorCity");
        this.memberTypeErrorText.setTag("errorMemberType");
        this.address2EditText.setTag(null);
        this.address3EditText.setTag(null);
        this.scrollView.setTag(null);
        this.otpErrorText.setTag("otpError");
        this.otpInputLayout.setTag(null);
        this.progressBar.setTag(null);
        N(view);
        // This is the only click source, so onClick ignores its id.
        this.clickListener = new ClickDispatcher(this, 1);
        z();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean D(int index, Object obj, int fieldId) {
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

    /**
     * All eight onChange handlers follow one rule: only fieldId 0 sets the field's bit and returns
     * true, and any other id is left unhandled.
     */
    private boolean onChangeCityError(MutableLiveData<Integer> liveData, int fieldId) {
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
    public boolean O(int variableId, Object value) {
        // 49 selects the resource and 60 the view model. Any other id is rejected with false.
        if (49 != variableId) {
            if (60 != variableId) {
                return false;
            }
            // A value of another type throws ClassCastException here.
            setViewModel((FormViewModel) value);
        } else {
            setResource((Resource) value);
        }
        return true;
    }

    @Override
    public void setResource(Resource resource) {
        this.resource = resource;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        e(49);
        super.H();
    }

    @Override
    public void setViewModel(FormViewModel formViewModel) {
        this.viewModel = formViewModel;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        e(60);
        super.H();
    }

    @Override
    public final void onClick(int id, View view) {
        // The view model is read at click time, so a click before one is set does nothing.
        FormViewModel viewModel = this.viewModel;
        if ((viewModel != null)) {
            viewModel.submit();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void m() {
        long flags;
        // Flags are read and cleared under the lock, so a change arriving during this pass sets a
        // bit for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Resource resource = this.resource;
        FormViewModel formViewModel = this.viewModel;
        // 1280 = 256 | 1024, so the loading state is refreshed on a resource change or a full
        // rebind, but not on a view model change.
        long resourceFlags = flags & 1280;
        // A null resource or a null status counts as not loading, which hides the progress bar.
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
        // 1791 covers every bit except 256, which is every input that comes from the view model.
        if ((flags & 1791) != 0) {
            // Each field mask is 1024 | 512 | its own bit, e.g. 1537 = 1024 + 512 + 1 for address
            // 3. A new view model or a full rebind therefore refreshes every field.
            if ((flags & 1537) != 0) {
                LiveData address3Data = formViewModel != null ? formViewModel.getAddress3() : null;
                Q(0, address3Data);
                if (address3Data != null) {
                    address3 = (String) address3Data.f();
                }
            }
            if ((flags & 1538) != 0) {
                LiveData address1Data = formViewModel != null ? formViewModel.getAddress1() : null;
                Q(1, address1Data);
                if (address1Data != null) {
                    address1 = (String) address1Data.f();
                }
            }
            if ((flags & 1540) != 0) {
                LiveData otpErrorData = formViewModel != null ? formViewModel.getOtpError() : null;
                Q(2, otpErrorData);
                otpError = ViewBindingUtils.unbox(otpErrorData != null ? (Integer) otpErrorData.f() : null);
                // An error equal to R.string.empty_string means no error. The text is still set to
                // it, but the view is hidden and the input is not marked.
                hasOtpError = otpError != R.string.empty_string;
            }
            if ((flags & 1544) != 0) {
                LiveData memberTypeErrorData = formViewModel != null ? formViewModel.getMemberTypeError() : null;
                Q(3, memberTypeErrorData);
                memberTypeError = ViewBindingUtils.unbox(memberTypeErrorData != null ? (Integer) memberTypeErrorData.f() : null);
                hasMemberTypeError = memberTypeError != R.string.empty_string;
            }
            if ((flags & 1552) != 0) {
                LiveData addressErrorData = formViewModel != null ? formViewModel.getAddressError() : null;
                Q(4, addressErrorData);
                addressError = ViewBindingUtils.unbox(addressErrorData != null ? (Integer) addressErrorData.f() : null);
                hasAddressError = addressError != R.string.empty_string;
            }
            if ((flags & 1568) != 0) {
                LiveData inputErrorData = formViewModel != null ? formViewModel.getInputError() : null;
                Q(5, inputErrorData);
                inputError = ViewBindingUtils.unbox(inputErrorData != null ? (Integer) inputErrorData.f() : null);
                hasInputError = inputError != R.string.empty_string;
            }
            if ((flags & 1600) != 0) {
                LiveData address2Data = formViewModel != null ? formViewModel.getAddress2() : null;
                Q(6, address2Data);
                if (address2Data != null) {
                    address2 = (String) address2Data.f();
                }
            }
            if ((flags & 1664) != 0) {
                LiveData cityErrorData = formViewModel != null ? formViewModel.getCityError() : null;
                Q(7, cityErrorData);
                cityError = ViewBindingUtils.unbox(cityErrorData != null ? (Integer) cityErrorData.f() : null);
                hasCityError = cityError != R.string.empty_string;
            }
        }
        // Every apply block below uses the same mask as its read block above. A mismatch would
        // write the null or 0 defaults to the view.
        if ((flags & 1552) != 0) {
            ViewBindingUtils.setErrorState(this.addressInputLayout, hasAddressError);
            this.addressErrorText.setText(addressError);
            ViewBindingUtils.setVisible(this.addressErrorText, hasAddressError);
        }
        // Listeners and watchers never change, so they are attached only on a full rebind.
        if ((flags & 1024) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
            TextBindingAdapter.setTextWatcher(this.address1EditText, null, null, null, this.firstTextWatcher);
            TextBindingAdapter.setTextWatcher(this.address2EditText, null, null, null, this.secondTextWatcher);
            TextBindingAdapter.setTextWatcher(this.address3EditText, null, null, null, this.thirdTextWatcher);
        }
        if ((flags & 1538) != 0) {
            TextBindingAdapter.setText(this.address1EditText, address1);
        }
        if ((flags & 1664) != 0) {
            ViewBindingUtils.setErrorState(this.citySpinner, hasCityError);
            this.cityErrorText.setText(cityError);
            ViewBindingUtils.setVisible(this.cityErrorText, hasCityError);
        }
        if ((flags & 1568) != 0) {
            this.inputErrorText.setText(inputError);
            ViewBindingUtils.setVisible(this.inputErrorText, hasInputError);
        }
        if ((flags & 1544) != 0) {
            this.memberTypeErrorText.setText(memberTypeError);
            ViewBindingUtils.setVisible(this.memberTypeErrorText, hasMemberTypeError);
        }
        if ((flags & 1600) != 0) {
            TextBindingAdapter.setText(this.address2EditText, address2);
        }
        if ((flags & 1537) != 0) {
            TextBindingAdapter.setText(this.address3EditText, address3);
        }
        if ((flags & 1540) != 0) {
            this.otpErrorText.setText(otpError);
            ViewBindingUtils.setVisible(this.otpErrorText, hasOtpError);
            ViewBindingUtils.setErrorState(this.otpInputLayout, hasOtpError);
        }
        if (resourceFlags != 0) {
            ViewBindingUtils.setVisible(this.progressBar, isLoading);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean x() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void z() {
        synchronized (this) {
            this.dirtyFlags = 1024;
        }
        H();
    }
}
