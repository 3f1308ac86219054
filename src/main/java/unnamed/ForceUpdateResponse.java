/*
 * Adds one flag to BaseResponse's fields. An instance built with the no-argument constructor
 * reports false until forceUpdate is set.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

/**
 * Result of the force-update check (POST forceupdate/{country}/v1): whether this app version must
 * be updated before use; title and description on failure.
 */
public class ForceUpdateResponse extends BaseResponse {

    private boolean forceUpdate;

    public ForceUpdateResponse() {
    }

    public ForceUpdateResponse(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
