/*
 * Reads the session from the application instance on every call, so the request reflects whoever
 * is signed in at that moment.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.ChangeLoyaltyCardRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;

/**
 * Builds the loyalty API's card request for the signed-in member: the new card number with the
 * member's mobile number and the country's dial code (without "+").
 */
public class LoyaltyDataSource {

    public ChangeLoyaltyCardRequest createChangeCardRequest(String cardNumber) {
        UserSession session = ShellApplication.getInstance().getCountryHolder();
        Member member = session.getMember();
        String dialCode = session.getCountrySettings().getCountryDetails().getDialCode();
        // "+230" becomes "230". A code with no plus, or null, is passed on as it is.
        if (dialCode != null && dialCode.startsWith("+")) {
            dialCode = dialCode.substring(1);
        }
        // With no member in the session, the mobile number is sent as null.
        return new ChangeLoyaltyCardRequest(cardNumber, member != null ? member.getMobilenumber() : null, dialCode);
    }
}
