/*
 * Holds the app's shared services for the whole process. onCreate builds the token store, country
 * session, DAO and executors in a fixed order, schedules reminders and registers a connectivity
 * receiver whose callbacks post to networkStatus. Most API clients, repositories and view models
 * are built on first getter call, each from a FlowSDKApiClient builder given the country session.
 * They stay cached until clearServices or clearStationCaches drops them. The main API service
 * takes its base URL from the country settings, and building it also captures the session-expiry
 * and retry events.
 */
package com.cynovia.loyaltyapp.mauritius.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.multidex.MultiDex;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cynovia.loyaltyapp.mauritius.db.ShellDatabase;
import com.cynovia.loyaltyapp.mauritius.model.CountryDetails;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.modules.api.FlowSDKApiClient;
import com.cynovia.loyaltyapp.mauritius.modules.api.UserApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.ApiService;

import java.lang.ref.WeakReference;

import unnamed.AnalyticsLogger;
import unnamed.AppExecutors;
import unnamed.AppUtils;
import unnamed.AuthManager;
import unnamed.CognitoHelper;
import unnamed.ConfigManager;
import unnamed.ConfigurationHelper;
import unnamed.CrashlyticsLogTree;
import unnamed.LoginDataHelper;
import unnamed.LoginDataMapper;
import unnamed.LoyaltyDao;
import unnamed.ProfileEditViewModel;
import unnamed.ReminderScheduler;
import unnamed.SharedPrefsHelper;
import unnamed.SingleLiveEvent;
import unnamed.StationRepository;
import unnamed.SyncRepository;
import unnamed.TokenStore;
import unnamed.UserSession;
import unnamed.UserViewModel;
import timber.log.Timber;

