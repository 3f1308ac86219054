/*
 * Adds nothing to SimpleDataBinding: the constructor passes the binding component and root view on
 * unchanged.
 */
package unnamed;

import android.view.View;

/**
 * The binding that DataBinderMapperImpl builds for layout/row_item_notification. The notification list inflates this row without data binding, so no view is bound here.
 */
public class RowItemNotificationBinding extends SimpleDataBinding {

    public RowItemNotificationBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
