/*
 * Holds the shared SingleLiveEvent and returns it typed as LiveData, so callers can observe it but
 * get no setter from this type.
 */
package unnamed;

import androidx.lifecycle.LiveData;

/**
 * Hands a screen the event the API clients fire when a request is refused for its signature
 * (ShellApplication.getRetryLiveEvent).
 */
public class RetryEventUseCase {
    private final SingleLiveEvent retryEvent;

    public RetryEventUseCase(SingleLiveEvent retryEvent) {
        this.retryEvent = retryEvent;
    }

    public LiveData<Object> getRetryEvent() {
        return retryEvent;
    }
}
