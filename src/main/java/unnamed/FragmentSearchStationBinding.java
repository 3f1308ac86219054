/*
 * Concrete binding for the station search screen. The public constructor maps the inflated tree
 * into an array of view slots, and the private one copies slots 1 to 7 into fields and then calls
 * invalidateAll. setViewModel and invalidateAll set bits in mDirtyFlags under the instance lock
 * and request a rebind. executeBindings snapshots and clears those bits. If a relevant bit was
 * set, it hands searchInput, the previously bound watcher and the view model's repository watcher
 * to BindingAdapters.swapWatcher, and keeps the result as the new boundWatcher.
 */
package unnamed;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.search.SearchStationViewModel;

/**
 * Binding of R.layout.fragment_search_station (written for the layout in res/layout): the search
 * field, bound to the view model's text watcher, the recent searches and the predictions.
 * Dirty bits: 1 searchViewModel; 2 redoes all.
 */
public class FragmentSearchStationBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Keys are view ids and values are slot indices in the array mapBindings returns; the
        // private constructor reads exactly these indices.
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.searchInput, 2);
        sViewsWithIds.put(R.id.recentSearchesLayout, 3);
        sViewsWithIds.put(R.id.recentSearchesTitle, 4);
        sViewsWithIds.put(R.id.recentSearchesList, 5);
        sViewsWithIds.put(R.id.predictionsTitle, 6);
        sViewsWithIds.put(R.id.predictionsList, 7);
    }

    public final ImageView backButton;
    public final EditText searchInput;
    public final LinearLayout recentSearchesLayout;
    public final TextView recentSearchesTitle;
    public final RecyclerView recentSearchesList;
    public final TextView predictionsTitle;
    public final RecyclerView predictionsList;
    protected SearchStationViewModel searchViewModel;
    private TextWatcher boundWatcher;
    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with 2.
     */
    private long mDirtyFlags = -1;

    public FragmentSearchStationBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the slot count: indices 1 to 7 for the mapped views plus index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentSearchStationBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.backButton = (ImageView) views[1];
        this.searchInput = (EditText) views[2];
        this.recentSearchesLayout = (LinearLayout) views[3];
        this.recentSearchesTitle = (TextView) views[4];
        this.recentSearchesList = (RecyclerView) views[5];
        this.predictionsTitle = (TextView) views[6];
        this.predictionsList = (RecyclerView) views[7];
        // Clears the root's own tag before setRootTag stores the binding on it.
        root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static FragmentSearchStationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.fragment_search_station, viewGroup, attachToRoot);
    }

    public void setViewModel(SearchStationViewModel searchStationViewModel) {
        this.searchViewModel = searchStationViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 2 alone already passes the mask 3 test in
            // executeBindings.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns false for every id, so generic setVariable calls never set the view model; only
     * setViewModel does.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares zero local fields, so no observable change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Mask 3 covers bit 1 from setViewModel and bit 2 from invalidateAll.
        if ((dirtyFlags & 3L) != 0L) {
            // A null view model yields a null new watcher, which swapWatcher receives together
            // with the old one.
            TextWatcher watcher = searchViewModel != null ? searchViewModel.getRepository().getTextWatcher() : null;
            boundWatcher = BindingAdapters.swapWatcher(searchInput, boundWatcher, watcher);
        }
    }
}
