/*
 * Keeps the eight dependencies passed in and hands them to a new SettingsViewModel each time
 * create asks for one. Any other view-model class is refused with an exception.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.settings.SettingsViewModel;

/**
 * Builds the settings screen's view model from the repositories the screen creates.
 */
public class SettingsViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final ProfileRepository profileRepository;
    private final AccountRepository memberRepository;
    private final CountrySelectionUseCase countrySelectionUseCase;
    private final ShellApplication application;
    private final SessionRepository sessionRepository;
    private final FacebookRepository facebookRepository;
    private final UserSession userSession;
    private final LogoutUseCase logoutUseCase;

    public SettingsViewModelFactory(ProfileRepository profileRepository, AccountRepository memberRepository,
                                    CountrySelectionUseCase countrySelectionUseCase, ShellApplication application,
                                    SessionRepository sessionRepository, FacebookRepository facebookRepository,
                                    UserSession userSession, LogoutUseCase logoutUseCase) {
        this.profileRepository = profileRepository;
        this.memberRepository = memberRepository;
        this.countrySelectionUseCase = countrySelectionUseCase;
        this.application = application;
        this.sessionRepository = sessionRepository;
        this.facebookRepository = facebookRepository;
        this.userSession = userSession;
        this.logoutUseCase = logoutUseCase;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also holds for supertypes, so a request for ViewModel.class itself also
        // gets a SettingsViewModel. A request for an unrelated class falls through to the
        // exception.
        if (modelClass.isAssignableFrom(SettingsViewModel.class)) {
            // The view model takes its arguments in a different order from this constructor:
            // application and userSession come last, after logoutUseCase. The same instances go to
            // every view model this factory creates.
            return (T) new SettingsViewModel(profileRepository, memberRepository, countrySelectionUseCase,
                    sessionRepository, facebookRepository, logoutUseCase, application, userSession);
        }
        throw new IllegalArgumentException("Unknown ViewModel class " + modelClass.getName());
    }
}
