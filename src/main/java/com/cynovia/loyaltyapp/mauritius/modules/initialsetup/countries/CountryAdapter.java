/*
 * Shows each CountrySettings in a CountryItems as a data-bound row and tracks which row is
 * selected. The selected row is worked out during onBindViewHolder. It compares the row's shown
 * name with the view model's current selection, or with the CountryItems' own settings while
 * nothing is selected yet. A tapped row stores its position, selects that country and its first
 * language in the shared CountrySelectionViewModel, and rebinds every row. It then passes the view
 * model's new value to the CountrySelectionListener. selectedPosition is shared between binding
 * and clicks, and its starting value -1 matches no row index.
 */
package com.cynovia.loyaltyapp.mauritius.modules.initialsetup.countries;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.CountryItems;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;

import unnamed.CountrySelectionViewModel;
import unnamed.CountrySettingsBindingBase;

public class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null. getItemCount then reports zero rows, so onBindViewHolder and the click handler
     * never read it.
     */
    private final CountryItems countryItems;
    private final CountrySelectionViewModel viewModel;
    /**
     * Taken once, in the constructor. It decides the marked row only while the view model holds no
     * selection.
     */
    private CountrySettings initialSettings;
    /**
     * Stays -1 until a bound row matches or a row is tapped. After that it is only overwritten,
     * never cleared.
     */
    private int selectedPosition = -1;
    private CountrySelectionListener listener;
    private LayoutInflater inflater;

    public CountryAdapter(CountryItems countryItems, CountrySelectionListener listener, CountrySelectionViewModel viewModel) {
        this.countryItems = countryItems;
        if (countryItems != null) {
            this.initialSettings = countryItems.getCountrySettings();
        }
        this.listener = listener;
        this.viewModel = viewModel;

    }

    @Override
    public int getItemCount() {
        // A null CountryItems and a null settings list are both shown as an empty list.
        if (countryItems == null || countryItems.getCountrySettingsList() == null) {
            return 0;
        }
        return countryItems.getCountrySettingsList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        CountryViewHolder viewHolder = (CountryViewHolder) holder;
        CountrySettings countrySettings = countryItems.getCountrySettingsList().get(position);
        // The title is set first because the selection checks below read the name back from
        // titleView.
        viewHolder.binding.titleView.setText(countrySettings.getCountryDetails().getName());
        viewHolder.binding.setCountrySettings(countrySettings);

        // Rows with an empty name skip the checks and get no limit or count from this bind.
        if (!TextUtils.isEmpty(countrySettings.getCountryDetails().getName())) {
            // The current selection wins; without one, the initially passed country is marked.
            if (viewModel.getSelectedSettingsLiveData().getValue() != null && viewHolder.binding.titleView.getText().equals(viewModel.getSelectedSettingsLiveData().getValue().getCountryDetails().getName())) {
                selectedPosition = position;
            } else if (viewModel.getSelectedSettingsLiveData().getValue() == null) {
                if (initialSettings != null && initialSettings.getCountryDetails() != null && viewHolder.binding.titleView.getText().equals(initialSettings.getCountryDetails().getName())) {
                    selectedPosition = position;
                }
            }
            // Passes selectedPosition as it stands at this bind. Rows bound before a later match
            // keep the value they got then.
            viewHolder.binding.setLimit(selectedPosition);
            viewHolder.binding.setCount(position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created from the first parent's context and reused for every later row.
        if (inflater == null) inflater = LayoutInflater.from(parent.getContext());
        CountrySettingsBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.country_list_row_item, parent, false);
        return new CountryViewHolder(binding, listener);
    }

    public interface CountrySelectionListener {
        void onCountrySelected(CountrySettings countrySettings);
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final CountrySettingsBindingBase binding;

        CountryViewHolder(CountrySettingsBindingBase binding, CountrySelectionListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            CountryAdapter.this.listener = listener;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the holder no longer maps to an item, for example during removal,
            // so the tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = getAdapterPosition();

            // Uses the country's first language. An empty languages list makes get(0) throw.
            viewModel.select(countryItems.getCountrySettingsList().get(selectedPosition), countryItems.getCountrySettingsList().get(selectedPosition).getCountryDetails().getLanguages().get(0));
            // Rebinds all rows so that both the old and the new selected rows receive the new
            // selectedPosition.
            notifyDataSetChanged();

            // The listener receives the view model's value after select, not the list item itself.
            listener.onCountrySelected(viewModel.getSelectedSettingsLiveData().getValue());
        }
    }
}
