/*
 * Drives the home screen. onCreate builds a HomePageViewModel from a set of repositories, and
 * onActivityCreated and onResume subscribe handlers to its LiveData; most screen changes happen
 * inside those handlers rather than in the lifecycle methods. A successful profile event is the
 * hub: it stores the member, binds it, picks one of three layouts in updateLoyaltyView, routes the
 * member by custom status and, once per fragment, syncs the push token. The config event saves
 * geofence and expiry settings and then either schedules the periodic geofence workers or runs the
 * location permission prompts. Catalog types and items fill two RecyclerViews, and more pages are
 * requested when the scroll view reaches its bottom. Add-to-cart either increments an existing
 * basket or parks the item in pendingCatalog until the loyalty flag fires. When offline, the same
 * views are fed from loadMember and memberResult, and the activity shows a network banner.
 */
package com.cynovia.loyaltyapp.mauritius.modules.homepage;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuItemCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.model.cart.Basket;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogEntity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogTypeResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogTypesEntity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.clicktocollect.ClickToCollectResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.registration.CheckUserByMobileNumber;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.registration.CheckUserMobileNumber;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.registration.DataStatus;
import com.cynovia.loyaltyapp.mauritius.modules.checkuserdb.CheckdbUserResponse;
import com.cynovia.loyaltyapp.mauritius.modules.checkuserdb.ChekdbUserRequest;
import com.cynovia.loyaltyapp.mauritius.modules.completeprofile.CompleteProfileActivity;
import com.cynovia.loyaltyapp.mauritius.modules.confirmuser.ConfirmNVUserActivity;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.services.PrepareGeofenceWorker;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.voc.services.PrepareVocGeofenceWorker;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.voc.services.LocationRequestForegroundService;
import com.cynovia.loyaltyapp.mauritius.modules.notification.NotificationActivity;
import com.cynovia.loyaltyapp.mauritius.modules.perm.PermissionChecker;
import com.cynovia.loyaltyapp.mauritius.modules.productdetails.ProductDetailsActivity;
import com.cynovia.loyaltyapp.mauritius.modules.staticdata.StaticDataWork;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AnalyticsLogger;
import unnamed.AppUtils;
import unnamed.CartRepository;
import unnamed.CatalogAdapter;
import unnamed.CatalogTypeAdapter;
import unnamed.CatalogRepository;
import unnamed.ClickToCollectRepository;
import unnamed.ConfirmDialogListener;
import unnamed.CountDrawable;
import unnamed.CountryData;
import unnamed.DialogCallback;
import unnamed.ForceUpdateResponse;
import unnamed.FragmentHomeBinding;
import unnamed.HomeViewModelFactory;
import unnamed.Item;
import unnamed.LoyaltyStatusRepository;
import unnamed.NotificationListResponse;
import unnamed.ProfileRepository;
import unnamed.ProgressTracker;
import unnamed.PushTokenManager;
import unnamed.SharedPrefsHelper;
import unnamed.UserRepository;
import unnamed.Validator;
import timber.log.Timber;

/**
 * Implements the permission-denied callback with an empty body, so location denial is handled only
 * through onRequestPermissionsResult and the stored asked flag.
 */
public class HomeFragment extends BaseFragment implements PermissionChecker.PermissionDeniedListener {
    ShellApplication app;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    private ProgressTracker<HomeFragment> loader;
    private boolean isActive;
    /**
     * The last member taken from a successful profile event. handleCheckUser, the exit dialog and
     * the cart points check all read it, so they depend on a profile event having arrived first.
     */
    private Member member;
    private HomePageViewModel homeViewModel;

    /**
     * Starts from AppUtils in onCreate and is overwritten by each profile result.
     * onCreateOptionsMenu reads it to hide or show the bell and cart items.
     */
    private boolean loyaltyUser = false;

    private FragmentHomeBinding binding;
    private Menu menu;
    MenuItem notificationItem;

    private CatalogTypeAdapter catalogTypeAdapter;
    private CatalogAdapter catalogAdapter;
    /**
     * Reset to false on every online onResume and set by the first loyalty profile success after
     * that, so notifications are subscribed once per resume.
     */
    boolean notificationsLoaded = false;
    /**
     * Becomes true after the first showError call, so later errors in this fragment instance show
     * no dialog.
     */
    private boolean errorShown = false;

    /**
     * Set only when the user confirms the non-loyalty exit dialog. Cancelling leaves it false, so
     * a later check can show the dialog again.
     */
    boolean nonLoyaltyExitShown;

    /**
     * Null until the first successful catalog-type response. updateLoyaltyView uses null versus
     * empty to decide whether to subscribe to the catalog LiveData.
     */
    List<CatalogTypesEntity> catalogTypes;

    /**
     * Catalog item chosen in onAddToCartClicked while the loyalty flag is awaited;
     * addPendingToCart turns it into a Basket.
     */
    private CatalogEntity pendingCatalog;

