package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

final class UnregisterResultChecker implements k00 {
    @Override
    public final Object then(rb3 task) throws ApiException {
        // A false value fails the chain with ApiException; otherwise null is returned.
        if (!((Boolean) task.o()).booleanValue()) {
            throw new ApiException(new Status(13, "listener already unregistered"));
        }
        return null;
    }
}
