/*
 * Adds nothing to BaseResponse; the title-and-description constructor lets callers build a local
 * error reply.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

/** Reply of the create-non-loyalty-user-by-FB call. */
public class CreateFbUserResponse extends BaseResponse {

    public CreateFbUserResponse() {
    }

    public CreateFbUserResponse(String title, String description) {
        super(title, description);
    }
}
