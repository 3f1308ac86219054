/*
 * Abstract data-binding class for the vertical catalog product card. The constructor captures the
 * card's views once as final references, and concrete bindings render a CatalogEntity into them.
 * inflate builds the view tree from layout_product_item_vertical and returns the binding that the
 * data-binding runtime creates for it. Callers then hand each item to setEntity.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogEntity;

/**
 * Binding of layout_product_item_vertical, a catalog item as a card (CatalogAdapter's basic
 * layout); CatalogItemBinding binds it.
 */
public abstract class BasicItemBinding extends ViewDataBinding {
  public final Button addToCartButton;

  public final CardView cardView;

  public final LinearLayout worthLayout;

  public final LinearLayout catalogLabelLayout;

  public final LinearLayout vendorLayout;

  public final TextView pointsText;

  public final ImageView productImage;

  public final LinearLayout productImageBox;

  public final TextView quantityText;

  public final TextView catalogLabelText;

  public final TextView vendorText;

  /**
   * The item currently bound. It is null until setEntity is first called.
   */
  protected CatalogEntity entity;

  protected BasicItemBinding(Object bindingComponent, View root, int localFieldCount,
      Button addToCartButton, CardView cardView, LinearLayout worthLayout,
      LinearLayout catalogLabelLayout, LinearLayout vendorLayout, TextView pointsText,
      ImageView productImage, LinearLayout productImageBox, TextView quantityText,
      TextView catalogLabelText, TextView vendorText) {
    // localFieldCount is the number of observable fields the runtime tracks for this binding. The
    // view references assigned below stay fixed for the binding's whole life.
    super(bindingComponent, root, localFieldCount);
    this.addToCartButton = addToCartButton;
    this.cardView = cardView;
    this.worthLayout = worthLayout;
    this.catalogLabelLayout = catalogLabelLayout;
    this.vendorLayout = vendorLayout;
    this.pointsText = pointsText;
    this.productImage = productImage;
    this.productImageBox = productImageBox;
    this.quantityText = quantityText;
    this.catalogLabelText = catalogLabelText;
    this.vendorText = vendorText;
  }

  /**
   * Called once per bound item. The subclass holds the logic that maps the entity onto the card's
   * views.
   */
  public abstract void setEntity(CatalogEntity entity);

  public static BasicItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default binding component is used. With attachToRoot false, the card gets root's layout
    // parameters but is not added to root, which is how list items must be inflated.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_product_item_vertical, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
