/*
 * The adapter keeps the options list it is given and renders each option's name, with its selected
 * flag as the checkbox state. A row tap changes the flags on the options themselves, rebinds every
 * row, and only then calls the presenter, so the presenter sees the new selection. After any tap,
 * at most one option is selected.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.genericContent.OptionConfig;

import java.util.ArrayList;

/**
 * The delete-account reasons, one choice at a time: tapping a row selects it (or clears it when it
 * was selected), clears the others, then tells the presenter with the row's option.
 */
public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionHolder> {
    private final Context context;
    private final ClickPresenter presenter;
    private ArrayList<OptionConfig> options = new ArrayList<>();

    public OptionsAdapter(Context context, ClickPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    public void setOptions(ArrayList<OptionConfig> options) {
        // The list is kept, not copied, so the caller's OptionConfig objects carry the selection.
        this.options = options;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(context).inflate(R.layout.delete_account_option_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        OptionConfig option = options.get(position);
        holder.name.setText(option.getName());
        holder.check.setChecked(option.isSelected());
        // The listener captures this row's option and is set again each time the holder is reused
        // for another position.
        holder.itemView.setOnClickListener(view -> onOptionClicked(view, option));
    }

    private void onOptionClicked(View view, OptionConfig clicked) {
        // The flag is read before clearing, because the loop below resets this option too: a
        // selected option ends up cleared and an unselected one ends up selected.
        boolean select = !clicked.isSelected();
        for (OptionConfig option : options) {
            option.setSelected(false);
        }
        clicked.setSelected(select);
        notifyDataSetChanged();
        // The third argument is always null here.
        presenter.onClick(view, clicked, null);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    static class OptionHolder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView name;

        OptionHolder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.option_check);
            name = itemView.findViewById(R.id.option_name);
        }
    }
}
