/*
 * Binder interface through which a map fragment forwards its lifecycle callbacks, view creation,
 * initialization and map-ready requests to a remote implementation. Every method can throw
 * RemoteException when the call across processes fails. Inflaters, view groups, contexts and the
 * created view travel wrapped in ObjectWrapper.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public interface MapFragmentDelegate extends IInterface {

    void onPause() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onResume() throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    void onDestroy() throws RemoteException;

    void getMapAsync(MapReadyCallback onMapReadyCallback) throws RemoteException;

    void onLowMemory() throws RemoteException;

    ObjectWrapper onCreateView(ObjectWrapper layoutInflater, ObjectWrapper viewGroup, Bundle bundle) throws RemoteException;

    void initialize(ObjectWrapper context, GoogleMapOptions googleMapOptions, Bundle bundle) throws RemoteException;
}
