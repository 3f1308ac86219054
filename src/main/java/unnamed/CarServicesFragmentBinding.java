/*
 * Abstract data-binding class for the car_services_fragment layout. It keeps public final
 * references to the layout's views: four rows of button, icon and layout, a header, a footer row,
 * an action row, title and subtitle texts, two guidelines and a divider. It also has a protected
 * TileViewModel slot. The inflate methods build an instance from that layout through
 * ViewDataBinding.inflateInternal, and a concrete subclass supplies setViewModel. Callers reach
 * views through the fields instead of looking them up by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CarServicesFragmentBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ImageView actionIcon;
    public final LinearLayout actionLayout;
    public final Guideline bottomGuideline;
    public final View divider;
    public final Button footerButton;
    public final ImageView footerIcon;
    public final LinearLayout footerLayout;
    public final ImageView headerIcon;
    public final TextView headerTitle;
    public final Button primaryButton;
    public final ImageView primaryIcon;
    public final LinearLayout primaryLayout;
    public final Button quaternaryButton;
    public final ImageView quaternaryIcon;
    public final LinearLayout quaternaryLayout;
    public final Button secondaryButton;
    public final ImageView secondaryIcon;
    public final LinearLayout secondaryLayout;
    public final TextView subtitleText;
    public final Button tertiaryButton;
    public final ImageView tertiaryIcon;
    public final LinearLayout tertiaryLayout;
    public final TextView titleText;
    public final Guideline topGuideline;
    /**
     * Holds the TileViewModel for subclasses; setViewModel is abstract here, so how the model is
     * stored and applied to views is up to the subclass.
     */
    protected TileViewModel viewModel;

    public abstract void setViewModel(TileViewModel tileViewModel);

    /**
     * Arguments arrive grouped by row, not in field order: the primary, secondary, tertiary and
     * quaternary triples of button, icon and layout come first. Then come the top and bottom
     * guidelines, header icon and title, the footer triple, title and subtitle text, the action
     * triple and the divider. Many arguments share a type, so a swapped pair still compiles.
     */
    protected CarServicesFragmentBinding(Object obj, View view, int i, Button button, ImageView imageView, LinearLayout linearLayout, Button button2, ImageView imageView2, LinearLayout linearLayout2, Button button3, ImageView imageView3, LinearLayout linearLayout3, Button button4, ImageView imageView4, LinearLayout linearLayout4, Guideline guideline, Guideline guideline2, ImageView imageView5, TextView textView, Button button5, ImageView imageView6, LinearLayout linearLayout5, TextView textView2, TextView textView3, Button button6, ImageView imageView7, LinearLayout linearLayout6, View view2) {
        super(obj, view, i);
        this.primaryButton = button;
        this.primaryIcon = imageView;
        this.primaryLayout = linearLayout;
        this.secondaryButton = button2;
        this.secondaryIcon = imageView2;
        this.secondaryLayout = linearLayout2;
        this.tertiaryButton = button3;
        this.tertiaryIcon = imageView3;
        this.tertiaryLayout = linearLayout3;
        this.quaternaryButton = button4;
        this.quaternaryIcon = imageView4;
        this.quaternaryLayout = linearLayout4;
        this.topGuideline = guideline;
        this.bottomGuideline = guideline2;
        this.headerIcon = imageView5;
        this.headerTitle = textView;
        this.footerButton = button5;
        this.footerIcon = imageView6;
        this.footerLayout = linearLayout5;
        this.titleText = textView2;
        this.subtitleText = textView3;
        this.actionButton = button6;
        this.actionIcon = imageView7;
        this.actionLayout = linearLayout6;
        this.divider = view2;
    }

    /**
     * Uses DataBindingUtil's default binding component; with attachToParent true the inflated root
     * is added to viewGroup.
     */
    public static CarServicesFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CarServicesFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast holds only if the layout's binding class is a subclass of this one.
        return (CarServicesFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, com.cynovia.loyaltyapp.mauritius.R.layout.car_services_fragment, viewGroup, attachToParent, bindingComponent);
    }
}
