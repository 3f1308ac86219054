/*
 * Keeps the session, the user API service and the application it was built with, each fixed for
 * the object's lifetime and stored without null checks.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.api.UserApiService;

/**
 * The session's access to the user middleware, built by the settings screen and handed to its
 * view model together with the other repositories.
 */
public class SessionRepository {

    private final UserSession session;
    private final UserApiService userApiService;
    private final ShellApplication context;

    public SessionRepository(UserSession session, UserApiService userApiService, ShellApplication context) {
        this.session = session;
        this.userApiService = userApiService;
        this.context = context;
    }
}
