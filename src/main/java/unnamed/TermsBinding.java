/*
 * Binds a terms screen: the terms TextView shows the terms string of the Result held in the view
 * model's terms LiveData. LiveData changes and setViewModel set bits in dirtyFlags and request a
 * rebind: 0x1 for the LiveData value, 0x2 for the view model and 0x4 for a full invalidation.
 * executeBindings takes and clears the bits, registers the LiveData as observed field 0 and writes
 * the text.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers.Result;

public class TermsBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two guidelines to slots 2 and 3 of the binding array of four; slots 0 and 1 hold
     * the scroll view and the terms text.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.leftGuideline, 2);
        sViewsWithIds.put(R.id.rightGuideline, 3);
    }

    private final ScrollView scrollView;
    /**
     * Starts with every bit set, so a rebind is pending until the constructor's invalidateAll
     * replaces the value with 0x4.
     */
    private long dirtyFlags = -1;

    public TermsBinding(DataBindingComponent bindingComponent, View root) { this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)); }

    private TermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Guideline) bindings[2], (Guideline) bindings[3], (TextView) bindings[1]);

        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.termsText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTerms((AppLiveData<Result>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTerms(AppLiveData<Result> newData, int fieldId) {
        // Field id 0 means the LiveData value changed; returning true tells the framework to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Only variable id 60, the same id setViewModel announces, is accepted; any other id
        // returns false.
        if (60 == variableId) {
            setViewModel((TermsViewModel) object);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TermsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the same lock the setters use means a change that arrives
            // mid-binding sets a new bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TermsViewModel viewModel = this.viewModel;
        String s = null;
        // Any of the three bits triggers the update; after setViewModel alone, 0x2 & 0x7 = 0x2, so
        // the text is rebound.
        long j = dirtyFlags & 0x7L;
        if (j != 0) {
            LiveData<Result> livedata = null;
            Result resultValue = null;
            if (viewModel != null) {
                livedata = viewModel.getTermsLiveData();
            }
            // Called even when the LiveData is null, so switching or clearing the view model drops
            // the observation of the old LiveData.
            updateRegistration(0, livedata);
            if (livedata != null) {
                resultValue = (Result) livedata.getValue();
            }
            if (resultValue != null) {
                s = resultValue.getTerms();
            }
        }
        if (j != 0) {
            // s stays null when the view model, the LiveData or its value is missing, and that
            // null is passed to the adapter.
            TextBindingAdapter.setText(this.termsText, s);
        }
    }
}
