/*
 * Holds the catalog screen's views, each looked up once by id from the inflated root, and keeps
 * the view model and the current resource that the fragment sets. Only setResource changes a view:
 * it toggles the progress bar from the resource's status.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.catalog.CatalogViewModel;

/**
 * Binding of fragment_catalog: the type strip, the category strip, the description and the
 * product grid; the progress bar shows while a resource is loading.
 */
public class CatalogBinding extends SimpleDataBinding {

    public final RecyclerView typeList;
    public final RecyclerView subCategoryList;
    public final TextView description;
    public final RecyclerView productList;
    public final ProgressBar progressBar;

    protected CatalogViewModel viewModel;
    protected Resource resource;

    /**
     * Each lookup runs only once. The public fields then keep these views for the binding's life,
     * and an id missing from the layout leaves its field null.
     */
    public CatalogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        typeList = root.findViewById(R.id.typeList);
        subCategoryList = root.findViewById(R.id.subCategoryList);
        description = root.findViewById(R.id.description);
        productList = root.findViewById(R.id.productList);
        progressBar = root.findViewById(R.id.progressBar);
    }

    public static CatalogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_catalog, root, attachToRoot);
    }

    /**
     * This only stores the reference; no view changes here.
     */
    public void setViewModel(CatalogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
        // Example: LOADING shows the bar, while SUCCESS, any other status or a null resource sets
        // it to GONE, so it also gives up its space in the layout.
        progressBar.setVisibility(resource != null && resource.status == Status.LOADING ? View.VISIBLE : View.GONE);
    }
}
