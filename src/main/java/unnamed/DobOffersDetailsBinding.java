/*
 * Exposes the views of the fragment_doboffers_details layout as final typed fields and inflates
 * that layout through the data binding library. The views are handed in once through the
 * constructor. setViewModel is left abstract for a concrete subclass, with the OffersViewModel
 * held in a protected field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;

public abstract class DobOffersDetailsBinding extends ViewDataBinding {
   public final View bottomDivider;
   public final TextView codeView;
   public final CoordinatorLayout coordinator;
   public final ConstraintLayout contentLayout;
   public final View divider;
   public final TextView expiryView;
   /**
    * Protected so a subclass can read and assign it; it starts null.
    */
   protected OffersViewModel viewModel;
   public final TextView amountView;
   public final Guideline endGuide;
   public final View footerDivider;
   public final ConstraintLayout footerLayout;
   public final ImageView iconView;
   public final RecyclerView itemList;
   public final ScrollView legacyScroll;
   public final TextView noteView;
   public final TextView priceView;
   public final NestedScrollView scrollView;
   public final View separatorView;
   public final Guideline startGuide;
   public final TextView statusView;
   public final TextView subtitleView;
   public final TextView titleView;
   public final TextView valueView;

   /**
    * The parameter order differs from the field declaration order, so each view must be passed in
    * exactly this positional order. The root view and localFieldCount go straight to
    * ViewDataBinding, and every view field is assigned only here.
    */
   protected DobOffersDetailsBinding(Object bindingComponent, View root, int localFieldCount, View divider, NestedScrollView scrollView, TextView titleView, CoordinatorLayout coordinator, TextView subtitleView, ConstraintLayout contentLayout, Guideline startGuide, Guideline endGuide, ImageView iconView, View separatorView, ConstraintLayout footerLayout, TextView valueView, View bottomDivider, RecyclerView itemList, ScrollView legacyScroll, TextView priceView, TextView amountView, TextView expiryView, TextView codeView, TextView statusView, View footerDivider, TextView noteView) {
      super(bindingComponent, root, localFieldCount);
      this.divider = divider;
      this.scrollView = scrollView;
      this.titleView = titleView;
      this.coordinator = coordinator;
      this.subtitleView = subtitleView;
      this.contentLayout = contentLayout;
      this.startGuide = startGuide;
      this.endGuide = endGuide;
      this.iconView = iconView;
      this.separatorView = separatorView;
      this.footerLayout = footerLayout;
      this.valueView = valueView;
      this.bottomDivider = bottomDivider;
      this.itemList = itemList;
      this.legacyScroll = legacyScroll;
      this.priceView = priceView;
      this.amountView = amountView;
      this.expiryView = expiryView;
      this.codeView = codeView;
      this.statusView = statusView;
      this.footerDivider = footerDivider;
      this.noteView = noteView;
   }

   /**
    * Uses the process-wide default binding component from DataBindingUtil. With attachToParent
    * true the inflated root is added to parent; otherwise parent only supplies layout parameters.
    */
   public static DobOffersDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DobOffersDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      // inflateInternal returns a ViewDataBinding, so the result is cast. A binding of another
      // class registered for this layout id would throw ClassCastException here.
      return (DobOffersDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_doboffers_details, parent, attachToParent, bindingComponent);
   }

   /**
    * Declared abstract so callers can bind a model through this type without knowing the concrete
    * binding class.
    */
   public abstract void setViewModel(OffersViewModel viewModel);
}
