/*
 * Data-binding base for the station locator screen. It holds final references to the layout's
 * views, namely the map, the station list, the loading and empty views, the toolbar areas, the
 * floating button and their containers, plus a Resource variable the layout binds against. The
 * constructor passes the binding component, root view and local field count to ViewDataBinding and
 * stores each view it receives.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.OffsetFloatingActionButton;

public abstract class StationLocatorBinding extends ViewDataBinding {


    public final View loadingView;
    public final OffsetFloatingActionButton floatingActionButton;
    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final NestedScrollView scrollContainer;
    public final ConstraintLayout constraintLayout;
    public final MapView mapView;
    public final View emptyView;
    public final RecyclerView stationList;
    public final TextView titleText;
    public final Toolbar toolbar;

    /**
     * Null until assigned, since nothing here sets it.
     */
    protected Resource resource;

    protected StationLocatorBinding(Object bindingComponent, View root, int localFieldCount,
                                    View loadingView, NestedScrollView scrollContainer,
                                    CoordinatorLayout coordinatorLayout, OffsetFloatingActionButton fab, ConstraintLayout constraintLayout,
                                    MapView mapView, RecyclerView stationList, TextView titleText, Toolbar toolbar, AppBarLayout appBarLayout, View emptyView) {
        // The super call has to come first; it receives only the component, the root and the count
        // of local fields.
        super(bindingComponent, root, localFieldCount);
        // The constructor parameters come in a different order from the field declarations, so
        // callers must follow this signature, not the field list; the fab parameter fills
        // floatingActionButton.
        this.loadingView = loadingView;
        this.scrollContainer = scrollContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.floatingActionButton = fab;
        this.constraintLayout = constraintLayout;
        this.mapView = mapView;
        this.stationList = stationList;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.appBarLayout = appBarLayout;
        this.emptyView = emptyView;
    }
}
