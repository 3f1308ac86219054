package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;

public class ShellViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final ShellApplication application;
    private final ProfileRepository repository;
    private final SyncRepository sessionStore;

    public ShellViewModelFactory(
            ProfileRepository repository,
            SyncRepository sessionStore,
            ShellApplication application
    ) {
        this.repository = repository;
        this.sessionStore = sessionStore;
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored and every request gets a MyProfileViewModel, so asking for any other
        // class fails with a ClassCastException at the caller.
        return (T) new MyProfileViewModel(repository, application);
    }
}
