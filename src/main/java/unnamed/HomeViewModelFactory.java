/*
 * Holds the home screen's eight dependencies and passes them to a new HomePageViewModel on every
 * create call. It keeps no other state, so each call gives a fresh view model over the same
 * repositories.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomePageViewModel;

/**
 * Builds the home screen's HomePageViewModel from the repositories HomeFragment creates.
 */
public class HomeViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final ClickToCollectRepository clickToCollectRepository;
    private final UserRepository userRepository;
    private final CatalogRepository catalogRepository;
    private final CartRepository cartRepository;
    /**
     * Holds a ProfileRepository despite its name, and is passed on as the fifth argument.
     */
    private final ProfileRepository profileViewModel;
    private final LoyaltyStatusRepository loyaltyStatusRepository;
    private final Validator validator;
    private final PushTokenManager pushTokenManager;

    public HomeViewModelFactory(ClickToCollectRepository clickToCollectRepository, UserRepository userRepository,
                                CatalogRepository catalogRepository, CartRepository cartRepository,
                                ProfileRepository profileViewModel, LoyaltyStatusRepository loyaltyStatusRepository,
                                Validator validator, PushTokenManager pushTokenManager) {
        this.clickToCollectRepository = clickToCollectRepository;
        this.userRepository = userRepository;
        this.catalogRepository = catalogRepository;
        this.cartRepository = cartRepository;
        this.profileViewModel = profileViewModel;
        this.loyaltyStatusRepository = loyaltyStatusRepository;
        this.validator = validator;
        this.pushTokenManager = pushTokenManager;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is never read, so whatever class is asked for, a HomePageViewModel comes back
        // through an unchecked cast. The view model takes pushTokenManager before validator, the
        // reverse of this factory's constructor.
        return (T) new HomePageViewModel(clickToCollectRepository, userRepository, catalogRepository, cartRepository,
                profileViewModel, loyaltyStatusRepository, pushTokenManager, validator);
    }
}
