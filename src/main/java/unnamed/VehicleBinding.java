/*
 * Declares the view references of the my-vehicles layout and the two values it binds: a
 * ClickPresenter that handles the clicks and a Boolean flag. Subclasses implement the abstract
 * setters, and the getters only read back the protected fields. Callers reach the views directly
 * through the public final fields, which the constructor fills once.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of fragment_myvehicles (MyVehiclesListFragment): the vehicle list, the loader, the
 * add-vehicle action and the edit/delete sheet shown while a vehicle is selected. The fragment is
 * the presenter of the actions; addVehicleFlow shows the texts that go with a list of vehicles.
 */
public abstract class VehicleBinding extends ViewDataBinding {
    /**
     * The sheet that holds the edit and delete actions, with tvEdit and tvDelete inside it.
     */
    public final ConstraintLayout llOptionSheet;
    public final ProgressBar progress;
    public final RecyclerView rvVehicle;
    public final TextView tvAddNewVehicle;
    public final TextView titleText;
    public final TextView tvDelete;
    public final TextView tvEdit;
    public final TextView subtitleText;
    public final View separator;
    /**
     * statusText and detailText are typed as plain View, so code needs a cast before using
     * TextView methods on them.
     */
    public final View statusText;
    public final View detailText;

    /**
     * Returned by getFragment.
     */
    protected ClickPresenter viewModel;
    /**
     * Returned by getAddVehicleFlow. As a boxed Boolean it stays null until it is set, so callers
     * that unbox it must allow for null.
     */
    protected Boolean loading;

    protected VehicleBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout llOptionSheet,
                             ProgressBar progress, RecyclerView rvVehicle, TextView tvAddNewVehicle, TextView titleText,
                             TextView tvDelete, TextView tvEdit, TextView subtitleText, View separator, View statusText,
                             View detailText) {
        // ViewDataBinding receives localFieldCount unchanged and sizes its tracking of observed
        // fields from it.
        super(bindingComponent, root, localFieldCount);
        this.llOptionSheet = llOptionSheet;
        this.progress = progress;
        this.rvVehicle = rvVehicle;
        this.tvAddNewVehicle = tvAddNewVehicle;
        this.titleText = titleText;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.subtitleText = subtitleText;
        this.separator = separator;
        this.statusText = statusText;
        this.detailText = detailText;
    }

    public ClickPresenter getFragment() {
        return viewModel;
    }

    public Boolean getAddVehicleFlow() {
        return loading;
    }

    public abstract void setFragment(ClickPresenter fragment);

    public abstract void setAddVehicleFlow(Boolean addVehicleFlow);
}
