/*
 * Shows catalog types as a strip of chips and reports a new selection to the listener. The
 * selection is tracked twice, by adapter position and by type id, and a chip is styled as selected
 * when either one matches, but styling only happens while selection is enabled. Clicks pass
 * through a 400 ms lock, and any accepted change rebinds the whole list. The setters only change
 * state, so the caller must refresh the list afterwards.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogTypesEntity;

import java.util.List;

public class CatalogTypeAdapter extends RecyclerView.Adapter<CatalogTypeAdapter.CatalogViewHolder> {

    /**
     * Held by reference: updateItems clears and refills this same list, so the list passed to the
     * constructor changes too. A null list shows nothing and ignores updates.
     */
    private final List<CatalogTypesEntity> catalogTypes;

    private final SelectionListener listener;
    private final Context context;

    /**
     * A value of -1 in this field or in selectedTypeId means nothing is selected.
     */
    private int selectedPosition = -1;
    private boolean selectionEnabled = false;
    private int selectedTypeId = -1;

    public CatalogTypeAdapter(List<CatalogTypesEntity> types, SelectionListener listener, Context context) {
        this.catalogTypes = types;
        this.listener = listener;
        this.context = context;
    }

    public interface SelectionListener {
        void onTypeSelected(CatalogTypesEntity type);
    }


    //******************************LOCKCLICK****************************//

    private boolean clickLocked;

    private void resetClickLock() {
        clickLocked = false;
    }

    private void onItemClicked(int pos, CatalogTypesEntity item, View view) {
        // The lock covers the whole adapter: any click within 400 ms of the last accepted one is
        // dropped, even a click on a different chip.
        if (clickLocked) return;
        clickLocked = true;

        // ignore further clicks for 400 ms
        new Handler().postDelayed(this::resetClickLock, 400);

        // Both the position and the type id must differ from the current selection. Clicking the
        // selected chip, or any chip with the selected type id, therefore does nothing and does
        // not call the listener.
        if (selectedPosition != pos && selectedTypeId != item.getIdTypeCatalogInt()) {
            selectedPosition = pos;
            selectedTypeId = item.getIdTypeCatalogInt();
            // A full refresh restyles both the chip losing the selection and the chip gaining it
            // before the listener reacts.
            notifyDataSetChanged();
            listener.onTypeSelected(item);
        }
    }


    //***************************set items************************************//

    public void updateItems(final List<CatalogTypesEntity> types) {
        if (catalogTypes != null) {
            catalogTypes.clear();
            catalogTypes.addAll(types);
            notifyDataSetChanged();
        }
    }
    // -------------------- override's methods --------------------

    @Override
    public int getItemCount() {
        return catalogTypes == null ? 0 : catalogTypes.size();
    }


    @Override
    public void onBindViewHolder(@NonNull CatalogViewHolder holder, int position) {
        final CatalogTypesEntity item = catalogTypes.get(position);
        holder.bind(item);

        if (selectionEnabled) {
            // Matching by type id as well keeps the highlight on the right chip after
            // setSelectedTypeId or a reordered updateItems, when the stored position no longer
            // points to it.
            if (selectedPosition == position || selectedTypeId == item.getIdTypeCatalogInt()) {
                // The selected or unselected word is appended to the chip's current text for
                // screen readers, so bind must set the label before this runs.
                holder.binding.typeName.setContentDescription(holder.binding.typeName.getText() + context.getString(R.string.str_selected));
                holder.binding.typeName.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.blue_rect_background));
                holder.binding.typeName.setTextColor(androidx.core.content.ContextCompat.getColor(context, android.R.color.white));
            } else {
                holder.binding.typeName.setContentDescription(holder.binding.typeName.getText() + context.getString(R.string.str_unselected));
                holder.binding.typeName.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.gray_rect_background));
                holder.binding.typeName.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.grey_40));
            }
        }

        // The position is captured at bind time, so a click reports the position the chip had when
        // it was last bound.
        holder.binding.getRoot().setOnClickListener(v -> onItemClicked(position, item, v));

    }

    @NonNull
    @Override
    public CatalogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CatalogTypeItemBinding binding = CatalogTypeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CatalogViewHolder(binding);
    }


    // -------------------- ViewHolder CLASS --------------------

    static class CatalogViewHolder extends RecyclerView.ViewHolder {

        final CatalogTypeItemBinding binding;

        CatalogViewHolder(@NonNull CatalogTypeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CatalogTypesEntity item) {
            binding.setCatalogType(item);

            // Ejecuta cualquier binding pendiente.
            binding.executePendingBindings();
        }
    }

    public void setSelectionEnabled(boolean enabled) {
        this.selectionEnabled = enabled;
    }

    public void setSelectedTypeId(int selectedTypeId) {
        this.selectedTypeId = selectedTypeId;
    }


    /**
     * Neither this method nor the two setters above call notifyDataSetChanged, so the chips keep
     * their old styling until the caller refreshes the list.
     */
    public void clearSelection() {
        this.selectedPosition = -1;
        this.selectedTypeId = -1;
    }
}
