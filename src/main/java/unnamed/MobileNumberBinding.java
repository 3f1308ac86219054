/*
 * Binds a mobile-number form's views to three variables (an error string, a view model and a
 * resource) and to two LiveData strings from the view model's use case. Setters and LiveData
 * callbacks only set bits in a shared dirty mask under the instance lock and ask for a rebind.
 * executeBindings later takes and clears that mask and updates only the views whose bits are set.
 * The two edit texts also write back: inverse listeners copy typed text into the same LiveData
 * fields that feed them.
 */
package unnamed;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;

public class MobileNumberBinding extends UpdateMobileNumberFragmentBinding {

    /**
     * There are no included layouts; sViewsWithIds places four id-only views in binding slots 5 to
     * 8, after the tagged views in slots 0 to 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Inverse binding for mobileInput copies its current text into the use case's countryCode. It
     * stops silently at the first null among view model, use case and LiveData, so typing before a
     * view model is set changes nothing.
     */
    private InverseBindingListener mFirstFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(MobileNumberBinding.this.mobileInput);
            ChangeMobileViewModel viewModelJava = MobileNumberBinding.this.viewModel;
            boolean flagViewModel = viewModelJava != null;
            if (flagViewModel) {
                MobileNumberViewModel useCaseJava = viewModelJava.getUpdateMobileNumberUseCase();
                boolean flagUseCase = useCaseJava != null;
                if (flagUseCase) {
                    MutableLiveData<String> countryCodeLive = useCaseJava.countryCode;
                    boolean flagCountryCodeLive = countryCodeLive != null;
                    if (flagCountryCodeLive) {
                        countryCodeLive.setValue(callbackArg);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for mobileNumberInput, writing into the mobileNumber LiveData.
     */
    private InverseBindingListener mSecondFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(MobileNumberBinding.this.mobileNumberInput);
            ChangeMobileViewModel viewModelJava = MobileNumberBinding.this.viewModel;
            boolean flagViewModel = viewModelJava != null;
            if (flagViewModel) {
                MobileNumberViewModel useCaseJava = viewModelJava.getUpdateMobileNumberUseCase();
                boolean flagUseCase = useCaseJava != null;
                if (flagUseCase) {
                    MutableLiveData<String> mobileNumberLive = useCaseJava.mobileNumber;
                    boolean flagMobileNumberLive = mobileNumberLive != null;
                    if (flagMobileNumberLive) {
                        mobileNumberLive.setValue(callbackArg);
                    }
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 mobileNumber LiveData, 0x2 countryCode LiveData, 0x4 error, 0x8 view model,
     * 0x10 resource, 0x20 full rebind. The mask starts at -1, so every bit is set until the
     * constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;
    /**
     * Text watcher last attached to mobileNumberInput, kept so the next swap can pass it as the
     * one being replaced.
     */
    private TextWatcher boundMobileNumberWatcher;

    public MobileNumberBinding(DataBindingComponent bindingComponent, View view) {
        // Scans the view tree for 9 binding slots, found by tag and by the id map above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.txt_title, 5);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.txt_mobile_number, 6);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.lyt_mobile_number, 7);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.saveBtn, 8);
    }

    private MobileNumberBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 2 is the count of observable local fields (ids 0 and 1) handled by onFieldChange.
        // Slots 1 to 4 are the tagged views and slots 5 to 8 the id-only ones.
        super(bindingComponent, root, 2,
                (EditText) objects[1],
                (TextView) objects[3],
                (LinearLayout) objects[7],
                (EditText) objects[2],
                (ProgressBar) objects[4],
                (Button) objects[8],
                (TextView) objects[6],
                (TextView) objects[5]);
        // Tags are cleared after lookup and the root gets the binding tag; invalidateAll then
        // queues the first full bind.
        this.mobileInput.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.mobileNumberInput.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Local field 0 is registered to the mobileNumber LiveData, so its change sets 0x1. Only field
     * id 0, a whole-value change, marks anything dirty; other ids return false.
     */
    private boolean onChangeObservable1(MutableLiveData<String> observer, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Local field 1 is the countryCode LiveData; its change sets 0x2 under the same rule.
     */
    private boolean onChangeObservable2(MutableLiveData<String> observer, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observer, int fieldId) {
        // Local ids other than 0 and 1 are ignored and report false.
        switch (localFieldId) {
            case 0 :
                return onChangeObservable1((MutableLiveData<String>) observer, fieldId);
            case 1 :
                return onChangeObservable2((MutableLiveData<String>) observer, fieldId);
        }
        return false;
    }

    /**
     * Routes variable ids 16, 60 and 49 to the typed setters; any other id returns false, so the
     * caller knows it was not taken.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (16 == variableId) {
            setError((String) value);
        }
        else if (60 == variableId) {
            setViewModel((ChangeMobileViewModel) value);
        }
        else if (49 == variableId) {
            setResource((Resource) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter stores the value first, then flags its bit under the lock, notifies with the
     * same id it accepts in setVariable, and asks for a rebind, so executeBindings reads the new
     * value.
     */
    @Override
    public void setError(String error) {
        this.error = error;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setResource(Resource resource) {
        this.resource = resource;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ChangeMobileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask in one locked step; changes that arrive during this pass set
        // fresh bits and get their own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String errorText = this.error;
        ChangeMobileViewModel viewModelJava = this.viewModel;
        Resource resourceResponse = this.resource;

        // The label is shown unless the error is exactly the empty string; a null error still
        // leaves it visible. This is computed only when bit 0x4 or 0x20 is set.
        boolean flagErrorText = (dirtyFlags & 0x24) != 0 ? !(errorText != null ? errorText.equals("") : false) : false;

        String countryCodeText = null;
        String mobileNumberText = null;
        TextWatcher mobileNumText = null;

        // 0x2b covers the full-rebind, view-model and both LiveData bits; an error or resource
        // change alone skips this block.
        if ((dirtyFlags & 0x2b) != 0) {

            MobileNumberViewModel viewModel = null;
            boolean flagViewModel = viewModelJava != null;
            if (flagViewModel) {
                viewModel = viewModelJava.getUpdateMobileNumberUseCase();
            }

            // 0x2a is full rebind, view model or countryCode. For example, a countryCode change
            // sets 0x2: 0x2 & 0x2a is non-zero while 0x2 & 0x29 and 0x2 & 0x28 are zero, so only
            // this read runs.
            boolean cc = (dirtyFlags & 0x2a) != 0;
            LiveData<String> countryCodeLiveData = null;
            if (cc) {
                countryCodeLiveData = viewModel != null ? viewModel.countryCode : null;
                updateLiveDataRegistration(1, countryCodeLiveData);
                if (countryCodeLiveData != null) {
                    countryCodeText = countryCodeLiveData.getValue();
                }
            }
            // Local field 0 tracks mobileNumber, matching case 0 in onFieldChange.
            boolean mb = (dirtyFlags & 0x29) != 0;
            LiveData<String> countNumLiveData = null;
            if (mb) {
                countNumLiveData = viewModel != null ? viewModel.mobileNumber : null;
                updateLiveDataRegistration(0, countNumLiveData);
                if (countNumLiveData != null) {
                    mobileNumberText = countNumLiveData.getValue();
                }
            }

            // The watcher is not observed, so it is refreshed only on the view-model or
            // full-rebind bits.
            boolean flagNumber = (dirtyFlags & 0x28) != 0;
            if (flagNumber) {
                if (viewModel != null) {
                    mobileNumText = viewModel.mobileNumberWatcher;
                }
            }

        }

        // The progress bar shows only when a resource is present and its status is LOADING; a null
        // resource hides it.
        boolean flagStatusProgress = false;
        if ((dirtyFlags & 0x30L) != 0) {
            boolean progFlag = resourceResponse != null;
            flagStatusProgress = progFlag ? resourceResponse.status == Status.LOADING : false;
        }

        if ((dirtyFlags & 0x2a) != 0) {
            TextViewBindingAdapter.setText(this.mobileInput, countryCodeText);
        }

        // Inverse listeners are attached only on full rebinds, not on each value change.
        if ((dirtyFlags & 0x20) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mobileInput, null, null, null, mFirstFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.mobileNumberInput, null, null, null, mSecondFieldListener);
        }

        if ((dirtyFlags & 0x24) != 0) {
            BindingAdapters.setVisible(this.label, flagErrorText);
            TextViewBindingAdapter.setText(this.label, errorText);
        }

        if ((dirtyFlags & 0x29) != 0) {
            TextViewBindingAdapter.setText(this.mobileNumberInput, mobileNumberText);
        }
        // Passes the previously bound watcher and the new one, and keeps what swapWatcher returns
        // for the next call. With a null view model, the new watcher is null.
        if ((dirtyFlags & 0x28) != 0) {
            boundMobileNumberWatcher = BindingAdapters.swapWatcher(this.mobileNumberInput, boundMobileNumberWatcher, mobileNumText);
        }

        if ((dirtyFlags & 0x30) != 0) {
            BindingAdapters.setVisible(this.progressBar, flagStatusProgress);
        }
    }

    /**
     * Any set dirty bit means a pass is pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the mask rather than OR-ing into it. 0x20 passes every mask test in
     * executeBindings, so one pass rebinds all views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

}
