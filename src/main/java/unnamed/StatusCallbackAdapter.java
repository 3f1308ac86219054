/*
 * Passes the Status received in onLogStart straight to the StatusHandler given to the constructor.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

final class StatusCallbackAdapter extends UnsupportedCallbackStub {

    private final StatusHandler callback;

    StatusCallbackAdapter(StatusHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void onLogStart(Status status) {
        callback.handleStatus(status);
    }
}
