/*
 * Shows a searchable station list whose views switch on two values. contentVisible toggles between
 * the list with its confirm button and the empty view, and the resource's status shows the
 * progress view while loading. Setters set a dirty bit and request a rebind, and executeBindings
 * takes the bits under the lock and updates only the affected views. The toolbar row is wrapped in
 * a nested binding that has no bindings of its own.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;

/**
 * Binding of fragment_station_list (written for the layout in res/layout). Dirty bits: 1
 * contentVisible; 2 resource; 4 redoes all.
 */
public class FragmentStationListBinding extends StationListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 9 of the 10 built by mapBindings. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.stationListToolbar, 1);
        sViewsWithIds.put(R.id.stationListBack, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.stationSearchView, 4);
        sViewsWithIds.put(R.id.stationRecyclerView, 5);
        sViewsWithIds.put(R.id.stationEmptyView, 6);
        sViewsWithIds.put(R.id.stationProgressView, 7);
        sViewsWithIds.put(R.id.addOtherText, 8);
        sViewsWithIds.put(R.id.stationConfirmButton, 9);
    }

    /**
     * All bits start set. The constructor's invalidateAll() replaces them with 4.
     */
    private long mDirtyFlags = -1;

    public FragmentStationListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentStationListBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slots 1 to 3 go into the nested toolbar binding, not directly into the superclass, and 0
        // means no fields are observed.
        super(bindingComponent, root, 0,
                new IncludedToolbarBinding(bindingComponent, (View) views[1], (ImageView) views[2], (Toolbar) views[3]),
                (SearchView) views[4], (RecyclerView) views[5], (View) views[6], (View) views[7],
                (TextView) views[8], (Button) views[9]);
        root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setContentVisible(Boolean contentVisible) {
        // The field is written before the bit is set, so the scheduled pass reads the new value.
        this.mContentVisible = contentVisible;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    @Override
    public void setResource(Resource resource) {
        this.mResource = resource;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id, so contentVisible and resource can be set only through their setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 5 = 1|4, so visibility is recomputed on a contentVisible change or a full rebind.
        if ((dirtyFlags & 5L) != 0L) {
            // A null contentVisible counts as false. For example, null leaves recyclerView and
            // confirmButton GONE and emptyView VISIBLE.
            boolean visible = Boolean.TRUE.equals(mContentVisible);
            this.recyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
            this.confirmButton.setVisibility(visible ? View.VISIBLE : View.GONE);
            this.emptyView.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
        // 6 = 2|4, so the progress view follows a resource change or a full rebind.
        if ((dirtyFlags & 6L) != 0L) {
            // A null resource, or any status other than LOADING, hides the progress view.
            boolean loading = mResource != null && mResource.status == Status.LOADING;
            this.progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The included toolbar row (back icon and toolbar); it binds no variable.
     */
    private static final class IncludedToolbarBinding extends ToolbarBinding {
        IncludedToolbarBinding(Object bindingComponent, View root, ImageView imageView, Toolbar toolbar) {
            // Passes 0 observed fields and null for the third view.
            super(bindingComponent, root, 0, imageView, toolbar, null);
        }

        @Override
        protected void executeBindings() {
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    }
}
