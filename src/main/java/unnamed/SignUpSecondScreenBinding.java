/*
 * Binds a sign-up form layout to a SignupViewModel and a Resource, keeping eighteen view-model
 * LiveData values, the form's EditText contents, error labels and a loading overlay in step.
 * Values flow outward through executeBindings, which reads each LiveData whose dirty bit is set
 * and writes text, error text, visibility and error state onto views. Typed text flows back
 * through InverseBindingListener callbacks that call setValue on the matching MutableLiveData,
 * which in turn marks a dirty bit. In dirtyFlags, bits 0 to 17 track the LiveData at the same
 * local field index, bit 18 the resource, bit 19 the view model and bit 20 a full rebind, and
 * every change after construction is made under the instance lock. The constructor must end in
 * invalidateAll, because text watchers and click listeners are attached only when the full-rebind
 * bit is set.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.generated.callback.OnClickListener;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.signup.secondscreen.SignupViewModel;

import java.util.Date;
import androidx.lifecycle.MutableLiveData;

public class SignUpSecondScreenBinding extends SignupSecondStepBinding implements OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, mapped to bindings-array slots 33 to 42,
     * which the private constructor casts and hands to the superclass; mapBindings fills the
     * remaining slots 0 to 32 from the layout itself.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollView, 33);
        sViewsWithIds.put(R.id.constraintLayout2, 34);
        sViewsWithIds.put(R.id.toolbarHeading, 35);
        sViewsWithIds.put(R.id.thirdPageHeading, 36);
        sViewsWithIds.put(R.id.genderShadow, 37);
        sViewsWithIds.put(R.id.dobShadow, 38);
        sViewsWithIds.put(R.id.glstart, 39);
        sViewsWithIds.put(R.id.glend, 40);
        sViewsWithIds.put(R.id.tncCheckBox, 41);
        // Index 42 is the highest slot used, which is why the public constructor asks mapBindings
        // for 43 entries.
        sViewsWithIds.put(R.id.tncText, 42);
    }

    /**
     * Two-way listeners, each reading one EditText's current text and writing it into a view-model
     * MutableLiveData; which view each one serves is fixed only in executeBindings: genderCallback
     * serves otpEditText, dobCallback serves editText7 and otpCallback serves passwordEditText.
     */
    private InverseBindingListener cityCallback;
    private InverseBindingListener emailCallback;
    private InverseBindingListener dobCallback;
    private InverseBindingListener firstNameCallback;
    private InverseBindingListener genderCallback;
    private InverseBindingListener lastNameCallback;
    private InverseBindingListener otpCallback;
    /**
     * Pending-update mask consumed and cleared by executeBindings; for example a change to the
     * email LiveData sets 0x1, setResource sets 0x40000, setViewModel sets 0x80000 and
     * invalidateAll sets 0x100000.
     */
    private long dirtyFlags;
    /**
     * Root view taken from slot 0 of the bindings array; this class keeps its own reference and
     * clears its tag.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    // Click listeners dispatching to onClick by id
    private final View.OnClickListener clickListenerOne;
    private final View.OnClickListener clickListenerTwo;
    private final View.OnClickListener clickListenerThree;
    private final View.OnClickListener clickListenerFour;

    /**
     * Collects the layout's views into a 43-slot array with mapBindings, then delegates to the
     * private constructor, which reads each view by slot index.
     */
    public SignUpSecondScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 43, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 18 to the superclass as the number of observable local fields, matching the 18 cases
     * in onFieldChange and the registration indexes 0 to 17 in executeBindings; each cast assumes
     * its slot holds the stated view type, so a view of another type in a slot throws
     * ClassCastException here.
     */
    private SignUpSecondScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 18, (EditText) bindings[22], (TextInputLayout) bindings[21], (ConstraintLayout) bindings[34],
                (TextView) bindings[28], (TextView) bindings[31], (Button) bindings[27], (TextInputLayout) bindings[18],
                (View) bindings[38], (TextInputLayout) bindings[4], (TextView) bindings[23], (TextView) bindings[20],
                (TextView) bindings[6], (TextView) bindings[12], (TextView) bindings[17], (TextView) bindings[15],
                (TextView) bindings[30], (EditText) bindings[5], (EditText) bindings[11], (EditText) bindings[14],
                (EditText) bindings[2], (EditText) bindings[8], (EditText) bindings[25], (EditText) bindings[19],
                (TextInputLayout) bindings[10], (Spinner) bindings[16], (View) bindings[37], (Guideline) bindings[40],
                (Guideline) bindings[39], (TextInputLayout) bindings[13], (TextView) bindings[3], (TextInputLayout) bindings[1],
                (TextInputLayout) bindings[7], (TextView) bindings[26], (TextInputLayout) bindings[24],
                (ProgressBar) bindings[32], (ScrollView) bindings[33], (TextView) bindings[9], (TextView) bindings[36],
                (AppCompatCheckBox) bindings[41], (LinearLayout) bindings[29], (TextView) bindings[42],
                (TextView) bindings[35]);
        // Attached to cityEditText; the postal-code LiveData it writes is observed at local field
        // 5, so each edit sets bit 0x20 and schedules a rebind, and that rebind's setText finds
        // the same text already shown and leaves the view alone.
        cityCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Pushes the text of cityEditText into viewModel.getPostalCode()
                String temp = TextViewBindingAdapter.getTextString(cityEditText);
                SignupViewModel vm = viewModel;
                boolean defined = (vm != null);
                if (defined) {
                    MutableLiveData<String> postalCode = vm.getPostalCode();
                    // defined is reused with the opposite sense here: it becomes true when the
                    // getter returns null, so only a non-null LiveData receives the text, and a
                    // missing view model or LiveData silently drops the edit.
                    defined = (postalCode == null);
                    if (!defined) {
                        postalCode.setValue(temp);
                    }
                }
            }
        };
        // Attached to emailEditText; the email LiveData is observed at local field 0, so a write
        // sets bit 0x1 and the rebind it triggers rewrites emailEditText only if the text differs.
        emailCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Pushes the text of emailEditText into viewModel.getEmail()
                String temp = TextViewBindingAdapter.getTextString(emailEditText);
                SignupViewModel vm = viewModel;
                boolean defined = (vm != null);
                if (defined) {
                    MutableLiveData<String> email = vm.getEmail();
                    defined = (email == null);
                    if (!defined) {
                        email.setValue(temp);
                    }
                }
            }
        };
        // Attached to firstNameEditText; its writes reach the LiveData observed at local field 15
        // and mark bit 0x8000.
        firstNameCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Pushes the text of firstNameEditText into viewModel.getFirstName()
                String temp = TextViewBindingAdapter.getTextString(firstNameEditText);
                SignupViewModel vm = viewModel;
                boolean defined = (vm != null);
                if (defined) {
                    MutableLiveData<String> firstName = vm.getFirstName();
                    defined = (firstName == null);
                    if (!defined) {
                        firstName.setValue(temp);
                    }
                }
            }
        };
        // Attached to lastNameEditText; its writes reach the LiveData observed at local field 17
        // and mark bit 0x20000.
        lastNameCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Pushes the text of lastNameEditText into viewModel.getLastName()
                String temp = TextViewBindingAdapter.getTextString(lastNameEditText);
                SignupViewModel vm = viewModel;
                boolean defined = (vm != null);
                if (defined) {
                    MutableLiveData<String> lastName = vm.getLastName();
                    defined = (lastName == null);
                    if (!defined) {
                        lastName.setValue(temp);
                    }
                }
            }
        };
        // Attached to otpEditText in executeBindings; its writes reach the LiveData observed at
        // local field 7 and mark bit 0x80.
        genderCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Pushes the text of otpEditText into viewModel.getOtp()
                String temp = TextViewBindingAdapter.getTextString(otpEditText);
                SignupViewModel vm = viewModel;
                boolean defined = (vm != null);
                if (defined) {
                    MutableLiveData<String> otp = vm.getOtp();
                    defined = (otp == null);
                    if (!defined) {
                        otp.setValue(temp);
                    }
                }
            }
        };
        // Attached to editText7; the mobile-number LiveData it fills is observed at local field 3,
        // so its writes mark bit 0x8.
        dobCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Pushes the text of editText7 into viewModel.getMobileNumber()
                String temp = TextViewBindingAdapter.getTextString(editText7);
                SignupViewModel vm = viewModel;
                boolean defined = (vm != null);
                if (defined) {
                    MutableLiveData<String> mobileNumber = vm.getMobileNumber();
                    defined = (mobileNumber == null);
                    if (!defined) {
                        mobileNumber.setValue(temp);
                    }
                }
            }
        };
        // Attached to passwordEditText; the getPassword LiveData it fills is registered at local
        // field 8, so its writes mark bit 0x100.
        otpCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Pushes the text of passwordEditText into viewModel.getPassword()
                String temp = TextViewBindingAdapter.getTextString(passwordEditText);
                SignupViewModel vm = viewModel;
                boolean defined = (vm != null);
                if (defined) {
                    MutableLiveData<String> address = vm.getPassword();
                    defined = (address == null);
                    if (!defined) {
                        address.setValue(temp);
                    }
                }
            }
        };
        // Sets every bit for now; invalidateAll at the end of the constructor replaces this with
        // the full-rebind bit alone.
        dirtyFlags = -1L;
        // Views in the bindings array have their tags cleared, while several error labels below
        // receive fixed string tags instead.
        cityEditText.setTag(null);
        inputLayout1.setTag(null);
        textView1.setTag(null);
        textView2.setTag(null);
        button.setTag(null);
        inputLayout5.setTag(null);
        inputLayout2.setTag(null);
        textView3.setTag("errorCity");
        textView8.setTag("errorDob");
        textView4.setTag("errorEmail");
        textView12.setTag("errorFirstName");
        textView7.setTag("errorGender");
        textView6.setTag("errorLastName");
        textView9.setTag("errorLastName");
        emailEditText.setTag(null);
        firstNameEditText.setTag(null);
        lastNameEditText.setTag(null);
        otpEditText.setTag(null);
        editText7.setTag(null);
        passwordEditText.setTag(null);
        dobEditText.setTag(null);
        inputLayout7.setTag(null);
        view2.setTag(null);
        inputLayout4.setTag(null);
        // Slot 0 of the bindings array is the layout's root ConstraintLayout.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        textView10.setTag("otpError");
        inputLayout6.setTag(null);
        inputLayout3.setTag(null);
        textView11.setTag("otpError");
        inputLayout8.setTag(null);
        linearLayout.setTag(null);
        passwordErrorView.setTag("textView15");
        termsCheckBox.setTag(null);
        // Links the root view back to this binding so the data binding library can find the
        // binding from the view later.
        setRootTag(root);
        // OnClickListener ids map to _internalCallbackOnClick cases: 1 dobEditText, 2 submit, 3 cancel, 4 home.
        // Changing an id here without changing the switch sends the click to a different
        // view-model action.
        clickListenerOne = new OnClickListener(this, 3);
        clickListenerTwo = new OnClickListener(this, 4);
        clickListenerThree = new OnClickListener(this, 1);
        clickListenerFour = new OnClickListener(this, 2);
        // Sets dirtyFlags to the full-rebind bit and schedules executeBindings; without this call
        // the text watchers and click listeners created above would never be attached to their
        // views.
        invalidateAll();
    }

    /**
     * Local field 0, the email LiveData: a report with field id 0 sets bit 0x1 and returns true,
     * which tells the superclass to schedule a rebind; any other field id returns false and leaves
     * dirtyFlags untouched.
     */
    private boolean onChangeViewModelEmail(MutableLiveData<String> viewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1, the city-index LiveData; bit 0x2 makes executeBindings refresh inputLayout2's
     * error state and textView4's text and visibility.
     */
    private boolean onChangeViewModelCityIndex(MutableLiveData<Integer> viewModelCityIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2, the income-index LiveData; bit 0x4 refreshes inputLayout1 and textView3.
     */
    private boolean onChangeViewModelIncomeIndex(MutableLiveData<Integer> viewModelIncomeIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3, the mobile-number LiveData; bit 0x8 rewrites editText7.
     */
    private boolean onChangeViewModelMobileNumber(MutableLiveData<String> viewModelMobileNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4, the province-index LiveData; bit 0x10 refreshes inputLayout5 and textView8.
     */
    private boolean onChangeViewModelProvinceIndex(MutableLiveData<Integer> viewModelProvinceIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5, the postal-code LiveData; bit 0x20 rewrites cityEditText.
     */
    private boolean onChangeViewModelPostalCode(MutableLiveData<String> viewModelPostalCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6, the gender-index LiveData; bit 0x40 refreshes textView11 and inputLayout8.
     */
    private boolean onChangeViewModelGenderIndex(MutableLiveData<Integer> viewModelGenderIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 7, the OTP LiveData; bit 0x80 rewrites otpEditText.
     */
    private boolean onChangeViewModelOtp(MutableLiveData<String> viewModelOtp, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8, registered in executeBindings with getPassword; bit 0x100 rewrites
     * passwordEditText.
     */
    private boolean onChangeViewModelAddress(MutableLiveData<String> viewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 9, registered in executeBindings with getMonthIndex; bit 0x200 refreshes
     * inputLayout3 and passwordErrorView.
     */
    private boolean onChangeViewModelYearIndex(MutableLiveData<Integer> viewModelYearIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 10, the Date LiveData; bit 0x400 reformats dobEditText through setDate.
     */
    private boolean onChangeViewModelDob(MutableLiveData<Date> viewModelDob, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 11, the day-index LiveData; bit 0x800 refreshes textView10 and inputLayout6.
     */
    private boolean onChangeViewModelDayIndex(MutableLiveData<Integer> viewModelDayIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 12, the nationality-index LiveData; bit 0x1000 refreshes textView6 and
     * inputLayout4.
     */
    private boolean onChangeViewModelNationalityIndex(MutableLiveData<Integer> viewModelNationalityIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 13, the country-index LiveData; bit 0x2000 refreshes textView7 and view2.
     */
    private boolean onChangeViewModelCountryIndex(MutableLiveData<Integer> viewModelCountryIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 14, registered in executeBindings with getYearIndex; bit 0x4000 refreshes
     * textView12 and inputLayout7.
     */
    private boolean onChangeViewModelFirstNameError(MutableLiveData<Integer> viewModelFirstNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 15, the first-name LiveData; bit 0x8000 rewrites firstNameEditText.
     */
    private boolean onChangeViewModelFirstName(MutableLiveData<String> viewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 16, the occupation-index LiveData; bit 0x10000 refreshes textView9 and
     * termsCheckBox's error state.
     */
    private boolean onChangeViewModelOccupationIndex(MutableLiveData<Integer> viewModelOccupationIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 17, the last-name LiveData; bit 0x20000 rewrites lastNameEditText.
     */
    private boolean onChangeViewModelLastName(MutableLiveData<String> viewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called with the local field index that was given to updateLiveDataRegistration; each case
     * casts the object back to its LiveData type and delegates, so a case number must match the
     * index used for that LiveData in executeBindings or the wrong views refresh. Unknown indexes
     * return false and request no rebind.
     */
    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEmail((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelCityIndex((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelIncomeIndex((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelMobileNumber((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelProvinceIndex((MutableLiveData<Integer>) object, fieldId);
            case 5:
                return onChangeViewModelPostalCode((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeViewModelGenderIndex((MutableLiveData<Integer>) object, fieldId);
            case 7:
                return onChangeViewModelOtp((MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeViewModelAddress((MutableLiveData<String>) object, fieldId);
            case 9:
                return onChangeViewModelYearIndex((MutableLiveData<Integer>) object, fieldId);
            case 10:
                return onChangeViewModelDob((MutableLiveData<Date>) object, fieldId);
            case 11:
                return onChangeViewModelDayIndex((MutableLiveData<Integer>) object, fieldId);
            case 12:
                return onChangeViewModelNationalityIndex((MutableLiveData<Integer>) object, fieldId);
            case 13:
                return onChangeViewModelCountryIndex((MutableLiveData<Integer>) object, fieldId);
            case 14:
                return onChangeViewModelFirstNameError((MutableLiveData<Integer>) object, fieldId);
            case 15:
                return onChangeViewModelFirstName((MutableLiveData<String>) object, fieldId);
            case 16:
                return onChangeViewModelOccupationIndex((MutableLiveData<Integer>) object, fieldId);
            case 17:
                return onChangeViewModelLastName((MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Accepts only two variable ids: 49 goes to setResource and 60 to setViewModel, the same ids
     * those setters pass to notifyPropertyChanged. Any other id returns false and changes nothing,
     * and a value of the wrong type for 49 or 60 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (49 == variableId) {
            setResource((Resource) variable);
        } else if (60 == variableId) {
            setViewModel((SignupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the resource, marks 0x40000 and schedules a rebind; in executeBindings that bit
     * drives only the loading overlay, because the 0x1bffff mask guarding the LiveData reads
     * leaves it out. A null resource is accepted and makes loading false.
     */
    @Override
    public void setResource(@Nullable Resource Resource) {
        this.resource = Resource;
        synchronized (this) {
            dirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Marks 0x80000, which is part of every per-field mask in executeBindings, so the next pass
     * re-reads all eighteen LiveData from the new view model and moves each observer registration
     * over; with null, every getter result becomes null and the registrations are dropped.
     */
    @Override
    public void setViewModel(@Nullable SignupViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Each OnClickListener built in the constructor calls back here with its own id; the view
     * model is read at click time, so a click before setViewModel, or after it is set to null,
     * does nothing, and ids outside 1 to 4 fall through the switch.
     */
    @Override
    public final void _internalCallbackOnClick(int id, View v) {
        boolean defined;
        switch (id) {
            case 1:
                // viewModel not null
                SignupViewModel vm1 = viewModel;
                defined = (vm1 != null);
                if (defined) {
                    vm1.selectDate();
                }
                return;
            case 2:
                // viewModel not null
                SignupViewModel vm2 = viewModel;
                defined = (vm2 != null);
                if (defined) {
                    vm2.onSubmitClicked();
                }
                return;
            case 3:
                // viewModel not null
                SignupViewModel vm3 = viewModel;
                defined = (vm3 != null);
                if (defined) {
                    vm3.triggerCancel();
                }
                return;
            case 4:
                // viewModel not null
                SignupViewModel vm4 = viewModel;
                defined = (vm4 != null);
                if (defined) {
                    vm4.triggerHomeEvent();
                }
        }
    }

    /**
     * The mask is copied and zeroed under the lock, so a change arriving while this pass runs sets
     * fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Field uses
        Resource resource = this.resource;
        SignupViewModel viewModel = this.viewModel;

        // The progress bar follows the loading state of the resource
        boolean resourceChanged = (dirtyFlags & 0x140000L) != 0;
        boolean loading = resourceChanged
                && (resource != null ? resource.status : null) == Status.LOADING;

        // Defaults for values not re-read on this pass; each is written to a view only under the
        // same mask that computes it, so a default never overwrites a view whose field did not
        // change.
        String viewModelEmailString = null;
        String viewModelMobileNumberString = null;
        String viewModelPostalCodeString = null;
        String viewModelOtpGet = null;
        String viewModelAddressGet = null;
        Date viewModelDobGet = null;
        String viewModelFirstNameGet = null;
        String viewModelLastNameString = null;
        int viewModelCityIndexResId = 0;
        boolean viewModelCityIndexVisibleField = false;
        int viewModelIncomeIndexResId = 0;
        boolean viewModelIncomeIndexVisibleField = false;
        int viewModelProvinceIndexResId = 0;
        boolean viewModelProvinceIndexVisibleField = false;
        int viewModelGenderIndexResId = 0;
        boolean viewModelGenderIndexVisibleField = false;
        int viewModelYearIndexResId = 0;
        boolean viewModelYearIndexVisibleField = false;
        int viewModelDayIndexResId = 0;
        boolean viewModelDayIndexVisibleField = false;
        int viewModelNationalityIndexResId = 0;
        boolean viewModelNationalityIndexVisibleField = false;
        int viewModelCountryIndexResId = 0;
        boolean viewModelCountryIndexVisibleField = false;
        int viewModelFirstNameErrorResId = 0;
        boolean viewModelFirstNameErrorVisibleField = false;
        int viewModelOccupationIndexResId = 0;
        boolean viewModelOccupationIndexVisibleField = false;

        // 0x1bffff covers bits 0 to 17, the view-model bit and the full-rebind bit, that is every
        // bit except the resource bit, so a pass caused only by setResource skips all LiveData
        // reads.
        if ((dirtyFlags & 0x1bffffL) != 0) {
            // Each block below uses its field's own bit plus 0x180000, so it runs when that
            // LiveData changed, the view model was replaced or everything was invalidated; it
            // re-registers the observer at the field's local index and reads the current value,
            // leaving null when the view model or LiveData is null.
            if ((dirtyFlags & 0x180001L) != 0) {
                LiveData<String> viewModelEmail = (viewModel != null ? viewModel.getEmail() : null);
                updateLiveDataRegistration(0, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailString = viewModelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x180002L) != 0) {
                LiveData<Integer> viewModelCityIndex = (viewModel != null ? viewModel.getCityIndex() : null);
                updateLiveDataRegistration(1, viewModelCityIndex);
                // The error index is turned into a string resource id; the label counts as visible
                // whenever that id differs from R.string.empty_string, and the id itself is later
                // passed to setText.
                viewModelCityIndexResId = BindingAdapters.getErrorStringRes(
                        viewModelCityIndex != null ? viewModelCityIndex.getValue() : null);
                viewModelCityIndexVisibleField = (viewModelCityIndexResId != R.string.empty_string);
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                LiveData<Integer> viewModelIncomeIndex = (viewModel != null ? viewModel.getIncomeIndex() : null);
                updateLiveDataRegistration(2, viewModelIncomeIndex);
                viewModelIncomeIndexResId = BindingAdapters.getErrorStringRes(
                        viewModelIncomeIndex != null ? viewModelIncomeIndex.getValue() : null);
                viewModelIncomeIndexVisibleField = (viewModelIncomeIndexResId != R.string.empty_string);
            }
            if ((dirtyFlags & 0x180008L) != 0) {
                LiveData<String> viewModelMobileNumber = (viewModel != null ? viewModel.getMobileNumber() : null);
                updateLiveDataRegistration(3, viewModelMobileNumber);
                if (viewModelMobileNumber != null) {
                    viewModelMobileNumberString = viewModelMobileNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x180010L) != 0) {
                LiveData<Integer> viewModelProvinceIndex = (viewModel != null ? viewModel.getProvinceIndex() : null);
                updateLiveDataRegistration(4, viewModelProvinceIndex);
                viewModelProvinceIndexResId = BindingAdapters.getErrorStringRes(
                        viewModelProvinceIndex != null ? viewModelProvinceIndex.getValue() : null);
                viewModelProvinceIndexVisibleField = (viewModelProvinceIndexResId != R.string.empty_string);
            }
            if ((dirtyFlags & 0x180020L) != 0) {
                LiveData<String> viewModelPostalCode = (viewModel != null ? viewModel.getPostalCode() : null);
                updateLiveDataRegistration(5, viewModelPostalCode);
                if (viewModelPostalCode != null) {
                    viewModelPostalCodeString = viewModelPostalCode.getValue();
                }
            }
            if ((dirtyFlags & 0x180040L) != 0) {
                LiveData<Integer> viewModelGenderIndex = (viewModel != null ? viewModel.getGenderIndex() : null);
                updateLiveDataRegistration(6, viewModelGenderIndex);
                viewModelGenderIndexResId = BindingAdapters.getErrorStringRes(
                        viewModelGenderIndex != null ? viewModelGenderIndex.getValue() : null);
                viewModelGenderIndexVisibleField = (viewModelGenderIndexResId != R.string.empty_string);
            }
            if ((dirtyFlags & 0x180080L) != 0) {
                LiveData<String> viewModelOtp = (viewModel != null ? viewModel.getOtp() : null);
                updateLiveDataRegistration(7, viewModelOtp);
                if (viewModelOtp != null) {
                    viewModelOtpGet = viewModelOtp.getValue();
                }
            }
            if ((dirtyFlags & 0x180100L) != 0) {
                LiveData<String> viewModelAddress = (viewModel != null ? viewModel.getPassword() : null);
                updateLiveDataRegistration(8, viewModelAddress);
                if (viewModelAddress != null) {
                    viewModelAddressGet = viewModelAddress.getValue();
                }
            }
            if ((dirtyFlags & 0x180200L) != 0) {
                // getMonthIndex is observed at local field 9, so its changes arrive through
                // onChangeViewModelYearIndex and bit 0x200.
                LiveData<Integer> viewModelYearIndex = (viewModel != null ? viewModel.getMonthIndex() : null);
                updateLiveDataRegistration(9, viewModelYearIndex);
                viewModelYearIndexResId = BindingAdapters.getErrorStringRes(
                        viewModelYearIndex != null ? viewModelYearIndex.getValue() : null);
                viewModelYearIndexVisibleField = (viewModelYearIndexResId != R.string.empty_string);
            }
            if ((dirtyFlags & 0x180400L) != 0) {
                // The Date is kept as is here and formatted only when setDate writes it to
                // dobEditText.
                LiveData<Date> viewModelDob = (viewModel != null ? viewModel.getDob() : null);
                updateLiveDataRegistration(10, viewModelDob);
                if (viewModelDob != null) {
                    viewModelDobGet = viewModelDob.getValue();
                }
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                LiveData<Integer> viewModelDayIndex = (viewModel != null ? viewModel.getDayIndex() : null);
                updateLiveDataRegistration(11, viewModelDayIndex);
                viewModelDayIndexResId = BindingAdapters.getErrorStringRes(
                        viewModelDayIndex != null ? viewModelDayIndex.getValue() : null);
                viewModelDayIndexVisibleField = (viewModelDayIndexResId != R.string.empty_string);
            }
            if ((dirtyFlags & 0x181000L) != 0) {
                LiveData<Integer> viewModelNationalityIndex = (viewModel != null ? viewModel.getNationalityIndex() : null);
                updateLiveDataRegistration(12, viewModelNationalityIndex);
                viewModelNationalityIndexResId = BindingAdapters.getErrorStringRes(
                        viewModelNationalityIndex != null ? viewModelNationalityIndex.getValue() : null);
                viewModelNationalityIndexVisibleField = (viewModelNationalityIndexResId != R.string.empty_string);
            }
            if ((dirtyFlags & 0x182000L) != 0) {
                LiveData<Integer> viewModelCountryIndex = (viewModel != null ? viewModel.getCountryIndex() : null);
                updateLiveDataRegistration(13, viewModelCountryIndex);
                viewModelCountryIndexResId = BindingAdapters.getErrorStringRes(
                        viewModelCountryIndex != null ? viewModelCountryIndex.getValue() : null);
                viewModelCountryIndexVisibleField = (viewModelCountryIndexResId != R.string.empty_string);
            }
            if ((dirtyFlags & 0x184000L) != 0) {
                // getYearIndex is observed at local field 14, so its changes arrive through
                // onChangeViewModelFirstNameError and bit 0x4000.
                LiveData<Integer> viewModelFirstNameError = (viewModel != null ? viewModel.getYearIndex() : null);
                updateLiveDataRegistration(14, viewModelFirstNameError);
                viewModelFirstNameErrorResId = BindingAdapters.getErrorStringRes(
                        viewModelFirstNameError != null ? viewModelFirstNameError.getValue() : null);
                viewModelFirstNameErrorVisibleField = (viewModelFirstNameErrorResId != R.string.empty_string);
            }
            if ((dirtyFlags & 0x188000L) != 0) {
                LiveData<String> viewModelFirstName = (viewModel != null ? viewModel.getFirstName() : null);
                updateLiveDataRegistration(15, viewModelFirstName);
                if (viewModelFirstName != null) {
                    viewModelFirstNameGet = viewModelFirstName.getValue();
                }
            }
            if ((dirtyFlags & 0x190000L) != 0) {
                LiveData<Integer> viewModelOccupationIndex = (viewModel != null ? viewModel.getOccupationIndex() : null);
                updateLiveDataRegistration(16, viewModelOccupationIndex);
                viewModelOccupationIndexResId = BindingAdapters.getErrorStringRes(
                        viewModelOccupationIndex != null ? viewModelOccupationIndex.getValue() : null);
                viewModelOccupationIndexVisibleField = (viewModelOccupationIndexResId != R.string.empty_string);
            }
            if ((dirtyFlags & 0x1a0000L) != 0) {
                LiveData<String> viewModelLastName = (viewModel != null ? viewModel.getLastName() : null);
                updateLiveDataRegistration(17, viewModelLastName);
                if (viewModelLastName != null) {
                    viewModelLastNameString = viewModelLastName.getValue();
                }
            }
        }
        // cityEditText shows the postal-code value; TextViewBindingAdapter.setText leaves the view
        // untouched when the text is already equal, so the echo of a value written by cityCallback
        // does not replace what the user just typed.
        if ((dirtyFlags & 0x180020L) != 0) {
            TextViewBindingAdapter.setText(this.cityEditText, viewModelPostalCodeString);
        }
        // Bit 0x100000 is set only by invalidateAll, so this block normally runs once per binding;
        // replacing the view model needs no re-attach because the listeners read viewModel each
        // time they fire.
        if ((dirtyFlags & 0x100000L) != 0) {
            // Only on a full rebind: text watchers, click listeners and the password toggle description
            TextViewBindingAdapter.setTextWatcher(this.cityEditText, null, null, null, cityCallback);
            this.textView1.setOnClickListener(clickListenerOne);
            this.textView2.setOnClickListener(clickListenerTwo);
            this.button.setOnClickListener(clickListenerFour);
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, emailCallback);
            TextViewBindingAdapter.setTextWatcher(this.firstNameEditText, null, null, null, firstNameCallback);
            TextViewBindingAdapter.setTextWatcher(this.lastNameEditText, null, null, null, lastNameCallback);
            TextViewBindingAdapter.setTextWatcher(this.otpEditText, null, null, null, genderCallback);
            TextViewBindingAdapter.setTextWatcher(this.editText7, null, null, null, dobCallback);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, otpCallback);
            this.dobEditText.setOnClickListener(clickListenerThree);
            TextInputLayout inputLayout3 = this.inputLayout3;
            // Resolved through inputLayout3's own resources on each full rebind and handed to
            // BindingAdapters.setPasswordToggleDescription.
            String passwordLayoutResources = inputLayout3.getResources().getString(R.string.passwordToggleTextTalkBack);
            BindingAdapters.setPasswordToggleDescription(inputLayout3, passwordLayoutResources);
        }
        // Income index drives inputLayout1's error state and textView3's text and visibility;
        // setText receives a resource id here, so the value from getErrorStringRes must name an
        // existing string resource or setText throws.
        if ((dirtyFlags & 0x180004L) != 0) {
            BindingAdapters.setErrorState(this.inputLayout1, viewModelIncomeIndexVisibleField);
            this.textView3.setText(viewModelIncomeIndexResId);
            BindingAdapters.setVisible(this.textView3, viewModelIncomeIndexVisibleField);
        }
        if ((dirtyFlags & 0x180010L) != 0) {
            BindingAdapters.setErrorState(this.inputLayout5, viewModelProvinceIndexVisibleField);
            this.textView8.setText(viewModelProvinceIndexResId);
            BindingAdapters.setVisible(this.textView8, viewModelProvinceIndexVisibleField);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            BindingAdapters.setErrorState(this.inputLayout2, viewModelCityIndexVisibleField);
            this.textView4.setText(viewModelCityIndexResId);
            BindingAdapters.setVisible(this.textView4, viewModelCityIndexVisibleField);
        }
        if ((dirtyFlags & 0x184000L) != 0) {
            this.textView12.setText(viewModelFirstNameErrorResId);
            BindingAdapters.setVisible(this.textView12, viewModelFirstNameErrorVisibleField);
            BindingAdapters.setErrorState(this.inputLayout7, viewModelFirstNameErrorVisibleField);
        }
        // Country index sets the error state on view2, a plain View, as well as textView7's text
        // and visibility.
        if ((dirtyFlags & 0x182000L) != 0) {
            this.textView7.setText(viewModelCountryIndexResId);
            BindingAdapters.setVisible(this.textView7, viewModelCountryIndexVisibleField);
            BindingAdapters.setErrorState(this.view2, viewModelCountryIndexVisibleField);
        }
        if ((dirtyFlags & 0x181000L) != 0) {
            this.textView6.setText(viewModelNationalityIndexResId);
            BindingAdapters.setVisible(this.textView6, viewModelNationalityIndexVisibleField);
            BindingAdapters.setErrorState(this.inputLayout4, viewModelNationalityIndexVisibleField);
        }
        // Occupation index drives textView9's error state, text and visibility and also the error
        // state of termsCheckBox.
        if ((dirtyFlags & 0x190000L) != 0) {
            BindingAdapters.setErrorState(this.textView9, viewModelOccupationIndexVisibleField);
            this.textView9.setText(viewModelOccupationIndexResId);
            BindingAdapters.setVisible(this.textView9, viewModelOccupationIndexVisibleField);
            BindingAdapters.setErrorState(this.termsCheckBox, viewModelOccupationIndexVisibleField);
        }
        // Each text field is rewritten only when its own bit or one of the two rebind bits is set,
        // so editing one field does not rewrite the others.
        if ((dirtyFlags & 0x180001L) != 0) {
            TextViewBindingAdapter.setText(this.emailEditText, viewModelEmailString);
        }
        if ((dirtyFlags & 0x188000L) != 0) {
            TextViewBindingAdapter.setText(this.firstNameEditText, viewModelFirstNameGet);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {
            TextViewBindingAdapter.setText(this.lastNameEditText, viewModelLastNameString);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            TextViewBindingAdapter.setText(this.otpEditText, viewModelOtpGet);
        }
        if ((dirtyFlags & 0x180008L) != 0) {
            TextViewBindingAdapter.setText(this.editText7, viewModelMobileNumberString);
        }
        if ((dirtyFlags & 0x180100L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEditText, viewModelAddressGet);
        }
        // dobEditText also opens the date picker through clickListenerThree, which reaches
        // selectDate with id 1.
        if ((dirtyFlags & 0x180400L) != 0) {
            BindingAdapters.setDate(this.dobEditText, viewModelDobGet);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            this.textView10.setText(viewModelDayIndexResId);
            BindingAdapters.setVisible(this.textView10, viewModelDayIndexVisibleField);
            BindingAdapters.setErrorState(this.inputLayout6, viewModelDayIndexVisibleField);
        }
        // The month index from local field 9 sets inputLayout3's error state and
        // passwordErrorView's text and visibility.
        if ((dirtyFlags & 0x180200L) != 0) {
            BindingAdapters.setErrorState(this.inputLayout3, viewModelYearIndexVisibleField);
            this.passwordErrorView.setText(viewModelYearIndexResId);
            BindingAdapters.setVisible(this.passwordErrorView, viewModelYearIndexVisibleField);
        }
        if ((dirtyFlags & 0x180040L) != 0) {
            this.textView11.setText(viewModelGenderIndexResId);
            BindingAdapters.setVisible(this.textView11, viewModelGenderIndexVisibleField);
            BindingAdapters.setErrorState(this.inputLayout8, viewModelGenderIndexVisibleField);
        }
        // Visibility of linearLayout follows loading; on a full rebind with no resource, loading
        // is false and false is passed to setVisible.
        if (resourceChanged) {
            BindingAdapters.setVisible(this.linearLayout, loading);
        }
    }

    /**
     * Any set bit counts as pending; executeBindings clears the mask, after which this returns
     * false until a setter, a LiveData change or invalidateAll sets a bit again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the mask with only 0x100000 instead of OR-ing it in; since every block in
     * executeBindings includes that bit, the next pass redraws every view, re-reads every LiveData
     * and re-attaches the watchers and click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100000L;
        }
        requestRebind();
    }
}
