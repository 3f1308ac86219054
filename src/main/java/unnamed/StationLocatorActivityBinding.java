/*
 * Links the station locator screen's views to its view model. The constructor pulls sixteen views
 * from the layout through mapBindings and passes them to the base class in slot order. It then
 * creates three click callbacks and forces a full rebind, which attaches them to the location
 * button, the swipe handle and the along-route header. Each click returns to onClick with its id
 * and is forwarded to whatever view model is set when the click happens.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.OffsetFloatingActionButton;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.StationLocatorViewModel;

/**
 * BindingClickListener calls back into onClick with the id it was created with.
 */
public class StationLocatorActivityBinding extends LandingBindingBase implements BindingClickListener.ClickHandler {
    /**
     * No layouts are included, so mapBindings has no include groups to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 3 to 15. Slots 0 to 2 are tagged views. The slot indices must
     * match the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each callback pairs this binding with a fixed id and is set once, in the constructor.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    /**
     * Bit 2 marks a view model change. Bit 4 marks a full rebind, which includes the click
     * listeners. It starts at -1, so everything is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        // Only views found by id are listed here; e.g. R.id.recyclerView goes to slot 8, which the
        // constructor casts to RecyclerView.
        sViewsWithIds.put(R.id.searchPlaces, 3);
        sViewsWithIds.put(R.id.coordinatorLayout2, 4);
        sViewsWithIds.put(R.id.bottomSheet, 5);
        sViewsWithIds.put(R.id.topGap, 6);
        sViewsWithIds.put(R.id.bottomGap, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.map_view, 9);
        sViewsWithIds.put(R.id.toolbarLayout, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.navigateLayout, 12);
        sViewsWithIds.put(R.id.toImage, 13);
        sViewsWithIds.put(R.id.mapControls, 14);
        sViewsWithIds.put(R.id.stationNameText, 15);
    }

    public StationLocatorActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the total slot count, covering indices 0 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, (SparseIntArray) sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the base count is 0), so there is never a field change
        // to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable ids 49 and 59 are accepted. Any other id returns false.
        if (49 == variableId) {
            // An object of another type passed with id 49 throws ClassCastException at this cast.
            setResource((Resource) variable);
        } else if (59 != variableId) {
            return false;
        } else {
            setViewModel((StationLocatorViewModel) variable);
        }
        return true;
    }

    @Override
    public void setResource(Resource Resource) {
        // Stores the resource without setting any dirty flag, so no rebind is requested.
        this.resource = Resource;
    }

    @Override
    public void setViewModel(StationLocatorViewModel StationLocatorViewModel) {
        this.viewModel = StationLocatorViewModel;
        synchronized (this) {
            // Only bit 2 is set, so click listeners are not reassigned on a view model change.
            // Clicks read viewModel when they happen.
            this.mDirtyFlags |= 2;
        }
        // Observers are told that id 59 changed, and requestRebind schedules executeBindings
        // instead of binding at once.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackTo, View view) {
        boolean z = false;
        StationLocatorViewModel StationLocatorViewModel;
        // Callback ids 1 to 3 match mCallback1 to mCallback3. A click with no view model does
        // nothing.
        switch (callbackTo) {
            case 1:
                if (this.viewModel != null) {
                    z = true;
                }
                if (z) {
                    StationLocatorViewModel = this.viewModel;
                    StationLocatorViewModel.onFabClick();
                    return;
                }
                return;
            case 2:
                if (this.viewModel != null) {
                    z = true;
                }
                if (z) {
                    StationLocatorViewModel = this.viewModel;
                    StationLocatorViewModel.onSwipeClick();
                    return;
                }
                return;
            case 3:
                // The along-route header picks the destination.
                if (this.viewModel != null) {
                    this.viewModel.onDestStationEditTouched();
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // A view-model change alone sets only bit 2, which is cleared here and changes no view,
        // because only bit 4 is tested below.
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes that arrive during binding
            // mark the binding dirty again.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind, which invalidateAll sets at construction.
        if ((dirtyFlags & 4) != 0) {
            this.locationFab.setOnClickListener(this.mCallback1);
            this.swipeHandle.setOnClickListener(this.mCallback2);
            this.alongRouteLayout.setOnClickListener(this.mCallback3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is still waiting to be bound.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not ORed, so an earlier bit 2 is replaced; nothing is lost,
            // since bit 4 covers everything executeBindings does.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    private StationLocatorActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order of the base constructor's parameters; for example, slot 1
        // becomes an OffsetFloatingActionButton and slot 0 a ConstraintLayout.
        super(bindingComponent, root, 0, (View) bindings[7], (NestedScrollView) bindings[5], (CoordinatorLayout) bindings[4], (OffsetFloatingActionButton) bindings[1], (TextView) bindings[15], (View) bindings[14], (ImageView) bindings[2], (ConstraintLayout) bindings[0], (MapView) bindings[9], (ConstraintLayout) bindings[12], (RecyclerView) bindings[8], (TextView) bindings[3], (ImageView) bindings[13], (Toolbar) bindings[11], (AppBarLayout) bindings[10], (View) bindings[6]);
        // The views found by tag have their tags cleared once mapped, so the binding tags do not
        // stay on them.
        this.locationFab.setTag(null);
        this.swipeHandle.setTag(null);
        this.rootLayout.setTag(null);
        // setRootTag marks the root view with this binding, so DataBindingUtil.getBinding can find
        // it later.
        setRootTag(root);
        // The callbacks are created before invalidateAll, so they exist before the first bind sets the
        // listeners.
        this.mCallback1 = new BindingClickListener(this, 1);
        this.mCallback2 = new BindingClickListener(this, 2);
        this.mCallback3 = new BindingClickListener(this, 3);
        invalidateAll();
    }
}
