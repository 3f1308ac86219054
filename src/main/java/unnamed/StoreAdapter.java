/*
 * Keeps its own copy of the store list, so later changes to the caller's list have no effect until
 * setDatumList is called again. The position passed with the last list is kept in a field and used
 * both to order the stores and, on each bind, to compute the distance shown in the row.
 */
package unnamed;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.store.Store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The voucher's store list: name, address and, when the user's position is known, the distance;
 * nearest store first. A tap on a row goes to the listener.
 */
public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreViewHolder> {

    private final List<Store> stores = new ArrayList<>();
    private final SheetListener listener;
    /**
     * Null until setDatumList supplies a position, so rows built from the constructor's list show
     * no distance.
     */
    private Location location;

    public StoreAdapter(List<Store> stores, SheetListener listener) {
        if (stores != null) {
            this.stores.addAll(stores);
        }
        this.listener = listener;
    }

    /**
     * Replaces the list. With a position, stores are sorted by distance from it (stores without
     * coordinates last); without one, the order is kept.
     */
    public void setDatumList(List<Store> stores, Location location) {
        this.location = location;
        List<Store> list = stores == null ? new ArrayList<>() : new ArrayList<>(stores);
        if (location != null) {
            // Float.MAX_VALUE puts stores without coordinates after all others, and
            // Collections.sort is stable, so stores of equal distance, including those without
            // coordinates, keep their given order.
            Collections.sort(list, (a, b) -> Float.compare(distanceTo(a), distanceTo(b)));
        }
        this.stores.clear();
        this.stores.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Metres from the user's position, or Float.MAX_VALUE without coordinates or position.
     */
    private float distanceTo(Store store) {
        if (location == null || !store.hasLocationData()) {
            return Float.MAX_VALUE;
        }
        float[] results = new float[1];
        // distanceBetween writes the distance in metres into results[0].
        Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                store.getLatitudeDouble(), store.getLongitudeDouble(), results);
        return results[0];
    }

    @NonNull
    @Override
    public StoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.voucher_store_row_item, parent, false);
        return new StoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreViewHolder holder, int position) {
        final Store store = stores.get(position);
        holder.name.setText(store.getCamelCaseStoreName());
        holder.address.setText(store.getCamelCaseAddress());
        float distance = distanceTo(store);
        // MAX_VALUE is the marker from distanceTo for no position or no coordinates; those rows
        // hide the distance instead of showing a huge number. VISIBLE must be set again because a
        // recycled holder may have been hidden.
        if (distance == Float.MAX_VALUE) {
            holder.distance.setVisibility(View.GONE);
        } else {
            holder.distance.setVisibility(View.VISIBLE);
            // The metres are divided by 1000 before formatting, e.g. 2350 m is passed as 2.35.
            holder.distance.setText(holder.distance.getContext().getString(R.string.store_distance_km, distance / 1000f));
        }
        // The lambda captures this row's store at bind time, so a tap reports the store currently
        // shown.
        holder.itemView.setOnClickListener(v -> listener.onStoreClicked(store));
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    static class StoreViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;
        final TextView distance;

        StoreViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.storeName);
            address = itemView.findViewById(R.id.storeAddress);
            distance = itemView.findViewById(R.id.storeDistance);
        }
    }
}
