/*
 * Ignores both the requested class and the application, and always returns an
 * AddOtherDataViewModel over the stored repository. Asking for any other ViewModel type fails with
 * ClassCastException where the result is used.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.addotherdata.AddOthersRepository;

/**
 * Builds the "add other" dialog's view model over the repository the dialog made.
 */
public class AddOtherDataViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final AddOthersRepository repository;

    public AddOtherDataViewModelFactory(ShellApplication application, AddOthersRepository repository) {
        // The application is accepted but not stored.
        this.repository = repository;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new AddOtherDataViewModel(repository);
    }
}
