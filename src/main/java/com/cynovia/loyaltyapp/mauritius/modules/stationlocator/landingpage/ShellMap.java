/*
 * Drives a Google Map for the station locator: it draws station markers, a highlighted selected
 * marker and route polylines, moves the camera, and reacts to marker and map taps by updating the
 * hosting StationLocatorActivity. The GoogleMap arrives through setGoogleMap, and drawing starts
 * only after enable(), which takes effect only while the lifecycle is RESUMED; until then most
 * public methods do nothing. Markers carry their data model as tag, so onMarkerClick can recover
 * the tapped station and hand it to the activity's bottom sheet. selectedMarker holds the one
 * highlighted marker, replaced on each new selection.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.alongroute.AlongRouteGenericResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closest.NearestStation;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.StationLocatorActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayUtils;

public class ShellMap implements
        LifecycleObserver,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnMarkerClickListener {

    private final Context context;
    private final Lifecycle lifecycle;
    private final DisplayUtils mapUtility;
    private final StationLocatorViewModel mViewModel;
    private GoogleMap mMap;
    private LatLng selectedLocation;
    private Marker selectedMarker;
    /**
     * Last non-empty station list given to setMarkerOnAllStations; onMarkerClick needs it
     * non-empty before it selects a nearest-station marker.
     */
    private List<Datum> datumList;
    /**
     * Set only by enable(); guards drawing so nothing is added before the map is set and the
     * screen has resumed.
     */
    private boolean enabled = false;
    /**
     * Tracks whether the activity's widgets are hidden; it starts false, so the first map tap
     * hides them.
     */
    private boolean widgetsHidden = false;

    public ShellMap(final Context context, final Lifecycle lifecycle, final StationLocatorViewModel viewModel) {
        this.context = context;
        mapUtility = new DisplayUtils(((ShellApplication) context.getApplicationContext()).getCacheManager());
        this.lifecycle = lifecycle;
        mViewModel = viewModel;
        lifecycle.addObserver(this);
        if (enabled) {
            setNearestMarker((Datum) viewModel.getNearestData().getValue());
        }
    }

    /**
     * Fits the camera to all given markers: bounds are built from their positions and the camera
     * is moved to fill the full screen size with padding of 10% of the width, for example 108 px
     * on a 1080 px wide display. The max zoom preference is set after the move, so it limits later
     * zooming, not this fit: 12 when the map allows more, then 15 for a single marker, which
     * overrides the first cap. LatLngBounds.Builder.build throws on no points, so at least one
     * marker is needed.
     */
    private void adjustZoomLevel(List<Marker> allMarkersMap) {
        if (mMap != null) {
            float zoom = 15;
            mMap.resetMinMaxZoomPreference();
            LatLngBounds.Builder latlonBounds = new LatLngBounds.Builder();
            for (final Marker markerItem : allMarkersMap) {
                latlonBounds.include(markerItem.getPosition());
            }

            final LatLngBounds bounds = latlonBounds.build();

            int width = context.getResources().getDisplayMetrics().widthPixels;
            int height = context.getResources().getDisplayMetrics().heightPixels;
            int padding = (int) (width * 0.10); // offset from edges of the map 10% of screen

            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
            mMap.moveCamera(cu);

            if (mMap.getMaxZoomLevel() > 12f) {
                zoom = 12;
                mMap.setMaxZoomPreference(zoom);
            }

            if (allMarkersMap.size() == 1) {
                zoom = 15;
                mMap.setMaxZoomPreference(zoom);
            }

        }
    }

    /**
     * Centres on the point at zoom 13 and then animates the zoom over 2000 ms; it also makes this
     * object the map click listener again, replacing one set through setMapClickListener. A null
     * point does nothing, but mMap must already be set.
     */
    private void moveAndAnimateCamera(final LatLng latLng) {
        if (latLng != null) {
            final float zoomLevel = 13f;
            mMap.setOnMapClickListener(this);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
            mMap.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel), 2000, null);
        }
    }

    @SuppressLint("MissingPermission")
    private void prepareMap() {
        if (enabled && mMap != null) {
            mMap.setMinZoomPreference(0f);
            mMap.setMyLocationEnabled(true);
            final UiSettings uiSettings = mMap.getUiSettings();
            uiSettings.setMyLocationButtonEnabled(true);
            uiSettings.setMapToolbarEnabled(false);
            uiSettings.setCompassEnabled(false);
        }
    }

    /**
     * Removes the highlighted marker from the map and forgets it; setSelectedMarker calls it after
     * the replacement has been added.
     */
    private void removeSelectedMarker() {
        if (selectedMarker != null) {
            selectedMarker.remove();
            selectedMarker = null;
        }
    }

    /**
     * Same steps as moveAndAnimateCamera but at zoom 12; used for selections and current-location
     * updates.
     */
    private void zoomCamera(final LatLng latLng) {
        if (latLng != null) {
            final float zoomLevel = 12f;
            mMap.setOnMapClickListener(this);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
            mMap.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel), 2000, null);
        }
    }

    /**
     * context must be a StationLocatorActivity, otherwise the cast throws ClassCastException; each
     * call flips the stored state.
     */
    public void changeTopBarVisibility() {
        if (widgetsHidden) {
            // Top Bar is hidden
            ((StationLocatorActivity) context).showWidgets();
        } else {
            ((StationLocatorActivity) context).hideWidgets();
        }
        widgetsHidden = !widgetsHidden;
    }

    public void clearAllMarkers() {
        if (enabled && mMap != null) {
            // Removes all markers, polylines and other shapes at once.
            mMap.clear();
        }
    }

    /**
     * A null response, an empty point list or a map not yet enabled draws nothing.
     */
    public void drawDirectionToStop(final AlongRouteGenericResponse response) {
        if (enabled && response != null) {
            final List<LatLng> list = response.getLatLngList();

            if (list != null && !list.isEmpty()) {
                // The camera is fitted to the whole route before anything is drawn; zoomRoute's
                // layout precondition applies here too.
                zoomRoute(list);
                final PolylineOptions polylineOptions = new PolylineOptions();
                polylineOptions.addAll(list);
                polylineOptions.width(15);
                polylineOptions.color(ContextCompat.getColor(context, R.color.blue_color));
                polylineOptions.geodesic(true);
                mMap.addPolyline(polylineOptions);

                // Staring or Initial Marker
                final Marker marker = setMarkerForAll(mapUtility.createLocation(list.get(0).latitude, list.get(0).longitude), R.drawable.ic_route_start);
                // The start marker's title shows the route duration as text.
                marker.setTitle(String.valueOf(response.getAlongRouteResponse().getDuration()));
                marker.setTitle(response.getAlongRouteResponse().getDuration() + "");

                // Ending or Final Marker
                setMarkerForAll(mapUtility.createLocation(list.get(list.size() - 1).latitude, list.get(list.size() - 1).longitude), 0); // If 0 passed Default marker will appear

                // Each station along the route gets a station icon and its route list item as tag.
                if (response.getAlongRouteResponse() != null) {
                    if (response.getAlongRouteResponse().getList() != null && !response.getAlongRouteResponse().getList().isEmpty()) {
                        final List<com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.List> subList = response.getAlongRouteResponse().getList();
                        if (subList != null && !subList.isEmpty()) {
                            for (final com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.List item : subList) {
                                final Location category = mapUtility.createLocation(item.getLat(), item.getLon());
                                setMarkerForAll(category, R.drawable.ic_station_marker).setTag(item);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called before the screen is RESUMED, this leaves the map disabled and must be called again
     * later.
     */
    public void enable() {
        if (this.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            enabled = true;
            prepareMap();
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Taps on empty map areas toggle the activity's widgets, only while enabled.
        if (enabled) {
            changeTopBarVisibility();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A marker tagged with a Datum becomes the new selection: a selected-style marker is added
        // at its position, the camera zooms to 12 and then to 13, and the activity shows that
        // station in its bottom sheet. A marker tagged with NearestStation is handled without
        // checking enabled, only once a non-empty station list has been drawn, and shows the view
        // model's nearest-station data instead.
        if (enabled && marker.getTag() != null && marker.getTag() instanceof Datum) {
            selectedLocation = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
            setSelectedMarker();
            moveAndAnimateCamera(selectedLocation);
            ((StationLocatorActivity) context).setSelectedContentToBottomSheet((Datum) marker.getTag());
        } else if (marker.getTag() instanceof NearestStation) {
            if (datumList != null && !datumList.isEmpty()) {
                selectedLocation = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
                setSelectedMarker();
                ((StationLocatorActivity) context).setSelectedContentToBottomSheet(mViewModel.getNearestStationData());
            }
        }
        // Returning false lets the map also run its default marker behaviour, centring on the
        // marker and showing its info window.
        return false;
    }


    public void revertSelectedLocation(final Datum datum) {
        // Only resets the stored point; no marker or camera change follows until setSelectedMarker
        // is called.
        selectedLocation = new LatLng(datum.getLat(), datum.getLon());
    }

    public void setGoogleMap(final GoogleMap googleMap) {
        this.mMap = googleMap;
    }

    /**
     * Has no effect before setGoogleMap; the camera helpers later reset the click listener to this
     * object.
     */
    public void setMapClickListener(final GoogleMap.OnMapClickListener listener) {
        if (mMap != null) {
            mMap.setOnMapClickListener(listener);
        }
    }

    /**
     * Adds a centred station marker tagged with its Datum so onMarkerClick can recover it; returns
     * null when disabled, without a map or for a null datum. Each call registers this object as
     * marker click listener again.
     */
    public Marker setMarker(final Datum datum, final int imageDrawable) {
        Marker marker = null;
        if (enabled && mMap != null && datum != null) {
            final Location location = mapUtility.createLocation(datum.getLat(), datum.getLon());
            final MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(location.getLatitude(), location.getLongitude()));
            marker = mMap.addMarker(markerOptions);
            marker.setAnchor(0.5f, 0.5f);
            mMap.setOnMarkerClickListener(this);
            marker.setIcon(BitmapDescriptorFactory.fromResource(imageDrawable));
            marker.setTag(datum);
        }
        return marker;
    }

    /**
     * Like setMarker but for a raw Location and without a tag; an icon of 0 keeps the default map
     * marker.
     */
    public Marker setMarkerForAll(final Location location, final int imageDrawable) {
        Marker marker = null;
        if (enabled && mMap != null) {
            final MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(location.getLatitude(), location.getLongitude()));
            marker = mMap.addMarker(markerOptions);
            marker.setAnchor(0.5f, 0.5f);
            mMap.setOnMarkerClickListener(this);
            if (imageDrawable != 0) {
                marker.setIcon(BitmapDescriptorFactory.fromResource(imageDrawable));
            }
        }
        return marker;
    }

    /**
     * A null or empty list clears the whole map; otherwise markers are added on top of whatever is
     * drawn, skipping null entries, and the list is kept for onMarkerClick.
     */
    public void setMarkerOnAllStations(final List<Datum> listDatum) {
        if (listDatum == null || listDatum.isEmpty()) {
            clearAllMarkers();
        } else {
            final List<Marker> markerList = new ArrayList<>();
            datumList = listDatum;
            for (final Datum location : listDatum) {
                if (location != null) {
                    final Marker marker = setMarker(location, R.drawable.ic_station_marker);
                    markerList.add(marker);
                }
            }
        }
    }

    /**
     * location must be non-null; the camera zooms to 12 there and no marker is drawn.
     */
    public void setMarkerOnCurrentLocation(final Location location) {
        if (enabled && mMap != null) {
            zoomCamera(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    public void setNearestMarker(final Datum datum) {
        // Makes the given station the highlighted selection, with the same marker and zoom as a
        // tap.
        if (enabled && mMap != null && datum != null) {
            selectedLocation = new LatLng(datum.getLat(), datum.getLon());
            setSelectedMarker();
        }
    }

    /**
     * The new marker is added before the old one is removed, so the highlight does not vanish
     * between the two steps; selectedLocation must be set before calling, since it is both the
     * marker position and the zoom target. Returns null when disabled or without a map.
     */
    public Marker setSelectedMarker() {
        Marker marker = null;
        if (enabled && mMap != null) {
            final MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(selectedLocation);
            marker = mMap.addMarker(markerOptions);
            mMap.setOnMarkerClickListener(this);
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_station_marker_selected));
            marker.setRotation(1f);
            removeSelectedMarker();
            selectedMarker = marker;
            zoomCamera(selectedLocation);
        }
        return marker;
    }

    /**
     * Fits every route point with 100 px padding; this overload of newLatLngBounds needs the map
     * view to have been laid out, otherwise moveCamera throws.
     */
    public void zoomRoute(List<LatLng> lstLatLngRoute) {
        if (mMap != null) {
            if (lstLatLngRoute != null && !lstLatLngRoute.isEmpty()) {
                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                for (LatLng latLngPoint : lstLatLngRoute) {
                    boundsBuilder.include(latLngPoint);
                }

                final LatLngBounds latLngBounds = boundsBuilder.build();

                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100));
            }
        }
    }
}
