/*
 * Marker settings that cross process boundaries as a Parcelable. writeToParcel writes each setting
 * under a fixed field id between the start and the finish of a header. The package-private
 * constructor rebuilds an instance from those values, and CREATOR does the reading. The icon
 * travels as an IBinder and is wrapped again on arrival. Only position has a public setter, and
 * that setter rejects null.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * Parcelable marker settings. Unless set, the anchor is bottom-centre (0.5, 1), the info window
 * anchor is top-centre (0.5, 0), alpha is 1, draggable is true and visible is true.
 */
public final class MapMarkerOptions extends BaseSafeParcelable {
    private IconHolder icon;
    private float anchorU = .5f, anchorV = 1f;
    private LatLng position;


    public LatLng getPosition() {
        return position;
    }

    /**
     * Defaults to 0, and the constructor is the only place it is set, so a marker built with the
     * no-argument constructor keeps 0 here.
     */
    private float zIndex;

    private boolean visible = true;

    private float alpha = 1.0f;

    private boolean draggable = true;

    private String title;

    private String snippet;

    public float getRotation() {
        return rotation;
    }

    private float rotation = 0.0f;


    private boolean flat = false;


    private float infoWindowAnchorU = 0.5f, infoWindowAnchorV = 0.0f;

    public float getInfoWindowAnchorU() {
        return infoWindowAnchorU;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getTitle() {
        return title;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public boolean isFlat() {
        return flat;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public boolean isDraggable() {
        return draggable;
    }

    /**
     * Rejects null at once. The no-argument constructor leaves position null, though, so
     * writeToParcel can still run with a null position if this setter is never called.
     */
    public MapMarkerOptions setPosition(LatLng latLng) {
        if (latLng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = latLng;
        return this;
    }

    public float getInfoWindowAnchorV() {
        return infoWindowAnchorV;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Uses field ids 2 to 15, and the reading side has to use the same ids and types. Changing
        // either would break instances passed between processes.
        int headerStart = ParcelWriter2.beginHeader(parcel);
        ParcelWriter2.writeParcelable(parcel, 2, getPosition(), i, false);
        ParcelWriter2.writeString(parcel, 3, getTitle(), false);
        ParcelWriter2.writeString(parcel, 4, getSnippet(), false);
        IconHolder iconHolder = this.icon;
        // A null icon is written as a null binder, and the constructor turns a null binder back
        // into a null icon, so a missing icon stays missing after the round trip.
        ParcelWriter2.writeIBinder(parcel, 5, iconHolder == null ? null : iconHolder.getWrapper().asBinder(), false);
        ParcelWriter2.writeF(parcel, 6, getAnchorU());
        ParcelWriter2.writeF(parcel, 7, getAnchorV());
        ParcelWriter2.writeBoolean(parcel, 8, isVisible());
        ParcelWriter2.writeBoolean(parcel, 9, isDraggable());
        ParcelWriter2.writeBoolean(parcel, 10, isFlat());
        ParcelWriter2.writeF(parcel, 11, getRotation());
        ParcelWriter2.writeF(parcel, 12, getInfoWindowAnchorU());
        ParcelWriter2.writeF(parcel, 13, getInfoWindowAnchorV());
        ParcelWriter2.writeF(parcel, 14, getAlpha());
        ParcelWriter2.writeF(parcel, 15, getZIndex());
        ParcelWriter2.finishHeader(parcel, headerStart);
    }

    public static final Parcelable.Creator<MapMarkerOptions> CREATOR = new MarkerOptionsCreator();

    public MapMarkerOptions() {
    }

    /**
     * Parameters follow field ids 2 to 15 in order. A non-null binder is wrapped through
     * RemoteWrapper.Stub.fromBinder into a new IconHolder.
     */
    MapMarkerOptions(LatLng latlng, String title, String snippet, IBinder iconHolder, float anchorU, float anchorV, boolean visible, boolean draggable, boolean flat, float rotation, float infoWindowAnchorU, float infoWindowAnchorV, float alpha, float zIndex) {
        this.position = latlng;
        this.title = title;
        this.snippet = snippet;
        if (iconHolder == null) {
            this.icon = null;
        } else {
            this.icon = new IconHolder(RemoteWrapper.Stub.fromBinder(iconHolder));
        }
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        this.visible = visible;
        this.draggable = draggable;
        this.flat = flat;
        this.rotation = rotation;
        this.infoWindowAnchorU = infoWindowAnchorU;
        this.infoWindowAnchorV = infoWindowAnchorV;
        this.alpha = alpha;
        this.zIndex = zIndex;
    }
}
