/*
 * Binds the service-type search layout, which has no variables or observable fields. The
 * constructor only maps eight view slots, clears the root tag and marks one dirty bit, and
 * executeBindings just clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;

public class ServiceTypeSearchBinding extends FragmentServiceTypeSelectionBinding {

    /**
     * There are no included layouts; every view other than the root is found through
     * VIEW_ID_INDEXES.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_INDEXES;
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ServiceTypeSearchBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, INCLUDES, VIEW_ID_INDEXES));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so no change ever
        // requires a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used; after the next pass clears it, hasPendingBindings returns
            // false.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    private ServiceTypeSearchBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root, and slots 1 to 7 are the views mapped by id in the static block.
        super(bindingComponent, view, 0, (CardView) bindings[1], (View) bindings[3], (TextView) bindings[6], (View) bindings[7], (TextView) bindings[5], (SearchView) bindings[2], (RecyclerView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        VIEW_ID_INDEXES = new SparseIntArray();
        VIEW_ID_INDEXES.put(R.id.card_view, 1);
        VIEW_ID_INDEXES.put(R.id.search_view, 2);
        VIEW_ID_INDEXES.put(R.id.divider, 3);
        VIEW_ID_INDEXES.put(R.id.serviceTypesRV, 4);
        VIEW_ID_INDEXES.put(R.id.saveBtn, 5);
        VIEW_ID_INDEXES.put(R.id.noResult, 6);
        VIEW_ID_INDEXES.put(R.id.noResultView, 7);
    }
}
