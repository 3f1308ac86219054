/*
 * Data binding implementation for the station locator layout. It has mapBindings collect eleven
 * views into an array, hands them to StationLocatorBinding by slot, and tracks whether a binding
 * pass is pending. The static table maps view ids to slots, and the private constructor reads the
 * slots back by the same indices. The one variable it accepts, a Resource, is only stored and is
 * never bound to a view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.OffsetFloatingActionButton;

/**
 * This class holds generated default bindings;
 */
public class LocatorBinding extends StationLocatorBinding {

    private static final ViewDataBinding.IncludedLayouts EMPTY_BINDINGS;
    private static final SparseIntArray idToIndex;

    static {
        EMPTY_BINDINGS = null;
        // Slots 1 to 10 come from this table, and slot 0 has no id entry here. Changing a number
        // here means changing the matching cast in the private constructor.
        idToIndex = new SparseIntArray();

        idToIndex.put(R.id.toolbarLayout, 1);
        idToIndex.put(R.id.toolbar, 2);
        idToIndex.put(R.id.map_view, 3);
        idToIndex.put(R.id.searchPlaces, 4);
        idToIndex.put(R.id.coordinatorLayout2, 5);
        idToIndex.put(R.id.bottomSheet, 6);
        idToIndex.put(R.id.topGap, 7);
        idToIndex.put(R.id.recyclerView, 8);
        idToIndex.put(R.id.bottomGap, 9);
        idToIndex.put(R.id.fab, 10);
    }

    /**
     * Nonzero means a binding pass is pending. invalidateAll sets it to 2, and executeBindings
     * clears it to 0.
     */
    private long dirtyFlags = -1;

    public LocatorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, EMPTY_BINDINGS, idToIndex));
    }

    private LocatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[9], (NestedScrollView) bindings[6], (CoordinatorLayout) bindings[5], (OffsetFloatingActionButton) bindings[10], (ConstraintLayout) bindings[0], (MapView) bindings[3], (RecyclerView) bindings[8], (TextView) bindings[4], (Toolbar) bindings[2], (AppBarLayout) bindings[1], (View) bindings[7]);
        // The tag is cleared and the binding is attached to root only after super has stored the
        // views. invalidateAll then schedules the first binding pass.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object data, int valueFrom) {
        return false;
    }

    @Override
    public boolean setVariable(int index, Object data) {
        // Only variable id 49 is recognised. Any other id returns false, which tells the caller
        // that this layout does not declare that variable.
        if (49 == index) {
            setResource((Resource) data);
            return true;
        } else {
            return false;
        }
    }

    public void setResource(Resource Resource) {
        this.resource = Resource;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
