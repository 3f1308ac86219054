/*
 * BaseResponse's title and description, plus an optional ErrorCode for telling failures apart.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

/**
 * Reply of asking for a password-reset code (forgotpassword); on failure it may carry the
 * ErrorCode the screen tells apart.
 */
public class ForgotPasswordResponse extends BaseResponse {

    private ErrorCode errorCode;

    public ForgotPasswordResponse() {
    }

    public ForgotPasswordResponse(String title, String description) {
        super(title, description);
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
