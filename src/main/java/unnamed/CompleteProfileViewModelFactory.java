/*
 * Builds CompleteProfileViewModel instances for the ViewModelProvider machinery. The form state
 * and five collaborators are captured once in the constructor. Every create call hands all six to
 * a new view model, so each instance it produces shares the same dependency objects.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.modules.completeprofile.CompleteProfileFormState;
import com.cynovia.loyaltyapp.mauritius.modules.completeprofile.CompleteProfileViewModel;

public class CompleteProfileViewModelFactory extends androidx.lifecycle.ViewModelProvider.NewInstanceFactory {

    private final AccountRepository accountRepository;

    private final Validator validator;

    private final CompleteProfileFormState args;

    private final ProfileRepository profileRepository;

    private final Analytics analytics;

    private final Dispatcher dispatcher;

    public CompleteProfileViewModelFactory(CompleteProfileFormState args,
                                                    AccountRepository accountRepository,
                                                    Validator validator,
                                                    ProfileRepository profileRepository,
                                                    Analytics analytics,
                                                    Dispatcher dispatcher) {
        this.args = args;
        this.accountRepository = accountRepository;
        this.validator = validator;
        this.profileRepository = profileRepository;
        this.analytics = analytics;
        this.dispatcher = dispatcher;
    }

    /**
     * The requested modelClass is never examined, so callers should only request
     * CompleteProfileViewModel or a supertype. Because the cast to T is unchecked, a mismatch
     * would only surface where the result is used.
     */
    @Override
    public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
        return (T) new CompleteProfileViewModel(args, accountRepository, validator, profileRepository, analytics, dispatcher);
    }
}
