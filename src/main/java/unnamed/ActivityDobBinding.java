/*
 * Holds no views or variables of its own; construction only passes the component and root view up
 * to SimpleDataBinding.
 */
package unnamed;

import android.view.View;

/**
 * The binding that DataBinderMapperImpl builds for layout/activity_dob. DOBActivity and LotteryActivity set this layout directly, so no view is bound here.
 */
public class ActivityDobBinding extends SimpleDataBinding {

    public ActivityDobBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
