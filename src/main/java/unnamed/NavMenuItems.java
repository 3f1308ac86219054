/*
 * Builds the side navigation menu as a list of BoxSpacing entries, each created once as a field
 * from a group id, an item id, an int, a string resource and a drawable resource. buildMenuItems
 * appends a fixed sequence of these fields to one list owned by the instance and returns that
 * list, with the lottery entry included only when its flag is true. getSubItemIds separately maps
 * the profile item id to the string ids of its sub-entries. Because the list is kept between
 * calls, the result depends on how many times buildMenuItems has run on the same instance.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NavMenuItems {
    /**
     * Never cleared, so each call to buildMenuItems appends the whole sequence again after any
     * entries from earlier calls.
     */
    private final List<BoxSpacing> menuItems = new ArrayList<>();

    /**
     * The third argument counts 1 through 13 in declaration order across the item fields below.
     */
    final BoxSpacing profileItem =
            new BoxSpacing(R.id.nav_profile_group, R.id.nav_profile, 1,
                    R.string.profile,
                    R.drawable.ic_nav_profile
                    );
    final BoxSpacing carServicesItem =
            new BoxSpacing(R.id.nav_car_services_group, R.id.car_services, 2,
                    R.string.car_services,
                    R.drawable.ic_car_service
                    );
    final BoxSpacing ordersItem =
            new BoxSpacing(R.id.nav_orders_group, R.id.nav_orders, 3,
                    R.string.orders,
                    R.drawable.ic_nav_orders
                    );

    BoxSpacing paymentsItem =
            new BoxSpacing(R.id.nav_payments_group, R.id.nav_payments, 4,
                    R.string.nav_menu_payments,
                    R.drawable.ic_touchless_pay
            );

    final BoxSpacing earnPointsItem =
            new BoxSpacing(R.id.nav_earn_points_group, R.id.nav_earn_points, 5,
                    R.string.earn_Points,
                    R.drawable.ic_nav_earn_points
                    );
    final BoxSpacing dobItem =
            new BoxSpacing(R.id.nav_dob_group, R.id.nav_dob, 6,
                    R.string.dobHeadingSideMenu,
                    R.drawable.ic_nav_dob
                    );

    /**
     * Added to the menu only when buildMenuItems receives hasLotterySeason as true.
     */
    BoxSpacing lotteryItem =
            new BoxSpacing(R.id.nav_lottery_group, R.id.nav_lottery, 7,
                    R.string.lotterySideMenu,
                    R.drawable.ic_lottery_icon__1);

    BoxSpacing stationLocatorItem =
            new BoxSpacing(R.id.nav_station_locator_group, R.id.nav_station_locator, 8,
                    R.string.stnLocatorSideMneu,
                    R.drawable.ic_nav_station_locator
            );


    final BoxSpacing loyaltyItem =
            new BoxSpacing(R.id.nav_stn_loyalty_group, R.id.nav_loyalty, 9,
                    R.string.loyalty,
                    R.drawable.ic_nav_loyalty
                    );
    final BoxSpacing contactUsItem =
            new BoxSpacing(R.id.nav_contact_us_group, R.id.nav_contact_us, 10,
                    R.string.contact_us,
                    R.drawable.ic_nav_contact_us
                    );
    final BoxSpacing settingsItem =
            new BoxSpacing(R.id.nav_settings_group, R.id.nav_settings, 11,
                    R.string.settings,
                    R.drawable.ic_nav_settings);
    final BoxSpacing helpItem =
            new BoxSpacing(R.id.nav_help_group, R.id.nav_help, 12,
                    R.string.help,
                    R.drawable.ic_nav_help
                    );
    final BoxSpacing logoutItem =
            new BoxSpacing(R.id.nav_logout_group, R.id.nav_logout, 13,
                    R.string.sign_out,
                    R.drawable.ic_nav_logout
                    );

    /**
     * Creates a new map on every call, so callers may change it freely; only the profile item id
     * has an entry, listing personal info and then vehicles.
     */
    public HashMap<Integer, List<Integer>> getSubItemIds(){
        HashMap<Integer, List<Integer>> subMenu =  new HashMap<>();

        List<Integer> subItemIds = new ArrayList<>();
        subItemIds.add(R.string.personal_info);
        subItemIds.add(R.string.my_vehicles);

        subMenu.put(R.id.nav_profile, subItemIds);

        return subMenu;
    }

    /**
     * Returns the shared list itself, not a copy. On a first call, hasLotterySeason true gives 12
     * entries with lottery between the date-of-birth item and the station locator; false gives 11,
     * ending with logout in both cases.
     */
    public List<BoxSpacing> buildMenuItems(boolean hasLotterySeason) {
        menuItems.add(profileItem);
        ShellApplication.getInstance().getCountryHolder().isSa();

        menuItems.add(carServicesItem);

        menuItems.add(ordersItem);
        menuItems.add(earnPointsItem);
        menuItems.add(dobItem);

        if(hasLotterySeason){
            menuItems.add(lotteryItem);
        }
        menuItems.add(stationLocatorItem);
        menuItems.add(loyaltyItem);
        menuItems.add(contactUsItem);
        menuItems.add(settingsItem);
        menuItems.add(helpItem);
        menuItems.add(logoutItem);
        return menuItems;
    }
}
