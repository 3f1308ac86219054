/*
 * Binds a store screen layout to four variables: a view mode, a store, a loading resource and a
 * store click listener. Each setter stores its value, sets a bit in dirtyFlags and asks for a
 * rebind; executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. The single click callback, attached to distanceView on the initial bind,
 * forwards to the click listener together with the current view mode.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cynovia.loyaltyapp.mauritius.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.store.Store;

public class StoreDetailsBinding extends StoreListBinding implements OnClickListener.Listener {

    /**
     * No layouts are included, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Places these views at slots 8 to 12 of the bindings array; mapBindings fills the other
        // slots from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.guidelineRight, 8);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.guidelineLeft, 9);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.listHeading, 10);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.view, 11);
        sViewsWithIds.put(com.cynovia.loyaltyapp.mauritius.R.id.noStoreText, 12);
    }

    /**
     * Created once with callback id 1; each click on distanceView arrives in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener clickCallback;

    // Bits: 1 view mode, 2 store, 4 resource, 8 store view model, 16 initial bind.
    private long dirtyFlags = -1;

    public StoreDetailsBinding(DataBindingComponent bindingComponent, View view) {
        // 13 is the size of the bindings array, covering slots 0 to 12.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private StoreDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout; each cast must match the view type the layout puts
        // in that slot, or construction fails with ClassCastException.
        super(bindingComponent, view, 0, (Guideline) bindings[9], (Guideline) bindings[8], (TextView) bindings[10], (MapView) bindings[3], (TextView) bindings[12], (ConstraintLayout) bindings[0], (ProgressBar) bindings[7], (ConstraintLayout) bindings[4], (RecyclerView) bindings[2], (TextView) bindings[6], (TextView) bindings[5], (View) bindings[11], (TextView) bindings[1]);
        // Clearing these tags removes the binding markers that mapBindings used to find the views.
        mapView.setTag(null);
        detailsLayout.setTag(null);
        progressBar.setTag(null);
        contentLayout.setTag(null);
        storeRecyclerView.setTag(null);
        hoursView.setTag(null);
        phoneView.setTag(null);
        distanceView.setTag(null);
        setRootTag(view);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        // This replaces the starting value of -1 with only the initial-bind bit, and that bit
        // alone makes every group in executeBindings run.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int i) {
        // No field change is ever reported, so only the setters below trigger rebinds.
        return false;
    }

    @Override
    public boolean setVariable(int n, Object object) {
        // The numbers are the binding ids of the view mode, store, resource and click listener;
        // any other id returns false so ViewDataBinding knows this layout does not use that
        // variable.
        if (36 == n) {
            setListViewModel((ViewMode) object);
        } else if (54 == n) {
            setStore((Store) object);
        } else if (49 == n) {
            setResource((Resource) object);
        } else if (59 != n) {
            return false;
        } else {
            setStoreViewModel((StoreClickListener) object);
        }
        return true;
    }

    @Override
    public void setListViewModel(ViewMode viewMode) {
        listViewModel = viewMode;
        // As in the three setters below, the bit is set under the same lock that executeBindings
        // and hasPendingBindings take, so a bind in progress cannot lose it.
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setResource(Resource resource) {
        this.resource = resource;
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setStore(Store store) {
        this.store = store;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setStoreViewModel(StoreClickListener storeClickListener) {
        this.storeViewModel = storeClickListener;
        synchronized (this) {
            // Bit 8 is in none of the masks executeBindings tests, so a new listener updates no
            // view; the click callback reads storeViewModel at click time instead.
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int n, View view) {
        // Both fields are read when the click happens; a null listener makes the click do nothing,
        // while a null view mode is passed on as it is.
        ViewMode viewMode = listViewModel;
        StoreClickListener storeClickListener = storeViewModel;
        boolean hasListener = true;
        if (storeClickListener == null) {
            hasListener = false;
        }
        if (hasListener) {
            storeClickListener.toggleViewMode(viewMode);
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Taking and zeroing the bits in one locked step means a setter running during binding
        // leaves its bit for the next pass.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        ViewMode viewMode = listViewModel;
        Store store = this.store;
        Resource resource = this.resource;
        // Each mask joins one variable's bit with the initial-bind bit 16: 17 for the view mode,
        // 18 for the store, 20 for the resource. After invalidateAll dirty is 16, and 16 & 17, 16
        // & 18 and 16 & 20 are all nonzero, so every view gets bound.
        long viewModeDirty = dirty & 17;
        boolean isListView;
        boolean isMapView;
        if (viewModeDirty != 0) {
            // A null view mode makes both flags false.
            isListView = viewMode == ViewMode.LIST_VIEW;
            isMapView = viewMode == ViewMode.MAP_VIEW;
        } else {
            isListView = false;
            isMapView = false;
        }
        long storeDirty = dirty & 18;
        String storename;
        String nameAndAddress;
        boolean hasStore;
        if (storeDirty != 0) {
            String addressNonNull;
            if (store != null) {
                storename = store.getStorename();
                addressNonNull = store.getAddressNonNull();
            } else {
                storename = null;
                addressNonNull = null;
            }
            hasStore = store != null;
            // String concatenation renders each null part as the word null, so a missing store
            // gives the text null, null.
            nameAndAddress = storename + ", " + addressNonNull;
        } else {
            storename = null;
            nameAndAddress = null;
            hasStore = false;
        }
        long resourceDirty = 20 & dirty;
        boolean isLoading;
        if (resourceDirty != 0) {
            // A null resource yields a null status, so isLoading is false.
            isLoading = (resource != null ? resource.status : null) == Status.LOADING;
        } else {
            isLoading = false;
        }
        if (viewModeDirty != 0) {
            BindingAdapters.setVisible(mapView, isMapView);
            BindingAdapters.setVisible(storeRecyclerView, isListView);
            BindingAdapters.bindViewMode(distanceView, viewMode);
        }
        if (resourceDirty != 0) {
            BindingAdapters.setVisible(progressBar, isLoading);
        }
        if (storeDirty != 0) {
            BindingAdapters.setVisible(contentLayout, hasStore);
            TextViewBindingAdapter.setText(hoursView, nameAndAddress);
            TextViewBindingAdapter.setText(phoneView, storename);
        }
        if ((dirty & 16) != 0) {
            // Only invalidateAll sets bit 16, so the listener is attached on the initial bind and
            // never again.
            distanceView.setOnClickListener(clickCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, the initial-bind bit included, means executeBindings still has work to
            // do.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10;
        }
        requestRebind();
    }
}
