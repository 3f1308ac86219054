/*
 * Holds an IBinder and an interface descriptor string for subclasses, and as an IInterface returns
 * the held binder from asBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteInterfaceProxy implements IInterface
{
    private final IBinder binder;
    private final String descriptor;
    
    protected RemoteInterfaceProxy(final IBinder binder, final String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }
    
    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
