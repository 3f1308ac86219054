package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ViewModelFactory2 extends ViewModelProvider.NewInstanceFactory {
    private final Repository provider;

    public ViewModelFactory2(Repository provider) {
        this.provider = provider;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored; every request gets a RepositoryViewModel over the same
        // repository.
        return (T) new RepositoryViewModel(provider);
    }
}
