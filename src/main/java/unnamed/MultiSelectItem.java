/*
 * Pairs a fixed ServicesEntity with a mutable ticked flag. Only the flag can change after
 * construction, so a list can toggle rows in place.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.modules.staticdata.ServicesEntity;

/**
 * One row of the services list on the edit-profile screen: the service and whether it is ticked.
 */
public class MultiSelectItem {

    private boolean selected;
    private final ServicesEntity item;

    public MultiSelectItem(boolean selected, ServicesEntity item) {
        this.selected = selected;
        this.item = item;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only the flag changes; the wrapped service stays the one given at construction.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ServicesEntity getItem() {
        return item;
    }
}
