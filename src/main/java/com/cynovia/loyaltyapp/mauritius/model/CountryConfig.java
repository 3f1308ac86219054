/*
 * Wraps one MutableLiveData so that only this class can change it, while observers get a read-only
 * LiveData view.
 */
package com.cynovia.loyaltyapp.mauritius.model;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * The chosen country as screens observe it: its details as LiveData, updated whenever
 * UserSession's country settings change.
 */
public class CountryConfig {

    private final MutableLiveData<CountryDetails> config = new MutableLiveData<>();

    public LiveData<CountryDetails> getConfig() {
        return config;
    }

    /**
     * May be called from any thread; off the main thread the value is posted.
     */
    public void setCountryDetails(CountryDetails countryDetails) {
        // setValue is allowed only on the main thread. postValue defers delivery to the main
        // thread, so an update made off it is not visible through getValue at once, and when
        // several are posted before delivery only the last reaches observers.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            config.setValue(countryDetails);
        } else {
            config.postValue(countryDetails);
        }
    }
}
