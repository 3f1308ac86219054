/*
 * Creates the order history view model over one shared repository.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class OrderHistoryViewModelFactory implements ViewModelProvider.Factory {

    private final OrderHistoryRepository repository;

    public OrderHistoryViewModelFactory(OrderHistoryRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The requested class is not checked: every call returns an OrderHistoryViewModel cast to
        // T, so this factory should be asked only for that view model.
        return (T) new OrderHistoryViewModel(repository);
    }
}
