package unnamed;

import android.view.View;

/**
 * The binding that DataBinderMapperImpl builds for layout/row_order_history. OrderStatusAdapter inflates this row without data binding, so no view is bound here.
 */
public class RowOrderHistoryBinding extends SimpleDataBinding {

    public RowOrderHistoryBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
