/*
 * Supplies the view-model provider with a CountrySelectionViewModel built around the use case
 * given at construction, so every view model it creates shares that one use case.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds the CountrySelectionViewModel of the country and language screen.
 */
public class CountrySelectionViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final CountrySelectionUseCase useCase;

    public CountrySelectionViewModelFactory(CountrySelectionUseCase useCase) {
        this.useCase = useCase;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new CountrySelectionViewModel(useCase);
    }
}
