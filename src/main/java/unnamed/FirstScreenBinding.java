/*
 * Binds the first account-creation screen's views to a CheckUserViewModel and a Resource using
 * Android data binding. Setters and LiveData change callbacks each set a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and refreshes
 * only the views whose inputs changed. The input field is two-way: its text is pushed from the
 * view model's input LiveData, and user edits flow back through the inverse listener. Clicks on
 * four views arrive through BindingClickListener as ids 1 to 4, and onClick routes them to view
 * model actions.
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
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.signup.firstscreen.CheckUserViewModel;
import androidx.lifecycle.MutableLiveData;

public class FirstScreenBinding extends AccountCreationFirstFragmentBinding implements BindingClickListener.ClickHandler {

   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views looked up by id that carry no binding expressions. They fill slots 9 to 13 of the
     * 14-slot array that mapBindings returns, while slots 0 to 8 hold the bound views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarHeading, 9);
        sViewsWithIds.put(R.id.firstPageHeading, 10);
        sViewsWithIds.put(R.id.mob, 11);
        sViewsWithIds.put(R.id.phoneNumberEditLayout, 12);
        sViewsWithIds.put(R.id.lyt_country_code, 13);
    }

    /**
     * Message view from slot 3, shown or hidden and given its text from the message resource
     * LiveData.
     */
    private final TextView titleText2;




    /**
     * Root layout from slot 0.
     */
    private final RelativeLayout rootLayout;
    
    
    
   /**
    * Each listener carries the id that onClick switches on. They are attached only when the
    * all-views bit 0x20 is set.
    */
   private final View.OnClickListener onClickListener4;
   private final View.OnClickListener onClickListener2;
   private final View.OnClickListener onClickListener3;
   private final View.OnClickListener onClickListener1;
    /**
     * Last watcher installed on lastNameInput, kept so executeBindings can hand it back to
     * swapWatcher together with the new one.
     */
    private TextWatcher boundTextWatcher;
    
    
    // map field changes to this variable
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 14-slot array of views, which the private constructor
     * casts into the superclass fields.
     */
    public FirstScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    
    private FirstScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData fields, matching local ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3,
               (TextView) bindings[7],
                (Button) bindings[4],
                (EditText) bindings[1],
                (TextView) bindings[10],
                (LinearLayout) bindings[13],
                (TextView) bindings[11],
                (EditText) bindings[2],
                (LinearLayout) bindings[12],
                (ProgressBar) bindings[8],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[9] );

        // Each bound view's tag is cleared once the view has been located.
        this.titleText.setTag(null);
        this.submitButton.setTag(null);
        this.firstNameInput.setTag(null);
        
        this.rootLayout = (RelativeLayout) bindings[0] ;
        this.rootLayout.setTag(null);
        this.titleText2 = (TextView) bindings[3] ;
        this.titleText2.setTag(null);
        this.lastNameInput.setTag(null);
        this.progressBar.setTag(null);
        this.errorText.setTag(null);
        this.hintText.setTag(null);

        setRootTag(root);
        // listeners
        this.onClickListener4 = new BindingClickListener(this,4);
        this.onClickListener2 = new BindingClickListener(this,2);
        this.onClickListener3 = new BindingClickListener(this,3);
        this.onClickListener1 = new BindingClickListener(this,1);
        
        // Marks everything dirty, so the first executeBindings attaches the listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask tested in executeBindings, so this single bit refreshes
            // everything. Overwriting the other bits therefore loses nothing.
            this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateLiveDataRegistration slots: 0 is hint text, 1 is input text
        // and 2 is the message resource. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHintText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeInputText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeCountryCode((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHintText(MutableLiveData<String> hintTextData, int fieldId) {
        // Only fieldId 0 sets the bit. Any other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputText(MutableLiveData<String> inputTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountryCode(MutableLiveData<Integer> messageResData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 60 and 49 are the same ids these setters pass to notifyPropertyChanged. Any other id is
        // reported as not set.
        if (60 == variableId) {
            setViewModel((CheckUserViewModel) variable);
        }
        else if (49 == variableId) {
            setResource((Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CheckUserViewModel ViewModel) {
        // Bit 0x8 is part of masks 0x29, 0x28, 0x2a and 0x2c. A new view model therefore re-reads
        // every value taken from its session manager.
        this.viewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setResource(Resource Resource) {
        // Bit 0x10 only reaches the progress bar, through mask 0x30.
        this.resource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // The field is read once into a local, so it cannot be swapped between the null check and
        // the call. Without a view model, clicks do nothing.
        CheckUserViewModel viewModel1 = viewModel;
        // Id 1 comes from submitButton, 2 from errorText, 3 from hintText and 4 from titleText, as
        // wired in executeBindings.
        if (sourceId == 1) {
            if (viewModel1 != null) {
                viewModel1.checkUserDebounced();
            }
        }
        else if (sourceId == 2) {
            if (viewModel1 != null) {
                viewModel1.onForgotPassword();
            }
        }
        else if (sourceId == 3) {
            if (viewModel1 != null) {
                viewModel1.onForgotUsername();
            }
        }
        else if (sourceId == 4) {
            if (viewModel1 != null) {
                viewModel1.onNonLoyaltyRetry();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared together under the lock. Changes made while binding
            // is in progress then set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int messageRes = 0;
        String inputTextValue = null;
        TextWatcher inputTextWatcher = null;
        View.OnFocusChangeListener inputFocusListener = null;
        String hintTextValue = null;
        CheckUserViewModel viewModel1 = viewModel;
        final Resource resource1 = resource;
        // resource.status == LOADING
        boolean resourceStatusLOADING = false;
        // message view visibility
        boolean messageVisible = false;
        // 0x2f covers the three LiveData bits, the view model bit and the all bit. For example, a
        // hint change alone (0x1) enters here, and only the 0x29 branch runs inside.
        if ((dirtyFlags & 0x2fL) != 0) {
            // viewModel.sessionManager
            PasswordResetRequest viewModelSessionManager = null;
            if (viewModel1 != null) {
                viewModelSessionManager = viewModel1.getSessionManager();
            }
            if ((dirtyFlags & 0x29L) != 0) {
                // viewModel.sessionManager.hintText
                LiveData viewModelSessionManagerHintText = null;
                if (viewModelSessionManager != null) {
                    viewModelSessionManagerHintText = viewModelSessionManager.getHintText();
                }
                // Registration also runs with null, which drops the observer held in slot 0. A
                // replaced or missing session manager then stops driving this view.
                updateLiveDataRegistration(0, viewModelSessionManagerHintText);

                if (viewModelSessionManagerHintText != null) {
                    hintTextValue = (String) viewModelSessionManagerHintText.getValue();
                }
            }
            // The watcher and focus listener depend only on the view model and not on any
            // LiveData, so 0x28 is enough. With no session manager, both stay null.
            if ((dirtyFlags & 0x28L) != 0 && viewModelSessionManager != null) {
                inputTextWatcher = viewModelSessionManager.getTextWatcher();
                inputFocusListener = viewModelSessionManager.getFocusChangeListener();
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                // viewModel.sessionManager.inputText
                LiveData viewModelSessionManagerInputText = null;
                if (viewModelSessionManager != null) {
                    viewModelSessionManagerInputText = viewModelSessionManager.getInputText();
                }
                updateLiveDataRegistration(1, viewModelSessionManagerInputText);

                if (viewModelSessionManagerInputText != null) {
                    inputTextValue = (String) viewModelSessionManagerInputText.getValue();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                // viewModel.sessionManager.messageRes
                LiveData viewModelSessionManagerMessageRes = null;
                if (viewModelSessionManager != null) {
                    viewModelSessionManagerMessageRes = viewModelSessionManager.getMessageRes();
                }
                updateLiveDataRegistration(2, viewModelSessionManagerMessageRes);

                Integer messageResValue = null;
                if (viewModelSessionManagerMessageRes != null) {
                    messageResValue = (Integer) viewModelSessionManagerMessageRes.getValue();
                }

                // No message (null) is R.string.empty_string, which hides the view.
                messageRes = BindingAdapters.getErrorStringRes(messageResValue);
                messageVisible = messageRes != R.string.empty_string;
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // A null resource gives a null status, so the result is false and the progress bar
                // is hidden. Status LOADING gives true and shows it.
                resourceStatusLOADING = (resource1 != null ? resource1.status : null) == Status.LOADING;

        }
        // The listeners and the inverse text hook never change, so they are attached only on a
        // full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.titleText.setOnClickListener(onClickListener4);
            this.submitButton.setOnClickListener(onClickListener1);
            // Installs callback as the text-changed hook, so each edit in lastNameInput runs the
            // inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, callback);
            this.errorText.setOnClickListener(onClickListener2);
            this.hintText.setOnClickListener(onClickListener3);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The session manager's hint text value is shown in firstNameInput.
            TextViewBindingAdapter.setText(this.firstNameInput, hintTextValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // messageRes is always computed before this point, because the 0x2f block enters
            // whenever any 0x2c bit is set.
            BindingAdapters.setVisible(this.titleText2, messageVisible);
            this.titleText2.setText(messageRes);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.lastNameInput, inputTextValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The value returned by swapWatcher is stored, so the next bind swaps out this
            // watcher.
            boundTextWatcher = BindingAdapters.swapWatcher(this.lastNameInput, boundTextWatcher, inputTextWatcher);
            BindingAdapters.setFocusListener(this.lastNameInput, inputFocusListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.setVisible(this.progressBar, resourceStatusLOADING);
        }
    }
    // writes the edited text back into the view model
    private InverseBindingListener callback = new InverseBindingListener() {
        // Each link from view model to input LiveData is null-checked. If any link is missing, the
        // edit is not written back.
        @Override
        public void onChange() {
            String editTextDrawEnabledLambdaValue = TextViewBindingAdapter.getTextString(lastNameInput);
            // viewModel
            CheckUserViewModel viewModel1 = viewModel;
            if (viewModel1 != null) {
                PasswordResetRequest sessionManager = viewModel1.getSessionManager();
                if (sessionManager != null) {
                    MutableLiveData<String> inputText = sessionManager.getInputText();
                    if (inputText != null) {
                        inputText.setValue(editTextDrawEnabledLambdaValue);
                    }
                }
            }
        }
    };

}
