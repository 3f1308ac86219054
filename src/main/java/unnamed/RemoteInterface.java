/*
 * Binder interface that returns an IBarcodeDetector for a given RemoteWrapper.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteInterface extends IInterface
{
    IBarcodeDetector fetchRemote(RemoteWrapper wrapper)
            throws RemoteException;
}
