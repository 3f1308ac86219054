/*
 * Hands every LinkUserFBViewModel it creates the same AuthRepository and LinkUserDataSource that
 * were passed to its constructor.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.modules.signup.linkuserfb.LinkUserFBViewModel;

/** Builds LinkUserFBViewModel from the link call and the profile source. */
public class LinkUserUseCase extends ViewModelProvider.NewInstanceFactory {
    private final AuthRepository authRepository;
    private final LinkUserDataSource remoteDataSource;

    public LinkUserUseCase(AuthRepository authRepository, LinkUserDataSource remoteDataSource) {
        this.authRepository = authRepository;
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored: whatever class is asked for, a new LinkUserFBViewModel is
        // returned under an unchecked cast.
        return (T) new LinkUserFBViewModel(authRepository, remoteDataSource);
    }
}
