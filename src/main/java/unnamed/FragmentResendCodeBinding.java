/*
 * Binds the resend-code form to a ResendCodeViewModel and a Resource. The presenter's validator
 * supplies LiveData for a phone number, a new password and two error string ids, which fill
 * codeInput, phoneInput, timerText and messageText, while the resource's status shows or hides the
 * progress bar. Setters and LiveData callbacks only set bits in dirtyFlags and call requestRebind.
 * executeBindings later takes and clears those bits and touches only the views they select. Typed
 * text flows back through two InverseBindingListeners into the validator's LiveData, and
 * submitButton clicks reach presenter.submit() through one shared OnClickListener.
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

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.generated.callback.OnClickListener;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.forgot_password.resend_code.ResendCodeValidator;
import com.cynovia.loyaltyapp.mauritius.modules.forgot_password.resend_code.ResendCodeViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * dirtyFlags bits: 1 phone error, 2 phone number, 4 password error, 8 new password, 0x10
 * presenter, 0x20 resource, 0x40 full rebind.
 */
public class FragmentResendCodeBinding extends ResendCodeBinding implements OnClickListener.Listener
{

    /**
     * There are no included layouts, so hasPendingBindings() checks only this binding's own flags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding tag to their slot in the array built by
     * mapBindings. It is filled once in the static block below, before any instance is built.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Copies codeInput text into the validator's phone number. The edit is dropped when the
     * presenter, validator or field is null.
     */
    private InverseBindingListener otpListener = new InverseBindingListener()
    {
        @Override
        public void onChange()
        {
            // The text is read before the presenter is checked. When the chain below breaks, the
            // text is simply not stored, and the view keeps what the user typed.
            String text = TextViewBindingAdapter.getTextString(FragmentResendCodeBinding.this.codeInput);
            ResendCodeViewModel presenter = FragmentResendCodeBinding.this.mPresenter;
            if (presenter != null)
            {
                ResendCodeValidator validator = presenter.getValidator();
                if (validator != null)
                {
                    MutableLiveData<String> phoneNumber = validator.getPhoneNumber();
                    if (phoneNumber != null)
                    {
                        // Because executeBindings registers this LiveData as local field 1, the
                        // change can come back through onFieldChange and set bit 2.
                        // TextViewBindingAdapter.setText leaves codeInput alone when its text
                        // already matches, so the round trip does not loop.
                        phoneNumber.setValue(text);
                    }
                }
            }
        }
    };
    /**
     * Copies phoneInput text into the validator's new password, with the same null checks.
     * executeBindings()
     * writes that value back into phoneInput.
     */
    private InverseBindingListener resendListener = new InverseBindingListener()
    {
        @Override
        public void onChange()
        {
            String text = TextViewBindingAdapter.getTextString(FragmentResendCodeBinding.this.phoneInput);
            ResendCodeViewModel presenter = FragmentResendCodeBinding.this.mPresenter;
            if (presenter != null)
            {
                ResendCodeValidator validator = presenter.getValidator();
                if (validator != null)
                {
                    MutableLiveData<String> newPassword = validator.getNewPassword();
                    if (newPassword != null)
                    {
                        newPassword.setValue(text);
                    }
                }
            }
        }
    };
    /**
     * Starts with all bits set. The constructor's invalidateAll() replaces this with 0x40.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    /**
     * Kept in its own field rather than in the superclass. executeBindings uses it to show the
     * phone error string.
     */
    private final TextView timerText;
    /**
     * A single callback instance shared for the life of the binding. Every click on submitButton
     * goes to _internalCallbackOnClick.
     */
    private final View.OnClickListener clickListener;

    static
    {
        // Views found by id go into slots 8 to 10 of the 11 passed to mapBindings.
        sViewsWithIds.put(R.id.login_form, 8);
        sViewsWithIds.put(R.id.email_login_form, 9);
        sViewsWithIds.put(R.id.otpInputLayout, 10);
    }

