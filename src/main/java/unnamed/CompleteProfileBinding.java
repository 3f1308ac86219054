/*
 * Binds a profile-completion form layout to a CompleteProfileViewModel and a Resource using
 * Android data binding. The constructor maps the inflated views into fields. setVariable,
 * bindResource and bindViewModel store the two variables, mark dirty bits and request a rebind.
 * LiveData held by the view model's form state is observed through eleven registration slots, and
 * onFieldChange turns each change into a bit in mDirtyFlags. executeBindings later reads and
 * clears those bits in one step and pushes only the affected values into the views, while three
 * text inputs write their text back into the form through the InverseBindingListener fields and
 * two views route clicks through onClick.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.completeprofile.CompleteProfileViewModel;
import com.cynovia.loyaltyapp.mauritius.modules.completeprofile.CompleteProfileForm;

import java.util.Date;

/**
 * Bit layout of mDirtyFlags: 0x1 through 0x400 are the eleven observed LiveData slots, 0x800 the
 * resource variable, 0x1000 the view model and 0x2000 a full rebind from invalidateAll. Each
 * per-field mask in executeBindings adds 0x3000, so a new view model or a full rebind re-reads
 * every field.
 */
public class CompleteProfileBinding extends CompleteProfileFragmentBinding implements BindingClickListener.ClickHandler {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expressions to their fixed slots 22 to 31 in the array
     * mapBindings fills; it is filled once in the static block.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Both callbacks are created once in the constructor and attached in executeBindings only on a
     * full rebind.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Every read and write happens under this object's monitor, so a bit set while executeBindings
     * is running is not lost when that method clears the field.
     */
    private long mDirtyFlags;
    /**
     * Root ConstraintLayout, taken from slot 0 of the bindings array.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Text typed into firstNameInput is written to the form's getPostcode LiveData, which
     * executeBindings also shows in firstNameInput under bit 0x20. When the same text comes back,
     * TextViewBindingAdapter.setText leaves the view unchanged, so the round trip ends there.
     */
    private InverseBindingListener firstNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstNameInputTextString = TextViewBindingAdapter.getTextString(CompleteProfileBinding.this.firstNameInput);
            CompleteProfileViewModel viewModel = CompleteProfileBinding.this.viewModel;
            // Before a view model is bound, nothing is written and the typed text stays only in
            // the view.
            if (viewModel == null) {
                return;
            }
            CompleteProfileForm formState = viewModel.getFormState();
            // A null form state or a null LiveData drops the edit without error.
            if (formState != null) {
                MutableLiveData<String> postCode = formState.getPostcode();
                if (postCode != null) {
                    // setValue fires slot 5's observer, which marks bit 0x20 and schedules a
                    // rebind.
                    postCode.setValue(firstNameInputTextString);
                }
            }
        }
    };
    /**
     * lastNameInput writes into the form's getFirstName LiveData, the same one executeBindings
     * shows in lastNameInput under bit 0x4 (slot 2).
     */
    private InverseBindingListener lastNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String lastNameInputTextString = TextViewBindingAdapter.getTextString(CompleteProfileBinding.this.lastNameInput);
            CompleteProfileViewModel viewModel = CompleteProfileBinding.this.viewModel;
            if (viewModel == null) {
                return;
            }
            CompleteProfileForm formState = viewModel.getFormState();
            if (formState != null) {
                MutableLiveData<String> firstName = formState.getFirstName();
                if (firstName != null) {
                    firstName.setValue(lastNameInputTextString);
                }
            }
        }
    };
    /**
     * emailInput writes into getLastName, which slot 0 observes and executeBindings shows in
     * emailInput under bit 0x1.
     */
    private InverseBindingListener emailAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String emailInputTextString = TextViewBindingAdapter.getTextString(CompleteProfileBinding.this.emailInput);
            CompleteProfileViewModel viewModel = CompleteProfileBinding.this.viewModel;
            if (viewModel == null) {
                return;
            }
            CompleteProfileForm formState = viewModel.getFormState();
            if (formState != null) {
                MutableLiveData<String> lastName = formState.getLastName();
                if (lastName != null) {
                    lastName.setValue(emailInputTextString);
                }
            }
        }
    };

    static {
        // Each put pairs a view id with its fixed slot; these views are only looked up, and no
        // binding expression updates them.
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.toolbar_layout, 22);
        sViewsWithIds.put(com.amazonaws.services.s3.R.id.scrollView, 23);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.constraintLayout2, 24);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.toolbarHeading, 25);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.thirdPageHeading, 26);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.genderShadow, 27);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.dobShadow, 28);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.spinnerShadowCustomerType, 29);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.glstart, 30);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.glend, 31);
    }

    /**
     * mapBindings walks the view tree and returns an array of 32 entries, one per slot 0 to 31,
     * which the private constructor then casts into the superclass fields.
     */
    public CompleteProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    /**
     * The 11 passed to super is the number of LiveData registration slots, matching cases 0 to 10
     * in onFieldChange. The cast order must follow the superclass constructor's parameters,
     * because a slot holding a different view type fails with ClassCastException at inflation.
     */
    private CompleteProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11, (Spinner) bindings[18], (ConstraintLayout) bindings[24], (Button) bindings[20], (TextInputLayout) bindings[9], (View) bindings[28], (TextInputLayout) bindings[12], (TextView) bindings[19], (TextView) bindings[11], (TextView) bindings[14], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[17], (EditText) bindings[13], (EditText) bindings[2], (EditText) bindings[5], (EditText) bindings[10], (TextInputLayout) bindings[1], (Spinner) bindings[7], (View) bindings[27], (Guideline) bindings[31], (Guideline) bindings[30], (TextInputLayout) bindings[4], (Spinner) bindings[15], (ProgressBar) bindings[21], (ScrollView) bindings[23], (View) bindings[29], (View) bindings[16], (TextView) bindings[26], (TextView) bindings[25], (View) bindings[22]);
        // invalidateAll at the end of the constructor overwrites this value and leaves only
        // 0x2000.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the markers mapBindings used to find the bound views.
        this.countrySpinner.setTag(null);
        this.submitButton.setTag(null);
        this.firstNameLayout.setTag(null);
        this.lastNameLayout.setTag(null);
        // The seven error labels get fixed string tags instead; firstNameLabel and postcodeLabel
        // both receive "errorCity".
        this.firstNameLabel.setTag("errorCity");
        this.lastNameLabel.setTag("errorDob");
        this.emailLabel.setTag("errorEmail");
        this.phoneLabel.setTag("errorFirstName");
        this.addressLabel.setTag("errorGender");
        this.cityLabel.setTag("errorLastName");
        this.postcodeLabel.setTag("errorCity");
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.emailLayout.setTag(null);
        this.stateSpinner.setTag(null);
        this.phoneLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.citySpinner.setTag(null);
        this.progressBar.setTag(null);
        this.cityDivider.setTag(null);
        // Links the root view back to this binding so that the binding can later be found from the
        // view.
        setRootTag(root);
        // The callbacks exist before invalidateAll, so the first executeBindings has listeners to
        // attach.
        this.mCallback1 = new BindingClickListener(this, 1);
        this.mCallback2 = new BindingClickListener(this, 2);
        // Schedules the first executeBindings through requestRebind instead of running it inline.
        invalidateAll();
    }

    /**
     * Each onChange helper handles one registration slot. A fieldId of 0 means the LiveData value
     * itself changed, so the helper sets that slot's bit and returns true to request a rebind; any
     * other fieldId is ignored. The LiveData a helper watches is fixed by
     * updateLiveDataRegistration in executeBindings, not by the helper's name: this one is slot 7,
     * getPostcodeError, and sets 0x80.
     */
    private boolean onChangeCityError(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, getDateOfBirthError; sets bit 0x8.
     */
    private boolean onChangeFirstNameError(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, getPostcodeError; sets bit 0x10. The same LiveData is also registered in slot 7, so
     * one change sets both 0x10 and 0x80.
     */
    private boolean onChangeGenderError(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, getFirstNameError; sets bit 0x40.
     */
    private boolean onChangeLastNameError(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, getMobileError; sets bit 0x100.
     */
    private boolean onChangeEmailError(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, getLastNameError; sets bit 0x200.
     */
    private boolean onChangeCustomerTypeError(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, getBirthYearError; sets bit 0x2.
     */
    private boolean onChangeDobError(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, getDateOfBirth; sets bit 0x400.
     */
    private boolean onChangeDob(MutableLiveData<Date> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, getPostcode; sets bit 0x20.
     */
    private boolean onChangeLastName(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, getFirstName; sets bit 0x4.
     */
    private boolean onChangeEmail(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, getLastName; sets bit 0x1.
     */
    private boolean onChangeFirstName(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass calls this when the LiveData in a slot changes. localFieldId picks the
        // helper, and a true result tells the superclass to schedule executeBindings; unknown
        // slots return false and cause no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeFirstName((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeDobError((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeEmail((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeFirstNameError((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeGenderError((MutableLiveData<Integer>) object, fieldId);
            case 5:
                return onChangeLastName((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeLastNameError((MutableLiveData<Integer>) object, fieldId);
            case 7:
                return onChangeCityError((MutableLiveData<Integer>) object, fieldId);
            case 8:
                return onChangeEmailError((MutableLiveData<Integer>) object, fieldId);
            case 9:
                return onChangeCustomerTypeError((MutableLiveData<Integer>) object, fieldId);
            case 10:
                return onChangeDob((MutableLiveData<Date>) object, fieldId);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // 49 and 60 are the variable ids this binding accepts for resource and viewModel, and the
        // same ids go to notifyPropertyChanged. Any other id returns false, telling the caller the
        // variable was not handled.
        if (49 == variableId) {
            bindResource((Resource) variable);
            return true;
        } else if (60 != variableId) {
            return false;
        } else {
            bindViewModel((CompleteProfileViewModel) variable);
            return true;
        }
    }

    @Override
    public void bindResource(Resource resource) {
        // The value is stored before the bit is set, so the next executeBindings reads the new
        // resource.
        this.resource = resource;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(49);
        // Only bit 0x800 is set, so executeBindings skips every form read and updates just the
        // progress bar.
        super.requestRebind();
    }

    @Override
    public void bindViewModel(CompleteProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1000 is part of every per-field mask, so binding a new view model re-reads all
            // form LiveData and moves each registration onto the new form's objects. Passing null
            // makes every registration call receive null, which drops the observers.
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void onClick(int clickHandlerId, View view) {
        // Id 1 comes from mCallback1 on phoneInput and id 2 from mCallback2 on
        // submitButton. Other ids and a missing view model do nothing.
        if (clickHandlerId != 1) {
            if (clickHandlerId == 2) {
                CompleteProfileViewModel currentViewModel = this.viewModel;
                if (!(currentViewModel != null)) {
                    return;
                }
                currentViewModel.saveChanges();
                return;
            }
            return;
        }
        CompleteProfileViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        viewModel.publishDateOfBirth();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. Bits raised while views are being
        // updated land in the fresh mDirtyFlags and trigger another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Resource resource = this.resource;
        CompleteProfileViewModel viewModel = this.viewModel;
        // True when the resource changed (0x800) or on a full rebind (0x2000).
        boolean resourceChanged = (dirtyFlags & 0x2800L) != 0;
        // Example: with bit 0x800 set and a resource whose status is LOADING, the result is true.
        // A null resource yields a null status, so the result is false and the bar is hidden.
        boolean progressBarVisible = resourceChanged && (resource != null ? resource.status : null) == Status.LOADING;
        // These defaults are used only when a field is not dirty. Each is consumed only by an
        // update block guarded by the same mask that computes it, so a default never reaches a
        // view.
        String lastName = null;
        int birthYearError = 0;
        boolean birthYearErrorVisible = false;
        boolean birthYearErrorLabelVisible = false;
        String firstName = null;
        View.OnFocusChangeListener firstNameFocusListener = null;
        View.OnFocusChangeListener postcodeFocusListener = null;
        View.OnFocusChangeListener lastNameFocusListener = null;
        View.OnFocusChangeListener dateOfBirthFocusListener = null;
        int dateOfBirthError = 0;
        boolean dateOfBirthErrorVisible = false;
        int postcodeErrorList = 0;
        boolean postcodeErrorListVisible = false;
        String postcode = null;
        int firstNameError = 0;
        boolean firstNameErrorVisible = false;
        int postcodeError = 0;
        boolean postcodeErrorVisible = false;
        int mobileError = 0;
        boolean mobileErrorVisible = false;
        int lastNameError = 0;
        boolean lastNameErrorVisible = false;
        Date dateOfBirth = null;
        // 0x37ff is every bit except 0x800, so a change to the resource alone skips reading the
        // form.
        if ((dirtyFlags & 0x37ffL) != 0) {
            // A missing view model or form leaves every value at its default, and each
            // updateLiveDataRegistration call below receives null, dropping that slot's observer.
            CompleteProfileForm formState = viewModel != null ? viewModel.getFormState() : null;
            if ((dirtyFlags & 0x3001L) != 0) {
                LiveData<String> lastNameData = formState != null ? formState.getLastName() : null;
                // The registration order fixes the slot numbers that onFieldChange dispatches on;
                // slot 0 must stay paired with getLastName to match bit 0x1.
                updateLiveDataRegistration(0, lastNameData);
                lastName = lastNameData != null ? lastNameData.getValue() : null;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                LiveData<Integer> birthYearErrorData = formState != null ? formState.getBirthYearError() : null;
                updateLiveDataRegistration(1, birthYearErrorData);
                // safeUnbox turns a null LiveData or a null value into 0. An error counts as
                // visible whenever its id differs from the empty_string resource id.
                birthYearError = ViewDataBinding.safeUnbox(birthYearErrorData != null ? birthYearErrorData.getValue() : null);
                birthYearErrorVisible = birthYearError != com.cynovia.loyaltyapp.mauritius.R.string.empty_string;
                // the error label stays hidden whatever the error
                birthYearErrorLabelVisible = birthYearErrorVisible & false;
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                LiveData<String> firstNameData = formState != null ? formState.getFirstName() : null;
                updateLiveDataRegistration(2, firstNameData);
                firstName = firstNameData != null ? firstNameData.getValue() : null;
            }
            // Focus listeners are plain values, not LiveData, so they are refreshed only on a new
            // view model or a full rebind.
            if ((dirtyFlags & 0x3000L) != 0 && formState != null) {
                firstNameFocusListener = formState.getFirstNameFocusListener();
                postcodeFocusListener = formState.getPostcodeFocusListener();
                lastNameFocusListener = formState.getLastNameFocusListener();
                dateOfBirthFocusListener = formState.getDateOfBirthFocusListener();
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                LiveData<Integer> dateOfBirthErrorData = formState != null ? formState.getDateOfBirthError() : null;
                updateLiveDataRegistration(3, dateOfBirthErrorData);
                dateOfBirthError = ViewDataBinding.safeUnbox(dateOfBirthErrorData != null ? dateOfBirthErrorData.getValue() : null);
                dateOfBirthErrorVisible = dateOfBirthError != com.cynovia.loyaltyapp.mauritius.R.string.empty_string;
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                LiveData<Integer> postcodeErrorListData = formState != null ? formState.getPostcodeError() : null;
                updateLiveDataRegistration(4, postcodeErrorListData);
                postcodeErrorList = ViewDataBinding.safeUnbox(postcodeErrorListData != null ? postcodeErrorListData.getValue() : null);
                postcodeErrorListVisible = postcodeErrorList != com.cynovia.loyaltyapp.mauritius.R.string.empty_string;
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                LiveData<String> postcodeData = formState != null ? formState.getPostcode() : null;
                updateLiveDataRegistration(5, postcodeData);
                postcode = postcodeData != null ? postcodeData.getValue() : null;
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                LiveData<Integer> firstNameErrorData = formState != null ? formState.getFirstNameError() : null;
                updateLiveDataRegistration(6, firstNameErrorData);
                firstNameError = ViewDataBinding.safeUnbox(firstNameErrorData != null ? firstNameErrorData.getValue() : null);
                firstNameErrorVisible = firstNameError != com.cynovia.loyaltyapp.mauritius.R.string.empty_string;
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                LiveData<Integer> postcodeErrorData = formState != null ? formState.getPostcodeError() : null;
                updateLiveDataRegistration(7, postcodeErrorData);
                postcodeError = ViewDataBinding.safeUnbox(postcodeErrorData != null ? postcodeErrorData.getValue() : null);
                postcodeErrorVisible = postcodeError != com.cynovia.loyaltyapp.mauritius.R.string.empty_string;
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                LiveData<Integer> mobileErrorData = formState != null ? formState.getMobileError() : null;
                updateLiveDataRegistration(8, mobileErrorData);
                mobileError = ViewDataBinding.safeUnbox(mobileErrorData != null ? mobileErrorData.getValue() : null);
                mobileErrorVisible = mobileError != com.cynovia.loyaltyapp.mauritius.R.string.empty_string;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                LiveData<Integer> lastNameErrorData = formState != null ? formState.getLastNameError() : null;
                updateLiveDataRegistration(9, lastNameErrorData);
                lastNameError = ViewDataBinding.safeUnbox(lastNameErrorData != null ? lastNameErrorData.getValue() : null);
                lastNameErrorVisible = lastNameError != com.cynovia.loyaltyapp.mauritius.R.string.empty_string;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                LiveData<Date> dateOfBirthData = formState != null ? formState.getDateOfBirth() : null;
                updateLiveDataRegistration(10, dateOfBirthData);
                dateOfBirth = dateOfBirthData != null ? dateOfBirthData.getValue() : null;
            }
        }
        // The slot 7 postcode error drives countrySpinner's highlight and firstNameLabel's text
        // and visibility.
        if ((dirtyFlags & 0x3080L) != 0) {
            BindingAdapters.setErrorHighlight(this.countrySpinner, postcodeErrorVisible);
            this.firstNameLabel.setText(postcodeError);
            BindingAdapters.setVisible(this.firstNameLabel, postcodeErrorVisible);
        }
        // Click listeners, text watchers and the hidden state of citySpinner and cityDivider are
        // set only on a full rebind. That happens once after construction unless invalidateAll is
        // called again.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.submitButton.setOnClickListener(this.mCallback2);
            // Only the attribute-changed listener is passed and the other three callbacks are left
            // null, so each edit runs the matching InverseBindingListener field.
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, this.firstNameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, this.lastNameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailAttrChanged);
            this.phoneInput.setOnClickListener(this.mCallback1);
            BindingAdapters.setVisible(this.citySpinner, false);
            BindingAdapters.setVisible(this.cityDivider, false);
        }
        // The date-of-birth error sets the highlight on firstNameLayout and the text and
        // visibility of lastNameLabel.
        if ((dirtyFlags & 0x3008L) != 0) {
            BindingAdapters.setErrorHighlight(this.firstNameLayout, dateOfBirthErrorVisible);
            this.lastNameLabel.setText(dateOfBirthError);
            BindingAdapters.setVisible(this.lastNameLabel, dateOfBirthErrorVisible);
        }
        // The slot 4 postcode error goes to lastNameLayout and emailLabel.
        if ((dirtyFlags & 0x3010L) != 0) {
            BindingAdapters.setErrorHighlight(this.lastNameLayout, postcodeErrorListVisible);
            this.emailLabel.setText(postcodeErrorList);
            BindingAdapters.setVisible(this.emailLabel, postcodeErrorListVisible);
        }
        // The first-name error goes to phoneLabel and to emailLayout's highlight.
        if ((dirtyFlags & 0x3040L) != 0) {
            this.phoneLabel.setText(firstNameError);
            BindingAdapters.setVisible(this.phoneLabel, firstNameErrorVisible);
            BindingAdapters.setErrorHighlight(this.emailLayout, firstNameErrorVisible);
        }
        // The mobile error goes to addressLabel and to stateSpinner's highlight.
        if ((dirtyFlags & 0x3100L) != 0) {
            this.addressLabel.setText(mobileError);
            BindingAdapters.setVisible(this.addressLabel, mobileErrorVisible);
            BindingAdapters.setErrorHighlight(this.stateSpinner, mobileErrorVisible);
        }
        // The last-name error goes to cityLabel and to phoneLayout's highlight.
        if ((dirtyFlags & 0x3200L) != 0) {
            this.cityLabel.setText(lastNameError);
            BindingAdapters.setVisible(this.cityLabel, lastNameErrorVisible);
            BindingAdapters.setErrorHighlight(this.phoneLayout, lastNameErrorVisible);
        }
        // The birth-year error text still reaches postcodeLabel, but its visibility uses the flag
        // fixed to false, while citySpinner's highlight follows the real visibility.
        if ((dirtyFlags & 0x3002L) != 0) {
            this.postcodeLabel.setText(birthYearError);
            BindingAdapters.setVisible(this.postcodeLabel, birthYearErrorLabelVisible);
            BindingAdapters.setErrorHighlight(this.citySpinner, birthYearErrorVisible);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // firstNameInput shows the postcode; this write is the reverse side of
            // firstNameAttrChanged.
            TextViewBindingAdapter.setText(this.firstNameInput, postcode);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // Each text input's focus listener comes from the same form field its text is bound
            // to. phoneInput gets the date-of-birth listener and shows dateOfBirth through setDate
            // below.
            BindingAdapters.setFocusListener(this.firstNameInput, postcodeFocusListener);
            BindingAdapters.setFocusListener(this.lastNameInput, firstNameFocusListener);
            BindingAdapters.setFocusListener(this.emailInput, lastNameFocusListener);
            BindingAdapters.setFocusListener(this.phoneInput, dateOfBirthFocusListener);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            TextViewBindingAdapter.setText(this.lastNameInput, firstName);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, lastName);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // A null date is passed on when there is no form or no value.
            BindingAdapters.setDate(this.phoneInput, dateOfBirth);
        }
        // This block is guarded on its own because the resource bit lies outside the 0x37ff block.
        if (resourceChanged) {
            BindingAdapters.setVisible(this.progressBar, progressBarVisible);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // True while any bit is still waiting for executeBindings, including a resource or view
        // model not yet applied.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The bits are replaced rather than ORed; 0x2000 alone is enough because every mask in
            // executeBindings includes it.
            this.mDirtyFlags = 8192L;
        }
        requestRebind();
    }
}
