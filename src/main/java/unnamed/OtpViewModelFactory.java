/*
 * Gives every OtpViewModel the same repository, so the code check and the user creation results
 * share one OtpRepository.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds OtpViewModel over the given repository.
 */
public class OtpViewModelFactory implements ViewModelProvider.Factory {
    private final OtpRepository repository;

    public OtpViewModelFactory(OtpRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The requested class is ignored: whatever T is asked for, an OtpViewModel is returned.
        return (T) new OtpViewModel(repository);
    }
}
