/*
 * Returns a new OfferTermsViewModel for any requested class through an unchecked cast; it takes no
 * arguments.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class OfferTermsViewModelFactory implements ViewModelProvider.Factory {

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new OfferTermsViewModel();
    }
}
