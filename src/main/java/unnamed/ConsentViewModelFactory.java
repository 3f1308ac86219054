/*
 * Supplies a MarketingConsentViewModel built from the ProfileRepository, AccountRepository and
 * Context passed to the constructor, which are held for every later create call.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.modules.settings.markeingconsent.MarketingConsentViewModel;

/**
 * Always builds a MarketingConsentViewModel from the two profile repositories and the context given
 * here.
 */
public class ConsentViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final ProfileRepository repository;
    private final AccountRepository session;
    private final Context context;

    public ConsentViewModelFactory(ProfileRepository repository, AccountRepository session, Context context){
        this.repository = repository;
        this.session = session;
        this.context = context;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested modelClass is not checked: every call returns a new
        // MarketingConsentViewModel, and the unchecked cast fails at the caller if another
        // ViewModel type was asked for.
        return (T) new MarketingConsentViewModel(repository, session, context);
    }
}
