/*
 * A hand-written binding for one cart row. The constructor looks up the row's views by id once,
 * and setBasket copies a Basket's name, quantity and points into them. No button listeners are set
 * here.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.cart.Basket;

/**
 * Binding of cart_row_item, one cart line: product name, quantity and points, with the buttons to
 * take one unit off (deleteButton), add one (quantityButton) and remove the line (removeButton).
 */
public class CartRowItemBinding extends SimpleDataBinding {

    public final TextView nameText;
    public final TextView quantityText;
    public final TextView valueText;
    public final View removeButton;
    public final View deleteButton;
    public final View quantityButton;

    protected Basket basket;

    public CartRowItemBinding(Object bindingComponent, View root) {
        // findViewById returns null for an id the inflated layout lacks, so every layout that uses
        // this binding must contain all six ids.
        super(bindingComponent, root);
        nameText = root.findViewById(R.id.nameText);
        quantityText = root.findViewById(R.id.quantityText);
        valueText = root.findViewById(R.id.valueText);
        removeButton = root.findViewById(R.id.removeButton);
        deleteButton = root.findViewById(R.id.deleteButton);
        quantityButton = root.findViewById(R.id.quantityButton);
    }

    public void setBasket(Basket basket) {
        this.basket = basket;
        // A null basket leaves the previous row's texts in place.
        if (basket != null) {
            nameText.setText(basket.getCatalogEntity().getLabelCatalog());
            quantityText.setText(basket.getQuantityAsString());
            // generic_name is a format string that is filled with the basket's final value as an
            // int.
            valueText.setText(String.format(getRoot().getContext().getString(R.string.generic_name),
                    basket.getFinalValueAsInt()));
        }
    }
}
