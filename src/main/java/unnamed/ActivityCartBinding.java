/*
 * Holds no views or variables of its own; construction only passes the component and root view up
 * to SimpleDataBinding.
 */
package unnamed;

import android.view.View;

/**
 * The binding that DataBinderMapperImpl builds for layout/activity_cart. CartActivity sets this layout directly, so no view is bound here.
 */
public class ActivityCartBinding extends SimpleDataBinding {

    public ActivityCartBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
