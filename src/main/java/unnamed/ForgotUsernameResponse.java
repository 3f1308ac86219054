/*
 * Carries a title and description through BaseResponse; the empty constructor gives the error
 * handlers a template to fill.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

/**
 * Reply of asking for the username-recovery code (forgotusername).
 */
public class ForgotUsernameResponse extends BaseResponse {

    public ForgotUsernameResponse() {
    }

    public ForgotUsernameResponse(String title, String description) {
        super(title, description);
    }
}
