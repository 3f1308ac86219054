/*
 * Shows saved search places through a data-bound row and reports a tapped place to
 * SearchPlaceListener. Unlike the prediction adapter, it keeps one list instance for its whole
 * lifetime: updatePlaces copies new contents into that list and redraws every row.
 */
package com.cynovia.loyaltyapp.mauritius.modules.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.SearchPlace;

import java.util.List;

import unnamed.ItemSearchPlaceBinding;

public class SearchPlaceAdapter extends RecyclerView.Adapter<SearchPlaceAdapter.SearchPlaceViewHolder>
{

    private final List<SearchPlace> places;
    private final SearchPlaceListener listener;

    public interface SearchPlaceListener
    {
        void onPlaceSelected(SearchPlace place);
    }

    static class SearchPlaceViewHolder extends RecyclerView.ViewHolder {
        final ItemSearchPlaceBinding binding;
        SearchPlaceViewHolder(ItemSearchPlaceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(SearchPlace place) {
            binding.setPlace(place);
            // Applies the new place at once, so a recycled row does not show the previous place
            // for a frame.
            binding.executePendingBindings();
        }

    }

    SearchPlaceAdapter(List<SearchPlace> predictions, SearchPlaceListener listener) {
        super();
        this.places = predictions;
        this.listener = listener;
    }

    private void onItemClicked(SearchPlace place, View v) {
        listener.onPlaceSelected(place);
    }

    @Override
    public void onBindViewHolder(SearchPlaceViewHolder holder, int position) {
        SearchPlace place = places.get(position);
        holder.bind(place);

        // The listener is rebound on each bind, so a click reports the place currently in this
        // row.
        holder.binding.getRoot().setOnClickListener(v -> onItemClicked(place,v));
    }

    @Override
    public SearchPlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSearchPlaceBinding binding = ItemSearchPlaceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SearchPlaceViewHolder(binding);
    }

    public void updatePlaces(List<SearchPlace> places) {
        // If the adapter was built with a null list, updates are dropped. Otherwise the list given
        // to the constructor is emptied and refilled, which also changes that list for anyone else
        // holding it.
        if (this.places != null) {
            this.places.clear();
            this.places.addAll(places);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return places == null ? 0 : places.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }
}
