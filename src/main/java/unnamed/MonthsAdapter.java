/*
 * RecyclerView adapter that shows one row for each entry of months. Each row shows a title built
 * from the month string and a nested vertical list. That list's LotteryAdapter gets the groups
 * stored under the same month key in lotteriesByMonth.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MonthsAdapter extends RecyclerView.Adapter<MonthsAdapter.MonthViewHolder> {

    private ArrayList<String> months;
    private HashMap<String, List<LotteryNumberGroup>> lotteriesByMonth;
    private Context context;

    public MonthsAdapter(ArrayList<String> months, HashMap<String, List<LotteryNumberGroup>> lotteriesByMonth, Context context) {
        this.months = months;
        this.lotteriesByMonth = lotteriesByMonth;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(MonthViewHolder holder, final int position) {
        holder.bind(position);
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MonthItemBinding binding = MonthItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new MonthViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return months.size();
    }

    class MonthViewHolder extends RecyclerView.ViewHolder {
        MonthItemBinding binding;

        public MonthViewHolder(MonthItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final int position){
            binding.monthTitle.setText(context.getString(R.string.lottery_for_month, months.get(position)));

            // The map keys must equal the month strings exactly; a month with no entry in the map
            // hands null to LotteryAdapter.
            LotteryAdapter adapter = new LotteryAdapter(lotteriesByMonth.get(months.get(position)), context);
            // A new adapter and layout manager are set on every bind, so a recycled row drops
            // whatever list it showed before.
            binding.lotteryList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            binding.lotteryList.setAdapter(adapter);
        }
    }
}
