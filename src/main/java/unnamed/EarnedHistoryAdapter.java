/*
 * Shows points-history entries in a RecyclerView. setItems replaces the whole list and redraws
 * every row. Each row's three text views are looked up once per holder and filled by position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.PointsHistoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the points history: date, note and the points earned or spent.
 */
public class EarnedHistoryAdapter extends RecyclerView.Adapter<EarnedHistoryAdapter.HistoryViewHolder> {

    private final List<PointsHistoryItem> items = new ArrayList<>();

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list don't
     * reach the adapter; a null list makes addAll throw.
     */
    public void setItems(List<PointsHistoryItem> history) {
        items.clear();
        items.addAll(history);
        // Redraws every visible row, because the whole list may differ.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; parent is passed so the
        // row gets layout params from it.
        return new HistoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_earned_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        // position always lies within items.size(), the count reported by getItemCount.
        PointsHistoryItem item = items.get(position);
        holder.date.setText(item.getDateOfHistory());
        holder.note.setText(item.getNoteOfHistory());
        holder.points.setText(item.getPointsMovement());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class HistoryViewHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView note;
        final TextView points;

        HistoryViewHolder(View itemView) {
            super(itemView);
            // The ids are resolved once here, so rebinding a recycled row does no view lookups.
            date = itemView.findViewById(R.id.historyDate);
            note = itemView.findViewById(R.id.historyNote);
            points = itemView.findViewById(R.id.historyPoints);
        }
    }
}
