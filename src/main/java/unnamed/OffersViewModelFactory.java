/*
 * ViewModelProvider factory that builds an OffersViewModel around the OffersRepository it was
 * given.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.modules.dob.offers.OffersRepository;

public class OffersViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {

	private final OffersRepository dependencies;

	public OffersViewModelFactory(OffersRepository dependencies) {
		this.dependencies = dependencies;
	}

	@Override
	public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
		// Every request yields an OffersViewModel, whatever modelClass asks for.
		return (T) new OffersViewModel(dependencies);
	}
}
