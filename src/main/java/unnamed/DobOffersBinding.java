/*
 * Holds direct references to the offers fragment's list and loading spinner, found once at
 * construction through the id-to-slot map, and tracks pending rebinds in a single dirty flag. A
 * binding is made either by inflate, through the data-binding library, or by the public
 * constructor on a root that is already inflated. Nothing is bound to the views here: the view
 * model is only stored, and executeBindings only clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * doboffers_fragment's binding: the offers list and the loading view shown until the first page
 * arrives.
 */
public class DobOffersBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.loadingView, 2);
    }

    public final RecyclerView recyclerView;
    public final ProgressBar loadingView;
    protected OffersViewModel mViewModel;
    private long mDirtyFlags = -1;

    public DobOffersBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the size of that array: the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DobOffersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        this.loadingView = (ProgressBar) bindings[2];
        ((View) bindings[0]).setTag(null);
        // The root's tag is cleared just above, and then setRootTag attaches this binding to the
        // root.
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled rebind runs executeBindings.
        invalidateAll();
    }

    public static DobOffersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.doboffers_fragment, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public void setViewModel(OffersViewModel viewModel) {
        // Only stores the model. No dirty bit is set and no rebind is requested, so this call
        // never changes a view.
        this.mViewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the model can't be set through the generic variable path;
        // only setViewModel sets it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only work a rebind does: clearing the flag makes hasPendingBindings report false
            // again.
            mDirtyFlags = 0;
        }
    }
}
