/*
 * Gives the view-model provider a DeleteAccountViewModel built with the application it received.
 * The requested class is not consulted, so each create call returns a new instance of that one
 * type.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.deleteaccount.DeleteAccountViewModel;

/**
 * Builds DeleteAccountViewModel over the application.
 */
public class DeleteAccountViewModelFactory implements ViewModelProvider.Factory {
    private final ShellApplication application;

    public DeleteAccountViewModelFactory(ShellApplication application) {
        this.application = application;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new DeleteAccountViewModel(application);
    }
}
