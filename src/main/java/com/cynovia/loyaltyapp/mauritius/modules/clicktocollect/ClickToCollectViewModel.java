/*
 * Each location posted to locationLiveData makes switchMap call repository.fetchStations with it
 * and forward that call's results as stationsResult. The previous source is dropped when a new
 * location arrives. Results flow only while stationsResult has an active observer. Web page
 * loading is handed to ConfigProvider without change.
 */
package com.cynovia.loyaltyapp.mauritius.modules.clicktocollect;

import android.location.Location;
import android.webkit.WebView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.clicktocollect.ClickToCollectStationsResponse;

import unnamed.ClickToCollectRepository;
import unnamed.ConfigProvider;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

class ClickToCollectViewModel extends ViewModel {

    private final MutableLiveData<Location> locationLiveData;
    private final LiveData<Event<Resource<ClickToCollectStationsResponse>>> stationsResult;
    private final ClickToCollectRepository repository;
    private final ConfigProvider stationService;

    public ClickToCollectViewModel(ClickToCollectRepository repository, ConfigProvider stationService) {
        locationLiveData = new MutableLiveData<>();
        this.repository = repository;
        this.stationService = stationService;
        stationsResult = Transformations.switchMap(locationLiveData, repository::fetchStations);
    }

    public LiveData<Event<Resource<ClickToCollectStationsResponse>>> getStations() {
        return stationsResult;
    }

    public ClickToCollectRepository getRepository() {
        return repository;
    }

    public LiveData<Event<Resource<Status>>> loadWebPage(String url, WebView webView) {
        return stationService.loadWebPage(url, webView);
    }

    public void setLocation(Location location) {
        // postValue hands the value to the main thread later. If several values are posted before
        // delivery, only the last is dispatched, and a null value reaches fetchStations as null.
        this.locationLiveData.postValue(location);
    }
}
