/*
 * Extends BaseResponse with an optional ErrorCode that stays null unless the three-argument
 * constructor is used.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

/**
 * Result of a sign-in or session refresh: empty on success, a title and description (and, where
 * the screen needs to tell cases apart, an ErrorCode) on failure.
 */
public class ErrorResponse extends BaseResponse {

    private ErrorCode errorCode;

    public ErrorResponse() {
    }

    public ErrorResponse(String title, String description) {
        super(title, description);
    }

    public ErrorResponse(String title, String description, ErrorCode errorCode) {
        super(title, description);
        this.errorCode = errorCode;
    }

    /**
     * Null for successes and for failures built without a code.
     */
    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
