/*
 * Exposes typed references to the views of the fragment_voucher_details layout and to its two
 * layout variables, Resource and VoucherViewModel. A concrete subclass passes every view into the
 * protected constructor and implements the two setters. Callers get an instance through the static
 * inflate methods, which hand the layout to ViewDataBinding.inflateInternal and cast the result
 * back to this type. The three-argument inflate delegates to the four-argument one with
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.model.Resource;

public abstract class FragmentVoucherDetailsBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so it refers to the same view for
     * the binding's whole lifetime.
     */
    public final View backgroundView;

    public final NestedScrollView contentScroll;

    public final TextView titleText;

    public final CoordinatorLayout rootLayout;

    public final TextView subtitleText;

    public final ConstraintLayout contentLayout;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final ImageView iconImage;

    public final View separatorView;

    public final ConstraintLayout detailsLayout;

    public final TextView amountText;

    public final View overlayView;

    public final ProgressBar progressBar;

    public final RecyclerView itemsRecycler;

    public final ScrollView scrollContainer;

    public final TextView codeText;

    public final TextView expiryText;

    public final TextView termsText;

    public final TextView statusText;

    public final TextView pointsText;

    public final View footerView;

    public final TextView actionText;

    /**
     * Backing value for the Resource layout variable; it is protected so the subclass implementing
     * setResource can store it and read it when binding views.
     */
    protected Resource mResource;

    /**
     * Backing value for the VoucherViewModel layout variable, written through setViewModel in the
     * same way.
     */
    protected VoucherViewModel mViewModel;

    protected FragmentVoucherDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, View backgroundView,
                                            NestedScrollView contentScroll, TextView titleText, CoordinatorLayout rootLayout,
                                            TextView subtitleText, ConstraintLayout contentLayout, Guideline startGuideline,
                                            Guideline endGuideline, ImageView iconImage, View separatorView,
                                            ConstraintLayout detailsLayout, TextView amountText, View overlayView, ProgressBar progressBar,
                                            RecyclerView itemsRecycler, ScrollView scrollContainer, TextView codeText, TextView expiryText,
                                            TextView termsText, TextView statusText, TextView pointsText, View footerView,
                                            TextView actionText) {
        // The superclass receives the binding component, the root view and the count of local
        // observable fields it must track; the view fields are assigned only after this call.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.contentScroll = contentScroll;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.iconImage = iconImage;
        this.separatorView = separatorView;
        this.detailsLayout = detailsLayout;
        this.amountText = amountText;
        this.overlayView = overlayView;
        this.progressBar = progressBar;
        this.itemsRecycler = itemsRecycler;
        this.scrollContainer = scrollContainer;
        this.codeText = codeText;
        this.expiryText = expiryText;
        this.termsText = termsText;
        this.statusText = statusText;
        this.pointsText = pointsText;
        this.footerView = footerView;
        this.actionText = actionText;
    }

    /**
     * Implemented by the concrete subclass, which decides how the new value reaches the views.
     */
    public abstract void setResource(Resource resource);

    public abstract void setViewModel(VoucherViewModel viewModel);

    public static FragmentVoucherDetailsBinding inflate(LayoutInflater inflater,
                                                        ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component so callers need not pass one; root and
        // attachToRoot behave as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentVoucherDetailsBinding inflate(LayoutInflater inflater,
                                                        ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal returns the base ViewDataBinding type, so this cast relies on the
        // fragment_voucher_details layout being bound to this class.
        return (FragmentVoucherDetailsBinding) ViewDataBinding.inflateInternal(inflater,
                com.cynovia.loyaltyapp.mauritius.R.layout.fragment_voucher_details, root,
                attachToRoot, component);
    }
}
