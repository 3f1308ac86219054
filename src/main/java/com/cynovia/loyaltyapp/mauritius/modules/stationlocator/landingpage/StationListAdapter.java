/*
 * Feeds a RecyclerView with one data-bound row per station, each showing the station and its
 * distance in kilometres from the current location. setDatumList replaces the list and the
 * location together and rebinds every row. Each bound row gets a ClickListener whose clicks reach
 * the StationRowListener for navigation or details.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum;

import java.util.List;

import unnamed.StationRowItemBinding;
import unnamed.StationRowListener;

public class StationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Datum> datumList;
    private Location currentLocation;
    private StationRowListener mListener;
    private LayoutInflater layoutInflater;

    public StationListAdapter(final List<Datum> list, final StationRowListener listener) {
        datumList = list;
        mListener = listener;
    }

    /**
     * distanceTo returns metres, so 2500 m gives 2.5 km; currentLocation must have been set
     * through setDatumList before any row is bound.
     */
    private double getDistanceInKm(Datum datum) {
        final Location locationA = new Location("");
        locationA.setLatitude(datum.getLat());
        locationA.setLongitude(datum.getLon());
        final double dis_km = locationA.distanceTo(currentLocation) * 0.001;
        return dis_km;
    }

    /**
     * Same as the kilometre version but in miles: 2500 m × 0.00062137119 ≈ 1.55 mi.
     */
    private double getDistanceInMiles(Datum datum) {
        final Location locationA = new Location("");
        locationA.setLatitude(datum.getLat());
        locationA.setLongitude(datum.getLon());
        final double dis_km = locationA.distanceTo(currentLocation) * 0.00062137119;
        return dis_km;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return datumList != null ? datumList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RowViewHolder viewHolder = (RowViewHolder) holder;
        // A new ClickListener is created on every bind; all of them forward to the same mListener.
        viewHolder.binding.setClickHandler(new ClickListener());
        final Datum datum = datumList.get(position);
        viewHolder.binding.setStation(datum);
        viewHolder.binding.setDistance(getDistanceInKm(datum));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the first parent's context and is reused for every row; viewType
        // is ignored because there is one row layout.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        final StationRowItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.station_row_item, parent, false);
        return new RowViewHolder(binding, mListener);
    }

    public void setDatumList(final List<Datum> list, final Location location) {
        this.datumList = list;
        currentLocation = location;
        // Rebinds every row, so all distances are recomputed against the new location.
        notifyDataSetChanged();
    }

    private class RowViewHolder extends RecyclerView.ViewHolder {
        private final StationRowItemBinding binding;

        RowViewHolder(StationRowItemBinding itemView, StationRowListener listener) {
            super(itemView.getRoot());
            binding = itemView;
            // The holder writes the listener into the adapter's mListener field, the one
            // ClickListener forwards to.
            mListener = listener;
        }

    }

    /**
     * Set on each row binding as its click handler; each method takes the Datum to act on.
     */
    public class ClickListener {
        public void onNavigationClicked(Datum datum) {
            mListener.onNavigationClickListener(datum);
        }

        public void onRowItemClicked(Datum datum) {
            mListener.onDetailClickListener(datum);
        }
    }
}
