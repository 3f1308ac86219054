/*
 * Builds a fresh OfferProductsDataSource each time the paging library asks for one, passing the
 * application's scheduler as its executors. It publishes each new source through sourceLiveData so
 * observers can reach the current source's network state and offers.
 */
package com.cynovia.loyaltyapp.mauritius.modules.dob.offers;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.ApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers.Result;

import unnamed.LoyaltyDao;
import unnamed.UserSession;
import androidx.paging.DataSource;
import androidx.lifecycle.MutableLiveData;

public class OfferProductsDataSourceFactory extends DataSource.Factory<Integer, Result> {

    private final ApiService apiService;
    private final UserSession config;
    private final ShellApplication application;
    private final LoyaltyDao offerStore;

    private final MutableLiveData<OfferProductsDataSource> sourceLiveData;

    public OfferProductsDataSourceFactory(ApiService apiService, UserSession config,
                                          ShellApplication application, LoyaltyDao offerStore) {
        this.application = application;
        this.config = config;
        this.apiService = apiService;
        this.offerStore = offerStore;
        sourceLiveData = new MutableLiveData<>();
    }

    @Override
    public DataSource<Integer, Result> create() {
        OfferProductsDataSource ds = new OfferProductsDataSource(apiService, config, application,
                offerStore, application.getScheduler());
        // postValue is used because create may run off the main thread; observers see the new
        // source only once the main thread handles the post.
        sourceLiveData.postValue(ds);
        return ds;
    }

    public MutableLiveData<OfferProductsDataSource> getSourceLiveData() {
        return sourceLiveData;
    }

}
