/*
 * Shows MultiSelectItem rows in a RecyclerView where any number of rows can be checked; each item
 * holds its own selected flag. Binding shows the name in upper camel case and shows the check
 * image when the flag is set. A tap flips the item's flag and the check image in place, without
 * rebinding, and then passes the whole list to the SelectionListener.
 */
package com.cynovia.loyaltyapp.mauritius.modules.profile.editprofile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;

import java.util.List;

import unnamed.AppUtils;
import unnamed.MultiSelectItem;

public class MultiSelectAdapter extends RecyclerView.Adapter<MultiSelectAdapter.MultiSelectViewHolder> {

    /**
     * The adapter changes the selected flags of these items in place, so the caller's list
     * reflects every toggle.
     */
    public List<MultiSelectItem> items;
    private final LayoutInflater inflater;
    private SelectionListener listener;

    public MultiSelectAdapter(final Context context, final List<MultiSelectItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull MultiSelectViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @NonNull
    @Override
    public MultiSelectViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new MultiSelectViewHolder(inflater.inflate(R.layout.row_item_edit_selector, parent, false));
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return items == null ? 0 : items.size();
    }

    class MultiSelectViewHolder extends RecyclerView.ViewHolder {

        protected final ImageView checkBox;
        protected final TextView titleView;
        protected final ConstraintLayout itemLayout;

        public MultiSelectViewHolder(final View itemView) {
            super(itemView);
            this.checkBox = itemView.findViewById(R.id.item_checkbox);
            this.titleView = itemView.findViewById(R.id.titleView);
            this.itemLayout = itemView.findViewById(R.id.itemlayout);
        }

        public void bind(MultiSelectItem value, Integer position) {
            // The displayed title is converted with toUpperCamelCase, while the content
            // description below uses the raw name.
            titleView.setText(AppUtils.toUpperCamelCase(value.getItem().getName()));
            if (value.isSelected()) {
                // The selected text is appended to the name so a screen reader announces the row
                // as checked.
                String selectedTest = value.getItem().getName() + itemView.getRootView().getContext().getString(R.string.selected);
                itemLayout.setContentDescription(selectedTest);
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);

            }
            // The position is stored on the check image so toggleSelection acts on the item this
            // holder was last bound to.
            checkBox.setTag(position);
            itemLayout.setOnClickListener(view -> toggleSelection(view));
        }

        private void toggleSelection(View view) {
            // Read from the tag instead of a captured value, so a recycled holder toggles the item
            // it currently shows.
            Integer pos = (Integer) checkBox.getTag();
            if (items.get(pos).isSelected()) {
                items.get(pos).setSelected(false);
                // The view is updated directly and no notify call is made, so only this row
                // changes on screen.
                checkBox.setVisibility(View.GONE);
            } else {
                checkBox.setVisibility(View.VISIBLE);
                items.get(pos).setSelected(true);
            }
            // The full list is passed, not just the toggled item, so the listener has to read the
            // selected flags itself.
            listener.onSelectionChanged(items);
        }
    }
}
