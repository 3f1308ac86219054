/*
 * Declares the views of the order-history screen, which are found once at construction, plus three
 * variables that a concrete subclass turns into view state. inflate creates the layout through the
 * data-binding machinery, which returns the binding registered for this layout. The caller then
 * sets visible, count and the presenter through the abstract setters.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * Binding of fragment_order_history: the order list, the empty view (image, heading, text and a
 * back button), and the progress bar. ImageDescriptionBinding binds them: visible shows the empty
 * view instead of the list, count is the load status.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    public final TextView bigHeading;
    public final TextView desc;
    public final Button backButton;
    public final ImageView imgBig;
    /**
     * A ConstraintLayout Group, so changing its visibility shows or hides all the views it
     * references at once.
     */
    public final Group contentGroup;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final LinearLayout detailsLayout;

    /**
     * Boxed types let these variables stay null until the screen sets them.
     */
    protected Boolean mVisible;
    protected Integer mCount;
    protected OrderHistoryViewModel mPresenter;

    protected DataBindingBase(Object bindingComponent, View root, int localFieldCount,
                              TextView bigHeading, TextView desc, Button backButton, ImageView imgBig,
                              Group contentGroup, RecyclerView recyclerView, ProgressBar progressBar,
                              ConstraintLayout rootLayout, LinearLayout detailsLayout) {
        super(bindingComponent, root, localFieldCount);
        this.bigHeading = bigHeading;
        this.desc = desc;
        this.backButton = backButton;
        this.imgBig = imgBig;
        this.contentGroup = contentGroup;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.detailsLayout = detailsLayout;
    }

    public abstract void setVisible(Boolean visible);

    public abstract void setCount(Integer count);

    public abstract void setPresenter(OrderHistoryViewModel presenter);

    /**
     * inflateInternal is generic, so its result is typed as this class without a cast.
     */
    public static DataBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_history, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
