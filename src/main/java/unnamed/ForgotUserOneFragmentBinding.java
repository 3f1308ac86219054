/*
 * Every change sets a bit in one mask under the object lock. LiveData changes arrive through
 * onFieldChange, which maps slot n to bit 1 << n, and the view-model and resource setters add 32
 * and 64. executeBindings clears the mask and re-registers all five LiveData slots only when the
 * view model changes or on a full rebind. It then updates each view whose bits intersect the mask.
 * Text edits go back to the form through two inverse listeners, and taps reach the handler or view
 * model by callback id.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.generated.callback.OnClickListener;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.forgotusername.firstscreen.ForgotUserOneFormState;
import com.cynovia.loyaltyapp.mauritius.modules.forgotusername.firstscreen.ForgotUserOneFragment;

import java.util.Date;

/**
 * Binds fragment_forgot_user_one: date of birth (tap opens the picker), dial code and mobile number
 * two-way to the form, their errors, submit and progress. Dirty bits: 1 dob, 2 dial code, 4 mobile,
 * 8 dob error, 16 mobile error, 32 view model, 64 resource, 128 full rebind.
 */
public class ForgotUserOneFragmentBinding extends ForgotUserOneBinding implements OnClickListener.Listener {
    /**
     * Starts as all ones until the constructor's invalidateAll sets 128.
     */
    private long dirtyFlags = -1L;
    /**
     * Id 1 routes to the date-picker handler and id 2 to submit. Both go through
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener dobClickListener;
    private final View.OnClickListener submitClickListener;

    /**
     * Writes the typed dial code into the form's country-code LiveData. That fires onFieldChange
     * for slot 1 and sets bit 2, which sets the same text back in the next pass.
     */
    private final InverseBindingListener countryCodeListener = () -> {
        ForgotUserOneFormState form = viewModel == null ? null : viewModel.getFormState();
        if (form != null) {
            form.getCountryCode().setValue(TextViewBindingAdapter.getTextString(countryCodeInput));
        }
    };

    private final InverseBindingListener mobileListener = () -> {
        ForgotUserOneFormState form = viewModel == null ? null : viewModel.getFormState();
        if (form != null) {
            form.getMobileNumber().setValue(TextViewBindingAdapter.getTextString(mobileInput));
        }
    };

    public ForgotUserOneFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and the seven views at 1 to 7. There are no includes and no
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private ForgotUserOneFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed slots: 0 date of birth, 1 dial code, 2 mobile number, 3 date-of-birth
        // error, 4 mobile error.
        super(bindingComponent, root, 5, (EditText) bindings[1], (TextView) bindings[2], (EditText) bindings[3],
                (EditText) bindings[4], (TextView) bindings[5], (Button) bindings[6], (ProgressBar) bindings[7]);
        ((View) bindings[0]).setTag(null);
        dobInput.setTag(null);
        dobError.setTag(null);
        countryCodeInput.setTag(null);
        mobileInput.setTag(null);
        mobileError.setTag(null);
        submitButton.setTag(null);
        progressBar.setTag(null);
        setRootTag(root);
        dobClickListener = new OnClickListener(this, 1);
        submitClickListener = new OnClickListener(this, 2);
        // Comes last, after both click listeners exist, because the full pass reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 128L;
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
        // Uses the same binding ids as the forgot-password binding: 60 for the view model, 49 for
        // the resource.
        if (60 == variableId) {
            setViewModel((ForgotUserOneViewModel) variable);
        } else if (49 == variableId) {
            setResource((Resource) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(ForgotUserOneViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Only stored: the dob tap reads it when it happens.
     */
    @Override
    public void setHandler(ForgotUserOneFragment.DatePickerHandler handler) {
        this.handler = handler;
    }

    @Override
    public void setResource(Resource resource) {
        this.resource = resource;
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a value change (fieldId 0) in slots 0 to 4 counts. For example, slot 3, the
        // date-of-birth error, gives 1 << 3 = 8, and slot 4 gives 16, as listed in the class
        // comment.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Each tap is ignored while its target is null.
        if (sourceId == 1 && handler != null) {
            handler.onDobClicked();
        } else if (sourceId == 2 && viewModel != null) {
            viewModel.submit();
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Read once per pass. A null view model makes every LiveData lookup below null.
        ForgotUserOneFormState form = viewModel == null ? null : viewModel.getFormState();
        // 160 is view model 32 plus full rebind 128. Registrations change only then, and a null
        // argument drops the earlier observation.
        if ((flags & 160L) != 0L) {
            updateLiveDataRegistration(0, form == null ? null : form.getDob());
            updateLiveDataRegistration(1, form == null ? null : form.getCountryCode());
            updateLiveDataRegistration(2, form == null ? null : form.getMobileNumber());
            updateLiveDataRegistration(3, viewModel == null ? null : viewModel.getDobErrorMessage());
            updateLiveDataRegistration(4, viewModel == null ? null : viewModel.getMobileErrorMessage());
        }
        // 161 adds the date-of-birth bit 1. The date shows as day/month/year, for example
        // 05/03/1990.
        if ((flags & 161L) != 0L) {
            Date dob = form == null ? null : form.getDob().getValue();
            TextViewBindingAdapter.setText(dobInput, DateFormatUtils.getInstance().format(dob, "dd/MM/yyyy"));
        }
        // 162 adds dial-code bit 2. With no form the text is not touched, so the field keeps what
        // it showed.
        if ((flags & 162L) != 0L && form != null) {
            TextViewBindingAdapter.setText(countryCodeInput, form.getCountryCode().getValue());
        }
        // 164 adds mobile-number bit 4, and the same null-form rule applies.
        if ((flags & 164L) != 0L && form != null) {
            TextViewBindingAdapter.setText(mobileInput, form.getMobileNumber().getValue());
        }
        // 168 adds date-of-birth-error bit 8.
        if ((flags & 168L) != 0L) {
            showError(dobError, viewModel == null ? null : viewModel.getDobErrorMessage());
        }
        // 176 adds mobile-error bit 16.
        if ((flags & 176L) != 0L) {
            showError(mobileError, viewModel == null ? null : viewModel.getMobileErrorMessage());
        }
        // Only a full rebind installs these listeners, so they are set once per invalidateAll.
        if ((flags & 128L) != 0L) {
            dobInput.setOnClickListener(dobClickListener);
            submitButton.setOnClickListener(submitClickListener);
            TextViewBindingAdapter.setTextWatcher(countryCodeInput, null, null, null, countryCodeListener);
            TextViewBindingAdapter.setTextWatcher(mobileInput, null, null, null, mobileListener);
        }
        // 192 is resource 64 plus full rebind 128, so a new view model alone leaves the progress
        // bar as it was.
        if ((flags & 192L) != 0L) {
            boolean loading = resource != null && resource.status == Status.LOADING;
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    private static void showError(TextView view, LiveData<Integer> error) {
        // safeUnbox turns a missing LiveData or a null value into 0. For example, null gives 0 and
        // hides the view, and a real message id shows it with that text.
        int res = safeUnbox(error == null ? null : error.getValue());
        boolean shown = res != 0 && res != R.string.empty_string;
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) {
            view.setText(res);
        }
    }
}
