/*
 * Declares the data-binding class for the cart fragment layout, exposing its views as final fields
 * plus three bound variables (view model, loading flag and resource) that a subclass sets through
 * the abstract setters. Most views are passed in by the constructor, but pickupStoreText is looked
 * up on the root afterwards. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * the cart layout; the three-argument form supplies the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.model.Resource;

public abstract class FragmentCartBinding extends ViewDataBinding {
  public final LinearLayout cartContainer;

  public final Button checkoutButton;

  public final LinearLayout summaryContainer;

  public final TextView summaryTitle;

  public final View divider;

  public final TextView emptyCartLabel;

  public final TextView loadingLabel;

  public final LinearLayout itemsContainer;

  public final ScrollView scrollView;

  public final ConstraintLayout contentLayout;

  public final RelativeLayout messageLayout;

  public final ProgressBar progressBar;

  public final RecyclerView itemsList;

  public final TextView subtotalLabel;

  public final TextView taxLabel;

  public final TextView discountLabel;

  public final TextView deliveryLabel;

  public final TextView promoLabel;

  public final LinearLayout promoContainer;

  public final TextView payLabel;

  public final RelativeLayout payContainer;

  public final TextView pickupStoreText;

  /**
   * Bound variables start null and are assigned only by the subclass's setters.
   */
  protected CartViewModel mViewModel;

  /**
   * A Boolean, not a boolean, so the loading variable can also be null.
   */
  protected Boolean mLoading;

  protected Resource mResource;

  /**
   * Takes 21 view references in a fixed order after the three base arguments; swapping two
   * arguments of the same type would compile but bind the wrong views.
   */
  protected FragmentCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cartContainer, Button checkoutButton, LinearLayout summaryContainer,
      TextView summaryTitle, View divider, TextView emptyCartLabel, TextView loadingLabel,
      LinearLayout itemsContainer, ScrollView scrollView, ConstraintLayout contentLayout,
      RelativeLayout messageLayout, ProgressBar progressBar, RecyclerView itemsList,
      TextView subtotalLabel, TextView taxLabel, TextView discountLabel, TextView deliveryLabel,
      TextView promoLabel, LinearLayout promoContainer, TextView payLabel,
      RelativeLayout payContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartContainer = cartContainer;
    this.checkoutButton = checkoutButton;
    this.summaryContainer = summaryContainer;
    this.summaryTitle = summaryTitle;
    this.divider = divider;
    this.emptyCartLabel = emptyCartLabel;
    this.loadingLabel = loadingLabel;
    this.itemsContainer = itemsContainer;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.messageLayout = messageLayout;
    this.progressBar = progressBar;
    this.itemsList = itemsList;
    this.subtotalLabel = subtotalLabel;
    this.taxLabel = taxLabel;
    this.discountLabel = discountLabel;
    this.deliveryLabel = deliveryLabel;
    this.promoLabel = promoLabel;
    this.promoContainer = promoContainer;
    this.payLabel = payLabel;
    this.payContainer = payContainer;
    // Unlike the other views, this one is found by id after super has run; findViewById returns
    // null when the root's hierarchy has no view with that id, so callers must allow for null
    // here.
    this.pickupStoreText = _root.findViewById(com.cynovia.loyaltyapp.mauritius.R.id.pickupStoreText);
  }

  public abstract void setViewModel(CartViewModel viewModel);

  /**
   * Accepts null, which leaves the loading variable unset rather than false.
   */
  public abstract void setLoading(Boolean loading);

  public abstract void setResource(Resource resource);

  public static FragmentCartBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller pass its own binding component instead of the default one used by the
   * three-argument overload.
   */
  @Deprecated
  public static FragmentCartBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentCartBinding) ViewDataBinding.inflateInternal(inflater,
        com.cynovia.loyaltyapp.mauritius.R.layout.fragment_cart, root, attachToRoot, component);
  }
}
