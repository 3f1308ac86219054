/*
 * Creates the cart screen's view model. The three dependencies given at construction are kept here
 * and handed, shared and unchanged, to every CartViewModel that create builds.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;

/**
 * Builds the cart screen's CartViewModel.
 */
public class CartViewModelFactory implements ViewModelProvider.Factory {

    private final ShellApplication application;
    private final BasketDataSource basketDataSource;
    private final ProfileRepository profileRepository;

    public CartViewModelFactory(ShellApplication application, BasketDataSource basketDataSource,
                                ProfileRepository profileRepository) {
        this.application = application;
        this.basketDataSource = basketDataSource;
        this.profileRepository = profileRepository;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is never checked, so the unchecked cast holds only when the caller asks for
        // CartViewModel or one of its supertypes.
        return (T) new CartViewModel(application, basketDataSource, profileRepository);
    }
}
