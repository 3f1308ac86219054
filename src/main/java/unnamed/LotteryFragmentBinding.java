/*
 * Abstract data binding for the lottery fragment layout. It holds final references to the layout's
 * text views, image, list, progress bar, container and divider, and inflates
 * R.layout.fragment_lottery through ViewDataBinding. A concrete subclass supplies the views
 * through the protected constructor, and callers normally use the three-argument inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;

public abstract class LotteryFragmentBinding
extends ViewDataBinding {
    public final TextView actionText;
    public final LinearLayout container;
    public final TextView emptyText;
    public final View divider;
    public final TextView lotteryDescription;
    public final ImageView lotteryImage;
    public final RecyclerView lotteryList;
    public final TextView lotterySubtitle;
    public final TextView lotteryTitle;
    public final ProgressBar progressBar;
    public final TextView statusText;

    /**
     * Parameters arrive in a different order from the field declarations and each is assigned by
     * name, so a subclass must pass views in parameter order, not field order.
     */
    protected LotteryFragmentBinding(Object bindingComponent, View view, int localFieldCount, TextView lotteryTitle, TextView lotteryDescription, ImageView lotteryImage, TextView lotterySubtitle, ProgressBar progressBar, RecyclerView lotteryList, TextView emptyText, TextView statusText, LinearLayout container, TextView actionText, View divider) {
        super(bindingComponent, view, localFieldCount);
        this.lotteryTitle = lotteryTitle;
        this.lotteryDescription = lotteryDescription;
        this.lotteryImage = lotteryImage;
        this.lotterySubtitle = lotterySubtitle;
        this.progressBar = progressBar;
        this.lotteryList = lotteryList;
        this.emptyText = emptyText;
        this.statusText = statusText;
        this.container = container;
        this.actionText = actionText;
        this.divider = divider;
    }

    public static LotteryFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default component from DataBindingUtil, which is null unless one was set for
        // the app.
        return LotteryFragmentBinding.inflate(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The inflated binding is cast to this type, so fragment_lottery must be a data binding layout
     * backed by a LotteryFragmentBinding subclass; attachToParent decides whether the root joins
     * viewGroup.
     */
    @Deprecated
    public static LotteryFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (LotteryFragmentBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_lottery, viewGroup, attachToParent, bindingComponent);
    }
}
