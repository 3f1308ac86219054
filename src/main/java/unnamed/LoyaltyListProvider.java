/*
 * Chooses the menu data for a user type, building each answer from a fresh menu object.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public class LoyaltyListProvider {

    /**
     * GUEST has no case here, so data stays null and the caller gets null.
     */
    public HashMap<Integer, List<Integer>> getSourceIds(UserType type) {
        HashMap<Integer, List<Integer>> data = null;
        switch (type) {
            case LOYALTY:
                data = new NavMenuItems().getSubItemIds();
                break;

            case NON_LOYALTY:
                data = new NonLoyaltyMenuItems().getSubItemIds();
                break;
        }
        return data;
    }

    /**
     * isUserLogin is used only for LOYALTY; a type with no case returns null.
     */
    public List<BoxSpacing> getNavItems(UserType type, boolean isUserLogin) {
        List<BoxSpacing> data = null;
        switch (type) {
            case GUEST:
                data = new GuestMenuItems().getNavItems();
                break;

            case LOYALTY:
                data = new NavMenuItems().buildMenuItems(isUserLogin);
                break;

            case NON_LOYALTY:
                data = new NonLoyaltyMenuItems().getNavItems();
                break;
        }

        return data;
    }

}
