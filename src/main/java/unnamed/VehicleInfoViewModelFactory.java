/*
 * Builds the vehicle information view model from the application and the shared view models and
 * repositories that the caller passes in. The factory only holds these references and passes them
 * on unchanged at each create call.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;

/**
 * Creates the vehicle screens' view model with the repositories it works through.
 */
public class VehicleInfoViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final ShellApplication application;
    private final VehicleListViewModel vehicleListViewModel;
    private final VehicleRepository vehicleRepository;
    private final LubesViewModel lubesViewModel;
    private final VehicleBrandRepository vehicleBrandRepository;
    private final ProductRepository productRepository;
    private final VehicleApiRepository vehicleApiRepository;

    /**
     * All seven references are kept as given. None is checked for null here, so a null one reaches
     * the view model.
     */
    public VehicleInfoViewModelFactory(ShellApplication application, VehicleListViewModel vehicleListViewModel,
                                       VehicleRepository vehicleRepository, LubesViewModel lubesViewModel,
                                       VehicleBrandRepository vehicleBrandRepository, ProductRepository productRepository,
                                       VehicleApiRepository vehicleApiRepository) {
        this.application = application;
        this.vehicleListViewModel = vehicleListViewModel;
        this.vehicleRepository = vehicleRepository;
        this.lubesViewModel = lubesViewModel;
        this.vehicleBrandRepository = vehicleBrandRepository;
        this.productRepository = productRepository;
        this.vehicleApiRepository = vehicleApiRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted: every call builds a new VehicleInfoViewModel over the same
        // held instances, so the factory serves only requests for that class, and the cast to T is
        // unchecked.
        return (T) new VehicleInfoViewModel(application, vehicleListViewModel, vehicleRepository, lubesViewModel,
                vehicleBrandRepository, productRepository, vehicleApiRepository);
    }
}
