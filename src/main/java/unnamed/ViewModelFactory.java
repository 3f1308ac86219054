package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final ShellApplication application;
    private final VehicleDetailsForm settingsRepository;
    private final VehicleInsertViewModel userRepository;
    private final ProductRepository productRepository;
    private final LubesViewModel basketRepository;

    public ViewModelFactory(ShellApplication application, VehicleDetailsForm settingsRepository,
                            VehicleInsertViewModel userRepository, ProductRepository productRepository,
                            LubesViewModel basketRepository) {
        this.application = application;
        this.settingsRepository = settingsRepository;
        this.userRepository = userRepository;
        this.productRepository = productRepository;
        this.basketRepository = basketRepository;
    }

    /**
     * modelClass is ignored, so a AddVehicleViewModel is built whatever is requested, and the unchecked
     * cast holds only when AddVehicleViewModel is assignable to T. Each call makes a new instance that
     * shares the five dependencies.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new AddVehicleViewModel(this.application, this.settingsRepository, this.userRepository, this.productRepository, this.basketRepository);
    }
}
