package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.search.SearchStationViewModel;

/**
 * Abstract binding for R.layout.fragment_search_station; the concrete subclass binds
 * searchViewModel and resource into these views.
 */
public abstract class FragmentSearchStationBinding extends ViewDataBinding {
    public final ImageView imageView1;
    public final CardView cardView;
    /**
     * This is the binding of an included layout, not a plain view.
     */
    public final IncludedLayoutBinding includedLayout;
    public final ImageView imageView2;
    public final ProgressBar progressBar;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView1;
    public final RecyclerView recyclerView2;
    public final TextView textView;
    public final EditText editText;
    protected SearchStationViewModel searchViewModel;

    /**
     * This class declares no setter for resource, only setViewModel.
     */
    protected Resource resource;

    /**
     * The views must be passed in this order; i is the observable field count forwarded to
     * ViewDataBinding.
     */
    protected FragmentSearchStationBinding(Object obj, View view, int i, ImageView imageView1, CardView cardView, IncludedLayoutBinding includedLayout, ImageView imageView2, ProgressBar progressBar, LinearLayout linearLayout, RecyclerView recyclerView1, RecyclerView recyclerView2, TextView textView, EditText editText) {
        super(obj, view, i);
        this.imageView1 = imageView1;
        this.cardView = cardView;
        this.includedLayout = includedLayout;
        this.imageView2 = imageView2;
        this.progressBar = progressBar;
        this.linearLayout = linearLayout;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.textView = textView;
        this.editText = editText;
    }

    @Deprecated
    public static FragmentSearchStationBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentSearchStationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_search_station, viewGroup, z, obj);
    }

    /**
     * Uses the default binding component.
     */
    public static FragmentSearchStationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateInternal(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(SearchStationViewModel searchStationViewModel);
}
