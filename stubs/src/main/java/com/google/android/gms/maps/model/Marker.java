// Stand-in for play-services-maps' Marker: a marker the stand-in GoogleMap keeps in memory, with its
// position, icon, anchor, rotation, title and tag. Only the members the app calls.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> map;
    private final LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private Object tag;
    private float anchorU = 0.5f;
    private float anchorV = 1f;
    private float rotation;

    /** Made by GoogleMap.addMarker, which keeps it in the map's list until it is removed. */
    public Marker(List<Marker> map, MarkerOptions options) {
        this.map = map;
        // Only the position is read in this stub, unlike the SDK's marker, which takes every
        // option.
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setAnchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void remove() {
        map.remove(this);
    }
}
