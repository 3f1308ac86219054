/*
 * Binder client proxy for the device orientation listener, bound to its interface descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class DeviceOrientationListenerProxy extends BinderProxy implements DeviceOrientationListener {
    DeviceOrientationListenerProxy(IBinder iBinder) {
        super(iBinder,"com.google.android.gms.location.IDeviceOrientationListener");
    }
}
