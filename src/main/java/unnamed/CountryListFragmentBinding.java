/*
 * Hand-written binding for the country list. A static table puts the recycler view in slot 1, and
 * mapBindings fills a two-slot array with the root FrameLayout at slot 0. The constructor takes
 * the views from that array, clears the root's layout tag and stores this binding on the root.
 * Every binding step is a no-op: nothing is dirty, no variable can be set by id, and
 * executeBindings has nothing to do. The view model is held only through its plain setter and
 * getter.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * Binding of fragment_country_list (the country picker's list). The view model is held for the
 * fragment; no view reads it, so binding has nothing to evaluate.
 */
public class CountryListFragmentBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with ids are mapped to slots; slot 0 is taken by the root, which has no entry
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public final RecyclerView recyclerView;
    private final FrameLayout mRootLayout;
    private CountrySelectionViewModel viewModel;

    public CountryListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CountryListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) views[1];
        this.mRootLayout = (FrameLayout) views[0];
        // Removes the tag that data binding placed in the layout; setRootTag then stores this
        // binding on root, so DataBindingUtil.getBinding can find it again.
        this.mRootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static CountryListFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_country_list, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public void setViewModel(CountrySelectionViewModel viewModel) {
        // Requests no rebind, as no view in this layout reads the view model.
        this.viewModel = viewModel;
    }

    public CountrySelectionViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable has that id, so the view model can
        // only be set through setViewModel.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings finds nothing to run.
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
