/*
 * Abstract data-binding class for the store list layout. It keeps final references to the layout's
 * views, set once in the constructor, and protected binding variables that subclasses fill through
 * the abstract setters. inflate builds an instance from the store_list_fragment layout; the
 * three-argument form uses DataBindingUtil's default binding component. Only storeViewModel has a
 * getter here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.store.Store;

public abstract class StoreListBinding extends ViewDataBinding {

    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    public final TextView storeNameView;

    /**
     * This class makes no lifecycle calls on the MapView, so whoever owns the binding has to
     * forward them as MapView requires.
     */
    public final MapView mapView;

    public final TextView storeAddressView;

    public final ConstraintLayout detailsLayout;

    public final ProgressBar progressBar;

    public final ConstraintLayout contentLayout;

    public final RecyclerView storeRecyclerView;

    public final TextView hoursView;

    public final TextView phoneView;

    public final View divider;

    public final TextView distanceView;

    /**
     * Binding variables stay null until their setter runs, and the subclass decides how they reach
     * the views.
     */
    protected Resource resource;

    protected StoreClickListener storeViewModel;

    protected Store store;

    protected ViewMode listViewModel;

    /**
     * The first three arguments go to ViewDataBinding unchanged. Every view is stored as passed,
     * with no null check.
     */
    protected StoreListBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guidelineStart, Guideline guidelineEnd, TextView storeNameView, MapView mapView, TextView storeAddressView, ConstraintLayout detailsLayout, ProgressBar progressBar, ConstraintLayout contentLayout, RecyclerView storeRecyclerView, TextView hoursView, TextView phoneView, View divider, TextView distanceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.storeNameView = storeNameView;
        this.mapView = mapView;
        this.storeAddressView = storeAddressView;
        this.detailsLayout = detailsLayout;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.storeRecyclerView = storeRecyclerView;
        this.hoursView = hoursView;
        this.phoneView = phoneView;
        this.divider = divider;
        this.distanceView = distanceView;
    }

    public abstract void setResource(Resource resource);

    public abstract void setStoreViewModel(StoreClickListener storeViewModel);

    public abstract void setListViewModel(ViewMode listViewModel);

    public abstract void setStore(Store store);

    /**
     * The result is attached to root only when attachToRoot is true.
     */
    public static StoreListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public StoreClickListener getStoreViewModel() {
        return this.storeViewModel;
    }

    @Deprecated
    public static StoreListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Lets callers supply their own binding component and returns what inflateInternal builds,
        // cast to StoreListBinding.
        return (StoreListBinding) ViewDataBinding.inflateInternal(inflater, com.cynovia.loyaltyapp.mauritius.R.layout.store_list_fragment, root, attachToRoot, bindingComponent);
    }
}
