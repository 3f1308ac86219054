/*
 * Only adds constructors: one hands a title and description to BaseResponse, and the empty one is
 * what ResendCodeRepository gives its error helpers.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

/**
 * Reply of setting a new password with the code sent by SMS (setpassword).
 */
public class ResendCodeResponse extends BaseResponse {

    public ResendCodeResponse() {
    }

    public ResendCodeResponse(String title, String description) {
        super(title, description);
    }
}
