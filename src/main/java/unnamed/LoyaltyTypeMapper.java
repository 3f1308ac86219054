/*
 * Static, case-insensitive mappings between string type names: front types to loyalty types, front
 * types to FB types, and FB types back to front types. Each method returns an empty string for
 * null, empty or unmatched input.
 */
package unnamed;

import android.text.TextUtils;

public class LoyaltyTypeMapper {
    public static String toLoyaltyType(String frontType){
        String type = "";
        // TextUtils.isEmpty covers null as well as an empty string, so both fall through to the
        // empty result.
        if (!TextUtils.isEmpty(frontType)) {
            // Example: "forgot-username" matches here because case is ignored and gives "Loyalty";
            // "LoyaltyFB" matches no branch and gives "".
            if (frontType.equalsIgnoreCase("Loyalty-partial") ||
                    frontType.equalsIgnoreCase("Loyalty-partial-username") ||
                    frontType.equalsIgnoreCase("Forgot-Password") ||
                    frontType.equalsIgnoreCase("Forgot-Username") ||
                    frontType.equalsIgnoreCase("LoyaltyPartialNV")) {
                type = "Loyalty";
            } else if (frontType.equalsIgnoreCase("NonLoyalty-partial") ||
                    frontType.equalsIgnoreCase("NonLoyaltyPartialNV")) {
                type = "NonLoyalty";
            } else if (frontType.equalsIgnoreCase("NonLoyaltyPartialFBNV")) {
                type = "NonLoyaltyFB";
            } else if (frontType.equalsIgnoreCase("LoyaltyPartialFBNV")) {
                type = "LoyaltyFB";
            }
        }
        return type;
    }

    public static String toFbType(String frontType){
        String fbType = "";
        if (!TextUtils.isEmpty(frontType)) {
            if (frontType.equalsIgnoreCase("NonLoyalty") ||
                    frontType.equalsIgnoreCase("NonLoyaltyPartialNV") ||
                    frontType.equalsIgnoreCase("NonLoyaltyPartialFBNV")) {
                fbType = "NonLoyaltyFB";
            } else if (frontType.equalsIgnoreCase("Loyalty") ||
                    frontType.equalsIgnoreCase("LoyaltyPartialNV")) {
                fbType = "LoyaltyFB";
            }
        }
        return fbType;
    }

    /**
     * Only the two FB names are recognised, so this is not a full inverse:
     * toFbType("NonLoyaltyPartialNV") gives "NonLoyaltyFB", which maps back to "NonLoyalty", not
     * to the original name.
     */
    public static String fromFbType(String fbType){
        String frontType = "";
        if(!TextUtils.isEmpty(fbType)){
            if (fbType.equalsIgnoreCase("NonLoyaltyFB")) {
                frontType = "NonLoyalty";
            } else if (fbType.equalsIgnoreCase("LoyaltyFB")) {
                frontType = "Loyalty";
            }
        }
        return frontType;
    }
}
