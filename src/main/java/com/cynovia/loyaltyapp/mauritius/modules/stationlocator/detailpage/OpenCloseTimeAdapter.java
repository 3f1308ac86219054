/*
 * Shows a list of OpenCloseTime rows in a RecyclerView: onCreateViewHolder inflates one
 * RowOpenCloseTimeBinding per row and wraps it in the private ViewHolder, and onBindViewHolder
 * hands the item at that position to the binding, which fills the row's views.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.detailpage;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.OpenCloseTime;

import java.util.List;

import unnamed.RowOpenCloseTimeBinding;

public class OpenCloseTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<OpenCloseTime> openCloseTimeList;

    public OpenCloseTimeAdapter(List<OpenCloseTime> openCloseTimeList) {
        this.openCloseTimeList = openCloseTimeList;
    }


    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of failing.
        return openCloseTimeList != null ? openCloseTimeList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        final ViewHolder viewHolder = (ViewHolder) holder;
        final OpenCloseTime currentItem = openCloseTimeList.get(position);
        viewHolder.binding.setOpenCloseTime(currentItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        RowOpenCloseTimeBinding binding = RowOpenCloseTimeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private final RowOpenCloseTimeBinding binding;

        ViewHolder(RowOpenCloseTimeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
