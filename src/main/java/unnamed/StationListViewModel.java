/*
 * Loads the picker's data and shapes it into adapter lists. Setting a location triggers, through
 * switchMap, a new closest-stations request whose LiveData replaces the previous one. The brand
 * list is requested once and then cached. buildStations and buildBrands copy the loaded entries,
 * flag the one matching the earlier choice and record its index in the shared selectedIndex, which
 * callers read after building. filterStations and filterBrands then narrow a built list by a
 * case-insensitive name match.
 */
package unnamed;

import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.app.sandbox.SandboxLayerController;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.ClosestNResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.Brand;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.VehicleBrandResponse;
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.stationlist.StationListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * View model of the station/brand picker. Stations are the station locator's closest stations
 * around the position given to setLocation (the same closestN query as the station locator);
 * brands come from the vehicle-brand list. The row of the station or brand chosen before is
 * marked selected, and currentSelectedIndex tells which row that is.
 */
public class StationListViewModel extends ViewModel {

    private final ShellApplication application;
    private final VehicleBrandRepository brandRepository;
    /**
     * Every new value, null included, restarts the station request through switchMap, and the
     * request only runs while stationsResult is observed.
     */
    private final MutableLiveData<Location> location = new MutableLiveData<>();
    private final LiveData<Event<Resource<ClosestNResponse>>> stationsResult;
    /**
     * This stays null until first read, so the brand request is made at most once per view model.
     */
    private LiveData<Event<Resource<VehicleBrandResponse>>> brandsResult;
    /**
     * Both build methods share this field, so whichever ran last sets it.
     */
    private int selectedIndex = -1;

    public StationListViewModel(ShellApplication application, VehicleBrandRepository brandRepository) {
        this.application = application;
        this.brandRepository = brandRepository;
        this.stationsResult = Transformations.switchMap(location, this::loadStations);
    }

    public void setLocation(Location location) {
        this.location.setValue(location);
    }

    public LiveData<Event<Resource<ClosestNResponse>>> getStationsResult() {
        return stationsResult;
    }

    public LiveData<Event<Resource<VehicleBrandResponse>>> getBrandsResult() {
        if (brandsResult == null) {
            brandsResult = brandRepository.loadBrands();
        }
        return brandsResult;
    }

    private LiveData<Event<Resource<ClosestNResponse>>> loadStations(Location location) {
        // With no location no request is made; instead an error with null data and null message is
        // emitted at once, so observers get a result without waiting.
        if (location == null) {
            MutableLiveData<Event<Resource<ClosestNResponse>>> none = new MutableLiveData<>();
            none.setValue(new Event<>(Resource.error(null, null)));
            return none;
        }
        Map<String, String> query = new HashMap<>();
        query.put("m", "closestN");
        // Coordinates are sent as decimal strings, e.g. a latitude of -20.16 becomes "-20.16".
        query.put("lat", String.valueOf(location.getLatitude()));
        query.put("lon", String.valueOf(location.getLongitude()));
        query.put("limit", String.valueOf(25));
        query.put("countries", "MU");
        query.put("apikey", SandboxLayerController.getInstance().decryptWtf());
        // Each call starts a new fetch, and switchMap stops following the LiveData of the earlier
        // fetch.
        return application.getStationLocator(application).fetchClosestN(query);
    }

    public ArrayList<StationListItem> buildStations(StationListItem initial, List<Datum> stations) {
        ArrayList<StationListItem> items = new ArrayList<>();
        selectedIndex = -1;
        // With no earlier station, initialId is null, so no row is flagged and selectedIndex stays
        // -1.
        String initialId = initial != null ? initial.getDatum().getId() : null;
        for (Datum datum : stations) {
            boolean selected = initialId != null && initialId.equals(datum.getId());
            if (selected) {
                // items.size() before the add is the index the new entry gets, so a match as the
                // third entry gives 2. If several entries share the id, all of them are flagged
                // and the last one sets the index.
                selectedIndex = items.size();
            }
            items.add(new StationListItem(selected, datum));
        }
        return items;
    }

    public ArrayList<Brand> buildBrands(ArrayList<Brand> brands, Brand initial) {
        ArrayList<Brand> items = new ArrayList<>();
        selectedIndex = -1;
        for (Brand brand : brands) {
            boolean selected = initial != null && initial.getId().equals(brand.getId());
            if (selected) {
                selectedIndex = items.size();
            }
            // Each brand is copied with the flag rather than changed in place, so the input list
            // keeps its own flags.
            items.add(new Brand(brand.getId(), brand.getName(), selected));
        }
        return items;
    }

    public ArrayList<StationListItem> filterStations(List<StationListItem> stations, String query) {
        ArrayList<StationListItem> found = new ArrayList<>();
        // A null list gives an empty result instead of an exception.
        if (stations != null) {
            for (StationListItem item : stations) {
                // Matches keep their order and their selected flags, and filtering leaves
                // selectedIndex unchanged, so that index still refers to the built list, not the
                // filtered one.
                if (contains(item.getDatum().getName(), query)) {
                    found.add(item);
                }
            }
        }
        return found;
    }

    public ArrayList<Brand> filterBrands(List<Brand> brands, String query) {
        ArrayList<Brand> found = new ArrayList<>();
        if (brands != null) {
            for (Brand brand : brands) {
                if (contains(brand.getName(), query)) {
                    found.add(brand);
                }
            }
        }
        return found;
    }

    public int currentSelectedIndex() {
        return selectedIndex;
    }

    private static boolean contains(String text, String query) {
        // Both sides are lower-cased with Locale.ROOT, so the match does not depend on the device
        // language. An empty query matches every non-null name, and a null name never matches.
        return text != null && text.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
    }
}
