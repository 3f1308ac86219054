/*
 * Keeps its own list of NotificationItem rows and binds each row to the item at its index. Every
 * mutator changes the list first and then notifies RecyclerView, so the two stay in step.
 * Positions are written into the items at bind and update time, so an item's position reflects its
 * last bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A list adapter whose rows are data-binding layouts (itemLayoutRes), each bound to its item
 * (binding variable 42, the row's model) and given its index in position. Clicks go to the
 * listener the subclass hands them to.
 */
public class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {

    /**
     * Must equal the id data binding gave the row layouts' item variable; setVariable ignores an
     * id the layout lacks and returns false.
     */
    private static final int ITEM_VARIABLE = 42;

    private final int itemLayoutRes;
    private final ClickPresenter listener;
    private final ArrayList<NotificationItem> items = new ArrayList<>();

    public BaseRecyclerAdapter(int itemLayoutRes, ClickPresenter listener) {
        this.itemLayoutRes = itemLayoutRes;
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it skip the notify calls.
     */
    public ArrayList<NotificationItem> getItems() {
        return items;
    }

    public ClickPresenter getListener() {
        return listener;
    }

    public void updateAll(ArrayList<? extends NotificationItem> newItems) {
        items.clear();
        // The items are copied in, so later changes to the caller's list do not reach the adapter.
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void updateItem(NotificationItem item, int position) {
        item.setPosition(position);
        // position must lie in 0 to size-1, or ArrayList.set throws IndexOutOfBoundsException.
        items.set(position, item);
        notifyItemChanged(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        // A full refresh rather than notifyItemRemoved, so rows after the gap are bound again and
        // their stored positions renumbered. For example, removing index 1 of 4 gives the item at
        // old index 3 position 2 when it is next bound.
        notifyDataSetChanged();
    }

    public void removeItems(ArrayList<? extends NotificationItem> removed) {
        // removeAll matches by equals and drops every matching entry, duplicates included.
        items.removeAll(removed);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), itemLayoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NotificationItem item = items.get(position);
        // Set on every bind so the item's position follows removals.
        item.setPosition(position);
        holder.binding.setVariable(ITEM_VARIABLE, item);
        // Applies the bindings now rather than on the next frame, so the row shows this item's
        // values before it is laid out.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
