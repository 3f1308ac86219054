/*
 * Binds a payment form to a MakePaymentViewModel and a Resource. Text watchers push amountInput
 * and cvvInput text into the view model's LiveData, and m copies the LiveData values, error string
 * ids and loading status back onto the views. Each change is recorded as a bit in dirtyFlags under
 * a lock on this: 1 amount, 2 ErrorHandler, 4 stationId, 8 amountError, 16 stationIdError, 32 view
 * model, 64 resource, 128 full rebind. m consumes those bits. D routes LiveData changes to
 * handlers that set the bits, O routes variable ids to the two setters, and a click on payButton
 * calls validateAndSubmit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.payments.makepayment.MakePaymentViewModel;
import androidx.lifecycle.MutableLiveData;

public class MakePaymentFragmentBinding extends AbstractMakePaymentFragmentBinding implements CallbackClickListener.ClickHandler
{

    private static final ViewDataBinding.i sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Copies the amountInput text into the view model's amount LiveData; if the view model or the
     * LiveData is null, the edit is dropped.
     */
    private TextChangeCallback amountListener = new TextChangeCallback()
    {
        @Override
        public void onChange()
        {
            String text = TextBindingAdapter.getText(MakePaymentFragmentBinding.this.amountInput);
            MakePaymentViewModel viewModel = MakePaymentFragmentBinding.this.viewModel;
            if (viewModel != null)
            {
                MutableLiveData<String> amount = viewModel.getAmount();
                if (amount != null)
                {
                    amount.setValue(text);
                }
            }
        }
    };
    /**
     * Copies the cvvInput text into the view model's stationId LiveData, skipping the write when
     * either is null.
     */
    private TextChangeCallback phoneNumberListener = new TextChangeCallback()
    {
        @Override
        public void onChange()
        {
            String text = TextBindingAdapter.getText(MakePaymentFragmentBinding.this.cvvInput);
            MakePaymentViewModel viewModel = MakePaymentFragmentBinding.this.viewModel;
            if (viewModel != null)
            {
                MutableLiveData<String> stationId = viewModel.getStationId();
                if (stationId != null)
                {
                    stationId.setValue(text);
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's z call replaces this with 128, so the first m
     * pass binds everything once.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    /**
     * Created in the private constructor with id 1; onCallbackClick ignores the id, so every click
     * leads to validateAndSubmit.
     */
    private final View.OnClickListener clickListener;

    static {
        // Index 7 in the bindings array is the included toolbar layout, which the private
        // constructor passes to super as an ErrorHandler.
        sIncludes = new ViewDataBinding.i(14);
        sIncludes.a(0, new String[] {
            "layout_toolbar_with_elevation"
        }, new int[] {
            7
        }, new int[] {
            R.layout.layout_toolbar_with_elevation
        });
        // Maps view ids to the indexes 8 to 13 that the private constructor casts: stationIdLayout
        // to TextInputLayout, amt to TextView, phoneNumberEditLayout to LinearLayout, country_code
        // to EditText, and the two guidelines to Guideline.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stationIdLayout, 8);
        sViewsWithIds.put(R.id.amt, 9);
        sViewsWithIds.put(R.id.phoneNumberEditLayout, 10);
        sViewsWithIds.put(R.id.country_code, 11);
        sViewsWithIds.put(R.id.glend, 12);
        sViewsWithIds.put(R.id.glstart, 13);
    }

    public MakePaymentFragmentBinding(BindingComponent bindingComponent, View root)
    {
        // The count 14 matches the binding indexes 0 to 13 that the private constructor reads.
        this(bindingComponent, root, C(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Each change handler reacts only to fieldId 0: it sets its own dirty bit under the lock and
     * returns true. Any other fieldId leaves dirtyFlags unchanged and returns false.
     */
    private boolean onErrorHandlerChanged(ErrorHandler ErrorHandler, int fieldId)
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
     * Bit 8 selects the branch of m that refreshes titleText.
     */
    private boolean onAmountErrorChanged(MutableLiveData<Integer> liveDatumInteger, int fieldId)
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

    /**
     * Bit 16 selects the branch of m that refreshes subtitleText.
     */
    private boolean onStationIdErrorChanged(MutableLiveData<Integer> liveDatumInteger, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 16L;

                return true;
            }
        }
        return false;
    }

    /**
     * Bit 1 makes m reread amount and set the amountInput text.
     */
    private boolean onAmountChanged(MutableLiveData<String> liveDatumString, int fieldId)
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
     * Bit 4 makes m reread stationId into cvvInput.
     */
    private boolean onStationIdChanged(MutableLiveData<String> liveDatumString, int fieldId)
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

    @Override
    protected boolean D(int localFieldId, Object object, int fieldId)
    {
        // These localFieldId values are the same indexes that m passes to Q for each LiveData; 1
        // goes to the ErrorHandler handler, and unknown ids return false.
        switch (localFieldId)
        {
        case 0:
            return onAmountChanged((MutableLiveData) object, fieldId);

        case 1:
            return onErrorHandlerChanged((ErrorHandler) object, fieldId);

        case 2:
            return onStationIdChanged((MutableLiveData) object, fieldId);

        case 3:
            return onAmountErrorChanged((MutableLiveData) object, fieldId);

        case 4:
            return onStationIdErrorChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void M(LifecycleHost lifecycleOwner)
    {
        super.M(lifecycleOwner);
        // The lifecycle owner is also forwarded to the included contentView binding.
        contentView.M(lifecycleOwner);
    }

    @Override
    public boolean O(int variableId, Object object)
    {
        // 60 and 49 are the same ids the setters pass to e; any other variable id is refused with
        // false.
        switch (variableId)
        {
        case 60:
            setViewModel((MakePaymentViewModel) object);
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
        this.resource = resource;
        synchronized (this)
        {
            // Bit 64 is checked only by the progress bar branch of m (mask 192).
            dirtyFlags |= 0x40L;
        }
        e(49);
        super.H();
    }

    @Override
    public void setViewModel(MakePaymentViewModel viewModel)
    {
        this.viewModel = viewModel;
        synchronized (this)
        {
            // Bit 32 is part of every LiveData mask in m, so a new view model rereads all four
            // LiveData.
            dirtyFlags |= 0x20L;
        }
        e(60);
        super.H();
    }

    @Override
    public final void onCallbackClick(int i, View view)
    {
        MakePaymentViewModel viewModel = this.viewModel;
        boolean flag = viewModel != null;
        if (flag)
        {
            viewModel.validateAndSubmit();
        }
    }

    @Override
    protected void m()
    {
        long _dirtyFlags = 0L;
        // Snapshot and clear happen under the lock, so bits set by other threads during this pass
        // are kept for the next pass rather than lost.
        synchronized (this)
        {
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        MakePaymentViewModel viewModel = this.viewModel;
        String amountInputTextString = null;
        boolean flag3 = false;
        Resource resource = this.resource;
        LiveData amount = null;
        String amountErrorInteger = null;
        boolean flag1 = false;
        int amountErrorString = 0;
        LiveData stationId = null;
        boolean flag4 = false;
        LiveData amountError = null;
        LiveData stationIdError = null;
        int stationIdErrorInteger = 0;
        // 189 is the union of the four LiveData masks below; each mask is 128 plus 32 plus that
        // field's own bit, for example 161 = 128 + 32 + 1 for amount.
        if ((_dirtyFlags & 189L) != 0L)
        {
            if ((_dirtyFlags & 161L) != 0L)
            {
                if (viewModel != null)
                    amount = viewModel.getAmount();
                // Called even when amount is null; index 0 matches D's case for onAmountChanged.
                Q(0, amount);
                if (amount != null)
                    amountInputTextString = (String) amount.getValue();
            }
            if ((_dirtyFlags & 164L) != 0L)
            {
                if (viewModel != null)
                {
                    stationId = viewModel.getStationId();
                }
                Q(2, stationId);
                if (stationId != null)
                {
                    // amountErrorInteger receives the stationId string, which is later written to
                    // cvvInput.
                    amountErrorInteger = (String) stationId.getValue();
                }
            }
            if ((_dirtyFlags & 168L) != 0L)
            {
                if (viewModel != null)
                {
                    amountError = viewModel.getAmountError();
                }
                Q(3, amountError);
                amountErrorString = BindingAdapters.safeUnbox(amountError != null ? (Integer) amountError.f() : null);
                // flag1, which is passed to setVisible for titleText, is false only when the error
                // id equals R.string.empty_string.
                flag1 = amountErrorString != R.string.empty_string;
            }
            if ((_dirtyFlags & 176L) != 0L)
            {
                if (viewModel != null)
                {
                    stationIdError = viewModel.getStationIdError();
                }
                Q(4, stationIdError);
                stationIdErrorInteger = BindingAdapters.safeUnbox(stationIdError != null ? (Integer) stationIdError.f() : null);
                flag4 = stationIdErrorInteger != R.string.empty_string;
            }
        }
        boolean booleanProgressBar = false;
        // 192 = 128 + 64, meaning a new resource or a full rebind. flag3 is true only for a
        // non-null resource whose status is LOADING, and booleanProgressBar records that this
        // branch ran.
        if ((_dirtyFlags & 192L) != 0L)
        {
            Status status = null;
            if (resource != null)
            {
                status = resource.status;
            }
            flag3 = status == Status.LOADING;
            booleanProgressBar = true;
        }
        if ((_dirtyFlags & 161L) != 0L)
        {
            TextBindingAdapter.setText(amountInput, amountInputTextString);
        }
        // The watchers and the click listener are attached only on the full rebind (bit 128), so
        // later passes do not add them again.
        if ((_dirtyFlags & 128L) != 0L)
        {
            TextBindingAdapter.setTextWatcher(amountInput, null, null, null, amountListener);
            TextBindingAdapter.setTextWatcher(cvvInput, null, null, null, phoneNumberListener);
            payButton.setOnClickListener(clickListener);
        }
        if ((_dirtyFlags & 168L) != 0L)
        {
            // setText is given an int, so the value is used as a string resource id.
            titleText.setText(amountErrorString);
            BindingAdapters.setVisible(titleText, flag1);
        }
        if ((_dirtyFlags & 164L) != 0L)
        {
            TextBindingAdapter.setText(cvvInput, amountErrorInteger);
        }
        if (booleanProgressBar)
        {
            BindingAdapters.setVisible(progressBar, flag3);
        }
        if ((_dirtyFlags & 176L) != 0L)
        {
            subtitleText.setText(stationIdErrorInteger);
            BindingAdapters.setVisible(subtitleText, flag4);
        }
        ViewDataBinding.o(contentView);
    }

    @Override
    public boolean x()
    {
        // Reports pending work when any local bit is set or when the included binding's x returns
        // true.
        synchronized (this)
        {
            if (dirtyFlags != 0L)
            {
                return true;
            }
        }
        if (contentView.x())
        {
            return true;
        }

        return false;
    }

    @Override
    public void z()
    {
        synchronized (this)
        {
            // Plain assignment rather than OR, because 128 alone satisfies every mask tested in m.
            dirtyFlags = 128L;
        }
        contentView.z();
        H();
    }

    private MakePaymentFragmentBinding(BindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The 5 equals the number of localFieldId cases D handles. The casts fix the view type at
        // each bindings index, and index 0 is the root ConstraintLayout.
        super(bindingComponent, root, 5, (EditText) bindings[3], (TextView) bindings[4], (TextView) bindings[9],
                (EditText) bindings[11], (EditText) bindings[1], (Guideline) bindings[12], (Guideline) bindings[13],
                (Button) bindings[5], (LinearLayout) bindings[10], (ProgressBar) bindings[6], (TextView) bindings[2],
                (TextInputLayout) bindings[8], (ErrorHandler) bindings[7]);
        amountInput.setTag(null);
        titleText.setTag(null);
        cvvInput.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        payButton.setTag(null);
        progressBar.setTag(null);
        subtitleText.setTag(null);
        L(contentView);
        N(root);
        // Created after the views are assigned; z runs last, so the first m pass sees bit 128.
        clickListener = new CallbackClickListener(this, 1);
        z();
    }
}
