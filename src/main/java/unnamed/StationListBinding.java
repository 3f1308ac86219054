/*
 * Declares the picker screen's views and bindable variables; a concrete subclass supplies the
 * setters that push contentVisible and resource into those views. inflate goes through
 * DataBindingUtil, which returns the subclass registered for the layout with every view already
 * found and assigned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;

/**
 * Base binding of fragment_station_list (StationListDialogFragment): toolbar, search field, the
 * list, "add other", confirm, and the progress and empty views. contentVisible shows the list or
 * the empty view; the resource shows the progress view while it loads.
 */
public abstract class StationListBinding extends ViewDataBinding {
    /**
     * The included toolbar layout is held as its own binding object, not as a plain view.
     */
    public final ToolbarBinding toolbarContainer;
    public final SearchView searchView;
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final View progressView;
    public final TextView addOtherText;
    public final Button confirmButton;

    /**
     * These hold the last values given to the setters; they are boxed, so they stay null until
     * first set.
     */
    protected Boolean mContentVisible;
    protected Resource mResource;

    protected StationListBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBinding toolbarContainer,
                                 SearchView searchView, RecyclerView recyclerView, View emptyView, View progressView,
                                 TextView addOtherText, Button confirmButton) {
        // localFieldCount tells the base class how many observable fields this binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.toolbarContainer = toolbarContainer;
        this.searchView = searchView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.progressView = progressView;
        this.addOtherText = addOtherText;
        this.confirmButton = confirmButton;
    }

    public abstract void setContentVisible(Boolean contentVisible);

    public abstract void setResource(Resource resource);

    /**
     * attachToRoot follows LayoutInflater: when true, the inflated layout is added to root at
     * once.
     */
    public static StationListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_station_list, root, attachToRoot);
    }
}
