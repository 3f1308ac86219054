/*
 * Factory that holds four dependencies given at construction and passes them, in the same order,
 * to a new PasswordChangeViewModel on every create call.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.modules.changepassword.ChangePasswordViewModel;

public class ChangePasswordViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Every view model this factory builds shares these four references; they are stored as given,
     * with no copy and no null check.
     */
    private final ChangePasswordRepository repository;
    private final ChangePasswordViewModel changePasswordRepo;
    private final LogoutUseCase userRepository;
    private final Context context;

    public ChangePasswordViewModelFactory(ChangePasswordRepository repository, ChangePasswordViewModel changePasswordRepo,
                                          LogoutUseCase userRepository, Context context) {
        this.repository = repository;
        this.changePasswordRepo = changePasswordRepo;
        this.userRepository = userRepository;
        this.context = context;
    }

    /**
     * The suppression covers the cast from PasswordChangeViewModel to T, which the compiler cannot
     * check.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored and a PasswordChangeViewModel is always built, so the
        // unchecked cast fails at the caller if another type is requested.
        return (T) new PasswordChangeViewModel(repository, changePasswordRepo, userRepository, context);
    }
}
