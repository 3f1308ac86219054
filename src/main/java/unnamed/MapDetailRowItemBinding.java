/*
 * Abstract row binding that holds the description TextView, the divider view and the current
 * description value. The constructor only stores the views it is given; subclasses define how
 * setDescription reaches the text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of map_detail_recyclerview_row_item: one fuel or amenity name with a divider under it.
 */
public abstract class MapDetailRowItemBinding extends ViewDataBinding {
    public final TextView descriptionText;
    public final View divider;

    /**
     * Written by the subclass's setDescription and read when its bindings run.
     */
    protected String mDescription;

    protected MapDetailRowItemBinding(Object bindingComponent, View root, int localFieldCount,
                                      TextView descriptionText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionText = descriptionText;
        this.divider = divider;
    }

    public abstract void setDescription(String description);
}
