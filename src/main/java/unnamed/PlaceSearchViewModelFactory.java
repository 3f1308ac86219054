/*
 * Makes SearchStationViewModel instances that share the PlaceSearchViewModel given at
 * construction.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.modules.search.SearchStationViewModel;

/**
 * Creates the place-search view model over the given places repository.
 */
public class PlaceSearchViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final PlaceSearchViewModel repository;

    public PlaceSearchViewModelFactory(PlaceSearchViewModel repository) {
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested class is ignored and NewInstanceFactory's reflection is bypassed, so any T
        // asked for gets a SearchStationViewModel.
        return (T) new SearchStationViewModel(repository);
    }
}
