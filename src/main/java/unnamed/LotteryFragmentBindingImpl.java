/*
 * Finds the lottery screen's eleven views by id and passes them to LotteryFragmentBinding. There
 * are no variables or observed fields, so a rebind only clears the dirty flag. Construction runs
 * mapBindings, then the superclass constructor, then invalidateAll, which schedules the first,
 * empty bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * fragment_lottery's binding: it declares no variables, so it only finds the views by id.
 */
public class LotteryFragmentBindingImpl extends LotteryFragmentBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so slots 1
     * to 11 must match the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lotteryTitle, 1);
        sViewsWithIds.put(R.id.lotteryDescription, 2);
        sViewsWithIds.put(R.id.lotteryImage, 3);
        sViewsWithIds.put(R.id.lotterySubtitle, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.lotteryList, 6);
        sViewsWithIds.put(R.id.emptyText, 7);
        sViewsWithIds.put(R.id.statusText, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.actionText, 10);
        sViewsWithIds.put(R.id.divider, 11);
    }

    /**
     * Starts at -1 so bindings count as pending before invalidateAll runs. invalidateAll sets it
     * to 0x1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public LotteryFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the slot count: the root plus the eleven mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private LotteryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2],
                (ImageView) bindings[3], (TextView) bindings[4], (ProgressBar) bindings[5],
                (RecyclerView) bindings[6], (TextView) bindings[7], (TextView) bindings[8],
                (LinearLayout) bindings[9], (TextView) bindings[10], (View) bindings[11]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
