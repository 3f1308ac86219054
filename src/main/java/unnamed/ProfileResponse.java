package unnamed;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

/**
 * Reply type of ProfileEditViewModel's profile result: title and description.
 */
public class ProfileResponse extends BaseResponse {
}
