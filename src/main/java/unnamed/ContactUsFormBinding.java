/*
 * Binds a contact form layout to a ContactUsViewState, its ContactUsViewModel, a Resource and a
 * click handler through Android data binding. Setters and LiveData callbacks only OR bits into
 * dirtyFlags and ask for a rebind. executeBindings later takes a snapshot of those bits and writes
 * only the matching values into views. Text flows both ways: LiveData strings fill five EditTexts,
 * and inverse listeners copy edits back into the same LiveData. Error LiveData values become
 * string resources shown in six TextViews, and three click listeners route by source id to the
 * handler.
 */
package unnamed;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.contactus.ContactUsFragment;
import com.cynovia.loyaltyapp.mauritius.contactus.ContactUsViewModel;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;

/**
 * Implements ClickHandler so the three BindingClickListener instances can call back into onClick
 * with their source ids 1 to 3.
 */
public class ContactUsFormBinding extends FragmentContactUsBinding implements BindingClickListener.ClickHandler {

    /**
     * No layouts are included, so mapBindings gets null here and hasPendingBindings only has to
     * check this binding's own flags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no binding expressions take binding-array slots 20 to 31. Slots
        // 0 to 19 are tagged views that carry expressions, which is why the constructor clears
        // their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kenya_content, 20);
        sViewsWithIds.put(R.id.block_phone_number, 21);
        sViewsWithIds.put(R.id.generalQueriesText, 22);
        sViewsWithIds.put(R.id.tv_alternate_form_message, 23);
        sViewsWithIds.put(R.id.enquiryTypeNewLyt, 24);
        sViewsWithIds.put(R.id.spinnerShadow, 25);
        sViewsWithIds.put(R.id.firstName, 26);
        sViewsWithIds.put(R.id.lastName, 27);
        sViewsWithIds.put(R.id.email, 28);
        sViewsWithIds.put(R.id.lyt_country_code, 29);
        sViewsWithIds.put(R.id.countryCode, 30);
        sViewsWithIds.put(R.id.float_edit_description, 31);
    }

    private final ScrollView scrollView;

    private final TextView messageView;

    private final TextView titleView;

    private final TextView labelView;

    private final TextView captionView;

    private final TextView counterView;

    private final TextView hintView;

    private final View.OnClickListener backClickListener;

    private final View.OnClickListener submitClickListener;

    private final View.OnClickListener resetClickListener;

    /**
     * Each of these five fields holds the watcher last attached to its EditText. executeBindings
     * passes it back to swapWatcher as the previous watcher on the next view-model change, then
     * stores the result.
     */
    private TextWatcher boundEmailInputWatcher;

    private TextWatcher boundMessageWatcher;

    private TextWatcher boundEmailWatcher;

    private TextWatcher boundCommentWatcher;

    private TextWatcher boundDescriptionWatcher;
    /**
     * Bits 0x1 to 0x400 stand for the eleven LiveData slots, 0x800 for the handler, 0x1000 for the
     * resource, 0x2000 for the view model and 0x4000 for a full refresh. The -1 start value is
     * replaced by 0x4000 when the constructor calls invalidateAll. Every reader and writer holds
     * synchronized(this).
     */
    private long dirtyFlags = -1L;

