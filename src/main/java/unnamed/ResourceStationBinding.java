/*
 * Data binding for the station locator screen, which looks up sixteen views from the root and
 * hands them to the base binding. It also routes taps on the floating action button and the swipe
 * image to the StationLocatorViewModel. Pending work is a dirtyFlags bit mask guarded by locking
 * on this: setters and invalidateAll set bits, and executeBindings reads and clears them in one
 * locked step. When bit 0x4 is set, executeBindings attaches the click listeners.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.OffsetFloatingActionButton;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.StationLocatorViewModel;

public class ResourceStationBinding extends ResourceStationBindingBase implements ClickDispatcher.Listener
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final View.OnClickListener fabClickListener;
    private final View.OnClickListener swipeClickListener;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbarLayout, 3);
        ResourceStationBinding.sViewsWithIds.put(R.id.toolbar, 4);
        ResourceStationBinding.sViewsWithIds.put(R.id.navigateLayout, 5);
        ResourceStationBinding.sViewsWithIds.put(R.id.toImage, 6);
        ResourceStationBinding.sViewsWithIds.put(R.id.fromImage, 7);
        ResourceStationBinding.sViewsWithIds.put(R.id.firstDot, 8);
        ResourceStationBinding.sViewsWithIds.put(R.id.map_view, 9);
        ResourceStationBinding.sViewsWithIds.put(R.id.searchPlaces, 10);
        ResourceStationBinding.sViewsWithIds.put(R.id.coordinatorLayout2, 11);
        ResourceStationBinding.sViewsWithIds.put(R.id.bottomSheet, 12);
        ResourceStationBinding.sViewsWithIds.put(R.id.topGap, 13);
        ResourceStationBinding.sViewsWithIds.put(R.id.recyclerView, 14);
        ResourceStationBinding.sViewsWithIds.put(R.id.bottomGap, 15);
    }
    
    public ResourceStationBinding(final BindingComponent bindingComponent, final View view) {
        // 16 is the slot count, covering indexes 0 to 15 read by the constructor below.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, ResourceStationBinding.sIncludes, ResourceStationBinding.sViewsWithIds));
    }
    
    private ResourceStationBinding(final BindingComponent bindingComponent, final View view, final Object[] array) {
        // Each slot is cast to the view type the base constructor expects, so a slot holding a
        // different view type fails here with ClassCastException.
        super(bindingComponent, view, 0, (View)array[15], (NestedScrollView)array[12], (CoordinatorLayout)array[11], (OffsetFloatingActionButton)array[2], (TextView)array[8], (ImageView)array[7], (ImageView)array[1], (ConstraintLayout)array[0], (MapView)array[9], (ConstraintLayout)array[5], (RecyclerView)array[14], (TextView)array[10], (ImageView)array[6], (Toolbar)array[4], (AppBarLayout)array[3], (View)array[13]);
        // -1 sets every bit until invalidateAll narrows the mask to 4.
        this.dirtyFlags = -1L;
        this.fab.setTag(null);
        this.swipeImage.setTag(null);
        this.rootLayout.setTag(null);
        this.N(view);
        // Ids 2 and 1 match the sourceId values onClick handles for the fab and the swipe image.
        this.fabClickListener = new ClickDispatcher(this, 2);
        this.swipeClickListener = new ClickDispatcher(this, 1);
        // Leaves only bit 0x4 set, so the first executeBindings attaches the click listeners.
        this.invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false for every field change, because this binding tracks no observable fields.
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean b = true;
        // Variable id 49 sets the resource and 59 the view model; any other id returns false to
        // signal it was not handled.
        if (49 == variableId) {
            this.setResource((Resource)variable);
        }
        else {
            if (59 != variableId) {
                b = false;
                return b;
            }
            this.setViewModel((StationLocatorViewModel)variable);
        }
        return b;
    }
    
    public void setResource(final Resource resource) {
        // Unlike setViewModel, this stores the value without marking any dirty bit.
        this.resource = resource;
    }
    
    public void setViewModel(final StationLocatorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 records that the view model changed; executeBindings tests only bit 0x4.
            this.dirtyFlags |= 0x2L;
        }
        this.e(59);
        super.H();
    }
    
    // sourceId 1 comes from the swipe image, 2 from the floating action button
    @Override
    public final void onClick(final int sourceId, final View view) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                final StationLocatorViewModel viewModel = this.viewModel;
                // A null view model drops the click instead of throwing.
                if (viewModel != null) {
                    viewModel.onFabClick();
                }
            }
        }
        else {
            final StationLocatorViewModel viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                viewModel2.onSwipeClick();
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a bit set by another thread during binding
            // stays for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // For example, when setViewModel runs after a completed pass, the mask is 0x2 and the
        // listeners are not set again.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.fab.setOnClickListener(this.fabClickListener);
            this.swipeImage.setOnClickListener(this.swipeClickListener);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains, such as 4 after invalidateAll until executeBindings
            // runs.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x2 bit is replaced.
            this.dirtyFlags = 4L;
        }
        this.H();
    }
}
