/*
 * Abstract data-binding class for a list screen. Public final fields hold its toolbar, recycler
 * view, progress bar, action button, icon and seven text views. Three bound variables, resource,
 * title and viewData, sit in protected fields behind abstract setters that a subclass implements.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.model.Resource;

public abstract class ListLayoutBinding extends ViewDataBinding {
    public final Button actionButton;
    public final TextView amountView;
    public final TextView dateView;
    public final TextView detailView;
    public final ImageView iconView;
    public final TextView nameView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    protected Resource resource;
    public final TextView statusView;
    public final TextView subtitleView;
    protected String title;
    public final Toolbar toolbar;
    public final TextView titleView;
    protected ClickPresenter viewData;

    /**
     * The three setters are abstract, so storing the value in the protected field and refreshing
     * views is up to the subclass.
     */
    public abstract void setResource(Resource resource);

    public abstract void setTitle(String title);

    public abstract void setViewData(ClickPresenter clickPresenter);

    /**
     * textView feeds titleView, and textView2 to textView7 feed subtitle, amount, date, name,
     * status and detail in that order; same-typed arguments swapped by mistake still compile.
     */
    protected ListLayoutBinding(Object obj, View view, int i, Button button, TextView textView, ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar, ImageView imageView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        super(obj, view, i);
        this.actionButton = button;
        this.titleView = textView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.iconView = imageView;
        this.subtitleView = textView2;
        this.amountView = textView3;
        this.dateView = textView4;
        this.nameView = textView5;
        this.statusView = textView6;
        this.detailView = textView7;
    }
}
