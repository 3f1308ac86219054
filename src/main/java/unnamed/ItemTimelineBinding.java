/*
 * Wraps only the root view of item_timeline; the constructor forwards both arguments to
 * SimpleDataBinding.
 */
package unnamed;

import android.view.View;

/**
 * The binding that DataBinderMapperImpl builds for layout/item_timeline. No screen inflates this layout, so no view is bound here.
 */
public class ItemTimelineBinding extends SimpleDataBinding {

    public ItemTimelineBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