    /**
     * Second view model, built directly from the DAO, that answers the date-of-birth and
     * station-locator checks and reports network errors.
     */
    private HomeViewModel dialogViewModel;







    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive = true;
        app = (ShellApplication) getActivity().getApplication();
        // Progress overlay tied to this fragment; updateLoadingState recreates it if it is null.
        loader = new ProgressTracker<>(this);
        // Add Menu
        setHasOptionsMenu(true);
        // Constructed directly rather than through a ViewModelProvider, so each fragment instance
        // gets a new one that is not kept across recreation.
        dialogViewModel = new HomeViewModel(app.getShellDao());
        // On Android 13 and above the receiver is registered as not exported, so only this app's
        // broadcasts reach it. onDestroy undoes the registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(notificationReceiver, new IntentFilter("notification_broadcast_message"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(notificationReceiver, new IntentFilter("notification_broadcast_message"));
        }

        // These repositories are built on the application's account manager or on the application
        // itself. They are handed only to the factory, which passes them to HomePageViewModel.
        UserRepository accountManagerHelper = new UserRepository(app.getAccountManager());
        ClickToCollectRepository dbHelper = new ClickToCollectRepository(app.getAccountManager());
        CartRepository accountHelper = new CartRepository(app.getAccountManager());
        CatalogRepository profile = new CatalogRepository(app);
        ProfileRepository memberViewModel = new ProfileRepository(app);
        LoyaltyStatusRepository cacheContractHelper = new LoyaltyStatusRepository(app.getAccountManager());
        PushTokenManager pushTokenManager  = new PushTokenManager(app);
        Validator networkStore = new Validator();



        HomeViewModelFactory viewModelFactory = new HomeViewModelFactory(
                dbHelper, accountManagerHelper, profile, accountHelper
                , memberViewModel, cacheContractHelper, networkStore,pushTokenManager);



        // Scoped to this fragment, so the view model and its LiveData survive configuration
        // changes.
        homeViewModel = new ViewModelProvider(this, viewModelFactory).get(HomePageViewModel.class);
        // Starts the first page load; onCatalogScroll asks for the following pages through
        // loadNextPage.
        homeViewModel.loadFirstPage();
        loyaltyUser = AppUtils.isUserLoyalty(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding holds homeViewModel for data-binding expressions. Using the view lifecycle
        // owner stops bound LiveData from updating the view after it is destroyed.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        binding.setHomeViewModel(homeViewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returns before any observer is attached if the fragment is no longer attached to an
        // activity.
        if (getActivity() == null) return;

        ((HomeActivity) getActivity()).uncheckNavigationItems();
        ((HomeActivity) getActivity()).getSupportActionBar().setTitle(R.string.empty_string);
        // Gives the layout its click targets for loyalty and profile navigation.
        NavigationClicks clicks = new NavigationClicks();
        binding.setNavigationClicks(clicks);
        // Each of these subscriptions uses the view lifecycle owner, so they are dropped with the
        // view and made again when the view is recreated.
        observeClickToCollect();
        observeResources();
        observeErrorEvents();
        observeViewModelLiveData();
        observeRoutes();
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        // Runs StaticDataWork every 15 minutes, only while a network is connected, with the first
        // run after a 10-second delay.
        PeriodicWorkRequest workRequest = (PeriodicWorkRequest) new PeriodicWorkRequest.Builder(
                StaticDataWork.class,
                15,
                TimeUnit.MINUTES)
                .setConstraints(constraints)
                .setInputData(
                        new Data.Builder()
                                .build())
                .addTag("WORK_MANAGER_TAG")
                .setInitialDelay(10, TimeUnit.SECONDS)
                .build();
        // The work is unique by class name with KEEP, so recreating this fragment leaves an
        // already enqueued StaticDataWork and its schedule untouched instead of adding another.
        WorkManager.getInstance(getActivity().getApplicationContext()).enqueueUniquePeriodicWork(
                StaticDataWork.class.getName(),
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
        );
        // Each value of the loyalty flag adds pendingCatalog to the cart, so the flag has to fire
        // only after onAddToCartClicked has set pendingCatalog.
        final Observer<Boolean> bottomNavigationStatusObserver = this::onAddToCartFlag;
        homeViewModel.getLoyaltyFlag().observe(getViewLifecycleOwner(), bottomNavigationStatusObserver);
    }

    private void observeCatalog() {
        homeViewModel.getCatalog().observe(getViewLifecycleOwner(), resource -> handleCatalog(resource));
    }

    private void observeCatalogTypes() {
        homeViewModel.getCatalogTypes().observe(getViewLifecycleOwner(), resource -> handleCatalogTypes(resource));
    }

    /**
     * Shows the resource state through the binding. On SUCCESS it keeps the type list and fills
     * the category RecyclerView; an empty list leaves the RecyclerView as it was.
     */
    private void handleCatalogTypes(Resource resource) {
        binding.setResource(resource);
        if (resource != null && resource.status == Status.SUCCESS) {
            catalogTypes = ((CatalogTypeResponse) resource.data).getCatalogTypeList();
            Timber.d("Ctegory list: " + catalogTypes.size());
            if (!catalogTypes.isEmpty()) {
                setupCategoryList();
            }
        }
    }

    /**
     * On SUCCESS it passes the list to setupCatalogList, which either builds the adapter or
     * replaces its items. Other statuses only update the binding.
     */
    private void handleCatalog(Resource resource) {
        binding.setResource(resource);
        if (resource != null && resource.status == Status.SUCCESS) {
            CatalogResponse catalogResponse = (CatalogResponse) resource.data;
            setupCatalogList(catalogResponse.getCatalogList());
        }
    }

    private void onAddToCartFlag(Boolean flag) {
        addPendingToCart(flag);
    }

    /**
     * Appends a new Basket built from the flag and pendingCatalog, logs the add, shows a success
     * message and refreshes the badge, whose count grows by one.
     */
    private void addPendingToCart(Boolean flag) {
        app.getCountryHolder().getCartBaskets().add(new Basket(flag, pendingCatalog));
        AnalyticsLogger.getInstance(app).logAddToCart(pendingCatalog);
        showMessage("", getContext().getString(R.string.add_cart_success));
        updateCartBadge();
    }

    /**
     * LOADING shows the overlay and every other status hides it. A null resource leaves the
     * overlay unchanged.
     */
    private void updateLoadingState(Resource resource) {
        if (resource == null) return;
        if (loader == null) {
            loader = new ProgressTracker<>(this);
        }
        if (resource.status == Status.LOADING) {
            loader.show(false);
        } else {
            loader.hide();
        }
    }

    private void observeResources() {
        homeViewModel.getCheckUserByMobileResult().observe(getViewLifecycleOwner(), resource -> handleCheckUser(resource));
    }

    /**
     * Handles the mobile-number check started from routeMemberByStatus. It reads the member field
     * set by the profile event that triggered the check.
     */
    private void handleCheckUser(Resource resource) {
        updateLoadingState(resource);
        CheckUserByMobileNumber checkUserResponse = (CheckUserByMobileNumber) resource.data;
        if (checkUserResponse != null && checkUserResponse.getData() != null) {
            DataStatus data = ((CheckUserByMobileNumber) resource.data).getData();
            // The status is compared ignoring case. Exist, Loyalty and LoyaltyFB keep the member
            // on the loyalty path; any other status offers the non-loyalty exit dialog.
            if (data.getResult().getStatus().equalsIgnoreCase("Exist")
                    || data.getResult().getStatus().equalsIgnoreCase("Loyalty")
                    || data.getResult().getStatus().equalsIgnoreCase("LoyaltyFB")) {
                binding.setHomeResponse(member);
                // Maps the member's pending status to the attribute to write. LoyaltyInitiated
                // gives Loyalty, LoyaltyFBInitiated keeps LoyaltyFB, and any other status gives an
                // empty string.
                String customStatus = "LoyaltyFB";
                if (member.getCustomStatus().equalsIgnoreCase("LoyaltyInitiated")) {
                    customStatus = "Loyalty";
                } else if (!member.getCustomStatus().equalsIgnoreCase("LoyaltyFBInitiated")) {
                    customStatus = "";
                }
                // The change result comes back through handleErrorEvent, which refreshes loyalty
                // data on success.
                homeViewModel.changeAttribute(customStatus, member.getSub());
            } else {
                showNonLoyaltyExitDialog();
                binding.setHomeResponse(member);
            }
        } else if (resource.status == Status.SUCCESS) {
            showNonLoyaltyExitDialog();
            binding.setHomeResponse(member);
        }
    }

    private void observeErrorEvents() {
        // changeAttributeResult LiveData
        homeViewModel.getChangeAttributeResult().observe(getViewLifecycleOwner(), event -> handleErrorEvent(event));
    }

    /**
     * Consumes the change-attribute event once. ERROR shows the server message, SUCCESS triggers
     * refreshLoyalty, and LOADING only updates the overlay.
     */
    private void handleErrorEvent(Event event) {
        final Resource resource = (Resource) event.getContentIfNotHandled();
        if (resource != null) {
            updateLoadingState(resource);
            if (resource.status == Status.ERROR) {
                showMessage(getString(R.string.error), resource.message);
            }
            if (resource.status == Status.SUCCESS) {
                homeViewModel.refreshLoyalty();
            }
        }
    }

    /**
     * Navigation and refresh triggers from the page view model are forwarded to dialogViewModel
     * checks. That view model's own LiveData then opens the date-of-birth screen or the station
     * locator, or shows a network error.
     */
    private void observeViewModelLiveData() {
        homeViewModel.getNavigationTrigger().observe(getViewLifecycleOwner(), event -> onDobRequest(event));
        homeViewModel.getRefreshTrigger().observe(getViewLifecycleOwner(), event -> onStationRequest(event));
        dialogViewModel.getNetworkError().observe(getViewLifecycleOwner(), ignored -> showNetworkError(ignored));
        dialogViewModel.getShowDob().observe(getViewLifecycleOwner(), ignored -> openDob(ignored));
        dialogViewModel.getShowStationLocator().observe(getViewLifecycleOwner(), ignored -> openStationLocator(ignored));
    }

    /**
     * The event value is ignored; every emission runs a date-of-birth check.
     */
    private void onDobRequest(Object event) {
        dialogViewModel.checkDob();
    }

    private void onStationRequest(Object event) {
        dialogViewModel.checkStation();
    }

    private void showNetworkError(Void ignored) {
        ((ShellBaseActivity) getActivity()).showMessageWithOKbutton(getString(R.string.network_error_description), null);
    }

    private void openDob(Void ignored) {
        ((HomeActivity) getActivity()).navigateToTitle(getResources().getString(R.string.dobHeading));
    }

    private void openStationLocator(Void ignored) {
        ((HomeActivity) getActivity()).navigateToTitle(getResources().getString(R.string.stnLocator));
    }

    /**
     * Applies the remote configuration once per event, and only when the status is SUCCESS, data
     * is present and its status code is 200.
     */
    private void handleConfigResponse(Event config) {
        final Resource<ClickToCollectResponse> configResponse = (Resource<ClickToCollectResponse>) config.getContentIfNotHandled();
        if (configResponse != null && configResponse.status == Status.SUCCESS && configResponse.data != null) {
            if (configResponse.data.getStatusCode() == 200) {
                final ClickToCollectResponse data = configResponse.data;
                // Stored before the profile handlers call setupDrawer with this flag.
                lotteryEnabled = data.getLotteryenable();
                homeViewModel.refreshLoyalty();
                // The geofence refresh rate, the geofence switch and the two expiry times go to
                // shared preferences, where scheduleGeofenceWork and the next check read them.
                SharedPrefsHelper.putIntPref("PREF_GEOFENCE_REFRESH_RATE_IN_MINUTES", data.getGeofenceRefreshMinutes(), getActivity());
                SharedPrefsHelper.putBooleanPref("PREF_GEOFENCE_ENABLED", data.isGeofenceEnable(), getActivity());
                SharedPrefsHelper.putIntPref("e_quiz_expiry_time", data.geteQuizExpiryTime(), getActivity());
                SharedPrefsHelper.putIntPref("gamification_expiry_time", data.getGamificationExpiryTime(), getActivity());

                // geofenceStarted limits geofence start-up to the first enabled config in this
                // fragment instance. If permissions are held the workers are scheduled; otherwise
                // the permission prompts run.
                if (SharedPrefsHelper.getBooleanPref("PREF_GEOFENCE_ENABLED", getActivity()) && !geofenceStarted) {
                    geofenceStarted = true;
                    if (hasLocationPermissions()) {
                        refreshGeofencing();
                    } else {
                        requestLocationAccess();
                    }
                }
            }
        }
    }

    LocationRequestForegroundService locationService;

    /**
     * Fine and background location are requested together, and onRequestPermissionsResult reads
     * them at index 0 and 1 in this order.
     */
    public String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};

    /**
     * Delegates to PermissionChecker with both location permissions.
     */
    private boolean hasLocationPermissions() {
        return PermissionChecker.hasPermissions(getActivity(), locationPermissions);
    }

    private void openConfirmNvUser(String status) {
       ConfirmNVUserActivity.start(getActivity(), status);
    }

    /**
     * The custom-status LiveData opens the confirm screen with the status it carries.
     */
    private void observeRoutes() {
        homeViewModel.getCustomStatus().observe(getViewLifecycleOwner(), s -> openConfirmNvUser(s));
        // Observed so that the status check's result reaches handleProfileResult, which sets customStatus.
        homeViewModel.getProfileResult().observe(getViewLifecycleOwner(), this::handleMyProfileEvent);
    }

    /**
     * Subscribes to the store result, whose ForceUpdateResponse decides whether the force-update
     * dialog appears.
     */
    private void observeClickToCollect() {
        final Observer<Event<Resource<ForceUpdateResponse>>> myO = this::handleCompletionEvent;
        homeViewModel.getStoreResult().observe(getViewLifecycleOwner(), myO);
    }

    /**
     * Only a SUCCESS response whose data asks for a forced update opens the dialog; any other
     * event is ignored.
     */
    private void handleCompletionEvent(Event<Resource<ForceUpdateResponse>> event) {
        final Resource<ForceUpdateResponse> completeResponse = event.getContentIfNotHandled();
        if (completeResponse != null && completeResponse.status == Status.SUCCESS
                && completeResponse.data.isForceUpdate()) {
            openSettings();
        }
    }

    /**
     * Links the notification list to the bell icon. handleMyProfileEvent calls this only for
     * loyalty members and once per resume.
     */
    private void observeNotifications() {

        final Observer<Event<Resource<NotificationListResponse>>> overloadBadge = this::updateNotificationIcon;
        homeViewModel.getBasketResult().observe(getViewLifecycleOwner(), overloadBadge);
    }

    /**
     * Kept so that onCreateOptionsMenu can restore the active bell when the menu is rebuilt after
     * a list was already processed.
     */
    boolean hasActiveNotifications = false;



    /**
     * Sets the bell icon by whether the view model finds recent items in the list. Failures and
     * already consumed events leave the icon as it is.
     */
    private void updateNotificationIcon(Event<Resource<NotificationListResponse>> event) {
        if (event == null) return;
        final Resource<NotificationListResponse> items = event.getContentIfNotHandled();
        if (items != null && items.status == Status.SUCCESS) {

            final ArrayList<Item> data = items.data.getItems();
            hasActiveNotifications = homeViewModel.hasRecentItems(data);
            if (hasActiveNotifications) {
                notificationItem.setIcon(R.drawable.ic_active_bell_icon);
            } else {
                notificationItem.setIcon(R.drawable.ic_bell);
            }
        }
    }


    /**
     * Subscribes handleMyProfileEvent to getLoyaltyData for the current member field, which is
     * null until the first profile result.
     */
    private void observeProfile() {
        final Observer<Event<Resource<CountryData>>> overViewModelLiveData = this::handleMyProfileEvent;
        homeViewModel.getLoyaltyData(member).observe(getViewLifecycleOwner(), overViewModelLiveData);

    }

    /**
     * Main profile handler. On success it updates the member everywhere, routes by status and runs
     * the one-time follow-ups; on an error while offline it falls back to the locally loaded
     * member.
     */
    private void handleMyProfileEvent(Event<Resource<CountryData>> event) {
        final Resource<CountryData> myProfileResponseResource = event.getContentIfNotHandled();
        Timber.d("Received Event " + event + "\n and myProfileResponseResource " + myProfileResponseResource);
        // Called before the null check so the overlay follows every delivered resource. A consumed
        // event yields null and changes nothing.
        updateLoadingState(myProfileResponseResource);
        if (myProfileResponseResource == null) return;

        Timber.d("Resource status is %s", myProfileResponseResource.status);
        if (myProfileResponseResource.status == Status.SUCCESS && myProfileResponseResource.data != null && myProfileResponseResource.data.getMember() != null) {
            member = myProfileResponseResource.data.getMember();
            // The card number is kept in preferences so that onNetworkChange can show it while
            // offline.
            SharedPrefsHelper.putStringPref("pref_key_card", member.getCardNumber());
            ((HomeActivity)getActivity()).setupDrawer(member.getCustomStatus(),lotteryEnabled);
            // The member reaches the view model and the binding before routeMemberByStatus runs,
            // because the handlers that follow it read the member.
            homeViewModel.setMember(member);
            bindMember(member);
            // Passing false keeps the offers and catalog lists visible; handleProfileRefresh
            // passes true to hide them.
            updateLoyaltyView(member, false);
            loyaltyUser = member.isLoyaltyUser();
            routeMemberByStatus(member);

            // When the activity was opened from a push notification, the notification list opens
            // once. The flag is then cleared so later profile events do not reopen it.
            if (((HomeActivity) getActivity()).fromPushNotification) {
                startActivity(new Intent(requireActivity(), NotificationActivity.class));
                ((HomeActivity) getActivity()).fromPushNotification = false;
            }

            // Guest users skip the database check.
            if (!member.getCustomStatus().equalsIgnoreCase("guest_user")) {
                String sub = "";
                if (member != null && member.getSub() != null) {
                    sub = member.getSub();
                }
                // If the member has no sub, the one held by the application's country holder is
                // used; if neither has one, an empty sub is sent.
                if (sub.isEmpty() && ShellApplication.getInstance().getCountryHolder().getMember() != null && ShellApplication.getInstance().getCountryHolder().getMember().getSub() != null) {
                    sub = ShellApplication.getInstance().getCountryHolder().getMember().getSub();
                }
                // The checkdbuser preference makes this call run once until preferences are
                // cleared. It is marked done before any result arrives, so a failed call is not
                // retried.
                if (!SharedPrefsHelper.getBooleanPref("checkdbuser", getContext())) {
                    homeViewModel.checkDbUser(new ChekdbUserRequest(sub, "prod"), member);
                    SharedPrefsHelper.putBooleanPref("checkdbuser", true, getContext());
                    observeCheckDb();
                }
            }

            // Loyalty members get the notification subscription once per resume, because onResume
            // resets notificationsLoaded.
            if (member.isLoyaltyUser() && !notificationsLoaded) {
                notificationsLoaded = true;
                observeNotifications();
            }



            // Token sync runs at most once per fragment instance.
            if (!firebaseTokenSynced) {
                syncFirebaseToken();
            }
        } else if (myProfileResponseResource.status == Status.ERROR) {
            // Only an error while offline switches to the locally loaded member and shows the
            // network banner. An online error only reaches the error dialog below.
            if (!AppUtils.isNetworkConnected()) {
                homeViewModel.loadMember();
                observeProfileErrors();
                getActivity().findViewById(R.id.networkBanner).setVisibility(View.VISIBLE);
            }
            // An empty message produces no dialog.
            if (!myProfileResponseResource.message.isEmpty()) {
                showError(myProfileResponseResource.message);
            }
        }
    }

    /**
     * Follows the same success path as handleMyProfileEvent for the member loaded offline. It
     * passes true to updateLoyaltyView, which hides the offers and catalog lists, and it skips the
     * push-notification, database-check, notification and token steps.
     */
    private void handleProfileRefresh(Event<Resource<CountryData>> event) {
        final Resource<CountryData> myProfileResponseResource = event.getContentIfNotHandled();
        Timber.d("Received Event " + event + "\n and myProfileResponseResource " + myProfileResponseResource);
        updateLoadingState(myProfileResponseResource);
        if (myProfileResponseResource == null) return;
        Timber.d("Resource status is %s", myProfileResponseResource.status);
        if (myProfileResponseResource.status == Status.SUCCESS && myProfileResponseResource.data != null && myProfileResponseResource.data.getMember() != null) {
            member = myProfileResponseResource.data.getMember();
            SharedPrefsHelper.putStringPref("pref_key_card", member.getCardNumber());
            Timber.d("getUserProfile: %s", member.toString());
            ((HomeActivity)getActivity()).setupDrawer(member.getCustomStatus(),lotteryEnabled);
            homeViewModel.setMember(member);
            bindMember(member);
            updateLoyaltyView(member, true);
            loyaltyUser = member.isLoyaltyUser();
            routeMemberByStatus(member);
        } else if (myProfileResponseResource.status == Status.ERROR) {
            showError(myProfileResponseResource.message);
        }
    }

    /**
     * Picks at most one follow-up for a non-guest member, checked in this order: an initiated
     * loyalty status, then any status containing nv in any case, then a profile for which
     * validateProfile returns true.
     */
    private void routeMemberByStatus(Member member) {
        if (!member.getCustomStatus().equalsIgnoreCase("guest_user")) {
            if (member.getCustomStatus().equalsIgnoreCase("LoyaltyInitiated")
                    || member.getCustomStatus().equalsIgnoreCase("LoyaltyFBInitiated")) {
                // Joins the country dial code without its plus sign and the member's mobile
                // number, so +12 and 3456 give 123456.
                String mobileNumber = app.getCountryHolder().getCountrySettings().getCountryDetails().getDialCode().replace("+", "")
                        + member.getMobilenumber();
                homeViewModel.checkUserByMobile(new CheckUserMobileNumber("MUS", "APPIBM", mobileNumber,
                        member.getCountryCode(), member.getEmail()));
            } else if (member.getCustomStatus().toLowerCase().contains("nv")) {
                // Loads the profile status; observeRoutes subscribes to the LiveData that carries
                // the outcome.
                homeViewModel.loadProfileStatus();
            } else if (homeViewModel.validateProfile(member)) {
                // Opens profile completion with an empty argument when validateProfile returns
                // true for this member.
                CompleteProfileActivity.start(getActivity(), "");
            }
        }
    }

    /**
     * Sets the guard first, so even a failed registration is not repeated in this fragment
     * instance.
     */
    private void syncFirebaseToken() {
        firebaseTokenSynced = true;
        String token = SharedPrefsHelper.getStringPref("pref_firebase_token_arn", ShellApplication.getInstance());
        // With no stored token, registerDeviceToken runs without an argument. A stored token is
        // sent only when the member's push value is empty or differs ignoring case; if they match,
        // nothing is sent.
        if (TextUtils.isEmpty(token)) {
            homeViewModel.registerDeviceToken();
        } else if (TextUtils.isEmpty(member.getPusharn()) || !token.equalsIgnoreCase(member.getPusharn())) {
            homeViewModel.registerDeviceToken(token);
        }
    }

    /**
     * Feeds the offline member result into handleProfileRefresh.
     */
    private void observeProfileErrors() {
        final Observer<Event<Resource<CountryData>>> consumeProfileErrors = this::handleProfileRefresh;
        homeViewModel.memberResult.observe(getViewLifecycleOwner(), consumeProfileErrors);
    }

    /**
     * Subscribes with the fragment as owner, so the observer lasts until the fragment is destroyed
     * rather than ending with the view. Each event is consumed once.
     */
    public void observeCheckDb() {

        homeViewModel.getCheckDbUserResult().observe(this, new Observer<Event<Resource<CheckdbUserResponse>>>() {
            @Override
            public void onChanged(Event<Resource<CheckdbUserResponse>> event) {
                final Resource<CheckdbUserResponse> getUSerDetailsRes = event.getContentIfNotHandled();
                if (getUSerDetailsRes == null) {
                    return;
                }

                if (getUSerDetailsRes.status != Status.ERROR) {
                    if (getUSerDetailsRes.status == Status.SUCCESS) {
                    }
                }
            }
        });

    }




    private void requestLocationPermission() {
        // Request code 124 is the one matched in onRequestPermissionsResult.
        requestPermissions(locationPermissions, 124);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 124) {
            boolean permissionGranted = false;
            // Fine location at index 0 must be granted. On Android 10 and above, background
            // location at index 1 must be granted as well; older versions need only fine location.
            if (permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (permissions[1].equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION) && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        permissionGranted = true;
                    }
                } else {
                    permissionGranted = true;
                }
            }
            // Granting starts the geofence workers. Any denial stores the asked flag, which stops
            // requestLocationAccess from prompting again.
            if (permissionGranted) {
                startGeofencing();
            } else {
                SharedPrefsHelper.putBooleanPref("PREF_KEY_ASKED_LOCATION_DENIED_PERMANENT", true, app);
            }
        }
    }

    /**
     * Re-checks the permissions, both from the config handler and from onResume after the settings
     * rationale. Holding them clears backgroundPermissionAsked, so onResume stops re-checking.
     */
    private void refreshGeofencing() {
        if (hasLocationPermissions()) {
            backgroundPermissionAsked = false;
            startGeofencing();
        } else {
            requestLocationAccess();
        }
    }

    private void startGeofencing() {
        scheduleGeofenceWork();
    }

    /**
     * Schedules both geofence workers with the stored refresh rate. Each runs only while a network
     * is connected, with the first run after 10 seconds.
     */
    private void scheduleGeofenceWork() {
        // A stored 30 schedules both workers every 30 minutes. WorkManager raises any period below
        // 15 minutes to its 15-minute minimum.
        int timeInMinutes = SharedPrefsHelper.getIntPref("PREF_GEOFENCE_REFRESH_RATE_IN_MINUTES", getActivity());
        // fall back to 15 minutes when no refresh rate has been stored
        if (timeInMinutes == 0) {
            timeInMinutes = 15;
        }
        Timber.d("onCreate: timeInMinutes" + timeInMinutes);
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        PeriodicWorkRequest workRequest = (PeriodicWorkRequest) new PeriodicWorkRequest.Builder(
                PrepareGeofenceWorker.class,
                timeInMinutes,
                TimeUnit.MINUTES)
                .setConstraints(constraints)
                .setInputData(
                        new Data.Builder()
                                .build())
                .addTag("download")
                .setInitialDelay(10, TimeUnit.SECONDS)
                .build();
        // With KEEP and the worker class name as the unique name, a later call leaves already
        // enqueued work unchanged, even when the refresh rate is new.
        WorkManager.getInstance(getActivity().getApplicationContext()).enqueueUniquePeriodicWork(
                PrepareGeofenceWorker.class.getName(),
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
        );
        // The VOC worker gets the same period, constraint and delay as the first worker, but no
        // tag and no input data.
        WorkManager.getInstance(getActivity().getApplicationContext()).enqueueUniquePeriodicWork(
                PrepareVocGeofenceWorker.class.getName(),
                ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(PrepareVocGeofenceWorker.class, timeInMinutes, TimeUnit.MINUTES)
                        .setConstraints(constraints)
                        .setInitialDelay(10, TimeUnit.SECONDS)
                        .build()
        );
    }


    /**
     * The service is bound in onStart and unbound in onStop. Once connected it is asked for
     * location updates, and onDestroyView unsubscribes it if it is still set.
     */
    private ServiceConnection locationServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Timber.d("HomeFragment onServiceConnected");
            // The binder is cast to the service's own binder type, since this connection is bound
            // only to LocationRequestForegroundService in this fragment.
            LocationRequestForegroundService.LocationBinder binder = (LocationRequestForegroundService.LocationBinder) service;
            locationService = binder.getService();
            locationService.subscribeToLocationUpdates();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Timber.d("HomeFragment onServiceDisconnected");
            locationService = null;
        }
    };

    /**
     * Sets the cart badge and its accessibility text from the number of Basket entries, not their
     * quantities. Two baskets, one of them with quantity 3, show 2.
     */
    private void updateCartBadge() {
        final int cartItemCount = app.getCountryHolder().getCartBaskets().size();
        // Does nothing until a menu exists.
        if (menu != null) {
            MenuItem cartMenuItemCount = menu.findItem(R.id.action_notification_count);
            if (cartMenuItemCount != null) {
                if (cartItemCount > 0) {
                    MenuItemCompat.setContentDescription(
                            cartMenuItemCount,
                            String.format(
                                    getString(R.string.item_in_cart),
                                    cartItemCount));
                } else {
                    MenuItemCompat.setContentDescription(cartMenuItemCount,
                            getString(R.string.emptyCartErrMsgCart));
                }
                // The cart icon must be a LayerDrawable with an ic_group_count layer. A
                // CountDrawable already in that layer is reused; otherwise a new one is put there.
                LayerDrawable icon = (LayerDrawable) cartMenuItemCount.getIcon();
                Drawable country = icon.findDrawableByLayerId(R.id.ic_group_count);
                CountDrawable badge;
                if (country instanceof CountDrawable) {
                    badge = (CountDrawable) country;
                } else {
                    badge = new CountDrawable(getActivity());
                }
                badge.setCount(String.valueOf(cartItemCount));
                // mutate gives this icon its own drawable state, so replacing the layer does not
                // change other uses of the same icon resource.
                icon.mutate();
                icon.setDrawableByLayerId(R.id.ic_group_count, badge);
            }
        }
    }

    /**
     * Sends the locally held cart items to the view model only while the application reports the
     * cart as not yet loaded.
     */
    private void syncBasket() {
        if (!app.isCartLoaded()) {
            homeViewModel.syncCart(homeViewModel.getCartItems());
        }
    }

    /**
     * Binds the member and makes the view-all text visible.
     */
    private void bindMember(Member member) {
        binding.setHomeResponse(member);
        binding.viewAllText.setVisibility(View.VISIBLE);
    }

    /**
     * Draws the card number twice: a 300 by 100 EAN-13 barcode into cardImage and a 1000 by 1000
     * QR code into avatarImage. A failure is logged and leaves that image unchanged.
     */
    private void showBarcodes(String cardNumber) {

        final MultiFormatWriter barcodeWriter = new MultiFormatWriter();
        // zxing's EAN-13 writer throws IllegalArgumentException for content that is not 12 or 13
        // digits, and this broad catch covers it. The QR block catches only WriterException.
        try {
            Bitmap bitmap1 = AppUtils.bitMatrixToBitmap(barcodeWriter.encode(cardNumber, BarcodeFormat.EAN_13, 300, 100));
            binding.cardImage.setImageBitmap(bitmap1);
        } catch (Exception e) {
            Timber.e(e.toString());
        }
        try {
            Bitmap bitmap = AppUtils.bitMatrixToBitmap(barcodeWriter.encode(cardNumber, BarcodeFormat.QR_CODE, 1000, 1000));
            binding.avatarImage.setImageBitmap(bitmap);
        } catch (WriterException e) {
            Timber.e(e.toString());
        }
    }

    /**
     * Once the stored flag is set, by either button or by a denial, this returns at once, so the
     * prompt is shown at most once until preferences are cleared.
     */
    public void requestLocationAccess() {
        boolean alreadyAsked = SharedPrefsHelper.getBooleanPref("PREF_KEY_ASKED_LOCATION_DENIED_PERMANENT", app);
        if (alreadyAsked) return;
        // On Android 11 and above the rationale sends the user to app settings. Below that, the OK
        // button requests the permissions directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            showBackgroundPermissionRationale();
        } else {
            showMessageWithOkCancelButton(getString(R.string.reason_for_background_location_permission),
                    getString(R.string.ok), getString(R.string.cancel), new DialogCallback() {
                        @Override
                        public void onClick() {
                            requestLocationPermission();
                            // Both buttons set the flag, so the prompt does not return whichever
                            // is chosen.
                            SharedPrefsHelper.putBooleanPref("PREF_KEY_ASKED_LOCATION_DENIED_PERMANENT", true, app);
                        }
                    }, new DialogCallback() {
                        @Override
                        public void onClick() {
                            SharedPrefsHelper.putBooleanPref("PREF_KEY_ASKED_LOCATION_DENIED_PERMANENT", true, app);
                        }
                    });
        }

    }

    /**
     * Set when the settings rationale is shown; onResume uses it to re-check permissions when the
     * user returns from settings.
     */
    boolean backgroundPermissionAsked = false;

    private void showBackgroundPermissionRationale() {
        // Shows the settings rationale once per fragment instance, until refreshGeofencing finds
        // the permissions held and clears the flag.
        if (backgroundPermissionAsked) return;
        backgroundPermissionAsked = true;
        showMessageWithOkCancelButton(getString(R.string.reason_for_background_location_permission_settings),
                getString(R.string.ok), getString(R.string.cancel), new DialogCallback() {
                    @Override
                    public void onClick() {
                        ((HomeActivity) getActivity()).openAppSettings();
                        SharedPrefsHelper.putBooleanPref("PREF_KEY_ASKED_LOCATION_DENIED_PERMANENT", true, app);
                    }

                }, new DialogCallback() {
                    @Override
                    public void onClick() {
                        SharedPrefsHelper.putBooleanPref("PREF_KEY_ASKED_LOCATION_DENIED_PERMANENT", true, app);
                    }
                });
    }

    /**
     * Shows the force-update dialog only while the activity is still alive.
     */
    private void openSettings() {
        if (!isActivityAlive(getActivity())) return;
        AppUtils.showForceUpdateDialog(getActivity());
    }

    /**
     * Picks one of three layouts. Loyalty members get the card, offers and catalog; non-loyalty or
     * loyalty-initiated members get the status view; anyone else gets the card container and the
     * app name as the title. isBlockAccount true hides the offers and catalog lists.
     */
    private void updateLoyaltyView(Member member, Boolean isBlockAccount) {

        if (member.isLoyaltyUser()) {
            //Loyalty User

            ((HomeActivity) getActivity()).getSupportActionBar().setTitle(R.string.empty_string);
            // The menu may not exist yet; in that case onCreateOptionsMenu sets visibility from
            // loyaltyUser.
            if (menu != null) {
                menu.findItem(R.id.action_notification_count).setVisible(true);
                menu.findItem(R.id.action_notification).setVisible(true);
            }
            binding.contentScroll.setVisibility(View.VISIBLE);
            binding.cardContainer.setVisibility(View.GONE);
            binding.statusView.statusLayout.setVisibility(View.GONE);
            binding.nameText.setVisibility(View.GONE);
            binding.bottomDivider.setVisibility(View.VISIBLE);
            binding.sectionTitleText.setVisibility(View.VISIBLE);
            binding.bannerText.setVisibility(View.VISIBLE);
            binding.offersList.setVisibility(isBlockAccount ? View.GONE : View.VISIBLE);
            binding.topDivider.setVisibility(View.VISIBLE);
            binding.expiryText.setVisibility(View.VISIBLE);
            binding.transactionsList.setVisibility(isBlockAccount ? View.GONE : View.VISIBLE);
            binding.rootLayout.setVisibility(View.VISIBLE);

            String card = member.getCardNumber();
            showBarcodes(card);
            // Puts a non-breaking space after each character of the card number, so 1234 becomes
            // four digits each followed by that space. The result goes into the root layout's
            // content description.
            StringBuilder spaceCard = new StringBuilder();

            for (int i = 0; i < member.getCardNumber().length(); i++) {
                spaceCard.append(member.getCardNumber().charAt(i)).append("\u00A0");
            }
            // Without a blocked account, a null type list means a first load and subscribes. An
            // empty list subscribes in either case. A filled list, or a blocked account with no
            // list, skips, so repeated profile events do not add observers.
            if (isBlockAccount || catalogTypes != null) {
                if (catalogTypes != null && catalogTypes.isEmpty()) {
                    observeCatalogTypes();
                    observeCatalog();
                }
            } else {
                observeCatalogTypes();
                observeCatalog();
            }

            // The content description joins the visible card-number text with the described,
            // spaced card number.
            String firstText = binding.cardNumberText.getText().toString();
            String additionText = this.getResources().getString(R.string.card_number_description) + spaceCard;
            String totalText = firstText + additionText;
            binding.rootLayout.setContentDescription(totalText);

        } else if (member.isNonLoyaltyUser() || member.isLoyaltyInitiatedUser()) {
            //NonLoyalty User
            ((HomeActivity) getActivity()).getSupportActionBar().setTitle(R.string.empty_string);
            binding.setHomeResponse(member);
            // Only the cart item is hidden here; the bell item keeps whatever visibility it had.
            if (menu != null) {
                menu.findItem(R.id.action_notification_count).setVisible(false);
            }
            binding.contentScroll.setVisibility(View.VISIBLE);
            binding.cardContainer.setVisibility(View.GONE);
            binding.sectionTitleText.setVisibility(View.VISIBLE);
            binding.statusView.statusLayout.setVisibility(View.VISIBLE);
            binding.nameText.setVisibility(View.VISIBLE);
            binding.bottomDivider.setVisibility(View.VISIBLE);
            binding.bannerText.setVisibility(View.GONE);
            binding.offersList.setVisibility(View.GONE);
            binding.topDivider.setVisibility(View.GONE);
            binding.expiryText.setVisibility(View.GONE);
            binding.transactionsList.setVisibility(View.GONE);
            binding.infoContainer.setVisibility(View.GONE);
            binding.rootLayout.setVisibility(View.GONE);
        } else {
            ((HomeActivity) getActivity()).getSupportActionBar().setTitle(R.string.app_name);
            // Any other status hides the scrolling content and shows only the card container.
            binding.contentScroll.setVisibility(View.GONE);
            binding.cardContainer.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Asks a non-loyalty member whether to leave the loyalty path. Yes generates a virtual card
     * and stops further prompts; No writes a NonLoyalty attribute.
     */
    private void showNonLoyaltyExitDialog() {
        if (nonLoyaltyExitShown) return;
        ((HomeActivity) getActivity()).showDialogWithYesNo(
                getString(R.string.NonLoyaltyExitMessage),
                getString(R.string.yes),
                getString(R.string.no),
                new ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        nonLoyaltyExitShown = true;
                        ((ShellBaseActivity) getActivity()).generateVirtualCard(false, member, member.getCustomStatus());
                    }

                    @Override
                    public void onCancel() {
                        // LoyaltyInitiated maps to NonLoyalty, LoyaltyFBInitiated to NonLoyaltyFB,
                        // and any other status to an empty string. The result arrives in
                        // handleErrorEvent.
                        String customStatus = "";
                        if (member.getCustomStatus().equalsIgnoreCase("LoyaltyInitiated")) {
                            customStatus = "NonLoyalty";
                        } else if (member.getCustomStatus().equalsIgnoreCase("LoyaltyFBInitiated")) {
                            customStatus = "NonLoyaltyFB";
                        }

                        homeViewModel.changeAttribute(customStatus, member.getSub());
                    }
                }
        );
    }

    /**
     * Creates the category adapter with a flex layout the first time the list has no adapter;
     * later calls only replace its items.
     */
    private void setupCategoryList() {
        if (binding.offersList.getAdapter() == null && getActivity() != null) {
            catalogTypeAdapter = new CatalogTypeAdapter(catalogTypes, this.catalogTypeClickListener, getActivity());
            RecyclerView mRecyclerView = binding.offersList;
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView
                    .setLayoutManager(new FlexboxLayoutManager(getActivity()));
            mRecyclerView.setAdapter(catalogTypeAdapter);
            mRecyclerView.invalidate();
        } else {
            catalogTypeAdapter.updateItems(catalogTypes);
        }
    }

    /**
     * Same pattern for catalog items with a vertical list. The paging scroll listener is attached
     * only when the adapter is first set, so it is never added twice.
     */
    private void setupCatalogList(List<CatalogEntity> catalog) {
        if (binding.transactionsList.getAdapter() == null && getActivity() != null) {
            catalogAdapter = new CatalogAdapter(catalog, catalogListener, getContext());
            RecyclerView mRecyclerView = binding.transactionsList;
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(catalogAdapter);
            binding.contentScroll.setOnScrollChangeListener(this::onCatalogScroll);
        } else {
            catalogAdapter.replaceItems(catalog);
        }
    }

    /**
     * Requests the next page when the scroll view's last child is scrolled to its bottom while
     * moving down. With a child height of 2400 and a view height of 800 the threshold is 1600:
     * scrolling from 1550 to 1600 loads more, but scrolling up past 1600 does not.
     */
    private void onCatalogScroll(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // if we hit the bottom edge, and we are scrolling in downward motion
        if (v.getChildAt(v.getChildCount() - 1) != null) {
            if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight()
                    - v.getMeasuredHeight())
                    && scrollY > oldScrollY) {
                homeViewModel.loadNextPage();
            }
        }
    }

    /**
     * Shows one fixed retry text per fragment instance, used as both the title and the body.
     */
    private void showError(String message) {
        if (!errorShown) {
            errorShown = true;
            showMessage(
                    getString(R.string.retry_something_went_wrong),
                    getString(R.string.retry_something_went_wrong));
        }
    }

    /**
     * Opens the chosen type through the activity and logs a view-item-list event.
     */
    private void onCatalogTypeSelected(CatalogTypesEntity catalogType) {
        ((HomeActivity) getActivity()).openCatalogType(catalogType);
        app.getCacheManager().logViewItemList(catalogType);
    }


    /**
     * The listeners are fields, so every adapter built here gets the same instance.
     */
    private final CatalogTypeAdapter.SelectionListener catalogTypeClickListener = this::onCatalogTypeSelected;
    private final CatalogAdapter.CatalogClickListener catalogListener = new CatalogAdapter.CatalogClickListener() {
        @Override
        public void onProductClicked(CatalogEntity catalog) {
            // The view is logged before the one-second debounce, so rapid repeat taps are all
            // logged but open only one details screen.
            app.getCacheManager().logViewItem(catalog);
            if (AppUtils.getElapsedRealtime() - lastProductClickTime < 1000) {
                return;
            }
            lastProductClickTime = AppUtils.getElapsedRealtime();
            // Items without an image do not open the details screen.
            if (!TextUtils.isEmpty(catalog.getImage())) {
                Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
                intent.putExtra("extra_product", catalog.getImage());
                intent.putExtra("extra_product_name", catalog.getLabelCatalog());
                intent.putExtra("extra_product_description", catalog.getDescription());
                startActivity(intent);
            }
        }

        // Checks the points balance before any change. A new item is only parked in pendingCatalog
        // and completed when the loyalty flag fires; an item already in the cart is incremented
        // here.
        @Override
        public void onAddToCartClicked(CatalogEntity catalog) {
            ArrayList<Basket> baskets = app.getCountryHolder().getCartBaskets();
            // A negative index means the catalog id is not yet in the cart.
            final int index = homeViewModel.indexOfBasketItem(baskets, catalog.getIdCatalog());
            if (index < 0) {
                // The basket total plus this item's points is compared with the member's balance.
                if (homeViewModel.sumBasketAmount(catalog.getFinalValueDouble()) > member.getPointsDouble()) {
                    showMessage("", getString(R.string.insufficient_points_balance));
                } else {
                    // The cart entry is added later, in addPendingToCart, when the loyalty flag
                    // emits; that method reads the pendingCatalog set here.
                    homeViewModel.selectCategory(catalog.getIdCategoryCatalog());
                    pendingCatalog = catalog;
                }
            } else {
                if (homeViewModel.sumBasketAmount(catalog.getFinalValueDouble()) > member.getPointsDouble()) {
                    showMessage("", getString(R.string.insufficient_points_balance));
                } else {
                    Basket mBasket = baskets.get(index);
                    // Increments in place: quantity 2 with a total of 100 and a unit value of 50
                    // becomes quantity 3 with a total of 150.
                    mBasket.setQuantity(mBasket.getQuantity() + 1);
                    mBasket.setFinalValue(mBasket.getFinalValue() + mBasket.getCatalogEntity().getFinalValueDouble());
                    AnalyticsLogger.getInstance(app).logAddToCart(catalog);
                    showMessage("", getContext().getString(R.string.add_cart_success));
                }
            }
            // Runs on every path, including the insufficient-points ones, so the badge shows the
            // current basket count.
            updateCartBadge();
        }
    };

    /**
     * Passed to setupDrawer on each profile result and replaced by the config's lottery flag.
     */
    private boolean lotteryEnabled = true;


    /**
     * Tap timestamps compared against AppUtils.getElapsedRealtime with a 1000 ms window.
     */
    private long lastOpenTime = 0;
    private long lastProductClickTime = 0;
    private long lastMyProfileClickTime = 0;
    private long lastLoyaltyClickTime = 0;
    private long lastCartClickTime = 0;

    /**
     * Click handlers given to the layout through setNavigationClicks. Each ignores taps within one
     * second of its last accepted tap.
     */
    public class NavigationClicks {


        public void openLoyalty() {
            if (AppUtils.getElapsedRealtime() - lastLoyaltyClickTime < 1000) {
                return;
            }
            lastLoyaltyClickTime = AppUtils.getElapsedRealtime();
            ((HomeActivity) getActivity()).navigateToTitle(getString(R.string.loyalty));

        }

        public void openMyProfile() {
            if (AppUtils.getElapsedRealtime() - lastMyProfileClickTime < 1000) {
                return;
            }
            lastMyProfileClickTime = AppUtils.getElapsedRealtime();
            ((HomeActivity) getActivity()).navigateToTitle(getString(R.string.action_myprofile));

        }


    }

    /**
     * Reacts to the app's notification broadcast by subscribing to the profile again while online,
     * so a new profile event refreshes the screen.
     */
    final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AppUtils.isNetworkConnected()) {
                observeProfile();
            }
        }
    };


    @Override
    public void onStart() {
        super.onStart();
        // BIND_AUTO_CREATE starts the location service if needed. onStop unbinds it, so bind and
        // unbind pair up in each start-stop cycle.
        getActivity().bindService(new Intent(getActivity(), LocationRequestForegroundService.class), locationServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        super.onStop();
        isActive = false;
        getActivity().unbindService(locationServiceConnection);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the receiver registration in onCreate.
        getActivity().unregisterReceiver(notificationReceiver);
    }

    @Override
    public void onDestroyView() {
        // locationService is set only while connected. stopForeground(true) also removes the
        // service's notification.
        if (locationService != null) {
            locationService.unsubscribeToLocationUpdates();
            locationService.stopForeground(true);
        }
        super.onDestroyView();
    }

    /**
     * When connected, the activity reloads the home fragment and the banner is hidden. Otherwise
     * the cached card number is shown, and the offline member, cart sync and badge are refreshed
     * while the banner is visible.
     */
    @Override
    public void onNetworkChange(boolean isConnected) {
        if (getActivity() != null && isConnected) {
            ((HomeActivity) getActivity()).showHomeFragment();
            getActivity().findViewById(R.id.networkBanner).setVisibility(View.GONE);
        } else {
            final String card_number = getString(R.string.card_number_text, SharedPrefsHelper.getStringPref("pref_key_card", getContext()));
            binding.greetingText.setText(card_number);
            homeViewModel.loadMember();
            observeProfileErrors();
            syncBasket();
            updateCartBadge();
            getActivity().findViewById(R.id.networkBanner).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // This item opens the cart. A tap within one second of the last accepted one gets only the
        // default handling.
        if (id == R.id.action_notification_count) {
            if (AppUtils.getElapsedRealtime() - lastCartClickTime < 1000) {
                return super.onOptionsItemSelected(item);
            }
            lastCartClickTime = AppUtils.getElapsedRealtime();
            ((HomeActivity) getActivity()).navigateToTitle(getResources().getString(R.string.cart));
        }
        if (id == R.id.action_notification) {
            ((HomeActivity) getActivity()).navigateToTitle(getResources().getString(R.string.notification_title));
        }
        // Both items fall through to the default handling after navigating.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Keeps the menu so later updateLoyaltyView and updateCartBadge calls can reach its items.
        this.menu = menu;
        updateCartBadge();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menu = menu;
        // Clearing first keeps items from the activity or from an earlier inflate from appearing
        // twice.
        menu.clear();
        inflater.inflate(R.menu.home, menu);

        // The edit-profile item is hidden on this screen.
        menu.findItem(R.id.action_edit_prof).setVisible(false);
        notificationItem = menu.findItem(R.id.action_notification);
        // Restores the bell from the last processed notification list, since a rebuilt menu starts
        // with the default icon.
        if (hasActiveNotifications) {
            notificationItem.setIcon(R.drawable.ic_active_bell_icon);
        } else {
            notificationItem.setIcon(R.drawable.ic_bell);
        }
        // Non-loyalty members see neither the bell nor the cart; loyalty members get a fresh
        // badge.
        if (!loyaltyUser) {
            menu.findItem(R.id.action_notification).setVisible(false);
            menu.findItem(R.id.action_notification_count).setVisible(false);
        } else {
            updateCartBadge();
        }
    }

    /**
     * First re-checks geofence permissions after the settings rationale. Online, it reloads config
     * and profile; offline, it falls back to the locally loaded member. Both paths sync the cart,
     * log the landing-screen view and refresh the badge.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (backgroundPermissionAsked) {
            refreshGeofencing();
        }
        if (AppUtils.isNetworkConnected()) {
            observeConfigEvents();
            // Reset so the next successful loyalty profile subscribes to notifications again.
            notificationsLoaded = false;
            observeProfile();
            syncBasket();
            AnalyticsLogger.getInstance(app).logScreenView("Landing Screen", HomeActivity.class.getName());
            updateCartBadge();
        } else {
            homeViewModel.loadMember();
            observeProfileErrors();
            syncBasket();
            AnalyticsLogger.getInstance(app).logScreenView("Landing Screen", HomeActivity.class.getName());
            updateCartBadge();
        }
    }

    /**
     * Uses the fragment as owner, so this subscription outlives the view and lasts until the
     * fragment is destroyed.
     */
    private void observeConfigEvents() {
        homeViewModel.getClickToCollectResult().observe(this, event -> handleConfigResponse(event));
    }


    @Override
    public void onPause() {
        super.onPause();

        // Clears the adapter's selection before the screen leaves the foreground.
        if (catalogTypeAdapter != null) {
            catalogTypeAdapter.clearSelection();
        }
        // loader is created in onCreate, so it exists here.
        loader.hide();
    }

    /**
     * Set by the first enabled config in this fragment instance, so later configs do not restart
     * geofencing.
     */
    boolean geofenceStarted = false;

    @Override
    public void onPermissionsDenied(int requestCode, List<String> permissions) {

    }

    /**
     * Set by syncFirebaseToken before it registers, so the sync runs once per fragment instance.
     */
    boolean firebaseTokenSynced = false;
}
