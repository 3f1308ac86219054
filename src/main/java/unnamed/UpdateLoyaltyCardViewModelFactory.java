/*
 * Lets the view model provider create an UpdateLoyaltyCardViewModel, which needs a repository
 * argument that the default no-argument factory cannot pass. Each create call builds a new view
 * model, which the provider then keeps for its owner.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class UpdateLoyaltyCardViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final UpdateLoyaltyCardRepository provider;

    public UpdateLoyaltyCardViewModelFactory(UpdateLoyaltyCardRepository provider) {
        this.provider = provider;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored; every request gets an UpdateLoyaltyCardViewModel over the same
        // repository.
        return (T) new UpdateLoyaltyCardViewModel(provider);
    }
}
