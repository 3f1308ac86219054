/*
 * Turns the member held by the application into a loyalty registration request through
 * MemberMapper.
 */
package unnamed;

import android.app.Activity;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.api.UserApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.RegisterLoyaltyRequest;

/**
 * The signed-in member's side of the loyalty registration: the request built from his profile
 * when the screen was opened without one (from the profile screen).
 */
public class UserApiWrapper {

    private final UserApiService userApiService;
    private final Activity activity;

    public UserApiWrapper(UserApiService userApiService, Activity activity) {
        this.userApiService = userApiService;
        this.activity = activity;
    }

    /**
     * Reads the member anew on every call rather than at construction.
     */
    public RegisterLoyaltyRequest getMemberRequest() {
        return MemberMapper.toRegisterLoyaltyRequest(ShellApplication.getInstance().getCountryHolder().getMember());
    }
}
