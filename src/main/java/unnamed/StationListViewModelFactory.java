/*
 * Gives the picker's view model the application and the brand repository this factory holds, which
 * a no-argument constructor could not supply.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;

/**
 * Creates the station/brand picker's view model.
 */
public class StationListViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final ShellApplication application;
    private final VehicleBrandRepository brandRepository;

    public StationListViewModelFactory(ShellApplication application, VehicleBrandRepository brandRepository) {
        this.application = application;
        this.brandRepository = brandRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Every call builds a new instance from the same two dependencies; ViewModelProvider keeps
        // one instance per store and key.
        return (T) new StationListViewModel(application, brandRepository);
    }
}
