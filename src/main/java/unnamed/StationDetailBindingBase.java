/*
 * Abstract data binding for station_detail_fragment. The constructor receives every view already
 * looked up and stores it in a public final field. Subclasses keep the station, location and view
 * model in the protected fields and fill the views. inflate goes through DataBindingUtil, so the
 * object returned is the binding the data-binding mapper creates for this layout, typed as this
 * base. Each view reaches its field by the position of its constructor argument, not by name. For
 * example, statusText receives the layout's textOpen view.
 */
package unnamed;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.detailpage.StationDetailViewModel;

/**
 * Base binding of station_detail_fragment (StationDetailFragment): the station's name, id, address,
 * phone and distance, its fuels and amenities, today's status and the weekly timetable.
 */
public abstract class StationDetailBindingBase extends ViewDataBinding {
    public final RecyclerView amenitiesRecyclerView;
    public final RecyclerView fuelRecyclerView;
    /**
     * The guidelines are positioning aids for the ConstraintLayout; no binding code reads or
     * changes them.
     */
    public final Guideline guideline16dp;
    public final Guideline guideline16dpRight;
    public final Guideline guideline18dp;
    public final Guideline guideline8dp;
    public final Guideline guideline8dpRight;
    public final Guideline guidelineLeftItem;
    public final Guideline guidelineRightItem;
    public final ImageView imageTiming;
    /**
     * Its click calls the view model's showWeeklyTiming.
     */
    public final ImageView expandToggle;
    public final ImageView imageView4;
    public final ImageView imageView5;
    /**
     * Its click, like that of navigationTextView, calls the view model's onNavigationClicked.
     */
    public final ImageView navigationImageView;
    public final ConstraintLayout parentConstraintLayout;
    public final NestedScrollView scrollView;
    public final ConstraintLayout stationLayout;
    public final TextView textAmenities;
    public final TextView closingTimeText;
    public final TextView stationIdTextView;
    public final TextView addressTextView;
    public final TextView textFuelAvailability;
    public final TextView cityTextView;
    public final TextView navigationTextView;
    /**
     * Receives the layout view with id textOpen; no binding code sets its text.
     */
    public final TextView statusText;
    public final TextView telephoneTextView;
    public final TextView vehicleTypeTextView;
    /**
     * Shows the selected station's name; empty when no station is available.
     */
    public final TextView stationNameTextView;
    /**
     * Set once, to the dot string resource, on a full refresh.
     */
    public final TextView dotTextView;
    public final TextView textVehicle;
    /**
     * Shows the view model's distance with one decimal and a km suffix, or 0.0 km while the
     * distance is unknown.
     */
    public final TextView distanceTextView;
    public final TextView closingTimeLabel;
    public final View view3;
    /**
     * Receives the layout view with id weeklyTimingDetailsRecyclerView.
     */
    public final RecyclerView weeklyTimingsRecyclerView;
    public final View yellowView;
    public final View yellowView1;
    public final View yellowView2;

    /**
     * Only stored by setStationDetail; the subclass reads station data from the view model, not
     * from this field.
     */
    protected Datum mStationDatum;
    /**
     * Stored by the subclass's setLocation but never read by its bindings.
     */
    protected Location mLocation;
    /**
     * Source of all bound data and click targets. A null view model leaves the texts empty and
     * makes the clicks do nothing.
     */
    protected StationDetailViewModel mViewModel;

    protected StationDetailBindingBase(Object bindingComponent, View root, int localFieldCount,
                                       RecyclerView amenitiesRecyclerView, RecyclerView fuelRecyclerView,
                                       Guideline guideline16dp, Guideline guideline16dpRight, Guideline guideline18dp,
                                       Guideline guideline8dp, Guideline guideline8dpRight, Guideline guidelineLeftItem,
                                       Guideline guidelineRightItem, ImageView imageTiming, ImageView expandToggle,
                                       ImageView imageView4, ImageView imageView5, ImageView navigationImageView,
                                       ConstraintLayout parentConstraintLayout, NestedScrollView scrollView,
                                       ConstraintLayout stationLayout, TextView textAmenities, TextView closingTimeText,
                                       TextView stationIdTextView, TextView addressTextView, TextView textFuelAvailability,
                                       TextView cityTextView, TextView navigationTextView, TextView statusText,
                                       TextView telephoneTextView, TextView vehicleTypeTextView, TextView stationNameTextView,
                                       TextView dotTextView, TextView textVehicle, TextView distanceTextView,
                                       TextView closingTimeLabel, View view3, RecyclerView weeklyTimingsRecyclerView,
                                       View yellowView, View yellowView1, View yellowView2) {
        // localFieldCount is the number of observed LiveData slots; the subclass passes 3, one
        // each for the vehicle type, the station data and the distance.
        super(bindingComponent, root, localFieldCount);
        this.amenitiesRecyclerView = amenitiesRecyclerView;
        this.fuelRecyclerView = fuelRecyclerView;
        this.guideline16dp = guideline16dp;
        this.guideline16dpRight = guideline16dpRight;
        this.guideline18dp = guideline18dp;
        this.guideline8dp = guideline8dp;
        this.guideline8dpRight = guideline8dpRight;
        this.guidelineLeftItem = guidelineLeftItem;
        this.guidelineRightItem = guidelineRightItem;
        this.imageTiming = imageTiming;
        this.expandToggle = expandToggle;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.navigationImageView = navigationImageView;
        this.parentConstraintLayout = parentConstraintLayout;
        this.scrollView = scrollView;
        this.stationLayout = stationLayout;
        this.textAmenities = textAmenities;
        this.closingTimeText = closingTimeText;
        this.stationIdTextView = stationIdTextView;
        this.addressTextView = addressTextView;
        this.textFuelAvailability = textFuelAvailability;
        this.cityTextView = cityTextView;
        this.navigationTextView = navigationTextView;
        this.statusText = statusText;
        this.telephoneTextView = telephoneTextView;
        this.vehicleTypeTextView = vehicleTypeTextView;
        this.stationNameTextView = stationNameTextView;
        this.dotTextView = dotTextView;
        this.textVehicle = textVehicle;
        this.distanceTextView = distanceTextView;
        this.closingTimeLabel = closingTimeLabel;
        this.view3 = view3;
        this.weeklyTimingsRecyclerView = weeklyTimingsRecyclerView;
        this.yellowView = yellowView;
        this.yellowView1 = yellowView1;
        this.yellowView2 = yellowView2;
    }

    public abstract void setStationDetail(Datum stationDatum);

    public abstract void setViewModel(StationDetailViewModel viewModel);

    /**
     * The cast is implied by the generic return: if the binding created for this layout were of
     * another type, this call would throw ClassCastException.
     */
    public static StationDetailBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.station_detail_fragment, root, attachToRoot);
    }
}
