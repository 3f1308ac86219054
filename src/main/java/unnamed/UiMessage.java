/*
 * Adds no state of its own; both texts go unchanged to BaseResponse's constructor.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

/**
 * A title and a description for a dialog: the outcome of a profile update or its error.
 */
public class UiMessage extends BaseResponse {

    public UiMessage(String title, String description) {
        super(title, description);
    }
}
