/*
 * Holds the view references of the service-type selection layout for whichever concrete binding
 * fills them, and inflates that layout through DataBindingUtil.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * Binding of fragment_service_type_selection: a search field over the list of services or brands,
 * a "no result" message and the save button. It has no variables.
 */
public abstract class FragmentServiceTypeSelectionBinding extends ViewDataBinding {

    public final CardView cardView;
    public final View divider;
    public final TextView noResultsMessage;
    public final View noResultsView;
    public final TextView saveButton;
    public final SearchView searchView;
    public final RecyclerView recyclerView;

    protected FragmentServiceTypeSelectionBinding(Object bindingComponent, View root, int localFieldCount,
                                                  CardView cardView, View divider, TextView noResultsMessage,
                                                  View noResultsView, TextView saveButton, SearchView searchView,
                                                  RecyclerView recyclerView) {
        // localFieldCount is the number of observed fields the concrete binding tracks. It is
        // passed straight to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.divider = divider;
        this.noResultsMessage = noResultsMessage;
        this.noResultsView = noResultsView;
        this.saveButton = saveButton;
        this.searchView = searchView;
        this.recyclerView = recyclerView;
    }

    public static FragmentServiceTypeSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil chooses the concrete binding for this layout id and returns it typed as
        // this class. attachToRoot decides whether the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_service_type_selection, root, attachToRoot);
    }
}
