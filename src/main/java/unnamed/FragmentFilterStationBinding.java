package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.filter.FilterStationViewModel;

/**
 * Binding of fragment_filter_station: the category list, the list of the chosen category's items
 * and the apply button, which calls the view model's onApplyClick.
 */
public abstract class FragmentFilterStationBinding extends ViewDataBinding {
    public final RecyclerView categoriesRecyclerView;
    public final RecyclerView subCategoriesRecyclerView;
    public final Button applyButton;

    /**
     * Filled by the abstract setter and read by the concrete subclass when it binds the apply
     * button.
     */
    protected FilterStationViewModel mViewModel;

    protected FragmentFilterStationBinding(Object bindingComponent, View root, int localFieldCount,
                                           RecyclerView categoriesRecyclerView,
                                           RecyclerView subCategoriesRecyclerView, Button applyButton) {
        // localFieldCount is the number of observable fields the subclass watches.
        super(bindingComponent, root, localFieldCount);
        this.categoriesRecyclerView = categoriesRecyclerView;
        this.subCategoriesRecyclerView = subCategoriesRecyclerView;
        this.applyButton = applyButton;
    }

    public abstract void setViewModel(FilterStationViewModel viewModel);

    /**
     * Inflates fragment_filter_station through DataBindingUtil with the default component, so the
     * subclass made for that layout is returned.
     */
    public static FragmentFilterStationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic return type is inferred from this method's return type, so no cast is
        // written; a binding of another class would fail here with a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_filter_station, root, attachToRoot);
    }
}
