package unnamed;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;

/**
 * The application's data access handed to the profile forms' view models.
 */
public class Dispatcher {

    private final ShellApplication application;

    public Dispatcher(ShellApplication application) {
        this.application = application;
    }
}
