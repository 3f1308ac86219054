package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ObservableViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final ForgotUserRepository repository;
    private final LoginDataSource source;

    public ObservableViewModelFactory(ForgotUserRepository repository, LoginDataSource source) {
        this.repository = repository;
        this.source = source;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored and a ForgotUserViewModel is always built, so requesting any
        // other type fails at the caller's cast.
        return (T) new ForgotUserViewModel(repository, source);
    }
}
