/*
 * Wraps an n51 delegate: each setter forwards one boolean and turns the checked RemoteException
 * into an unchecked RuntimeRemoteException, so callers need no try/catch.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MapSettingsWrapper {
    private final n51 delegate;

    /**
     * Package-private, so only code in this package can wrap a delegate.
     */
    MapSettingsWrapper(n51 delegate) {
        this.delegate = delegate;
    }

    public void setTrafficEnabled(boolean enabled) {
        try {
            this.delegate.L(enabled);
        } catch (RemoteException e) {
            // The RemoteException becomes the cause of the thrown exception.
            throw new RuntimeRemoteException(e);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        try {
            this.delegate.X0(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setIndoorEnabled(boolean enabled) {
        try {
            this.delegate.J(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