    /**
     * Finds the 11 views under root, from binding tags and from sViewsWithIds, and hands the array
     * to the private constructor, which casts each slot.
     */
    public FragmentResendCodeBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0 marks a change. Any other id returns false.
     */
    private boolean onPhoneErrorChanged(MutableLiveData<Integer> liveDatumInteger, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 1L;

                return true;
            }
        }
        return false;
    }

    /**
     * Follows the same fieldId 0 rule as onPhoneErrorChanged but sets bit 4. A true result makes
     * the framework schedule a rebind.
     */
    private boolean onPasswordErrorChanged(MutableLiveData<Integer> liveDatumInteger, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 4L;

                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 2, which in executeBindings only re-reads the phone number and rewrites codeInput.
     */
    private boolean onPhoneNumberChanged(MutableLiveData<String> liveDatumString, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 2L;

                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 8, so the next pass re-reads the new password and rewrites phoneInput.
     */
    private boolean onNewPasswordChanged(MutableLiveData<String> liveDatumString, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 8L;

                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // localFieldId matches the ids passed to updateLiveDataRegistration in executeBindings(): 0 phone error, 1 phone number, 2
        // password error, 3 new password. The 4 given to the superclass constructor equals this
        // count.
        switch (localFieldId)
        {
        case 0:
            // The raw MutableLiveData cast is unchecked. The value type only matters later, when
            // executeBindings casts getValue() to Integer or String.
            return onPhoneErrorChanged((MutableLiveData) object, fieldId);

        case 1:
            return onPhoneNumberChanged((MutableLiveData) object, fieldId);

        case 2:
            return onPasswordErrorChanged((MutableLiveData) object, fieldId);

        case 3:
            return onNewPasswordChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object)
    {
        // Returns true only for the two variable ids this binding takes.
        switch (variableId)
        {
        // 60 matches the id setPresenter passes to notifyPropertyChanged. A value of the wrong
        // type throws ClassCastException here.
        case 60:
            setPresenter((ResendCodeViewModel) object);
            break;

        case 49:
            setResource((Resource) object);
            break;

        default:
            return false;
        }
        return true;
    }

    @Override
    public void setResource(Resource resource)
    {
        // The field is written before the bit is set, so the pass that requestRebind schedules
        // always sees the new resource.
        this.mResource = resource;
        synchronized (this)
        {
            dirtyFlags |= 0x20L;
        }
        // Notifies property listeners on this binding. The views themselves change only through
        // bit 0x20 in executeBindings.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setPresenter(ResendCodeViewModel presenter)
    {
        // Bit 0x10 falls inside every validator mask (95, 81, 80, 82, 84, 88). A new presenter
        // therefore re-registers all four LiveData objects on its validator and refreshes every
        // field, error and focus listener.
        this.mPresenter = presenter;
        synchronized (this)
        {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view)
    {
        // The click id and view are ignored. Without a presenter, a click does nothing.
        ResendCodeViewModel presenter = this.mPresenter;
        boolean flag = presenter != null;
        if (flag)
        {
            presenter.submit();
        }
    }

    @Override
    protected void executeBindings()
    {
        long _dirtyFlags = 0L;
        // Bits are read and cleared under the lock, so updates that arrive during the pass are
        // kept for the next one.
        synchronized (this)
        {
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Both variables are read once outside the lock. A setter that runs mid-pass sets its bit
        // again, so the next pass picks up its value.
        ResendCodeViewModel presenter = this.mPresenter;
        Resource resource = this.mResource;
        // These defaults stay in place when a branch is skipped. Each view write below is guarded
        // by the same mask as the branch that fills its value, so a default never reaches a view
        // unless its branch ran.
        int phoneErrorInteger = 0;
        boolean flag6 = false;
        String phoneInputTextString = null;
        boolean loading = false;
        String phoneErrorText = null;
        boolean flag2 = false;
        boolean flag5 = false;
        View.OnFocusChangeListener codeInputLostFocusListener = null;
        int passwordError = 0;
        ResendCodeValidator validator = null;
        View.OnFocusChangeListener passwordLostFocusListener = null;
        // 95 = 0x40|0x10|0x08|0x04|0x02|0x01. Any change except a resource-only one needs the
        // validator, which is fetched once here.
        if ((_dirtyFlags & 95L) != 0L)
        {
            if (presenter != null)
            {
                // When the presenter is null, validator stays null and every branch below
                // registers null and produces null or 0.
                validator = presenter.getValidator();
            }
            // 81 = 0x40|0x10|0x01. With no validator, null is passed to updateLiveDataRegistration
            // and to safeUnbox.
            if ((_dirtyFlags & 81L) != 0L)
            {
                LiveData phoneErrorCodeObj;
                if (validator != null)
                {
                    phoneErrorCodeObj = validator.getPhoneErrorMessage();
                } else
                {
                    phoneErrorCodeObj = null;
                }
                // Replaces whatever LiveData was observed as local field 0. A null argument only
                // drops the old registration, so stale error updates stop arriving.
                updateLiveDataRegistration(0, phoneErrorCodeObj);
                // safeUnbox turns a null value into 0. For example, a value equal to
                // R.string.empty_string gives flag6 false, so timerText is hidden.
                phoneErrorInteger = safeUnbox(phoneErrorCodeObj != null ? (Integer) phoneErrorCodeObj.getValue() : null);
                // The error text shows only when its string id differs from R.string.empty_string.
                flag6 = phoneErrorInteger != R.string.empty_string;
            }
            // 80 = 0x40|0x10. The focus listeners depend only on the validator, so value changes
            // do not refresh them.
            if ((_dirtyFlags & 80L) != 0L && validator != null)
            {
                codeInputLostFocusListener = validator.getPhoneFocusListener();
                passwordLostFocusListener = validator.getPasswordFocusListener();
            }
            // 82 = 0x40|0x10|0x02. The phone number goes into codeInput, the field otpListener
            // reads.
            if ((_dirtyFlags & 82L) != 0L)
            {
                LiveData liveDatumPhoneInput;
                if (validator != null)
                {
                    liveDatumPhoneInput = validator.getPhoneNumber();
                } else
                {
                    liveDatumPhoneInput = null;
                }
                updateLiveDataRegistration(1, liveDatumPhoneInput);
                if (liveDatumPhoneInput != null)
                {
                    // The cast assumes a String value, matching the MutableLiveData<String> that
                    // otpListener writes into.
                    phoneInputTextString = (String)liveDatumPhoneInput.getValue();
                } else
                {
                    phoneInputTextString = null;
                }
            }
            // 84 = 0x40|0x10|0x04. It drives the text and visibility of passwordLayout.
            if ((_dirtyFlags & 84L) != 0L)
            {
                LiveData liveDatumPasswordError;
                if (validator != null)
                {
                    liveDatumPasswordError = validator.getPasswordErrorMessage();
                } else
                {
                    liveDatumPasswordError = null;
                }
                updateLiveDataRegistration(2, liveDatumPasswordError);
                // A null LiveData or value becomes 0 here, just as on the phone-error path.
                passwordError = safeUnbox(liveDatumPasswordError != null ? (Integer) liveDatumPasswordError.getValue() : null);
                flag2 = passwordError != R.string.empty_string;
            }
            // 88 = 0x40|0x10|0x08. getNewPassword supplies the text written into phoneInput.
            if ((_dirtyFlags & 88L) != 0L)
            {
                LiveData liveDatumNewPasswordError;
                if (validator != null)
                {
                    liveDatumNewPasswordError = validator.getNewPassword();
                } else
                {
                    liveDatumNewPasswordError = null;
                }
                updateLiveDataRegistration(3, liveDatumNewPasswordError);
                if (liveDatumNewPasswordError != null)
                {
                    phoneErrorText = (String)liveDatumNewPasswordError.getValue();
                } else
                {
                    phoneErrorText = null;
                }
            }
        }
        // 96 = 0x40|0x20. A null resource or null status counts as not loading. flag5 makes the
        // progress bar update even when loading is false.
        if ((_dirtyFlags & 96L) != 0L)
        {
            Status status = null;
            if (resource != null)
            {
                status = resource.status;
            }
            // Examples: status LOADING makes the progress bar VISIBLE. Any other status, or no
            // resource at all, makes it GONE.
            loading = status == Status.LOADING;
            flag5 = true;
        }
        if ((_dirtyFlags & 84L) != 0L)
        {
            // messageText shows the password error string and is GONE when the id equals
            // R.string.empty_string.
            messageText.setVisibility(flag2 ? View.VISIBLE : View.GONE);
            messageText.setText(passwordError);
        }
        if ((_dirtyFlags & 81L) != 0L)
        {
            timerText.setVisibility(flag6 ? View.VISIBLE : View.GONE);
            // setText(int) resolves the value as a string resource id.
            timerText.setText(phoneErrorInteger);
        }
        // The click listener, watchers and toggle description are set only on a full rebind.
        if ((_dirtyFlags & 64L) != 0L)
        {
            submitButton.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(codeInput, null, null, null, otpListener);
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, resendListener);
            TextInputLayout textinputlayout = phoneLayout;
            // The description is read from the layout's own resources.
            textinputlayout.setPasswordVisibilityToggleContentDescription(textinputlayout.getResources().getString(R.string.passwordToggleTextTalkBack));
        }
        if ((_dirtyFlags & 82L) != 0L)
        {
            // Uses the adapter's setText so an unchanged value does not reset the field while the
            // user types.
            TextViewBindingAdapter.setText(codeInput, phoneInputTextString);
        }
        if ((_dirtyFlags & 80L) != 0L)
        {
            // Null listeners are passed when no validator is present.
            codeInput.setOnFocusChangeListener(codeInputLostFocusListener);
            phoneInput.setOnFocusChangeListener(passwordLostFocusListener);
        }
        if ((_dirtyFlags & 88L) != 0L)
        {
            // Writes the new password LiveData value into phoneInput, the field resendListener
            // reads.
            TextViewBindingAdapter.setText(phoneInput, phoneErrorText);
        }
        if (flag5)
        {
            // Runs only when bit 0x20 or 0x40 was set, because flag5 stays false otherwise.
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Any set bit counts as pending, including the initial -1 before invalidateAll runs.
            if (dirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns rather than ORs, leaving only the full-rebind bit.
            dirtyFlags = 64L;
        }
        // Schedules executeBindings. The pass then wires the listeners, since only bit 0x40 is
        // set.
        requestRebind();
    }

    private FragmentResendCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The slot numbers in these casts must match the binding slots. Slot 0 is the root and
        // slot 2 the timer text.
        super(bindingComponent, root, 4, (LinearLayout) bindings[9], (TextView) bindings[5], (ScrollView) bindings[8],
                (Button) bindings[6], (EditText) bindings[1], (TextInputLayout) bindings[10], (EditText) bindings[4],
                (TextInputLayout) bindings[3], (ProgressBar) bindings[7]);
        // Clears the binding tags that mapBindings used to locate these views.
        messageText.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        timerText = (TextView) bindings[2];
        timerText.setTag(null);
        submitButton.setTag(null);
        codeInput.setTag(null);
        phoneInput.setTag(null);
        phoneLayout.setTag(null);
        progressBar.setTag(null);
        // Associates this binding with root, so the binding can be looked up from its root view.
        setRootTag(root);
        // Assigned before invalidateAll() so any rebind from then on sees it. The click callback
        // ignores its id 1.
        clickListener = new OnClickListener(this, 1);
        // Must run last: it sets bit 0x40 and requests the first pass, which reads clickListener
        // and both inverse listeners.
        invalidateAll();
    }
}
