/*
 * Only passes the component and root view to SimpleDataBinding and holds no fields of its own.
 */
package unnamed;

import android.view.View;

/**
 * The binding that DataBinderMapperImpl builds for layout/station_list_item. StationListAdapter inflates this row without data binding, so no view is bound here.
 */
public class StationListItemBinding extends SimpleDataBinding {

    public StationListItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
