/*
 * The adapter keeps one list of BaseModel rows and writes each row's index into it, so a click
 * handler can find the row again. Rows of type Item bind a title and a date. Every other row binds
 * its data as an answer and shows its enabled flag as the selected state. The view type is the
 * layout id itself, so onCreateViewHolder inflates whatever getItemViewType chose.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;

import java.util.ArrayList;

/**
 * The list adapter of the notification inbox and of the quiz answers. Each row uses the adapter's
 * layout, or, when that is 0, the row's own (a notification: header or item). A tap on a row's
 * text goes to the handler with the row's model; a quiz answer row is marked while chosen.
 */
public class NotificationsViewModel extends RecyclerView.Adapter<NotificationsViewModel.RowViewHolder> {

    private final int layoutResource;
    private final ClickPresenter handler;
    /**
     * setItems replaces this list wholesale; the list passed in is kept, not copied, so the caller
     * shares it.
     */
    private ArrayList<BaseModel> notifications = new ArrayList<>();

    public NotificationsViewModel(int layoutResource, ClickPresenter handler) {
        this.layoutResource = layoutResource;
        this.handler = handler;
    }

    public void setItems(ArrayList<BaseModel> items) {
        this.notifications = items;
        // The rows are numbered 0 to size - 1 in order, so a row's position matches its index
        // until the list is changed elsewhere.
        for (int index = 0; index < items.size(); index++) {
            items.get(index).setPosition(index);
        }
        notifyDataSetChanged();
    }

    public void updateItem(BaseModel item, int position) {
        item.setPosition(position);
        // position must be a current index; set replaces the row there and throws
        // IndexOutOfBoundsException otherwise.
        notifications.set(position, item);
        notifyItemChanged(position);
    }

    public ArrayList<BaseModel> getNotifications() {
        return notifications;
    }

    @Override
    public int getItemViewType(int position) {
        BaseModel row = notifications.get(position);
        // With a fixed layout every row shares it; with 0, each Item returns its own layout.
        if (layoutResource == 0 && row instanceof Item) {
            return ((Item) row).getLayoutResource();
        }
        return layoutResource;
    }

    @NonNull
    @Override
    public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
        BaseModel row = notifications.get(position);
        if (row instanceof Item) {
            Item item = (Item) row;
            holder.setText(R.id.txtView, item.getTitle());
            holder.setText(R.id.txtDate, item.getDisplayDate());
        } else {
            holder.setText(R.id.answer, row.getData());
            // Boolean.TRUE.equals treats a null isEnabled as not selected.
            holder.itemView.setSelected(Boolean.TRUE.equals(row.isEnabled()));
        }
        View target = holder.itemView.findViewById(row instanceof Item ? R.id.txtView : R.id.answer);
        if (target != null) {
            // The click goes on the title or answer view only; a row without such a view gets no
            // listener.
            target.setOnClickListener(v -> handler.onClick(v, row, null));
        }
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    static class RowViewHolder extends RecyclerView.ViewHolder {
        RowViewHolder(View itemView) {
            super(itemView);
        }

        void setText(int id, String text) {
            TextView view = itemView.findViewById(id);
            if (view != null) {
                view.setText(text);
            }
        }
    }
}
