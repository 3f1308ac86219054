/*
 * Shows vehicle brands as a single-choice list in a RecyclerView, with a check image on the chosen
 * row. A preselected brand comes in as a brand id in a shared MutableLiveData; while that id is
 * set, binding a row whose brand id matches marks that row as selected. A tap records the tapped
 * position, clears the shared id, reports the brand through the SelectionListener and rebinds
 * every row. Replacing the list through setBrands drops the remembered position.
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
import com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi.VehiculeBrandsItem;

import java.util.List;
import androidx.lifecycle.MutableLiveData;


public class BrandSelectAdapter extends RecyclerView.Adapter<BrandSelectAdapter.BrandViewHolder> {

    public List<VehiculeBrandsItem> brands;
    private final LayoutInflater inflater;
    private SelectionListener listener;
    /**
     * Adapter position of the checked row, or NO_POSITION when none; every bind compares its
     * position against this, so at most the one matching row shows the check.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * Shared with the caller and compared with each brand's getIdVehiculeBrands during bind; it is
     * set to null on the first tap.
     */
    private final MutableLiveData<String> selectedBrandId;

    public BrandSelectAdapter(final Context context, final List<VehiculeBrandsItem> brandsItems, final MutableLiveData<String> selected) {
        this.inflater = LayoutInflater.from(context);
        this.brands = brandsItems;
        this.selectedBrandId = selected;
    }

    @Override
    public void onBindViewHolder(@NonNull BrandViewHolder holder, int position) {
        holder.bind(brands.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before brands are loaded.
        return brands == null ? 0 : brands.size();
    }

    @NonNull
    @Override
    public BrandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BrandViewHolder(inflater.inflate(R.layout.row_item_edit_selector, parent, false));
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void setBrands(List<VehiculeBrandsItem> brands) {
        // The old position would point at an unrelated brand in the new list; the shared id is not
        // cleared, so a matching brand in the new list is selected again on bind.
        selectedPosition = RecyclerView.NO_POSITION;
        this.brands = brands;
        this.notifyDataSetChanged();
    }

    class BrandViewHolder extends RecyclerView.ViewHolder {

        protected final ImageView checkBox;
        protected final TextView titleView;
        protected final ConstraintLayout itemLayout;

        public BrandViewHolder(final View view) {
            super(view);
            this.checkBox = view.findViewById(R.id.item_checkbox);
            this.titleView = view.findViewById(R.id.titleView);
            this.itemLayout = view.findViewById(R.id.itemlayout);
        }

        public void bind(VehiculeBrandsItem value, Integer position) {
            this.titleView.setText(value.getLabelVehiculeBrands());
            this.checkBox.setTag(position);

            // An id match sets the selected position, so a preselected brand is checked without
            // any tap.
            if(selectedBrandId.getValue() != null && selectedBrandId.getValue().equals(value.getIdVehiculeBrands())) {
                selectedPosition = position;
            }

            if (selectedPosition == position) {
                checkBox.setVisibility(View.VISIBLE);
                // The selected text is appended to the label so a screen reader announces the row
                // as chosen.
                String selectedTest = value.getLabelVehiculeBrands() + itemView.getRootView().getContext().getString(R.string.selected);
                itemLayout.setContentDescription(selectedTest);
            } else {
                checkBox.setVisibility(View.GONE);
            }

            // The listener captures this bind's position and item, so a tap always reports the
            // brand shown at that moment.
            itemLayout.setOnClickListener(view -> onItemSelected(position, value, view));
        }

        private void onItemSelected(Integer position, VehiculeBrandsItem value, View view) {
            selectedPosition = position;
            // Clearing the id stops the match in bind from moving the check back to the
            // preselected brand when rows are rebound.
            selectedBrandId.setValue(null);
            listener.onBrandSelected(value);
            // Every row is rebound so the previously checked row hides its check image.
            notifyDataSetChanged();
        }
    }
}
