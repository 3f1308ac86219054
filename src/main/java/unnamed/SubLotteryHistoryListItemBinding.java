/*
 * Maps the row's root and two text views and otherwise binds nothing. executeBindings only clears
 * the dirty flag, so the texts are whatever callers write into lotteryDate and lotteryNumbers.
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

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * sub_lottery_history_list_item's binding (one group of lottery numbers): the day the numbers
 * were created and the numbers. It declares no variables.
 */
public class SubLotteryHistoryListItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ids map to binding slots 1 and 2; slot 0 holds the root, whose tag the constructor
        // clears, so three slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lotteryDate, 1);
        sViewsWithIds.put(R.id.lotteryNumbers, 2);
    }

    public final TextView lotteryDate;
    public final TextView lotteryNumbers;
    /**
     * Set to 1 by invalidateAll in the constructor; hasPendingBindings stays true until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public SubLotteryHistoryListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SubLotteryHistoryListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.lotteryDate = (TextView) bindings[1];
        this.lotteryNumbers = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static SubLotteryHistoryListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; with attachToRoot false the row takes its layout
        // params from root but is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.sub_lottery_history_list_item, root,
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
        // No variable id is accepted, so generic setVariable calls always report false.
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
