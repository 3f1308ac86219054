/*
 * Backs a single-choice list of either station rows or brand rows, chosen by the mode string given
 * at construction. Each row is one RadioButton that is checked when its position equals
 * selectedPosition. A tap stores that row's position and redraws every row, so the old check
 * clears. submitStations and submitBrands replace the list and reset the choice to -1, because an
 * old position would point at another entry.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.Brand;
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.stationlist.StationListItem;

import java.util.ArrayList;

/**
 * Single-choice list of the station/brand picker (layout station_list_item): stations in mode
 * "station", brands otherwise. A tap selects the row; selectedPosition is -1 until one is chosen.
 */
public class StationListAdapter extends RecyclerView.Adapter<StationListAdapter.ViewHolder> {

    private final Context context;
    private final String mode;
    private ArrayList<StationListItem> stations;
    private ArrayList<Brand> brands;
    /**
     * Any non-negative value is a position in whichever list the mode shows; it is not checked
     * against that list's size.
     */
    private int selectedPosition = -1;

    public StationListAdapter(Context context, ArrayList<StationListItem> stations, ArrayList<Brand> brands, String mode) {
        this.context = context;
        this.stations = stations;
        this.brands = brands;
        this.mode = mode;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RadioButton nameView;

        ViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.stationListItemName);
        }
    }

    private boolean isStationMode() {
        return "station".equals(mode);
    }

    public int selectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full refresh rebinds both the old and the new checked row, e.g. rows 2 and 5 when the
        // choice moves from 2 to 5.
        notifyDataSetChanged();
    }

    public void submitStations(ArrayList<StationListItem> stations) {
        this.stations = stations;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public void submitBrands(ArrayList<Brand> brands) {
        this.brands = brands;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null constructor context falls back to the parent's, so inflation still has a context.
        return new ViewHolder(LayoutInflater.from(context != null ? context : parent.getContext())
                .inflate(R.layout.station_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.nameView.setText(isStationMode() ? stations.get(position).getDatum().getName() : brands.get(position).getName());
        holder.nameView.setChecked(position == selectedPosition);
        // The position is read when the click happens, not captured at bind time, so a row that
        // has moved selects its current position.
        holder.nameView.setOnClickListener(v -> setSelectedPosition(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // Only the list for the current mode is counted, and a null list counts as 0, so no row is
        // bound from it.
        if (isStationMode()) {
            return stations == null ? 0 : stations.size();
        }
        return brands == null ? 0 : brands.size();
    }
}
