/*
 * Creates the LoyaltyRegistrationViewModel from five collaborators given at construction. create
 * is overridden, so NewInstanceFactory's no-argument construction is never used.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.CompleteLoyaltyDetailsUseCase;

/**
 * Builds the virtual-card dialog's LoyaltyRegistrationViewModel.
 */
public class LoyaltyRegistrationViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final CompleteLoyaltyDetailsUseCase useCase;
    private final MainApiClient loyaltyRepository;
    private final AnalyticsLogger analyticsLogger;
    private final ProfileRepository profileViewModel;
    private final SessionStore storeRepository;

    /**
     * Each argument is stored under its own name, so profileViewModel holds a ProfileRepository
     * and storeRepository holds a SessionStore.
     */
    public LoyaltyRegistrationViewModelFactory(CompleteLoyaltyDetailsUseCase useCase, MainApiClient loyaltyRepository,
                                               AnalyticsLogger analyticsLogger, ProfileRepository profileViewModel,
                                               SessionStore storeRepository) {
        this.useCase = useCase;
        this.loyaltyRepository = loyaltyRepository;
        this.analyticsLogger = analyticsLogger;
        this.profileViewModel = profileViewModel;
        this.storeRepository = storeRepository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not checked and the cast is unchecked, so a request for any other class
        // still gets a LoyaltyRegistrationViewModel. The argument order must match that
        // constructor.
        return (T) new LoyaltyRegistrationViewModel(useCase, loyaltyRepository, analyticsLogger, profileViewModel, storeRepository);
    }
}
