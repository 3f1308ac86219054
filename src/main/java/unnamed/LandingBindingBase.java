/*
 * Declares the station-locator screen binding. A subclass's constructor passes in the sixteen
 * views it found in the layout, and they are kept as public final fields for the screens to use
 * directly. The subclass also implements setResource and setViewModel to bind the screen's data.
 * The two protected fields keep the last values handed to those setters so the subclass can read
 * them while binding.
 */
package unnamed;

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
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.OffsetFloatingActionButton;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.StationLocatorViewModel;

/**
 * Base binding of station_locator_activity (StationLocatorActivity, StationListBottomSheet): the
 * map, the search field, the along-route header, the station list's bottom sheet and its FAB.
 */
public abstract class LandingBindingBase extends ViewDataBinding {
    public final View bottomGap;
    public final NestedScrollView bottomSheetScrollView;
    public final CoordinatorLayout bottomSheetContainer;
    public final OffsetFloatingActionButton locationFab;
    public final TextView stationNameText;
    public final View mapControls;
    public final ImageView swipeHandle;
    public final ConstraintLayout rootLayout;
    /**
     * A MapView draws nothing until its host forwards lifecycle calls such as onCreate and
     * onResume to it, so whoever owns this binding has to do that.
     */
    public final MapView mapContainer;
    public final ConstraintLayout alongRouteLayout;
    /**
     * The station list shown inside the bottom sheet; its adapter is set by the code that owns the
     * binding, not here.
     */
    public final RecyclerView stationsRecyclerView;
    public final TextView searchPlaceText;
    public final ImageView toImage;
    public final Toolbar toolbar;
    public final AppBarLayout toolbarContainer;
    public final View topGap;

    /**
     * Protected so subclasses implementing the two setters can store these and read them during
     * their binding pass.
     */
    protected Resource resource;
    protected StationLocatorViewModel viewModel;

    /**
     * localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
     * The views are assigned exactly as passed, in this parameter order, so the subclass must pass
     * them in the same order.
     */
    protected LandingBindingBase(Object bindingComponent, View root, int localFieldCount, View bottomGap,
                                 NestedScrollView bottomSheetScrollView, CoordinatorLayout bottomSheetContainer,
                                 OffsetFloatingActionButton locationFab, TextView stationNameText, View mapControls,
                                 ImageView swipeHandle, ConstraintLayout rootLayout, MapView mapContainer,
                                 ConstraintLayout alongRouteLayout, RecyclerView stationsRecyclerView,
                                 TextView searchPlaceText, ImageView toImage, Toolbar toolbar,
                                 AppBarLayout toolbarContainer, View topGap) {
        super(bindingComponent, root, localFieldCount);
        this.bottomGap = bottomGap;
        this.bottomSheetScrollView = bottomSheetScrollView;
        this.bottomSheetContainer = bottomSheetContainer;
        this.locationFab = locationFab;
        this.stationNameText = stationNameText;
        this.mapControls = mapControls;
        this.swipeHandle = swipeHandle;
        this.rootLayout = rootLayout;
        this.mapContainer = mapContainer;
        this.alongRouteLayout = alongRouteLayout;
        this.stationsRecyclerView = stationsRecyclerView;
        this.searchPlaceText = searchPlaceText;
        this.toImage = toImage;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
        this.topGap = topGap;
    }

    /**
     * Takes the current load state; a Resource carries a status such as LOADING that the subclass
     * can reflect in the views.
     */
    public abstract void setResource(Resource resource);

    /**
     * Hands the screen's view model to the subclass, which binds the map, search and list state
     * from it.
     */
    public abstract void setViewModel(StationLocatorViewModel viewModel);
}