public class ShellApplication extends Application implements
        NetworkReceiver.NetworkStateListener, androidx.work.Configuration.Provider {
  /**
   * Counts activities created and not yet destroyed, via ActivityLifecycleTracker; opening two
   * activities and destroying one leaves 1.
   */
  private int activityCount = 0;

  /**
   * Changes only through setAppForeground; nothing in this class calls it.
   */
  private boolean appForeground;

  /** Set once the home screen has re-priced the session's cart (HomePageViewModel.syncCart). */
  private boolean cartLoaded;

  private AppExecutors scheduler;
  private AnalyticsLogger cacheManager;
  private UserSession countryHolder;
  private ApiService surveyApiService;
  private SingleLiveEvent sessionExpireEvent;
  private SingleLiveEvent retryLiveEvent;
  private ApiService mainApiService;
  private ApiService offersApiService;
  private ApiService stationLocatorApiService;
  private ApiService loyaltyApiService;
  private ProfileEditViewModel offersManager;
  private UserViewModel accountManager;
  private MutableLiveData<Event<Boolean>> networkStatus;

  /**
   * Null until onCreate assigns it, so getInstance returns null for any code that runs before
   * then.
   */
  private static ShellApplication instance;
  private LoyaltyDao shellDao;
  private AuthManager authManager;
  private CognitoHelper storage;
  private LoginDataHelper loginDataHelper;
  private UserApiService userApiService;
  private StationRepository stationLocator;
  private TokenStore stateHolder;
  private ConfigManager configManager;

  private SyncRepository offerDetailsRepo;

  /**
   * Create a country storage holder.
   */
  private void initCountryHolder() {
    countryHolder = new UserSession(stateHolder);
    countryHolder.setCountrySettings(AppUtils.loadCountrySettings(this));
  }

  public static ShellApplication getInstance() {
    return instance;
  }

  private String getCountryCode() {
    // Returns the country details' name, which getStorage passes on; this throws if called before
    // onCreate has built countryHolder.
    return countryHolder.getCountrySettings().getCountryDetails().getName();
  }

  public StationRepository getStationLocator(Context context) {
    if (stationLocator == null) {
      WeakReference<Context> contextWeakReference = new WeakReference<>(context);
      stationLocator = new StationRepository(contextWeakReference.get(),
          getStationLocatorApiService());
    }
    return stationLocator;
  }

  public UserApiService getUserApiService() {
    // Built with createUserApiService; getLoyaltyApiService uses the same base URL but builds a
    // separate client through create.
    if (userApiService == null) {
      userApiService =
          new FlowSDKApiClient.Builder().setSelectedLanguageCode(getCountryHolder()).setBaseUrl(
                  "https://user-api.example/prod/")
              .setContext(this).createUserApiService();
    }
    return userApiService;
  }

  public UserViewModel getAccountManager() {
    if (accountManager == null) {
      accountManager =
          new UserViewModel(this, getUserApiService(), countryHolder, shellDao,
              scheduler, getCacheManager(), stateHolder, getMainApiService(),
              getStorage());
    }
    return accountManager;
  }

  public ProfileEditViewModel getOffersManager() {
    if (offersManager == null) {
      offersManager = new ProfileEditViewModel(this, getMainApiService(),
          countryHolder, shellDao, scheduler, stateHolder, getStorage());
    }
    return offersManager;
  }

  public boolean isAppForeground() {
    return appForeground;
  }

  public boolean isCartLoaded() {
    return cartLoaded;
  }

  public void setCartLoaded(boolean cartLoaded) {
    this.cartLoaded = cartLoaded;
  }

  /**
   * The next getter call rebuilds each of these, and the rebuilt auth, account and offers managers
   * then receive a freshly built main API service.
   */
  public void clearServices() {
    mainApiService = null;
    offersManager = null;
    authManager = null;
    accountManager = null;
    stationLocator = null;
    storage = null;
  }

  public void releaseResources() {

  }

  public void setAppForeground(boolean appForeground) {
    this.appForeground = appForeground;
  }

  /**
   * Both are dropped together so that the next getStationLocator builds its repository on a new
   * station locator API service rather than the old one.
   */
  public void clearStationCaches() {
    stationLocatorApiService = null;
    stationLocator = null;
  }

  @Override
  public void onConnected() {
    // postValue can be called from any thread and delivers on the main thread; if several posts
    // arrive before delivery, observers receive only the last one.
    networkStatus.postValue(new Event<>(true));
  }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install loads the secondary dex files on platforms without native multidex
        // support, so it has to run here, before other app code loads classes from them.
        MultiDex.install(this);
    }

    @Override
  public void onDisconnected() {
    networkStatus.postValue(new Event<>(false));
  }

  public ApiService getOffersApiService() {
    if (offersApiService == null) {
      offersApiService =
          new FlowSDKApiClient.Builder().setSelectedLanguageCode(getCountryHolder()).setBaseUrl(
                  "https://retail-api.example/motorist-offers/").setContext(this)
              .create().getApiService();
    }
    return offersApiService;
  }

  public ApiService getStationLocatorApiService() {
    if (stationLocatorApiService == null) {
      stationLocatorApiService =
          new FlowSDKApiClient.Builder().setSelectedLanguageCode(getCountryHolder()).setBaseUrl(
                  "https://retail-api.example/v2/stationlocator/").setContext(this)
              .create().getApiService();
    }
    return stationLocatorApiService;
  }

  public ApiService getSurveyApiService() {
    if (surveyApiService == null) {
      surveyApiService =
          new FlowSDKApiClient.Builder().setSelectedLanguageCode(getCountryHolder()).setBaseUrl(
                  "https://survey-api.example/SurveyInvitation/").setContext(this)
              .create().getApiService();
    }
    return surveyApiService;
  }

  private final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      ++activityCount;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
      --activityCount;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }
  }

  public int getActivityCount() {
    return activityCount;
  }

  public AnalyticsLogger getCacheManager() {
    if (cacheManager == null) {
      cacheManager = AnalyticsLogger.getInstance(this);
    }
    return cacheManager;
  }

  public ApiService getMainApiService() {
    if (mainApiService == null) {
      FlowSDKApiClient flowSDKApiClient =
          new FlowSDKApiClient.Builder().setSelectedLanguageCode(getCountryHolder())
              .setBaseUrl(
                  getCountryBaseUrl())
              .setContext(this).create();

      // The session-expiry and retry events come from the same client, so they stay null until the
      // first call. Each rebuild after clearServices replaces them, and any observer still holding
      // the earlier objects receives nothing further.
      this.mainApiService = flowSDKApiClient.getApiService();
      sessionExpireEvent = flowSDKApiClient.getLiveSessionExpireEvent();
      retryLiveEvent = flowSDKApiClient.getRetryLiveEvent();
    }
    return mainApiService;
  }

  public ApiService getLoyaltyApiService() {
    if (loyaltyApiService == null) {
      loyaltyApiService =
          new FlowSDKApiClient.Builder().setSelectedLanguageCode(getCountryHolder()).setBaseUrl(
                  "https://user-api.example/prod/")
              .setContext(this).create().getApiService();
    }
    return loyaltyApiService;
  }

  public AppExecutors getScheduler() {
    if (scheduler == null) {
      scheduler = new AppExecutors();
    }
    return scheduler;
  }

  public ConfigManager getConfigManager() {
    if (configManager == null) {
      // Captures the country session object once, at creation.
      configManager = new ConfigManager(getCountryHolder());
    }
    return configManager;
  }

  public AuthManager getAuthManager() {
    if (authManager == null) {
      authManager = new AuthManager(this, getMainApiService(),
          countryHolder, shellDao, scheduler);
    }
    return authManager;
  }

  public CognitoHelper getStorage() {
    if (storage == null) {
      // Requires countryHolder with country details set, since getCountryCode reads the country
      // name.
      storage = new CognitoHelper(getApplicationContext(), getCountryCode());
    }
    return storage;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    ConfigurationHelper.update(this);
    Timber.d("onConfigurationChanged: ");
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Order matters: stateHolder must exist before initCountryHolder, and shellDao and scheduler
    // before any getter that reads them.
    // On a device Firebase's own provider has done this already; where no provider runs (Robolectric)
    // this initialises FirebaseApp from the google-services values.
    FirebaseApp.initializeApp(this);
    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    Timber.plant(new CrashlyticsLogTree());
    registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    SharedPrefsHelper.migrateSharedPreferences(this);
    // Assigned only after Firebase, Timber and the lifecycle tracker are set up.
    instance = this;
    stateHolder = new TokenStore();
    initCountryHolder();
    shellDao = ShellDatabase.getInstance(this).getUserDao();
    scheduler = new AppExecutors();
    new ReminderScheduler(this).schedule();
    // Created before the receiver is registered, so an early onConnected or onDisconnected never
    // posts to a null field.
    networkStatus = new MutableLiveData<>();
    NetworkReceiver networkReceiver = new NetworkReceiver();
    networkReceiver.addListener(this);
    IntentFilter networkIntentFilter = new IntentFilter();
    networkIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    // RECEIVER_NOT_EXPORTED exists only from API 33 (TIRAMISU), so older versions use the
    // two-argument overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      registerReceiver(networkReceiver, networkIntentFilter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      registerReceiver(networkReceiver, networkIntentFilter);
    }
  }

  public LoginDataHelper getLoginDataHelper() {
    if (loginDataHelper == null) {
      loginDataHelper = new LoginDataHelper(getCountryHolder(), getCacheManager(), new LoginDataMapper());
    }
    return loginDataHelper;
  }

  public String getCountryBaseUrl() {
    if (countryHolder != null && countryHolder.getCountrySettings() != null) {
      CountryDetails countryDetails = countryHolder.getCountrySettings().getCountryDetails();
      if (countryDetails != null) {
        // Only the name "Mauritius" matches. Any other name, or missing settings, ends in the
        // RuntimeException below, so getMainApiService and every service built on it fail for
        // other countries.
        if (countryDetails.getName().equals("Mauritius")) {
          return "https://loyalty-api.example/";
        }
      }
    }
    throw new RuntimeException("Unable to find Country Specific URLs");
  }

  /**
   * WorkManager's settings when it starts on first use, as it does where its own startup provider
   * has not run (Robolectric).
   */
  @Override
  public androidx.work.Configuration getWorkManagerConfiguration() {
    return new androidx.work.Configuration.Builder().build();
  }

  public LoyaltyDao getShellDao() {
    return shellDao;
  }

  public UserSession getCountryHolder() {
    return countryHolder;
  }

  public MutableLiveData<Event<Boolean>> getNetworkStatus() {
    return networkStatus;
  }

  public TokenStore getStateHolder() {
    return stateHolder;
  }

  public SingleLiveEvent getSessionExpireEvent() {
    // Null until getMainApiService has built its client at least once.
    return sessionExpireEvent;
  }

  public SingleLiveEvent getRetryLiveEvent() {
    return retryLiveEvent;
  }

  public SyncRepository getOfferDetailsRepo() {
    // Built on the main API service that exists at its first call; clearServices leaves this
    // repository cached.
    if (offerDetailsRepo == null) {
      offerDetailsRepo = new SyncRepository(getMainApiService(), this, getShellDao());
    }
    return offerDetailsRepo;
  }
}
