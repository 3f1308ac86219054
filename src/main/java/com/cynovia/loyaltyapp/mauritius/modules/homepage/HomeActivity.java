/*
 * Hosts the home screen and its side-menu navigation. onCreate wires the toolbar, the drawer
 * toggle and the navigation listener, then reads the push extra. It adds HomeFragment only on a
 * first creation, so a restored fragment is not duplicated. Every menu action, whether tapped or
 * triggered through navigateToTitle, goes through onNavigationItemSelected, which closes the
 * drawer and starts the matching activity. The three static starters share openHome, which clears
 * the task.
 */
package com.cynovia.loyaltyapp.mauritius.modules.homepage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.contactus.ContactUsActivity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogTypesEntity;
import com.cynovia.loyaltyapp.mauritius.modules.catalog.CatalogActivity;
import com.cynovia.loyaltyapp.mauritius.modules.cart.CartActivity;
import com.cynovia.loyaltyapp.mauritius.modules.clicktocollect.ClickToCollectStationActivity;
import com.cynovia.loyaltyapp.mauritius.modules.dob.DOBActivity;
import com.cynovia.loyaltyapp.mauritius.modules.earnedhistory.EarnedHistoryActivity;
import com.cynovia.loyaltyapp.mauritius.modules.lottery.LotteryActivity;
import com.cynovia.loyaltyapp.mauritius.modules.loyalty.LoyaltyScreenActivity;
import com.cynovia.loyaltyapp.mauritius.modules.notification.NotificationActivity;
import com.cynovia.loyaltyapp.mauritius.modules.ordershistory.OrderHistoryActivity;
import com.cynovia.loyaltyapp.mauritius.modules.payments.PaymentsActivity;
import com.cynovia.loyaltyapp.mauritius.modules.profile.MyProfileActivity;
import com.cynovia.loyaltyapp.mauritius.modules.settings.SettingsActivity;
import com.cynovia.loyaltyapp.mauritius.modules.settings.tnc.ContainerActivity;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.StationLocatorActivity;
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.addvehicleinfo.AddVehicleInfoActivity;
import com.cynovia.loyaltyapp.mauritius.modules.voc.FeedbackActivity;

import timber.log.Timber;

/**
 * The home screen: a toolbar, the offline banner and HomeFragment, with the side menu (menu
 * activity_home_drawer) in a drawer. HomeFragment names the screens it wants by their side-menu
 * titles (navigateToTitle), and tells the drawer which member it shows (setupDrawer).
 */
