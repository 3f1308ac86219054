/*
 * Holds the five dependencies of EditProfileViewModel and hands them to it when a
 * ViewModelProvider asks for that class. Any other class is refused with an
 * IllegalArgumentException.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.modules.profile.editprofile.EditProfileForm;
import com.cynovia.loyaltyapp.mauritius.modules.profile.editprofile.EditProfileViewModel;

/**
 * Builds the edit-profile view model; the static data (member types, fuel, services, brands) come
 * from the application's SyncRepository.
 */
public class EditProfileViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final EditProfileForm form;
    private final AccountRepository accountRepository;
    private final Analytics analytics;
    private final Dispatcher dispatcher;
    private final SyncRepository staticDataRepository;

    public EditProfileViewModelFactory(EditProfileForm form, AccountRepository accountRepository, Analytics analytics,
                                       Dispatcher dispatcher, SyncRepository staticDataRepository) {
        this.form = form;
        this.accountRepository = accountRepository;
        this.analytics = analytics;
        this.dispatcher = dispatcher;
        this.staticDataRepository = staticDataRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts EditProfileViewModel and any of its supertypes, ViewModel
        // included; a request for a subclass of it is refused.
        if (modelClass.isAssignableFrom(EditProfileViewModel.class)) {
            // The argument order differs from this constructor's: dispatcher and the static data
            // come first, then the form, the account repository and analytics.
            return (T) new EditProfileViewModel(dispatcher, staticDataRepository, form, accountRepository, analytics);
        }
        // The message names the requested class, which shows which screen asked for the wrong
        // model.
        throw new IllegalArgumentException("Unknown ViewModel class " + modelClass.getName());
    }
}
