/*
 * Maps a Play services Status to an exception for StatusExceptionMapper by handing it to
 * ApiExceptionUtil.fromStatus and returning the result.
 */
package unnamed;

import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.common.internal.ApiExceptionUtil;

import com.google.android.gms.common.api.Status;

/**
 * Converts a {@link Status} to an exception.
 */
public class StatusExceptionConverter implements StatusExceptionMapper {
    @Override
    public final Exception getException(Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }
}
