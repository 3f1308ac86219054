/*
 * Holds the order history repository for as long as the view model lives and hands it to the
 * screen unchanged; it does no loading of its own.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The order history screen's view model, scoped to its activity so that a replaced fragment keeps
 * the loaded orders.
 */
public class OrderHistoryViewModel extends ViewModel {

    private final OrderHistoryRepository repository;

    public OrderHistoryViewModel(OrderHistoryRepository repository) {
        this.repository = repository;
    }

    public OrderHistoryRepository getOrderHistory() {
        return repository;
    }
}
