package unnamed;

import android.content.Context;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.ApiService;

/**
 * Station-locator repository over the station-locator ApiService (ShellApplication.getStationLocator).
 * The station screens call fetchClosestN and loadClosestStations on it; those belong to the
 * station-locator work and are not written yet.
 */
public class StationRepository {
    private final Context context;
    private final ApiService apiService;

    public StationRepository(Context context, ApiService apiService) {
        this.context = context;
        this.apiService = apiService;
    }
}
