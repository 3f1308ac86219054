/*
 * Binding for an item with a title TextView and a nested RecyclerView. mapBindings finds both by
 * their ids, with the root in slot 0. The class tracks a single dirty bit, which invalidateAll
 * sets and executeBindings clears without touching any view. Callers therefore set the title and
 * the list's adapter directly through the public fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * lottery_history_list_item's binding (one period of the lottery history): the period's title
 * and the list of its number groups. It declares no variables.
 */
public class MonthItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ids go to slots 1 and 2, with slot 0 for the root, which is why mapBindings is given
        // a size of 3.
        sViewsWithIds.put(R.id.monthTitle, 1);
        sViewsWithIds.put(R.id.lotteryList, 2);
    }

    public final TextView monthTitle;
    public final RecyclerView lotteryList;
    /**
     * The value -1 marks every bit pending until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public MonthItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MonthItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.monthTitle = (TextView) bindings[1];
        this.lotteryList = (RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static MonthItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lottery_history_list_item, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bit is the whole pass, so hasPendingBindings turns false after it runs.
            mDirtyFlags = 0;
        }
    }
}
