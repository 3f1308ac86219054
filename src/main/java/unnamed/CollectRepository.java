/*
 * Builds one kind of view model: each call to create returns a new CollectViewModel, and the class
 * it was asked for plays no part. The cart, profile, click and collect and config references are
 * kept from the constructor and shared by every view model this factory makes, so they live as
 * long as the factory does.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds the loyalty screen's CollectViewModel over the force-update, profile, click and collect
 * and web-page repositories.
 */
public class CollectRepository implements ViewModelProvider.Factory {

    private final CartRepository cartRepository;
    private final ProfileRepository profileViewModel;
    private final ClickToCollectRepository clickToCollectRepository;
    private final ConfigProvider configProvider;

    public CollectRepository(CartRepository cartRepository, ProfileRepository profileViewModel,
                             ClickToCollectRepository clickToCollectRepository, ConfigProvider configProvider) {
        this.cartRepository = cartRepository;
        this.profileViewModel = profileViewModel;
        this.clickToCollectRepository = clickToCollectRepository;
        this.configProvider = configProvider;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The unchecked cast is what lets one factory satisfy any requested type T; each call
        // builds a fresh instance and passes it the same four references.
        return (T) new CollectViewModel(cartRepository, profileViewModel, clickToCollectRepository, configProvider);
    }
}
