/*
 * Gives the ViewModelProvider a ForgotUserOneViewModel built over a fixed repository and form
 * state, so the same two objects reach the view model whenever the provider creates one.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.modules.forgotusername.firstscreen.ForgotUserOneFormState;

/**
 * Builds ForgotUserOneViewModel over the given repository and form.
 */
public class ForgotUserOneViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final ForgotUsernameRepository repository;
    private final ForgotUserOneFormState formState;

    public ForgotUserOneViewModelFactory(ForgotUsernameRepository repository, ForgotUserOneFormState formState) {
        this.repository = repository;
        this.formState = formState;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Whatever modelClass is asked for, the result is a ForgotUserOneViewModel cast to T.
        return (T) new ForgotUserOneViewModel(repository, formState);
    }
}
