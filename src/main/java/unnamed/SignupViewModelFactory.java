/*
 * Keeps the fifteen dependencies it is given and passes them, in a different order, into a new
 * SignupViewModel on every create call. Two of them have the AuthRepository type: signupRepository
 * and authRepository. Each goes to its own parameter slot, second and twelfth.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.modules.signup.secondscreen.SignupFormValidator;
import com.cynovia.loyaltyapp.mauritius.modules.signup.secondscreen.SignupViewModel;

/**
 * Builds the sign-up form's SignupViewModel from the dependencies the second sign-up step makes.
 */
public class SignupViewModelFactory implements ViewModelProvider.Factory {
    private final AuthRepository signupRepository;
    private final SignupUserRepository userRepository;
    private final SignupFormValidator formValidator;
    private final AccountRepository accountRepository;
    private final UserViewModel dataStore;
    private final CardRepository cardRepository;
    private final FbRegistrationRepository fbRegistrationRepository;
    private final UserRepository checkUserRepository;
    private final LinkUserDataSource linkUserDataSource;
    private final Validator validator;
    private final AuthRepository authRepository;
    private final Analytics analytics;
    /**
     * dispatcher is stored late here but is the first argument of SignupViewModel.
     */
    private final Dispatcher dispatcher;
    private final SessionStore sessionStore;
    private final PushTokenManager pushTokenManager;

    public SignupViewModelFactory(AuthRepository signupRepository, SignupUserRepository userRepository,
                                  SignupFormValidator formValidator, AccountRepository accountRepository,
                                  UserViewModel dataStore, CardRepository cardRepository,
                                  FbRegistrationRepository fbRegistrationRepository, UserRepository checkUserRepository,
                                  LinkUserDataSource linkUserDataSource, Validator validator,
                                  AuthRepository authRepository, Analytics analytics, Dispatcher dispatcher,
                                  SessionStore sessionStore, PushTokenManager pushTokenManager) {
        this.signupRepository = signupRepository;
        this.userRepository = userRepository;
        this.formValidator = formValidator;
        this.accountRepository = accountRepository;
        this.dataStore = dataStore;
        this.cardRepository = cardRepository;
        this.fbRegistrationRepository = fbRegistrationRepository;
        this.checkUserRepository = checkUserRepository;
        this.linkUserDataSource = linkUserDataSource;
        this.validator = validator;
        this.authRepository = authRepository;
        this.analytics = analytics;
        this.dispatcher = dispatcher;
        this.sessionStore = sessionStore;
        this.pushTokenManager = pushTokenManager;
    }

    /**
     * modelClass is not checked: every call returns a new SignupViewModel, and the unchecked cast
     * is what lets it be returned as T.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The argument order is dispatcher, signupRepository, userRepository, formValidator,
        // accountRepository, dataStore, cardRepository, fbRegistrationRepository,
        // checkUserRepository, linkUserDataSource, validator, authRepository, analytics,
        // sessionStore, pushTokenManager. The two AuthRepository arguments could be swapped and
        // still compile.
        return (T) new SignupViewModel(dispatcher, signupRepository, userRepository, formValidator, accountRepository,
                dataStore, cardRepository, fbRegistrationRepository, checkUserRepository, linkUserDataSource, validator,
                authRepository, analytics, sessionStore, pushTokenManager);
    }
}
