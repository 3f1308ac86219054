/*
 * Binder interface for a remote object that compares itself with another and reports a version.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteVerifier extends IInterface {
    boolean equalsRemote(RemoteVerifier remoteVerifier) throws RemoteException;

    int getVersion() throws RemoteException;
}
