package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.modules.catalog.CatalogViewModel;

/**
 * Builds the catalog screen's CatalogViewModel over the catalog and profile repositories.
 */
public class CatalogViewModelFactory implements ViewModelProvider.Factory {

    private final CatalogRepository catalogRepository;
    private final ProfileRepository profileRepository;

    public CatalogViewModelFactory(CatalogRepository catalogRepository, ProfileRepository profileRepository) {
        this.catalogRepository = catalogRepository;
        this.profileRepository = profileRepository;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new CatalogViewModel(catalogRepository, profileRepository);
    }
}
