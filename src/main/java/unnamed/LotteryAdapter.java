/*
 * Shows one row per LotteryNumberGroup, with the group's creation date and its numbers joined into
 * one line. The list is kept as passed in, so when its owner changes it, the owner must also
 * notify the adapter.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The number groups of one lottery period: the day they were created and the numbers.
 */
public class LotteryAdapter extends RecyclerView.Adapter<LotteryAdapter.GroupViewHolder> {

    private final List<LotteryNumberGroup> groups;
    private final Context context;

    public LotteryAdapter(List<LotteryNumberGroup> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context passed to the constructor, not the parent's context.
        return new GroupViewHolder(SubLotteryHistoryListItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        LotteryNumberGroup group = groups.get(position);
        holder.binding.lotteryDate.setText(group.getCreationDate());
        // For numbers ["07", "19", "33"] the text is "07, 19, 33", and an empty list gives an
        // empty string.
        holder.binding.lotteryNumbers.setText(TextUtils.join(", ", group.getNumbers()));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return groups == null ? 0 : groups.size();
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {
        final SubLotteryHistoryListItemBinding binding;

        GroupViewHolder(SubLotteryHistoryListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