public class HomeActivity extends ShellBaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Intent extra key read by readPushExtra; any non-empty string value under it marks the launch
     * as coming from a push.
     */
    public static final String EXTRA_FROM_PUSH_NOTIFICATION = "FromPushNotification";
    /**
     * showHomeFragment adds the fragment under this tag and onNavigationItemSelected looks it up
     * by it, so both must use the same value.
     */
    private static final String HOME_FRAGMENT_TAG = HomeFragment.class.getSimpleName();

    /**
     * True when the launching intent carries a non-empty push notification. HomeFragment opens the
     * notifications screen once and then resets it.
     */
    public boolean fromPushNotification = false;

    /**
     * Set in onCreate; the null checks in the public methods cover calls made before that.
     */
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;

    /**
     * start, startHome and openHomeScreen behave the same; all three delegate to openHome.
     */
    public static void start(Activity activity) {
        openHome(activity);
    }

    public static void startHome(Activity activity) {
        openHome(activity);
    }

    public static void openHomeScreen(Activity activity) {
        openHome(activity);
    }

    /**
     * The callers end a flow (profile completion, NV confirmation, payment, FB link) and do not
     * finish themselves, so home starts a fresh task.
     */
    private static void openHome(Activity activity) {
        // A null caller starts nothing and throws nothing.
        if (activity == null) return;
        Intent intent = new Intent(activity, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity already in the task, so back from home
        // leaves the app instead of returning to the finished flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain toolbar, drawerLayout, navView and fragmentContainer, because
        // the lookups below are used without null checks.
        setContentView(R.layout.activity_home);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.navView);
        navigationView.setNavigationItemSelectedListener(this);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // syncState makes the toolbar icon match the drawer's current open or closed state.
        toggle.syncState();

        // Read before the fragment transaction is committed, so the flag is already set when the
        // new HomeFragment starts.
        readPushExtra(getIntent());
        // On recreation the fragment manager restores the existing HomeFragment under its tag;
        // adding another here would stack a second one.
        if (savedInstanceState == null) {
            showHomeFragment();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An instance that is already running gets the new intent here. getIntent is not replaced,
        // so the extra is read from the intent passed in.
        readPushExtra(intent);
    }

    private void readPushExtra(Intent intent) {
        // Only ever sets the flag to true: a later intent without the extra leaves an earlier true
        // in place until HomeFragment resets it.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra(EXTRA_FROM_PUSH_NOTIFICATION))) {
            fromPushNotification = true;
        }
    }

    /**
     * Puts a new HomeFragment in the container, so that its data loads again (HomeFragment calls
     * this when the connection comes back).
     */
    public void showHomeFragment() {
        // No transaction is started on an activity that is finishing.
        if (isFinishing()) return;
        // replace removes the current HomeFragment so the new instance loads fresh.
        // commitAllowingStateLoss lets this run after the state was saved, but the change can be
        // lost if that state is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, HomeFragment.newInstance(), HOME_FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    /**
     * Shows the side-menu entries that fit the member's status: a guest ("guest_user") gets the
     * public pages only; the member pages (orders, payments, points, cart, catalog, click &
     * collect, notifications) are for loyalty members (Loyalty / LoyaltyFB); the lottery entry is
     * there for loyalty members while the lottery is on.
     */
    public void setupDrawer(String customStatus, boolean lotteryEnabled) {
        if (navigationView == null) return;
        // A null status is treated as "", which is neither guest nor loyalty: profile, vehicle
        // info and logout are shown and the member pages are hidden.
        String status = customStatus == null ? "" : customStatus;
        // The comparison ignores case, so "GUEST_USER" also counts as a guest.
        boolean guest = status.equalsIgnoreCase("guest_user");
        boolean loyalty = status.equalsIgnoreCase("Loyalty") || status.equalsIgnoreCase("LoyaltyFB");
        Menu menu = navigationView.getMenu();
        setItemVisible(menu, R.id.nav_profile, !guest);
        setItemVisible(menu, R.id.nav_vehicle_info, !guest);
        setItemVisible(menu, R.id.nav_logout, !guest);
        setItemVisible(menu, R.id.nav_orders, loyalty);
        setItemVisible(menu, R.id.nav_payments, loyalty);
        setItemVisible(menu, R.id.nav_earn_points, loyalty);
        setItemVisible(menu, R.id.nav_cart, loyalty);
        setItemVisible(menu, R.id.nav_catalog, loyalty);
        setItemVisible(menu, R.id.nav_click_to_collect, loyalty);
        setItemVisible(menu, R.id.nav_notifications, loyalty);
        // For example, status "LoyaltyFB" with lotteryEnabled false shows every member page except
        // the lottery.
        setItemVisible(menu, R.id.nav_lottery, loyalty && lotteryEnabled);
    }

    private void setItemVisible(Menu menu, int itemId, boolean visible) {
        MenuItem item = menu.findItem(itemId);
        // An id missing from the menu is skipped instead of throwing.
        if (item != null) {
            item.setVisible(visible);
        }
    }

    public void uncheckNavigationItems() {
        if (navigationView == null) return;
        Menu menu = navigationView.getMenu();
        // Menu.getItem walks only the top-level entries, so items inside a submenu are not
        // unchecked.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setChecked(false);
        }
    }

    /**
     * Opens the screen of the side-menu entry whose title equals the given text (HomeFragment
     * passes the strings loyalty, action_myprofile, cart, notification_title, dobHeading and
     * stnLocator, whose wording is that of the entries). Hidden entries are found too.
     */
    public void navigateToTitle(String title) {
        if (navigationView == null || title == null) return;
        Menu menu = navigationView.getMenu();
        // The same top-level walk. The first match in menu order wins, so of two entries with the
        // same title only the first is ever opened.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getTitle() != null && title.equalsIgnoreCase(item.getTitle().toString())) {
                // Calls the listener directly, so the drawer closes and the screen starts exactly
                // as for a tap, but the entry is not highlighted.
                onNavigationItemSelected(item);
                return;
            }
        }
        // A title with no match is only logged; nothing opens.
        Timber.d("navigateToTitle: no side-menu entry titled %s", title);
    }

    /**
     * A category tapped on the home page: the catalog screen at that catalog type.
     */
    public void openCatalogType(CatalogTypesEntity catalogType) {
        // CatalogActivity reads the type from the "extra_category" extra; putExtra accepts the
        // entity only because its type is Serializable or Parcelable.
        startActivity(new Intent(this, CatalogActivity.class).putExtra("extra_category", catalogType));
    }

    /**
     * The app's page in the system settings, where background location can be allowed.
     */
    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Starting from outside an activity task needs NEW_TASK, so the settings page opens in a
        // task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Null when no fragment is attached under the tag; only the catalog branch reads it.
        HomeFragment home = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HOME_FRAGMENT_TAG);
        // The drawer is closed before branching, so it also closes for entries that open nothing.
        drawerLayout.closeDrawer(GravityCompat.START);
        if (id == R.id.nav_profile) {
            startActivity(new Intent(this, MyProfileActivity.class));
        } else if (id == R.id.car_services || id == R.id.nav_station_locator) {
            startActivity(new Intent(this, StationLocatorActivity.class));
        } else if (id == R.id.nav_orders) {
            startActivity(new Intent(this, OrderHistoryActivity.class));
        } else if (id == R.id.nav_payments) {
            startActivity(new Intent(this, PaymentsActivity.class));
        } else if (id == R.id.nav_earn_points) {
            startActivity(new Intent(this, EarnedHistoryActivity.class));
        } else if (id == R.id.nav_dob) {
            startActivity(new Intent(this, DOBActivity.class));
        } else if (id == R.id.nav_lottery) {
            startActivity(new Intent(this, LotteryActivity.class));
        } else if (id == R.id.nav_loyalty) {
            startActivity(new Intent(this, LoyaltyScreenActivity.class));
        } else if (id == R.id.nav_cart) {
            startActivity(new Intent(this, CartActivity.class));
        } else if (id == R.id.nav_click_to_collect) {
            startActivity(new Intent(this, ClickToCollectStationActivity.class));
        } else if (id == R.id.nav_vehicle_info) {
            startActivity(new Intent(this, AddVehicleInfoActivity.class));
        } else if (id == R.id.nav_notifications) {
            startActivity(new Intent(this, NotificationActivity.class));
        } else if (id == R.id.nav_contact_us) {
            startActivity(new Intent(this, ContactUsActivity.class));
        } else if (id == R.id.nav_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (id == R.id.nav_tnc) {
            // One activity serves both legal pages: "isTnCPage" true shows the terms and
            // conditions, false shows the privacy policy.
            startActivity(new Intent(this, ContainerActivity.class).putExtra("isTnCPage", true));
        } else if (id == R.id.nav_privacy_policy) {
            startActivity(new Intent(this, ContainerActivity.class).putExtra("isTnCPage", false));
        } else if (id == R.id.nav_feedback) {
            startActivity(new Intent(this, FeedbackActivity.class));
        } else if (id == R.id.nav_logout) {
            // logoutUseCase comes from ShellBaseActivity; this branch starts no screen itself.
            logoutUseCase.logout();
        } else if (id == R.id.nav_catalog && home != null && home.catalogTypes != null && !home.catalogTypes.isEmpty()) {
            // The catalog opens at the first catalog type the home page lists.
            openCatalogType(home.catalogTypes.get(0));
        } else {
            // nav_help waits on a help screen, which the tree does not hold (fragment_help is an
            // empty layout that no class inflates).
            Timber.d("onNavigationItemSelected: no screen for %s", item.getTitle());
            // Returning false tells NavigationView not to show the entry as selected.
            return false;
        }
        // Returning true lets NavigationView show the chosen entry as selected.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only when the drawer is closed does it leave the
        // screen.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
