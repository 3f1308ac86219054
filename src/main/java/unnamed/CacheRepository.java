/*
 * Holds three dependencies, all handed in at construction and kept in final fields: the user
 * session, the user API service and the application.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.api.UserApiService;

/**
 * The login screen's cached-data holder: it keeps the country session, the user API and the
 * application that LoginViewModel is given.
 */
public class CacheRepository {
    private final UserSession userSession;
    private final UserApiService userApiService;
    private final ShellApplication application;

    public CacheRepository(UserSession userSession, UserApiService userApiService, ShellApplication application) {
        this.userSession = userSession;
        this.userApiService = userApiService;
        this.application = application;
    }
}
