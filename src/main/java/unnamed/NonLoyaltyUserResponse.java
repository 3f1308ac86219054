/*
 * The no-argument constructor leaves BaseResponse's fields unset; the other one passes title and
 * description up to BaseResponse.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

/**
 * Result of creating a non-loyalty user (POST nonloyaltycreateuser/{country}/v1): title and
 * description of the outcome.
 */
public class NonLoyaltyUserResponse extends BaseResponse {

    public NonLoyaltyUserResponse() {
    }

    public NonLoyaltyUserResponse(String title, String description) {
        super(title, description);
    }
}
