/*
 * Gives every LinkCognitoViewModel the same repository, credentials form and CountryViewModel that
 * were handed to this factory's constructor.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.modules.signup.linkcognito.LinkCognitoViewModel;

/** Builds LinkCognitoViewModel from the link repository, the credentials form and the refresher. */
public class LinkCognitoViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final LinkCognitoRepository linkRepository;
    private final LoginFormState credentialsForm;
    private final CountryViewModel countryViewModel;

    public LinkCognitoViewModelFactory(LinkCognitoRepository linkRepository, LoginFormState credentialsForm, CountryViewModel countryViewModel) {
        this.linkRepository = linkRepository;
        this.credentialsForm = credentialsForm;
        this.countryViewModel = countryViewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted. Any request gets a new LinkCognitoViewModel under an
        // unchecked cast to T, so a request for another class fails only where the caller uses the
        // result.
        return (T) new LinkCognitoViewModel(linkRepository, credentialsForm, countryViewModel);
    }
}
