/*
 * Supplies a LoginViewModel to the ViewModelProvider and hands it the seven collaborators the
 * factory was built with. The provider calls create only when its store has no instance yet, so
 * one screen's model shares these same dependency instances.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.modules.login.LoginFormController;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginViewModel;

/**
 * Builds LoginViewModel from the login screen's repositories.
 */
public class LoginViewModelFactory implements ViewModelProvider.Factory {
    private final AuthRepository authRepository;
    private final LoginFormController formController;
    private final Context context;
    private final TokenStore tokenStore;
    private final CacheRepository cacheRepository;
    private final LinkUserDataSource linkUserDataSource;
    private final UserSession userSession;

    /**
     * All seven arguments are kept as given, and none is checked for null here.
     */
    public LoginViewModelFactory(AuthRepository authRepository, LoginFormController formController, Context context,
                                 TokenStore tokenStore, CacheRepository cacheRepository,
                                 LinkUserDataSource linkUserDataSource, UserSession userSession) {
        this.authRepository = authRepository;
        this.formController = formController;
        this.context = context;
        this.tokenStore = tokenStore;
        this.cacheRepository = cacheRepository;
        this.linkUserDataSource = linkUserDataSource;
        this.userSession = userSession;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is never read, so this factory can only serve LoginViewModel requests. The
        // arguments follow the LoginViewModel constructor's order, with the cache and link sources
        // before context, which is not the field order here.
        return (T) new LoginViewModel(authRepository, formController, cacheRepository, linkUserDataSource,
                context, tokenStore, userSession);
    }
}
