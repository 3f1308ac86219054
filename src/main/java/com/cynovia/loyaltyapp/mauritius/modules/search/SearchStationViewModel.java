/*
 * Thin view model that exposes the repository's predictions, saved places, selected place and
 * error events to SearchStationFragment. It holds no state besides the repository. Every getter
 * returns the repository's own LiveData, so observers and the repository share the same objects.
 */
package com.cynovia.loyaltyapp.mauritius.modules.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.SearchPlace;

import java.util.List;

import unnamed.PlaceSearchViewModel;
import unnamed.SingleLiveEvent;
import androidx.lifecycle.MutableLiveData;

public class SearchStationViewModel extends ViewModel
{

    private final PlaceSearchViewModel repository;

    public SearchStationViewModel(PlaceSearchViewModel repository) {
        this.repository = repository;
    }

    public LiveData<List<AutocompletePrediction>> getPredictions() {
        return repository.getPredictions();
    }

    public MutableLiveData<SearchPlace> getSelectedPlace() {
        return repository.getSelectedPlace();
    }

    public LiveData<List<SearchPlace>> getPlaces() {
        return repository.getSavedPlaces();
    }

    public PlaceSearchViewModel getRepository() {
        return repository;
    }

    public SingleLiveEvent<String> getErrors() { return repository.getErrors(); }

    void selectPlace(SearchPlace place) {
        // postValue may be called from any thread and delivers on the main thread later. If
        // several values are posted before delivery, observers see only the last one.
        repository.getSelectedPlace().postValue(place);
    }

}
