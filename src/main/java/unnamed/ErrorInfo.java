/*
 * A BaseResponse subtype with no added fields; both constructors only pass their values through.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

/** Title and description of a failed FB link or registration step. */
public class ErrorInfo extends BaseResponse {

    public ErrorInfo() {
    }

    public ErrorInfo(String title, String description) {
        super(title, description);
    }
}
