/*
 * Builds ChangeMobileViewModel around the MobileNumberViewModel given at construction and rejects
 * requests for any other view model class.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds the change-mobile view model around the use case the screen creates for its member.
 */
public class ChangeMobileViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final MobileNumberViewModel updateMobileNumberUseCase;

    public ChangeMobileViewModelFactory(MobileNumberViewModel updateMobileNumberUseCase) {
        this.updateMobileNumberUseCase = updateMobileNumberUseCase;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts a supertype of ChangeMobileViewModel, such as ViewModel
        // itself; an unrelated class reaches the exception below.
        if (modelClass.isAssignableFrom(ChangeMobileViewModel.class)) {
            return (T) new ChangeMobileViewModel(updateMobileNumberUseCase);
        }
        throw new IllegalArgumentException("Unknown ViewModel class " + modelClass.getName());
    }
}
