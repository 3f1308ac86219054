/*
 * Keeps its own copy of the lubricant list and one selected index, where -1 means none. A tap
 * stores the chip's position and repaints every row through notifyDataSetChanged, so the old chip
 * loses its highlight. It then calls the listener. setSelectedPosition does the same repaint when
 * the selection is set from outside.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.lube.Lubes;

import java.util.ArrayList;
import java.util.List;

/**
 * The lubricant chips of the vehicle forms (layout item_lubricant_type). A tap selects the chip
 * and tells the listener its position; the selected chip is highlighted.
 */
public class LubricantTypeAdapter extends RecyclerView.Adapter<LubricantTypeAdapter.ViewHolder> {

    /**
     * Filled only through setItems, which copies the caller's list, so later changes to that list
     * do not reach the adapter.
     */
    private final List<Lubes> items = new ArrayList<>();
    private IntListener listener;
    private int selectedPosition = -1;

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;

        ViewHolder(View view) {
            super(view);
            // The cast requires item_lubricant_type's root to be a TextView.
            nameView = (TextView) view;
        }
    }

    public IntListener getListener() {
        return listener;
    }

    public void setListener(IntListener listener) {
        this.listener = listener;
    }

    public void submitList(List<Lubes> lubes) {
        setItems(lubes);
    }

    /**
     * Null is taken as an empty list. selectedPosition is not reset, so the same index stays
     * highlighted in the new items.
     */
    public void setItems(List<Lubes> lubes) {
        items.clear();
        if (lubes != null) {
            items.addAll(lubes);
        }
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lubricant_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.nameView.setText(items.get(position).getName());
        boolean selected = position == selectedPosition;
        holder.nameView.setSelected(selected);
        holder.nameView.setTextColor(ContextCompat.getColor(holder.nameView.getContext(), selected ? R.color.red_color : R.color.black));
        holder.nameView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, because rows can
            // move after binding.
            int clicked = holder.getAdapterPosition();
            setSelectedPosition(clicked);
            if (listener != null) {
                // The listener runs after the repaint is requested and receives the tapped chip's
                // adapter position.
                listener.onValueChanged(clicked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
