/*
 * Each callback receives the tapped row's Datum itself, so implementers need no position lookup in
 * the list.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum;

/**
 * Taps on a station row of StationListAdapter: the row itself (details) or its directions button.
 */
public interface StationRowListener {
    void onDetailClickListener(Datum station);

    void onNavigationClickListener(Datum station);
}
