package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Converts a {@link Status} to an exception.
 */
public class StatusExceptionConverter implements ExceptionConverter {
    @Override
    public final Exception toException(Status status) {
        // Every status goes straight to ApiExceptionMapper. This class holds no state.
        return ApiExceptionMapper.toApiException(status);
    }
}
