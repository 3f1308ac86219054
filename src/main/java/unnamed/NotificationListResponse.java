/*
 * The constructor copies the given items, so later changes to the caller's list are not seen here;
 * a null list becomes an empty one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's notifications as the home screen's bell reads them (StoreManager).
 */
public class NotificationListResponse {

    private final ArrayList<Item> items;

    public NotificationListResponse(List<Item> items) {
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    public ArrayList<Item> getItems() {
        return items;
    }
}
