/*
 * Binder proxy that passes its IBinder and the Street View panorama delegate interface descriptor
 * to RemoteProxy.
 */
package unnamed;

import android.os.IBinder;

public final class StreetViewPanoramaProxy extends RemoteProxy implements StreetViewDelegate {

    StreetViewPanoramaProxy(IBinder proxy) {
        super(proxy,"com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
    }
}
