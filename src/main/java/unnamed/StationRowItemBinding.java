/*
 * Holds the five views of a station row and writes the station, distance and click handler into
 * them on the next rebind. Each typed setter stores its value, ORs its dirty bit under the object
 * lock and asks for a rebind. executeBindings then takes and clears the flags atomically and
 * touches only the views whose inputs changed. The initial flags of -1 and invalidateAll both make
 * the first pass write every view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.StationListAdapter;

import java.util.Locale;

/**
 * Binding of station_row_item: the station's name, address and distance in km; the row opens the
 * station's details and the icon starts navigation, both through the adapter's click handler.
 * Dirty bits: 1 click handler, 2 distance, 4 station; 8 redoes all.
 */
public class StationRowItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public final LinearLayout rowLayout;
    public final TextView nameText;
    public final TextView addressText;
    public final TextView distanceText;
    public final ImageView navigationIcon;

    protected StationListAdapter.ClickListener mClickHandler;
    protected Double mDistance;
    protected Datum mStation;

    public StationRowItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots are requested, one per public view; the private constructor casts slot 0 to
        // the row layout and so on through slot 4 to the navigation icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StationRowItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.rowLayout = (LinearLayout) views[0];
        this.nameText = (TextView) views[1];
        this.addressText = (TextView) views[2];
        this.distanceText = (TextView) views[3];
        this.navigationIcon = (ImageView) views[4];
        this.rowLayout.setTag(null);
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        this.distanceText.setTag(null);
        this.navigationIcon.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * The layout declares no variable ids of its own; the typed setters are the way in.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setClickHandler(StationListAdapter.ClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    public void setDistance(double distance) {
        // The double is boxed into mDistance, so the distance text stays empty only until the
        // first call; after that it is never null.
        this.mDistance = distance;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        super.requestRebind();
    }

    public void setStation(Datum station) {
        this.mStation = station;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final StationListAdapter.ClickListener clickHandler = this.mClickHandler;
        final Datum station = this.mStation;
        // Mask 12 is the station bit 4 plus the redo-all bit 8, so name and address are rewritten
        // only when the station changes or everything is invalidated; a null station clears both
        // texts.
        if ((dirtyFlags & 12L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, station != null ? station.getName() : null);
            TextViewBindingAdapter.setText(this.addressText, station != null ? station.getAddr() : null);
        }
        if ((dirtyFlags & 10L) != 0L) {
            // Mask 10 is distance (2) or redo-all (8). The English locale keeps the decimal
            // separator a dot, and one decimal rounds, e.g. 3.46 becomes "3.5 km".
            TextViewBindingAdapter.setText(this.distanceText, this.mDistance != null
                    ? String.format(Locale.ENGLISH, "%.1f km", this.mDistance) : null);
        }
        // Mask 13 includes the station bit because each lambda captures the station read above;
        // without it, a recycled row would report its previous station. A null handler removes
        // both click listeners.
        if ((dirtyFlags & 13L) != 0L) {
            this.rowLayout.setOnClickListener(clickHandler == null ? null : v -> clickHandler.onRowItemClicked(station));
            this.navigationIcon.setOnClickListener(clickHandler == null ? null : v -> clickHandler.onNavigationClicked(station));
        }
    }
}
