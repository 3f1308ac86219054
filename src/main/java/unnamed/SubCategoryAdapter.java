/*
 * Draws each category label as a chip whose background, text colour and spoken description follow
 * selectedPosition. Clicks change that shared position, redraw all rows and notify the listener,
 * while clickLocked debounces them. The adapter works on the caller's list itself, so updateItems
 * changes that list too.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogCategoriesEntity;

import java.util.List;

/**
 * The catalog's category strip: one chip per category, the selected one highlighted. A tap selects
 * the chip and goes to the listener; further taps wait 400 ms or until resetClickLock (the screen
 * calls it when the type changes).
 */
public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder> {

    /**
     * Held without a copy; updateItems clears and refills this same list.
     */
    private final List<CatalogCategoriesEntity> categories;
    private final SubCategoryListener listener;
    private final Activity activity;
    private int selectedPosition = 0;
    private int layoutMode = 0;
    private boolean clickLocked;

    public interface SubCategoryListener {
        void onSubCategorySelected(CatalogCategoriesEntity category);
    }

    public SubCategoryAdapter(List<CatalogCategoriesEntity> categories, SubCategoryListener listener, Activity activity) {
        this.categories = categories;
        this.listener = listener;
        this.activity = activity;
    }

    public void resetClickLock() {
        clickLocked = false;
    }

    /**
     * 0: chips sized to their label; any other mode: chips that fill the strip's height.
     */
    public void setLayoutMode(int layoutMode) {
        // Only read in onCreateViewHolder, so the mode reaches rows created after the call;
        // existing holders keep their height until they are recreated.
        this.layoutMode = layoutMode;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Does not notify; the highlight moves on the next rebind, e.g. after updateItems.
        this.selectedPosition = selectedPosition;
    }

    public void updateItems(List<CatalogCategoriesEntity> items) {
        // When items is this very list, clear would empty it before addAll reads it, so the copy
        // is skipped and only the redraw happens.
        if (categories != items) {
            categories.clear();
            categories.addAll(items);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SubCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_category_item, parent, false);
        if (layoutMode != 0) {
            view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return new SubCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubCategoryViewHolder holder, int position) {
        final CatalogCategoriesEntity item = categories.get(position);
        holder.name.setText(item.getLabelCategoryCatalog());
        boolean selected = position == selectedPosition;
        // The selected or unselected word is appended directly to the label, so screen readers
        // announce the state together with the name.
        holder.name.setContentDescription(item.getLabelCategoryCatalog()
                + activity.getString(selected ? R.string.str_selected : R.string.str_unselected));
        holder.name.setBackground(ContextCompat.getDrawable(activity,
                selected ? R.drawable.blue_rect_background : R.drawable.gray_rect_background));
        holder.name.setTextColor(ContextCompat.getColor(activity,
                selected ? android.R.color.white : R.color.grey_40));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind, because rows can move;
            // NO_POSITION means the holder is being removed. Tapping the already selected chip
            // does nothing.
            int pos = holder.getAdapterPosition();
            if (clickLocked || pos == RecyclerView.NO_POSITION || pos == selectedPosition) {
                return;
            }
            // The lock is set before the listener runs, so a second tap during the callback or the
            // following delay is dropped.
            clickLocked = true;
            selectedPosition = pos;
            notifyDataSetChanged();
            listener.onSubCategorySelected(categories.get(pos));
            // further taps are ignored for 400 ms, as in the type strip
            new Handler(Looper.getMainLooper()).postDelayed(this::resetClickLock, 400);
        });
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    static class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        SubCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.typeName);
        }
    }
}
