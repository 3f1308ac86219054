/*
 * Checks the Boolean result of an unregister task. False becomes an ApiException with status code
 * 13, and true yields null. A null result fails when it is unboxed.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

final class UnregisterResultChecker implements Continuation {
    @Override
    public final Object then(Task task) throws ApiException {
        if (!((Boolean) task.getResult()).booleanValue()) {
            throw new ApiException(new Status(13, "listener already unregistered"));
        }
        return null;
    }
}
