/*
 * Turns a request to open a screen that needs back-end data into one of two events: that screen's
 * own event or the shared network-error event. Observers subscribe through the LiveData getters.
 * checkDob and checkStation decide on the calling thread from the connection state alone.
 * openVirtualCard first reads the stored services on a background thread, so its event arrives
 * after the call has returned.
 */
package com.cynovia.loyaltyapp.mauritius.modules.homepage;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.AppUtils;
import unnamed.LoyaltyDao;
import unnamed.SingleLiveEvent;

/**
 * Decides whether a screen that needs data from the back end can open now, or whether the user
 * gets the network error instead: the offers (DOB) and the station locator need a connection;
 * the station filter also opens offline once the service types are stored.
 * Used by HomeFragment (offers and station-locator buttons) and StationLocatorActivity (filter).
 */
public class HomeViewModel {

    private final LoyaltyDao dao;
    /**
     * A single worker thread keeps the DAO read off the caller's thread and runs queued checks one
     * at a time, in the order they were submitted.
     */
    private final Executor diskExecutor = Executors.newSingleThreadExecutor();
    /**
     * All three checks share this event, so one observer covers every offline case;
     * getNetworkError and getNetworkErrorEvent both return it.
     */
    private final SingleLiveEvent<Void> networkError = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> showDob = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> showStationLocator = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> virtualCardEvent = new SingleLiveEvent<>();

    public HomeViewModel(LoyaltyDao dao) {
        this.dao = dao;
    }

    public void checkDob() {
        if (AppUtils.isNetworkConnected()) {
            showDob.call();
        } else {
            networkError.call();
        }
    }

    public void checkStation() {
        if (AppUtils.isNetworkConnected()) {
            showStationLocator.call();
        } else {
            networkError.call();
        }
    }

    /**
     * The station filter lists the stored service types, so it opens when they are stored or the
     * connection can fetch them.
     */
    public void openVirtualCard() {
        diskExecutor.execute(() -> {
            List<?> services = dao.getServices();
            // Either condition is enough. When connected, the screen opens even with no stored
            // services; when offline, it opens only if the list is non-null with at least one
            // entry, so offline with an empty list gives the network error.
            if (AppUtils.isNetworkConnected() || (services != null && !services.isEmpty())) {
                virtualCardEvent.call();
            } else {
                networkError.call();
            }
        });
    }

    public LiveData<Void> getNetworkError() {
        return networkError;
    }

    public LiveData<Void> getNetworkErrorEvent() {
        return networkError;
    }

    public LiveData<Void> getShowDob() {
        return showDob;
    }

    public LiveData<Void> getShowStationLocator() {
        return showStationLocator;
    }

    public LiveData<Void> getVirtualCardEvent() {
        return virtualCardEvent;
    }
}
