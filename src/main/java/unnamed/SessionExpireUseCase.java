/*
 * Keeps the shared SingleLiveEvent and exposes it only as LiveData, so a screen can observe
 * session expiry but cannot fire it from here.
 */
package unnamed;

import androidx.lifecycle.LiveData;

/**
 * Hands a screen the event the API clients fire when the session can no longer be refreshed
 * (ShellApplication.getSessionExpireEvent).
 */
public class SessionExpireUseCase {
    private final SingleLiveEvent sessionExpireEvent;

    public SessionExpireUseCase(SingleLiveEvent sessionExpireEvent) {
        this.sessionExpireEvent = sessionExpireEvent;
    }

    public LiveData<Object> getSessionExpireEvent() {
        return sessionExpireEvent;
    }
}
