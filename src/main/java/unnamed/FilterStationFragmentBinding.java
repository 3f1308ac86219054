/*
 * Data binding for the station-filter screen. It holds two RecyclerViews and an apply button, and
 * its only bound work is wiring the apply button to the view model. A dirty-flag long guarded by
 * synchronized records what changed. setViewModel and invalidateAll set bits and request a rebind,
 * and executeBindings takes and clears the bits, then applies them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.filter.FilterStationViewModel;

/**
 * Binding of fragment_filter_station (written for the layout in res/layout). Dirty bits: 1 mViewModel; 2 redoes all.
 */
public class FilterStationFragmentBinding extends FragmentFilterStationBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts as all ones. The constructor's invalidateAll then replaces it with 2.
     */
    private long mDirtyFlags = -1;

    public FilterStationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array from the layout's tags. Slots 1 to 3 become the two
        // lists and the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FilterStationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Zero local fields are passed, so this binding observes no LiveData and onFieldChange is
        // never reached through a registration.
        super(bindingComponent, root, 0, (RecyclerView) views[1], (RecyclerView) views[2], (Button) views[3]);
        // Clears the binding tags on every mapped child view, then on the root, once the views are
        // held in fields.
        for (Object view : views) {
            if (view instanceof View && view != root) {
                ((View) view).setTag(null);
            }
        }
        root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * The layout declares no variable ids of its own; the typed setters are the way in.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(FilterStationViewModel value) {
        this.mViewModel = value;
        synchronized (this) {
            // Bit 1 marks the view model. Unlike the setters of the forgot-password bindings, no
            // notifyPropertyChanged is sent.
            this.mDirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final FilterStationViewModel viewModel = this.mViewModel;
        // 3 is view-model bit 1 plus full-rebind bit 2. A null view model clears the listener.
        // Otherwise each tap calls onApplyClick on the model captured in this pass, so a later
        // setViewModel takes effect only after the next pass.
        if ((dirtyFlags & 3L) != 0L) {
            this.applyButton.setOnClickListener(viewModel == null ? null : v -> viewModel.onApplyClick());
        }
    }
}
