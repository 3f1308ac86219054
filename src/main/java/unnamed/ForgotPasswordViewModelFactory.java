/*
 * Gives ViewModelProvider a ForgotPasswordViewModel built from the repository and password request
 * passed to the constructor.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.modules.forgot_password.ForgotPasswordViewModel;

public class ForgotPasswordViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final ForgotPasswordRepository repository;
    private final PasswordResetRequest passwordRequest;

    public ForgotPasswordViewModelFactory(ForgotPasswordRepository repository, PasswordResetRequest request) {
        this.repository = repository;
        this.passwordRequest = request;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored, so any requested class receives a ForgotPasswordViewModel through
        // an unchecked cast; a request for another type fails where the caller uses the result.
        return (T) new ForgotPasswordViewModel(this.repository, this.passwordRequest);
    }
}
