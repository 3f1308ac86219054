package unnamed;

/**
 * What the store list screen (store_list_fragment, StoreDetailsBinding) does when its view-mode
 * button is clicked: switch between the list and the map of stores.
 */
public interface StoreClickListener {

    /**
     * Called with the mode shown when the button was clicked.
     */
    void toggleViewMode(ViewMode viewMode);
}
