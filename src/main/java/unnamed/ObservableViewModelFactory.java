package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ObservableViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final DataRepository repository;
    private final DataSourceProvider source;

    public ObservableViewModelFactory(DataRepository repository, DataSourceProvider source) {
        this.repository = repository;
        this.source = source;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored and an ObservableViewModel is always built, so requesting any
        // other type fails at the caller's cast.
        return (T) new ObservableViewModel(repository, source);
    }
}
