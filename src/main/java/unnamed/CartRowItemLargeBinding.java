/*
 * Adds nothing to its parent. The parent constructor's id lookups and setBasket work unchanged on
 * this layout.
 */
package unnamed;

import android.view.View;

/**
 * The binding that DataBinderMapperImpl builds for layout-large/cart_row_item: the same views as
 * cart_row_item.
 */
public class CartRowItemLargeBinding extends CartRowItemBinding {

    public CartRowItemLargeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
