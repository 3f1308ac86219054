/*
 * Shows a list of SubCategoryItem descriptions in a RecyclerView, one data-bound row per item. The
 * list can be given at construction or swapped later with setFacilitiesList, which rebinds every
 * row. A null list shows no rows.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.detailpage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.filter.SubCategoryItem;

import java.util.List;

import unnamed.MapDetailRowItemBinding;

public class StationFacilitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater layoutInflater;
    private List<SubCategoryItem> facilitiesList;

    public StationFacilitiesAdapter(List<SubCategoryItem> facilitiesList) {
        this.facilitiesList=facilitiesList;
    }

    @Override
    public int getItemCount() {
        return facilitiesList != null ? facilitiesList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FacilitiesViewHolder viewHolder = (FacilitiesViewHolder) holder;
        String description = facilitiesList.get(position).getDescription();
        viewHolder.binding.setDescription(description);
        // Hides the divider of the final row only, so the list ends without a trailing line.
        // INVISIBLE keeps the row's height unchanged.
        if(position==getItemCount()-1){
            viewHolder.binding.divider.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Creates the inflater once from the first parent's context and reuses it for later rows.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        MapDetailRowItemBinding binding =
                DataBindingUtil.inflate(
                        layoutInflater, R.layout.map_detail_recyclerview_row_item, parent,
                        false);
        return new FacilitiesViewHolder(binding);
    }

    private static class FacilitiesViewHolder extends RecyclerView.ViewHolder {

        private final MapDetailRowItemBinding binding;

        FacilitiesViewHolder(MapDetailRowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is rebound.
     * Passing null empties the list through getItemCount.
     */
    public void setFacilitiesList(List<SubCategoryItem> subCategoryList) {
        this.facilitiesList=subCategoryList;
        notifyDataSetChanged();
    }
}
