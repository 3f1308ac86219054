package unnamed;

import android.content.Context;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.api.UserApiService;

public class ServiceHolder {
   private final UserApiService userApi;
   private final UserSession sessionStore;
   private final Context appContext;
   /**
    * Stores the application itself as the context, so no activity is held.
    */
   public ServiceHolder(ShellApplication application) {
        this.sessionStore = application.getCountryHolder();
        this.userApi = application.getUserApiService();
        this.appContext = application;
   }
}
