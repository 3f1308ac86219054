/*
 * Gives every VoucherViewModel it creates the one repository passed in, so those view models share
 * its store list.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds the voucher details screen's VoucherViewModel.
 */
public class VoucherViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final VoucherRepository repository;

    public VoucherViewModelFactory(VoucherRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored, and the unchecked cast holds only when a VoucherViewModel is
        // asked for.
        return (T) new VoucherViewModel(repository);
    }
}
