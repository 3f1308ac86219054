/*
 * Forwards the component and root to SimpleDataBinding unchanged and declares nothing more, so it
 * offers only SimpleDataBinding's own members.
 */
package unnamed;

import android.view.View;

/**
 * The binding that DataBinderMapperImpl builds for layout/item_notification_header. The notification list inflates this row without data binding, so no view is bound here.
 */
public class ItemNotificationHeaderBinding extends SimpleDataBinding {

    public ItemNotificationHeaderBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
