/*
 * Shows sub-category items in a list, with a check icon at the end of the description of each
 * selected item. A tap flips the item's own selected flag, updates the icon in place without
 * notifying the adapter, and hands the item to the listener, which then adds or removes its code.
 * The adapter keeps the list instance it was given, so flag changes are seen by the owner of that
 * list.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.filter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;

import java.util.List;

import unnamed.ItemSubCategoryBinding;

public class FilterSubCategoriesAdapter extends RecyclerView.Adapter<FilterSubCategoriesAdapter.ViewHolder> {

    private static final int VIEW_ITEM_TYPE = 1;
    private final List<SubCategoryItem> listItems;
    private final ItemClickListener callback;

    FilterSubCategoriesAdapter(List<SubCategoryItem> listItems, ItemClickListener callback) {
        this.listItems = listItems;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty one.
        return listItems == null ? 0 : listItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_ITEM_TYPE;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubCategoryItem item = listItems.get(position);
        holder.bind(item);

        // The listener is reattached on every bind and captures this position's item, so a
        // recycled holder never acts on the item it showed before.
        holder.binding.getRoot().setOnClickListener(v -> {
            // The flag is flipped before the callback runs, so the listener reads the new state.
            item.setSelected(!item.isSelected);
            if(item.isSelected()) {
                holder.binding.descriptionView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter_check, 0);
            } else {
                holder.binding.descriptionView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            callback.onClick(item);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSubCategoryBinding binding = ItemSubCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final ItemSubCategoryBinding binding;

        ViewHolder(ItemSubCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(SubCategoryItem item) {
            binding.setItem(item);
            if(item.isSelected()) {
                binding.descriptionView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter_check, 0);
            } else {
                binding.descriptionView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // Applies the bindings now, so a recycled row shows its new item straight away instead
            // of on a later frame.
            binding.executePendingBindings();
        }
    }

    public interface ItemClickListener {
        void onClick(SubCategoryItem item);
    }
}
