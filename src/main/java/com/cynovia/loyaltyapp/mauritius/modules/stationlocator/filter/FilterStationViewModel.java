package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.filter;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.detailpage.FacilityCodeMapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.SharedPrefsHelper;
import unnamed.SingleLiveEvent;
import timber.log.Timber;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds the station-filter selection as a map from category title to selected facility codes, and
 * persists it between sessions. Keys are the localized category strings, so stored codes only
 * match while the same strings are in use.
 */
public class FilterStationViewModel extends ViewModel {

    private static final String TAG = "FilterStationViewModel";

    private final ShellApplication app;

    private final MutableLiveData<CategoryItem> liveSelectedCategory = new MutableLiveData<>();
    private final MutableLiveData<List<SubCategoryItem>> liveSubCategories = new MutableLiveData<>();
    private final SingleLiveEvent<Void> liveShowPopupEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<HashMap<String, List<Integer>>> liveApplyFiltersClickEvent = new SingleLiveEvent<>();

    private final HashMap<String, List<Integer>> filters = new HashMap<>();

    private List<SubCategoryItem> fuelTypeList;
    private List<SubCategoryItem> amenetiesList;
    private List<SubCategoryItem> stationTypeList;
    private List<SubCategoryItem> carServicesList;

    private final FacilityCodeMapper facilityCodeMapper;

    private final String selectedCountry;

    public FilterStationViewModel(ShellApplication app, FacilityCodeMapper facilityCodeMapper) {
        this.app = app;
        this.facilityCodeMapper = facilityCodeMapper;
        // Read once, so the country-specific lists stay tied to the country selected when this
        // view model was built.
        this.selectedCountry = app.getCountryHolder().getCountrySettings().getCountryDetails().getName();
        // Must run before any list getter, because the getters mark items from the restored map
        // only when they first build a list.
        restoreFilters();
    }

    private void applyFiltersToCategory(String category, List<SubCategoryItem> items) {
        // Items are flagged only when a list is built, so codes added later reach the list through
        // the adapter instead.
        if (filters.containsKey(category)) {
            for (Integer code : filters.get(category)) {
                markAsSelected(code, items);
            }
        }
    }

    private void markAsSelected(Integer code, List<SubCategoryItem> items) {
        for (SubCategoryItem subCategoryItem : items) {
            // Only the first item with a matching code is marked.
            if (subCategoryItem.getCode() == code) {
                subCategoryItem.setSelected(true);
                break;
            }
        }
    }

    private void restoreFilters() {
        String storedFilters = SharedPrefsHelper.getStringPref("pref_station_locator_filters", app);
        // An empty or missing pref leaves the map empty. A restored map that is null or empty also
        // leaves it untouched.
        if (!TextUtils.isEmpty(storedFilters)) {
            Type type = new TypeToken<HashMap<String, List<Integer>>>(){}.getType();
            HashMap<String, List<Integer>> restoredFilters = new Gson().fromJson(storedFilters, type);
            if (restoredFilters != null && !restoredFilters.isEmpty()) {
                filters.clear();
                filters.putAll(restoredFilters);
            }
        }
    }

    public void add(String category, Integer code) {
        if (filters.containsKey(category)) {
            List<Integer> list = filters.get(category);
            // Duplicate codes are ignored. If the key maps to a null list, the code is dropped.
            if (list != null && !list.contains(code)) {
                list.add(code);
            }
        } else {
            List<Integer> list = new ArrayList<>();
            list.add(code);
            filters.put(category, list);
        }
    }

    public void addSubCategory(SubCategoryItem item) {

        Timber.d("addSubCategory: " + item.getDescription() + "  " + item.getCode());
        add(liveSelectedCategory.getValue().getDescription(), item.getCode());
    }

    void applyFiltersAndSave() {
        // The live map is published, not a copy, and then persisted.
        liveApplyFiltersClickEvent.postValue(filters);
        saveFilters();
    }

    void clearFilter() {
        filters.clear();
        // Nulling the cached lists makes the getters rebuild fresh items from the mapper, so their
        // selected flags reset. Republishing the current category then shows the cleared list.
        // This expects a category to be selected already.
        amenetiesList = null;
        fuelTypeList = null;
        stationTypeList = null;
        carServicesList = null;
        setSelectedCategory(liveSelectedCategory.getValue());

    }

    public List<SubCategoryItem> getAmenetiesList() {
        if (amenetiesList == null) {
            amenetiesList = facilityCodeMapper.getAmenetiesList(selectedCountry);
            // getDescription never returns null, so this comparator cannot fail on a missing
            // description.
            Collections.sort(amenetiesList, (s1, s2) -> s1.getDescription().compareTo(s2.getDescription()));
            applyFiltersToCategory(app.getString(R.string.amenities), amenetiesList);
        }
        return amenetiesList;
    }

