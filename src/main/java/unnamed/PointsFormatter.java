/*
 * Reads the member from the application-wide holder on every call, so the label follows whatever
 * member was stored there last.
 */
package unnamed;

import android.app.Activity;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;

/**
 * The points balance label of the signed-in member, e.g. "1,250 points"; empty without a member.
 */
public class PointsFormatter {

    public CharSequence format(Activity activity) {
        Member member = ShellApplication.getInstance().getCountryHolder().getMember();
        if (member == null) {
            return "";
        }
        // The member's comma-separated points text is passed as is into the points_balance format
        // string, so no number formatting happens here.
        return activity.getString(R.string.points_balance, member.getCommaSeperatedPoints());
    }
}
