/*
 * Holds the application, API service, session, DAO and executors given at construction; all are
 * final, and no method here exposes or reads them.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.ApiService;

/**
 * Built lazily by ShellApplication.getAuthManager() and dropped by clearServices(); nothing in the
 * tree calls a member of it.
 */
public class AuthManager {
    private final ShellApplication application;
    private final ApiService apiService;
    private final UserSession userSession;
    private final LoyaltyDao loyaltyDao;
    private final AppExecutors executors;

    /**
     * Stores every argument as given, without checks, so a null argument stays null.
     */
    public AuthManager(ShellApplication application, ApiService apiService, UserSession userSession,
                       LoyaltyDao loyaltyDao, AppExecutors executors) {
        this.application = application;
        this.apiService = apiService;
        this.userSession = userSession;
        this.loyaltyDao = loyaltyDao;
        this.executors = executors;
    }
}
