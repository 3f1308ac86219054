/*
 * Backs the points-history screen. The constructor finds the points label, the history list and
 * the progress bar through the id-to-slot map. The screen pushes state in with setResource and
 * setHasHistory; each setter sets a dirty bit and requests a rebind. executeBindings then clears
 * the bits, shows the progress bar only while the resource is loading, and shows the list only
 * when there is history. The application reference is stored without a rebind and is never read by
 * executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;

/**
 * earned_history_fragment's binding: the points label, the history list (shown while there is a
 * history) and a progress bar while the profile loads.
 */
public class EarnedHistoryBinding extends ViewDataBinding {
    /**
     * Puts the three views in slots 1 to 3 of the mapped array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pointsText, 1);
        sViewsWithIds.put(R.id.historyList, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    public final TextView pointsText;
    public final RecyclerView historyList;
    public final ProgressBar progressBar;
    protected Resource mResource;
    protected boolean mHasHistory;
    protected ShellApplication mApplication;
    /**
     * -1 has every bit set, so the binding counts as dirty until the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public EarnedHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private EarnedHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.pointsText = (TextView) bindings[1];
        this.historyList = (RecyclerView) bindings[2];
        this.progressBar = (ProgressBar) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static EarnedHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.earned_history_fragment, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public void setResource(Resource resource) {
        this.mResource = resource;
        // The dirty bit plus requestRebind carries the new value to the views on the scheduled
        // rebind; without them it would wait for an unrelated rebind.
        markDirty();
    }

    public void setHasHistory(boolean hasHistory) {
        this.mHasHistory = hasHistory;
        markDirty();
    }

    public void setApplication(ShellApplication application) {
        // Unlike the other setters, no rebind follows; the value is only kept.
        this.mApplication = application;
    }

    private void markDirty() {
        synchronized (this) {
            // OR keeps any bits already pending, such as the 0x2 set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses a different bit from the setters' 0x1. executeBindings treats every bit alike,
            // because it clears them all and rebinds both views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each setter
            // call.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the fields are read, so a setter that runs
            // during this pass sets a new bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        Resource resource = this.mResource;
        // Example: status LOADING shows the bar, while any other status or a null resource hides
        // it.
        BindingAdapters.setVisible(this.progressBar, resource != null && resource.status == Status.LOADING);
        // Depends on the flag alone, whatever the loading state.
        BindingAdapters.setVisible(this.historyList, this.mHasHistory);
    }
}