    public ContactUsFormBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 32 as the total view count, which is the highest slot used in sViewsWithIds, 31,
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private ContactUsFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 sets how many local observable slots the base class allocates, matching the
        // LiveData ids 0 to 10 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 11
                , (TableLayout) bindings[21], (EditText) bindings[30]
                , (TextInputLayout) bindings[28], (EditText) bindings[12]
                , (TextView) bindings[5], (Spinner) bindings[3]
                , (Spinner) bindings[6], (LinearLayout) bindings[24]
                , (TextInputLayout) bindings[26], (EditText) bindings[8]
                , (TextInputLayout) bindings[31], (TextView) bindings[22]
                , (LinearLayout) bindings[20], (TextInputLayout) bindings[27],
                (EditText) bindings[10], (LinearLayout) bindings[29]
                , (EditText) bindings[14], (TextView) bindings[2]
                , (TextView) bindings[1], (EditText) bindings[16]
                , (ProgressBar) bindings[19], (Button) bindings[18]
                , (View) bindings[25], (View) bindings[4]
                , (TextView) bindings[23]
        );
        // initialize components
        emailProfileEditText.setTag(null);
        // The layout tags only let mapBindings find these views. They are cleared once each view
        // is captured in a field.
        titleText.setTag(null);
        topicSpinner.setTag(null);
        subjectSpinner.setTag(null);
        messageEditText.setTag(null);
        emailEditText.setTag(null);
        // Slot 0 is the root ScrollView. setRootTag marks the root so the binding can be found
        // again from that view.
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        messageView = (TextView) bindings[11];
        messageView.setTag(null);
        titleView = (TextView) bindings[13];
        titleView.setTag(null);
        labelView = (TextView) bindings[15];
        labelView.setTag(null);
        captionView = (TextView) bindings[17];
        captionView.setTag(null);
        counterView = (TextView) bindings[7];
        counterView.setTag(null);
        hintView = (TextView) bindings[9];
        hintView.setTag(null);
        commentEditText.setTag(null);
        errorText.setTag(null);
        counterText.setTag(null);
        descriptionEditText.setTag(null);
        loadingBar.setTag(null);
        submitButton.setTag(null);
        dividerBottom.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new BindingClickListener(this, 1);
        submitClickListener = new BindingClickListener(this, 2);
        resetClickListener = new BindingClickListener(this, 3);
        // Sets bit 0x4000, so the first executeBindings pass installs listeners, fixes visibility
        // and fills every field.
        invalidateAll();
    }


    /**
     * Called through onFieldChange for local id 1. Only fieldId 0 marks the bit. Returning true
     * tells the base class the binding is dirty, so it schedules a rebind. The other ten handlers
     * below follow the same pattern with their own bit.
     */
    private boolean onFirstNameBitChanged(MutableLiveData<Integer> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Local id 9. Bit 0x200 drives the counterView error text and visibility.
     */
    private boolean onSubmitBitChanged(MutableLiveData<Integer> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * Local id 10. Bit 0x400 drives the hintView error text and visibility.
     */
    private boolean onResetBitChanged(MutableLiveData<Integer> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        return true;
    }

    private boolean onPhoneBitChanged(MutableLiveData<Integer> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onCountryBitChanged(MutableLiveData<Integer> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        return true;
    }

    private boolean onEmailBitChanged(MutableLiveData<Integer> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Local id 4 is a String LiveData. Bit 0x10 rewrites emailProfileEditText.
     */
    private boolean onDescriptionBitChanged(MutableLiveData<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onFirstNameTextChanged(MutableLiveData<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onTitleTextChanged(MutableLiveData<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        return true;
    }

    private boolean onLastNameTextChanged(MutableLiveData<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onLabelTextChanged(MutableLiveData<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local id registered in executeBindings to its handler. Id n always sets bit 1
        // << n, so id 6 sets 0x40 and id 10 sets 0x400. Unknown ids return false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0:
                return onFirstNameTextChanged((MutableLiveData<String>) object, fieldId);
            case 1:
                return onFirstNameBitChanged((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onLastNameTextChanged((MutableLiveData<String>) object, fieldId);
            case 3:
                return onPhoneBitChanged((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onDescriptionBitChanged((MutableLiveData<String>) object, fieldId);
            case 5:
                return onLabelTextChanged((MutableLiveData<String>) object, fieldId);
            case 6:
                return onEmailBitChanged((MutableLiveData<Integer>) object, fieldId);
            case 7:
                return onCountryBitChanged((MutableLiveData<Integer>) object, fieldId);
            case 8:
                return onTitleTextChanged((MutableLiveData<String>) object, fieldId);
            case 9:
                return onSubmitBitChanged((MutableLiveData<Integer>) object, fieldId);
            case 10:
                return onResetBitChanged((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The numeric ids are the same ones each setter passes to notifyPropertyChanged. Any other
        // id returns false, telling the caller the variable does not belong to this layout.
        boolean variableSet = true;
        if (7 == variableId) {
            setHandler((ContactUsFragment.ContactUsClickHandler) variable);
        } else if (49 == variableId) {
            setResource((Resource) variable);
        } else if (60 == variableId) {
            setViewModel((ContactUsViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(ContactUsFragment.ContactUsClickHandler Handler) {
        this.handler = Handler;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setResource(Resource Resource) {
        this.resource = Resource;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ContactUsViewState ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        switch (sourceId) {
            case 1: {
                ContactUsFragment.ContactUsClickHandler clickHandler = handler;
                if (clickHandler != null) {
                    clickHandler.dialSecondContact();
                }
                break;
            }
            case 2: {
                ContactUsFragment.ContactUsClickHandler clickHandler = handler;
                if (clickHandler != null) {
                    clickHandler.dialFirstContact();
                }
                break;
            }
            case 3: {
                ContactUsFragment.ContactUsClickHandler clickHandler = handler;
                if (clickHandler != null) {
                    clickHandler.sendEmailDebounced();
                }
                break;
            }
        }
    }


    @Override
    protected void executeBindings() {
        // The snapshot is taken and cleared under the lock. Bits set while this pass runs stay in
        // the field for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Resource resource = this.resource;
        ContactUsViewState viewModel = this.viewModel;

        // 0x5000 covers the resource setter and a full refresh. A resource with status LOADING
        // makes the flag true. A null resource compares null with LOADING and gives false, which
        // hides the bar.
        boolean resourceChanged = (dirtyFlags & 0x5000L) != 0;
        boolean resourceStatusLoading = resourceChanged
                && (resource != null ? resource.status : null) == Status.LOADING;

        // These defaults only reach views when their block ran, because each view write below uses
        // the same mask as the block that computes its value.
        String emailInputText = null;
        String messageText = null;
        String emailText = null;
        String commentText = null;
        String descriptionText = null;
        TextWatcher emailInputWatcher = null;
        TextWatcher messageWatcher = null;
        TextWatcher emailWatcher = null;
        TextWatcher commentWatcher = null;
        TextWatcher descriptionWatcher = null;
        int emailErrorRes = 0;
        boolean emailErrorVisible = false;
        int emailInputErrorRes = 0;
        boolean emailInputErrorVisible = false;
        int commentErrorRes = 0;
        boolean commentErrorVisible = false;
        int descriptionErrorRes = 0;
        boolean descriptionErrorVisible = false;
        int subjectErrorRes = 0;
        boolean subjectErrorVisible = false;
        int messageErrorRes = 0;
        boolean messageErrorVisible = false;

        // 0x67ff covers bits 0x1 to 0x400 plus the view model and full refresh. A lone handler or
        // resource change skips every model lookup.
        if ((dirtyFlags & 0x67ffL) != 0) {
            ContactUsViewModel formModel = null;
            if (viewModel != null) {
                formModel = viewModel.getModel();
            }

            // When only the first-name LiveData emits, dirtyFlags is 0x1, so this block alone runs
            // here. Only messageEditText is then rewritten, at the matching 0x6001 check below.
            if ((dirtyFlags & 0x6001L) != 0) {
                LiveData messageTextData = formModel != null ? formModel.getFirstName() : null;
                // Registering a null LiveData drops any earlier observer for slot 0. A state
                // without a model therefore stops feeding this field.
                updateLiveDataRegistration(0, messageTextData);
                if (messageTextData != null) {
                    messageText = (String) messageTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                LiveData emailInputErrorData = formModel != null ? formModel.getEmailError() : null;
                updateLiveDataRegistration(1, emailInputErrorData);
                // Visibility comes from comparing the resource id with R.string.empty_string. An
                // error that maps to that resource hides titleView.
                emailInputErrorRes = BindingAdapters.getErrorStringRes(
                        emailInputErrorData != null ? (Integer) emailInputErrorData.getValue() : null);
                emailInputErrorVisible = emailInputErrorRes != R.string.empty_string;
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                LiveData descriptionTextData = formModel != null ? formModel.getMessage() : null;
                updateLiveDataRegistration(2, descriptionTextData);
                if (descriptionTextData != null) {
                    descriptionText = (String) descriptionTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                LiveData emailErrorData = formModel != null ? formModel.getLastNameError() : null;
                updateLiveDataRegistration(3, emailErrorData);
                emailErrorRes = BindingAdapters.getErrorStringRes(
                        emailErrorData != null ? (Integer) emailErrorData.getValue() : null);
                emailErrorVisible = emailErrorRes != R.string.empty_string;
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                LiveData emailInputTextData = formModel != null ? formModel.getEmail() : null;
                updateLiveDataRegistration(4, emailInputTextData);
                if (emailInputTextData != null) {
                    emailInputText = (String) emailInputTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                LiveData commentTextData = formModel != null ? formModel.getMobileNumber() : null;
                updateLiveDataRegistration(5, commentTextData);
                if (commentTextData != null) {
                    commentText = (String) commentTextData.getValue();
                }
            }
            // The watchers come from plain getters, not LiveData. They are refetched only on a
            // view-model change or full refresh, never on a text change.
            if ((dirtyFlags & 0x6000L) != 0 && formModel != null) {
                emailInputWatcher = formModel.getEmailWatcher();
                messageWatcher = formModel.getFirstNameWatcher();
                commentWatcher = formModel.getMobileWatcher();
                descriptionWatcher = formModel.getMessageWatcher();
                emailWatcher = formModel.getLastNameWatcher();
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                LiveData commentErrorData = formModel != null ? formModel.getMobileError() : null;
                updateLiveDataRegistration(6, commentErrorData);
                commentErrorRes = BindingAdapters.getErrorStringRes(
                        commentErrorData != null ? (Integer) commentErrorData.getValue() : null);
                commentErrorVisible = commentErrorRes != R.string.empty_string;
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                LiveData descriptionErrorData = formModel != null ? formModel.getMessageError() : null;
                updateLiveDataRegistration(7, descriptionErrorData);
                descriptionErrorRes = BindingAdapters.getErrorStringRes(
                        descriptionErrorData != null ? (Integer) descriptionErrorData.getValue() : null);
                descriptionErrorVisible = descriptionErrorRes != R.string.empty_string;
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                LiveData emailTextData = formModel != null ? formModel.getLastName() : null;
                updateLiveDataRegistration(8, emailTextData);
                if (emailTextData != null) {
                    emailText = (String) emailTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                LiveData subjectErrorData = formModel != null ? formModel.getEnquiryTypeError() : null;
                updateLiveDataRegistration(9, subjectErrorData);
                subjectErrorRes = BindingAdapters.getErrorStringRes(
                        subjectErrorData != null ? (Integer) subjectErrorData.getValue() : null);
                subjectErrorVisible = subjectErrorRes != R.string.empty_string;
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                LiveData messageErrorData = formModel != null ? formModel.getFirstNameError() : null;
                updateLiveDataRegistration(10, messageErrorData);
                messageErrorRes = BindingAdapters.getErrorStringRes(
                        messageErrorData != null ? (Integer) messageErrorData.getValue() : null);
                messageErrorVisible = messageErrorRes != R.string.empty_string;
            }
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text already matches. This
            // stops the two-way loop from rewriting text that an inverse listener has just stored.
            TextViewBindingAdapter.setText(this.emailProfileEditText, emailInputText);
        }
        // The swap runs under the same 0x6000 mask that fetched the watchers. A null model
        // therefore swaps in null watchers for all five EditTexts.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.boundEmailInputWatcher = BindingAdapters.swapWatcher(this.emailProfileEditText, this.boundEmailInputWatcher, emailInputWatcher);
            this.boundMessageWatcher = BindingAdapters.swapWatcher(this.messageEditText, this.boundMessageWatcher, messageWatcher);
            this.boundEmailWatcher = BindingAdapters.swapWatcher(this.emailEditText, this.boundEmailWatcher, emailWatcher);
            this.boundCommentWatcher = BindingAdapters.swapWatcher(this.commentEditText, this.boundCommentWatcher, commentWatcher);
            this.boundDescriptionWatcher = BindingAdapters.swapWatcher(this.descriptionEditText, this.boundDescriptionWatcher, descriptionWatcher);
        }
        // Runs only after invalidateAll. It attaches the five inverse listeners and sets the fixed
        // visibility of titleText, topicSpinner, subjectSpinner and dividerBottom. It also wires
        // clicks: errorText to source 2, counterText to source 1 and submitButton to source 3.
        if ((dirtyFlags & 0x4000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailProfileEditText, null, null, null, firstFieldSyncListener);
            BindingAdapters.setVisible(this.titleText, true);
            BindingAdapters.setVisible(this.topicSpinner, false);
            BindingAdapters.setVisible(this.subjectSpinner, true);
            TextViewBindingAdapter.setTextWatcher(this.messageEditText, null, null, null, secondFieldSyncListener);
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, thirdFieldSyncListener);
            TextViewBindingAdapter.setTextWatcher(this.commentEditText, null, null, null, fourthFieldSyncListener);
            this.errorText.setOnClickListener(submitClickListener);
            this.counterText.setOnClickListener(backClickListener);
            TextViewBindingAdapter.setTextWatcher(this.descriptionEditText, null, null, null, fifthFieldSyncListener);
            this.submitButton.setOnClickListener(resetClickListener);
            BindingAdapters.setVisible(this.dividerBottom, false);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            TextViewBindingAdapter.setText(this.messageEditText, messageText);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            TextViewBindingAdapter.setText(this.emailEditText, emailText);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            // The error views pair with LiveData as follows: messageView uses getLastNameError,
            // titleView getEmailError, labelView getMobileError, captionView getMessageError,
            // counterView getEnquiryTypeError and hintView getFirstNameError.
            BindingAdapters.setVisible(this.messageView, emailErrorVisible);
            this.messageView.setText(emailErrorRes);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            BindingAdapters.setVisible(this.titleView, emailInputErrorVisible);
            this.titleView.setText(emailInputErrorRes);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            BindingAdapters.setVisible(this.labelView, commentErrorVisible);
            this.labelView.setText(commentErrorRes);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            BindingAdapters.setVisible(this.captionView, descriptionErrorVisible);
            this.captionView.setText(descriptionErrorRes);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            BindingAdapters.setVisible(this.counterView, subjectErrorVisible);
            this.counterView.setText(subjectErrorRes);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            BindingAdapters.setVisible(this.hintView, messageErrorVisible);
            this.hintView.setText(messageErrorRes);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            TextViewBindingAdapter.setText(this.commentEditText, commentText);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionEditText, descriptionText);
        }
        if (resourceChanged) {
            // resourceStatusLoading is only computed under the same 0x5000 test, so the bar is
            // never set from a stale default.
            BindingAdapters.setVisible(this.loadingBar, resourceStatusLoading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them. 0x4000 alone still passes every mask in
            // executeBindings, because each mask contains it, so the next pass rewrites
            // everything.
            dirtyFlags = 0x4000L;
        }
        requestRebind();
    }


    // Two-way binding listeners: copy the edited text back into the view model
    private InverseBindingListener firstFieldSyncListener = new InverseBindingListener() {
        // These listeners are field initializers, which run before the constructor body, so they
        // already exist when invalidateAll triggers the block that installs them.
        @Override
        public void onChange() {
            // Reads the current text and stores it in the matching LiveData, doing nothing if the
            // state, model or field is null. This one maps emailProfileEditText to getEmail, so
            // the store fires local id 4, and the rebind that follows sees unchanged text.
            java.lang.String viewModelNameReference = TextViewBindingAdapter.getTextString(emailProfileEditText);
            ContactUsViewState state = viewModel;
            if (state != null) {
                ContactUsViewModel formModel = state.getModel();
                if (formModel != null) {
                    MutableLiveData<String> field = formModel.getEmail();
                    if (field != null) {
                        field.setValue(viewModelNameReference);
                    }
                }
            }
        }
    };
    /**
     * Copies messageEditText into getFirstName, which is observed as local id 0.
     */
    private InverseBindingListener secondFieldSyncListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String viewModelMessageCounter = TextViewBindingAdapter.getTextString(messageEditText);
            ContactUsViewState state = viewModel;
            if (state != null) {
                ContactUsViewModel formModel = state.getModel();
                if (formModel != null) {
                    MutableLiveData<String> field = formModel.getFirstName();
                    if (field != null) {
                        field.setValue(viewModelMessageCounter);
                    }
                }
            }
        }
    };
    /**
     * Copies emailEditText into getLastName, which is observed as local id 8.
     */
    private InverseBindingListener thirdFieldSyncListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String viewModelMessageReference = TextViewBindingAdapter.getTextString(emailEditText);
            ContactUsViewState state = viewModel;
            if (state != null) {
                ContactUsViewModel formModel = state.getModel();
                if (formModel != null) {
                    MutableLiveData<String> field = formModel.getLastName();
                    if (field != null) {
                        field.setValue(viewModelMessageReference);
                    }
                }
            }
        }
    };
    /**
     * Copies commentEditText into getMobileNumber, which is observed as local id 5.
     */
    private InverseBindingListener fourthFieldSyncListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String viewModelLabel = TextViewBindingAdapter.getTextString(commentEditText);
            ContactUsViewState state = viewModel;
            if (state != null) {
                ContactUsViewModel formModel = state.getModel();
                if (formModel != null) {
                    MutableLiveData<String> field = formModel.getMobileNumber();
                    if (field != null) {
                        field.setValue(viewModelLabel);
                    }
                }
            }
        }
    };
    /**
     * Copies descriptionEditText into getMessage, which is observed as local id 2.
     */
    private InverseBindingListener fifthFieldSyncListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String viewModelMobileNumberReference = TextViewBindingAdapter.getTextString(descriptionEditText);
            ContactUsViewState state = viewModel;
            if (state != null) {
                ContactUsViewModel formModel = state.getModel();
                if (formModel != null) {
                    MutableLiveData<String> field = formModel.getMessage();
                    if (field != null) {
                        field.setValue(viewModelMobileNumberReference);
                    }
                }
            }
        }
    };
}
