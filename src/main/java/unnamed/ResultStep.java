/*
 * Handles the outcome of a client connection step. On failure it starts the owner's fallback with
 * code 16 when fallback is enabled and available; otherwise it reports the result to the owner's
 * callbacks and failure handler. isConnected reports success and returns true.
 */
package unnamed;

import android.os.Bundle;

public final class ResultStep extends StatusCallback {
    final BaseClient owner;

    public ResultStep(BaseClient client, int statusCode, Bundle bundle) {
        super(client, statusCode, null);
        this.owner = client;
    }

    @Override
    protected final void onFailure(ConnectionResult connectionResult) {
        if (this.owner.isFallbackEnabled() && BaseClient.hasFallback(this.owner)) {
            BaseClient.startFallback(this.owner, 16);
            return;
        }
        this.owner.connectionCallbacks.onResult(connectionResult);
        this.owner.onConnectionFailed(connectionResult);
    }

    @Override
    protected final boolean isConnected() {
        this.owner.connectionCallbacks.onResult(ConnectionResult.SUCCESS);
        return true;
    }
}
