/*
 * Extends BaseResponse with an active flag, which is set only by the boolean constructor and stays
 * false when the message-and-token constructor is used.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

public class LoginResponse extends BaseResponse {
    private boolean active;

    public LoginResponse(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public LoginResponse(String message, String token) {
        super(message, token);
    }
}
