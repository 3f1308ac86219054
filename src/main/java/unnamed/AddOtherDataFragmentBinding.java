/*
 * Binds a layout with a text field, a header that acts as cancel, a description line and an OK
 * button to an AddOtherDataViewModel and the repository it exposes. Setters and LiveData callbacks
 * only set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and updates just the views whose inputs changed. Typed text flows back through
 * textChangeListener into the repository's value LiveData, and both buttons reach the view model
 * through BindingClickListener ids 1 and 2.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.addotherdata.AddOthersRepository;

/**
 * Also serves as the ClickHandler for both BindingClickListener instances, which call onClick with
 * the numeric id they were built with.
 */
public class AddOtherDataFragmentBinding extends LayoutAddOtherBinding implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Binding indices 5 to 7 are found by view id; mapBindings resolves the other slots of the
        // 8-entry array from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_login_form, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.etInputLayout, 7);
    }

    // views
    private final RelativeLayout rootLayout2;
    // listeners
    private final View.OnClickListener okClickListener;

    private final View.OnClickListener cancelClickListener;
    // writes the edited text back into the repository
    private InverseBindingListener textChangeListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField);

            // Each link from mViewModel to the repository to its value LiveData is null-checked;
            // if any link is missing, the edit is dropped without error.
            AddOtherDataViewModel addOthersRepository1 = mViewModel;
            Boolean addOthersRepository = ((addOthersRepository1) != (null));
            if (addOthersRepository) {

                AddOthersRepository repository = addOthersRepository1.getRepository();
                Boolean AddOthersRepository1 = ((repository) != (null));
                if (AddOthersRepository1) {

                    MutableLiveData<String> liveValue = repository.getValue();
                    Boolean MutableLiveData = ((liveValue) != (null));
                    if (MutableLiveData) {
                        // Setting the value notifies slot 0, which marks bit 0x1 and reruns
                        // setText on the field; TextViewBindingAdapter.setText does nothing when
                        // the text is unchanged, so this does not loop.
                        liveValue.setValue(callbackArg_0);
                    }
                }
            }

        }
    };

    /**
     * Bits: 0x1 value LiveData changed, 0x2 error LiveData changed, 0x4 view model replaced, 0x10
     * full refresh that also attaches listeners. Starting at -1 sets every bit, so nothing is
     * skipped before the first pass.
     */
    private long dirtyFlags = -1L;

    public AddOtherDataFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AddOtherDataFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed LiveData slots, matching local field ids 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (TextView) bindings[3]
                , (EditText) bindings[1]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[2]
                , (TextInputLayout) bindings[7]
                , (Button) bindings[4]
                , (TextView) bindings[6]
        );
        // Clears the tags left from layout mapping on each bound view.
        this.headerText.setTag(null);
        this.inputField.setTag(null);
        this.descriptionText.setTag(null);
        this.rootLayout2 = (RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        okClickListener = new BindingClickListener(this, 2);
        cancelClickListener = new BindingClickListener(this, 1);
        // Leaves only 0x10 set, which every mask in executeBindings includes, so the first pass
        // runs every branch.
        invalidateAll();
    }

    /**
     * Handles slot 1, registered with the repository's error LiveData, and marks bit 0x2.
     */
    private boolean onOtherDataChanged(MutableLiveData<String> OtherData, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports; any other id returns false and
        // schedules no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 0, registered with the repository's value LiveData, and marks bit 0x1.
     */
    private boolean onFieldOneChanged(MutableLiveData<String> MutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument passed to updateLiveDataRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onFieldOneChanged((MutableLiveData<String>) object, fieldId);
            case 1:
                return onOtherDataChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 60 goes to setViewModel and 49 to setResource; any other id returns false so the caller
        // knows no variable was set.
        if (60 == variableId) {
            setViewModel((AddOtherDataViewModel) value);
        } else if (49 == variableId) {
            setResource((Resource) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AddOtherDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 falls inside every mask (0x14 to 0x17), so a new view model refreshes text,
            // error and focus listener together.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public void setResource(Resource Resource) {
        // Only stores the field; no dirty bit or rebind follows, and executeBindings never reads
        // it.
        this.resource = Resource;
    }

    @Override
    public final void onClick(int sourceView, View callbackArg_0) {
        boolean viewModel = false;
        // Ids match the constructor: 1 is cancel on headerText, 2 is OK on submitButton. With no
        // view model, the click is ignored.
        switch (sourceView) {
            case 1: {
                AddOtherDataViewModel viewModel_ = this.mViewModel;
                viewModel = viewModel_ != null;
                if (viewModel) {
                    viewModel_.onCancelClicked();
                }
                break;
            }
            case 2: {
                AddOtherDataViewModel viewModel_ = this.mViewModel;
                viewModel = (viewModel_ != null);
                if (viewModel) {
                    viewModel_.onOkClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AddOtherDataViewModel viewModelData = mViewModel;
        String viewModelData1 = null;
        String resourceData = null;
        boolean errorVisible = false;
        View.OnFocusChangeListener focusListener = null;


        // Example: flags 0x1 after a value change pass only the 0x15 check, refreshing the text
        // alone; flags 0x4 after setViewModel pass 0x15, 0x16 and 0x14 but not 0x10.
        if ((dirtyFlags & 0x17L) != 0) {
            AddOthersRepository repository = null;
            if (viewModelData != null) {
                repository = viewModelData.getRepository();
            }
            if ((dirtyFlags & 0x15L) != 0) {
                LiveData viewModelDataMUrl = null;
                if (repository != null) {
                    viewModelDataMUrl = repository.getValue();
                }
                // A null LiveData drops the earlier observation in slot 0, so a removed repository
                // stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelDataMUrl);

                if (viewModelDataMUrl != null) {
                    viewModelData1 = ((String) viewModelDataMUrl.getValue());
                }
            }

            if ((dirtyFlags & 0x16L) != 0) {
                LiveData viewModelDataDisplayError = null;
                if (repository != null) {
                    viewModelDataDisplayError = repository.getError();
                }
                updateLiveDataRegistration(1, viewModelDataDisplayError);

                if (viewModelDataDisplayError != null) {
                    resourceData = ((String) viewModelDataDisplayError.getValue());
                }
                // Traced: error "" gives false, so the line is hidden; "x" or null gives true, so
                // it is shown.
                errorVisible = !ViewDataBinding.safeUnbox(resourceData != null ? resourceData.equals("") : false);
            }

            if ((dirtyFlags & 0x14L) != 0 && repository != null) {
                focusListener = repository.getFocusListener();
            }
        }
        // Only the initial flags and invalidateAll set 0x10, so listeners and content descriptions
        // are attached just on full refreshes.
        if ((dirtyFlags & 0x10L) != 0) {
            // Guards setContentDescription, which needs API level 4.
            if (getBuildSdkInt() >= 4) {
                this.headerText.setContentDescription(headerText.getResources().getString(R.string.textview_button, headerText.getResources().getString(R.string.cancel)));
                this.submitButton.setContentDescription(submitButton.getResources().getString(R.string.textview_button, submitButton.getResources().getString(R.string.ok)));
            }
            this.headerText.setOnClickListener(cancelClickListener);
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, textChangeListener);
            this.submitButton.setOnClickListener(okClickListener);
        }


        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, viewModelData1);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.inputField.setOnFocusChangeListener(focusListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdapters.setVisible(this.descriptionText, errorVisible);
            TextViewBindingAdapter.setText(this.descriptionText, resourceData);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set means a pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x10, which alone satisfies every mask.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

}
