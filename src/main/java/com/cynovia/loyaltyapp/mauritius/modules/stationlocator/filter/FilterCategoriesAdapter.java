/*
 * Lists filter categories as rows, with one row drawn as checked: white background and a medium
 * font, against grey and a book font for the rest. The checked row is tracked by adapter position
 * in checkedPosition, which starts at 0, so the first row looks checked before any tap. A tap
 * moves that position, rebinds all rows, and reports the tapped CategoryItem to the
 * ItemClickListener given at construction.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

import java.util.List;

import unnamed.CategoryItemBinding;

public class FilterCategoriesAdapter extends RecyclerView.Adapter<FilterCategoriesAdapter.CategoryViewHolder> {
    /**
     * Is the only view type: getItemViewType returns it for every position.
     */
    private static final int VIEW_ITEM_TYPE = 1;

    private final List<CategoryItem> listItems;
    private final ItemClickListener callback;
    private int checkedPosition = 0;

    FilterCategoriesAdapter(List<CategoryItem> categoriesList, final ItemClickListener callback) {
        this.listItems = categoriesList;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return listItems == null ? 0 : listItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_ITEM_TYPE;
    }

    @Override
    public void onBindViewHolder(FilterCategoriesAdapter.CategoryViewHolder holder, int position) {
        holder.bindItem(listItems.get(position));
    }

    @Override
    public FilterCategoriesAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CategoryItemBinding
                itemBinding = CategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoryViewHolder(itemBinding);
    }

    public interface ItemClickListener {
        void onClick(CategoryItem item);
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final CategoryItemBinding binding;

        /**
         * Holds the item last bound to this holder; onClick passes it to the callback.
         */
        CategoryItem selectedItem;

        CategoryViewHolder(CategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindItem(CategoryItem item) {
            selectedItem = item;
            binding.setItem(item);
            binding.getRoot().setOnClickListener(this);

            // Reads getAdapterPosition during binding to choose the style. Both branches set
            // black_40 text, so only the background and font mark the checked row.
            if (checkedPosition == getAdapterPosition()) {
                binding.categoryName.setTextColor(ContextCompat.getColor(binding.categoryName.getContext(), R.color.black_40));
                binding.rowLayout.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                CalligraphyUtils.applyFontToTextView(binding.categoryName.getContext(), binding.categoryName, "fonts/Shell-Medium.otf");
            } else {
                binding.rowLayout.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.grey_f6));
                CalligraphyUtils.applyFontToTextView(binding.categoryName.getContext(), binding.categoryName, "fonts/Shell-Book.otf");
                binding.categoryName.setTextColor(ContextCompat.getColor(binding.categoryName.getContext(), R.color.black_40));
            }

            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // Paints the tapped row white at once, before any rebind happens.
            binding.rowLayout.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
            binding.categoryName.setTextColor(ContextCompat.getColor(binding.categoryName.getContext(), R.color.black_40));
            // Rebinds all rows only when the checked position changes, so the previously checked
            // row turns grey. Tapping the checked row again skips the rebind but still notifies
            // the callback below.
            if (checkedPosition != getAdapterPosition()) {
                checkedPosition = getAdapterPosition();
                notifyDataSetChanged();
            }
            callback.onClick(selectedItem);
        }
    }
}