    public List<SubCategoryItem> getCarServicesList() {
        if (carServicesList == null) {
            // Car services are left unsorted and keep the mapper's order.
            carServicesList = facilityCodeMapper.getCarServiceList();
            applyFiltersToCategory(app.getString(R.string.car_services), carServicesList);
        }
        return carServicesList;
    }

    public LiveData<List<CategoryItem>> getCategories() {
        // Each call returns a new holder. Fuel types is the first entry and is preselected.
        MutableLiveData<List<CategoryItem>> liveCategories = new MutableLiveData<>();
        List<CategoryItem> list = new ArrayList<>();
        CategoryItem categoryItem = new CategoryItem(102, app.getString(R.string.fuel_types));
        categoryItem.setSelected(true);
        list.add(categoryItem);
        list.add(new CategoryItem(101, app.getString(R.string.amenities)));
        list.add(new CategoryItem(104, app.getString(R.string.car_services)));
        list.add(new CategoryItem(103, app.getString(R.string.station_types)));
        liveCategories.postValue(list);
        return liveCategories;
    }

    public Map<String, List<Integer>> getFilters() {
        return filters;
    }

    public List<SubCategoryItem> getFuelTypeList() {
        if (fuelTypeList == null) {
            fuelTypeList = facilityCodeMapper.getFuelTypeList(selectedCountry);
            Collections.sort(fuelTypeList, (s1, s2) -> s1.getDescription().compareTo(s2.getDescription()));
            applyFiltersToCategory(app.getString(R.string.fuel_types), fuelTypeList);
        }
        return fuelTypeList;
    }

    SingleLiveEvent<HashMap<String, List<Integer>>> getLiveApplyFiltersClickEvent() {
        return liveApplyFiltersClickEvent;
    }

    MutableLiveData<CategoryItem> getLiveSelectedCategory() {
        return liveSelectedCategory;
    }

    public SingleLiveEvent<Void> getLiveShowPopupEvent() {
        return liveShowPopupEvent;
    }

    public MutableLiveData<List<SubCategoryItem>> getLiveSubCategories() {
        return liveSubCategories;
    }

    public List<SubCategoryItem> getStationTypeList() {
        if (stationTypeList == null) {
            stationTypeList = facilityCodeMapper.getStationTypeMappedToFacilityName();
            Collections.sort(stationTypeList, (s1, s2) -> s1.getDescription().compareTo(s2.getDescription()));
            applyFiltersToCategory(app.getString(R.string.station_types), stationTypeList);
        }
        return stationTypeList;
    }

    public void onApplyClick() {
        // With nothing selected a popup is shown, so this path never saves an empty map.
        if (filters.isEmpty()) {
            liveShowPopupEvent.call();
        } else {
            applyFiltersAndSave();
        }
    }

    public void remove(String category, Integer code) {
        if (filters.containsKey(category)) {
            List<Integer> list = filters.get(category);
            list.remove(code);
            // A category whose list becomes empty is removed, which keeps filters.isEmpty()
            // meaning "nothing selected".
            list = filters.get(category);
            if (list == null || list.isEmpty()) {
                filters.remove(category);
            }
        }
    }

    public void removeSubCategory(SubCategoryItem item) {
        Timber.d("removeSubCategory: " + item.getDescription() + "  " + item.getCode());
        remove(liveSelectedCategory.getValue().getDescription(), item.getCode());
    }

    void saveFilters() {
        Gson gson = new Gson();
        String filtersString = gson.toJson(filters);
        SharedPrefsHelper.putStringPref("pref_station_locator_filters", filtersString);
    }

    public void setCarServiceFilter(String filterValue) {
        try {
            // Replaces the whole car-services selection with this single code. A non-numeric value
            // throws before the put, so the filters and the saved pref stay unchanged.
            List<Integer> carServicesFilterList = new ArrayList<>();
            carServicesFilterList.add(Integer.parseInt(filterValue));
            filters.put(app.getString(R.string.car_services), carServicesFilterList);
            saveFilters();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void setSelectedCategory(CategoryItem categoryItem) {
        liveSelectedCategory.setValue(categoryItem);
        // Categories are matched by their localized titles, the same strings used as map keys.
        if (categoryItem.getDescription().equals(app.getString(R.string.amenities))) {
            liveSubCategories.setValue(getAmenetiesList());
        } else if (categoryItem.getDescription().equals(app.getString(R.string.fuel_types))) {
            liveSubCategories.setValue(getFuelTypeList());
        } else if (categoryItem.getDescription().equals(app.getString(R.string.station_types))) {
            liveSubCategories.setValue(getStationTypeList());
        } else if (categoryItem.getDescription().equals(app.getString(R.string.car_services))) {
            liveSubCategories.setValue(getCarServicesList());
        }
    }
}
