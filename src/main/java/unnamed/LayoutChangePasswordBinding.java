/*
 * Wires the change-password dialog to its view model in both directions. Setters and LiveData
 * changes set dirty bits and schedule a rebind. executeBindings then subscribes to the form's four
 * LiveData and pushes their values into the fields and error labels. It also installs the focus
 * listeners, the text watcher and the submit click, and shows the progress bar while the resource
 * is loading. Edits flow back through the two InverseBindingListeners, which write the field text
 * into the form's LiveData. The form is always reached through viewModel.getFormViewModel(), so
 * without a view model the fields are left as they are and both error labels are hidden.
 */
package unnamed;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cynovia.loyaltyapp.mauritius.generated.callback.OnClickListener;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.changepassword.ChangePasswordViewModel;

/**
 * Binds layout_change_password: both password fields two-way to the form, their errors, the
 * submit button and the progress bar. Dirty bits: 1 old password, 2 new password, 4 old error,
 * 8 new error, 16 view model, 32 resource, 64 full rebind.
 */
public class LayoutChangePasswordBinding extends ChangePasswordDialogBinding implements OnClickListener.Listener {
    /**
     * Starts at -1 with every bit set; the constructor's invalidateAll then narrows it to 64.
     */
    private long dirtyFlags = -1L;
    private final View.OnClickListener clickListener;
    /**
     * Holds the watcher last applied to newPasswordField. Each pass hands it to
     * BindingAdapters.swapWatcher and stores whatever that returns.
     */
    private TextWatcher appliedNewPasswordWatcher;

    /**
     * Installed through setTextWatcher in the full-rebind pass, so it runs on each text change. It
     * copies the old-password text into the form's LiveData and does nothing while there is no
     * view model or form.
     */
    private final InverseBindingListener oldPasswordListener = () -> {
        ChangePasswordViewModel form = viewModel == null ? null : viewModel.getFormViewModel();
        if (form != null) {
            form.getOldPassword().setValue(TextViewBindingAdapter.getTextString(oldPasswordField));
        }
    };

    /**
     * The same for the new-password field and the form's newPassword LiveData.
     */
    private final InverseBindingListener newPasswordListener = () -> {
        ChangePasswordViewModel form = viewModel == null ? null : viewModel.getFormViewModel();
        if (form != null) {
            form.getNewPassword().setValue(TextViewBindingAdapter.getTextString(newPasswordField));
        }
    };

    public LayoutChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots with no id map: slot 0 is the root, and slots 1 to 6 are the fields, errors,
        // button and progress bar in the order the super call reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private LayoutChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 4 reserves the observable slots 0 to 3 that executeBindings registers:
        // old password, new password, old error and new error.
        super(bindingComponent, root, 4, (EditText) bindings[1], (TextView) bindings[2], (EditText) bindings[3],
                (TextView) bindings[4], (Button) bindings[5], (ProgressBar) bindings[6]);
        ((View) bindings[0]).setTag(null);
        oldPasswordField.setTag(null);
        oldPasswordError.setTag(null);
        newPasswordField.setTag(null);
        newPasswordError.setTag(null);
        submitButton.setTag(null);
        progressBar.setTag(null);
        setRootTag(root);
        // Source id 1 is the only click source, and _internalCallbackOnClick ignores the id.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (60 == variableId) {
            // Id 60 is the view model and 49 the resource; each setter notifies observers under
            // the same id.
            setViewModel((PasswordChangeViewModel) variable);
        } else if (49 == variableId) {
            setResource((Resource) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(PasswordChangeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 makes the next pass re-register the form's LiveData and redo every view that
            // depends on the form.
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setResource(Resource resource) {
        this.resource = resource;
        synchronized (this) {
            // Bit 32 affects only the progress bar, through mask 96.
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reacts only to whole-value changes (fieldId 0) of the four registered LiveData. For
        // example, localFieldId 2, the old-password error, sets bit 1 << 2 = 4, so only the
        // mask-84 block reruns. Returning true lets ViewDataBinding schedule the rebind.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // A click with no view model set is dropped.
        if (viewModel != null) {
            viewModel.submit();
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and gets its own pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ChangePasswordViewModel form = viewModel == null ? null : viewModel.getFormViewModel();
        // Mask 80 is bit 16 (view model) plus bit 64 (full rebind). Whenever the form may have
        // changed, this re-registers the four LiveData in slots 0 to 3 and reinstalls the focus
        // listeners and the watcher. A null form unregisters them and clears the listeners.
        if ((flags & 80L) != 0L) {
            MutableLiveData<String> oldPassword = form == null ? null : form.getOldPassword();
            updateLiveDataRegistration(0, oldPassword);
            MutableLiveData<String> newPassword = form == null ? null : form.getNewPassword();
            updateLiveDataRegistration(1, newPassword);
            MutableLiveData<String> oldError = form == null ? null : form.getOldPasswordError();
            updateLiveDataRegistration(2, oldError);
            MutableLiveData<String> newError = form == null ? null : form.getNewPasswordError();
            updateLiveDataRegistration(3, newError);
            oldPasswordField.setOnFocusChangeListener(form == null ? null : form.getOldPasswordFocusListener());
            appliedNewPasswordWatcher = BindingAdapters.swapWatcher(newPasswordField, appliedNewPasswordWatcher, form == null ? null : form.getNewPasswordWatcher());
            newPasswordField.setOnFocusChangeListener(form == null ? null : form.getNewPasswordFocusListener());
        }
        // Mask 81 adds bit 1, so a change to oldPassword alone rewrites only this field.
        // TextViewBindingAdapter.setText skips text that is already equal, so the value the
        // inverse listener just wrote back does not reset the cursor.
        if ((flags & 81L) != 0L && form != null) {
            TextViewBindingAdapter.setText(oldPasswordField, form.getOldPassword().getValue());
        }
        // Mask 82 adds bit 2, the newPassword slot, in the same way.
        if ((flags & 82L) != 0L && form != null) {
            TextViewBindingAdapter.setText(newPasswordField, form.getNewPassword().getValue());
        }
        // Masks 84 and 88 add the error bits 4 and 8; with no form the label gets null and is
        // hidden.
        if ((flags & 84L) != 0L) {
            showError(oldPasswordError, form == null ? null : form.getOldPasswordError().getValue());
        }
        if ((flags & 88L) != 0L) {
            showError(newPasswordError, form == null ? null : form.getNewPasswordError().getValue());
        }
        // Bit 64 is set only by invalidateAll, so the inverse listeners and the click listener are
        // installed once per full rebind, not on every field change.
        if ((flags & 64L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(oldPasswordField, null, null, null, oldPasswordListener);
            TextViewBindingAdapter.setTextWatcher(newPasswordField, null, null, null, newPasswordListener);
            submitButton.setOnClickListener(clickListener);
        }
        // Mask 96 covers bit 32 (resource) or bit 64 (full rebind). Only Status.LOADING shows the
        // bar; a null resource or any other status makes it GONE, which also frees its space.
        if ((flags & 96L) != 0L) {
            boolean loading = resource != null && resource.status == Status.LOADING;
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A null or empty error hides the label: "" gives GONE, while "Too short" gives VISIBLE with
     * that text.
     */
    private static void showError(TextView view, String error) {
        view.setText(error);
        view.setVisibility(error == null || error.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
