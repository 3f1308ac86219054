/*
 * Binder interface to a remote map object, so every call can throw RemoteException. It covers
 * reading and moving the camera, adding markers and tile overlays, traffic display, click
 * listeners and zoom limits. Camera updates are passed as WrappedObject values, and animateCamera
 * also takes a duration and an AnimationConfig callback.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface MapDelegate extends IInterface {

	CameraPositionDelegate getCameraPosition() throws RemoteException;

	void clear() throws RemoteException;

	MarkerDelegate addMarker(MapMarkerOptions markerOptions) throws RemoteException;

	void setTrafficEnabled(boolean traffic) throws RemoteException;

	RemoteVerifier addTileOverlay(OverlaySettings tileOptions) throws RemoteException;

	void moveCamera(WrappedObject cameraUpdate) throws RemoteException;

	void animateCamera(WrappedObject cameraUpdate, int duration, AnimationConfig callback) throws RemoteException;

	void stopAnimation() throws RemoteException;

	void setMapClickListener(MapClickDelegate listener) throws RemoteException;

	void setMarkerClickListener(MapListenerDelegate listener) throws RemoteException;

	float getMaxZoomLevel() throws RemoteException;

	void setMaxZoomPreference(float maxZoomLevel) throws RemoteException;

	void setMinZoomPreference(float minZoomLevel) throws RemoteException;

	void setCameraPositionUpdate(WrappedObject cameraUpdate) throws RemoteException;

}
