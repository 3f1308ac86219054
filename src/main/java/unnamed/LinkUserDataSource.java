package unnamed;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;

/**
 * Links a Facebook sign-in to an app account and loads the linked profile, over the Cognito pool
 * and the account manager of the application.
 */
public class LinkUserDataSource {
    private final ShellApplication application;
    private final CognitoHelper cognitoHelper;
    private final UserViewModel accountManager;
    private final UserSession userSession;

    public LinkUserDataSource(ShellApplication application, CognitoHelper cognitoHelper,
                              UserViewModel accountManager, UserSession userSession) {
        this.application = application;
        this.cognitoHelper = cognitoHelper;
        this.accountManager = accountManager;
        this.userSession = userSession;
    }
}
