/*
 * Pages offer products from the API into a paged list, with pages numbered from 1. loadInitial
 * requests page 1, records the page count in the static totalPages, and passes next key 2 unless
 * there is only one page. loadAfter then requests each following key until it reaches totalPages.
 * Each request posts loading and then success or error to networkState, and pushes its page's
 * results to offers. Page 1 replaces the offers stored in LoyaltyDao on the disk executor, while
 * later pages are added to them.
 */
package com.cynovia.loyaltyapp.mauritius.modules.dob.offers;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.app.sandbox.SandboxLayerController;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.ApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers.OfferProducts;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers.Result;

import java.util.List;

import androidx.paging.PageKeyedDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiParams;
import unnamed.AppExecutors;
import unnamed.AppUtils;
import unnamed.LoyaltyDao;
import unnamed.UserSession;
import androidx.lifecycle.MutableLiveData;

class OfferProductsDataSource extends PageKeyedDataSource<Integer, Result> {

    /**
     * Static, so the count written by the most recent loadInitial is shared by every instance and
     * read by loadAfter to decide when paging stops.
     */
    private static int totalPages;
    /**
     * Holds OffersRepository's loading, success and error states, set with postValue, which is
     * accepted from any thread.
     */
    private final MutableLiveData<Integer> networkState = new MutableLiveData<>();
    private final MutableLiveData<List<Result>> offers = new MutableLiveData<>();
    private final SandboxLayerController sandboxController = SandboxLayerController.getInstance();
    private final ApiService apiService;
    private final ShellApplication application;
    private final LoyaltyDao offerStore;
    /**
     * Sent as the last query argument of every offers request and set once in the constructor.
     */
    private String locale = "";
    private final AppExecutors appExecutors;

    public OfferProductsDataSource(ApiService apiService, UserSession config, ShellApplication application,
                                   LoyaltyDao offerStore, AppExecutors appExecutors) {
        this.application = application;
        this.apiService = apiService;
        this.appExecutors = appExecutors;
        this.offerStore = offerStore;
        locale = sandboxController.decryptDobKeyProd();
        ApiParams.current();
    }

    /**
     * Clears before inserting, so the store then holds only the newest page 1 results rather than
     * adding them to an earlier list.
     */
    private void storeOffers(List offers) {
        offerStore.clearOffers();
        offerStore.insertResults(offers);
    }

    /**
     * Runs on the disk executor so the database work stays off the thread that delivers the
     * response.
     */
    private void storeOffersAsync(List<Result> offersList) {
        appExecutors.getDiskExecutor().execute(() -> storeOffers(offersList));
    }

    public MutableLiveData<Integer> getNetworkState() {
        return networkState;
    }

    public MutableLiveData<List<Result>> getOffers() {
        return offers;
    }

    /**
     * Loads page params.key. When it equals totalPages, the next key is null and paging ends.
     * Example: with 3 pages, page 2 gives next key 3 and page 3 gives null.
     */
    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, Result> callback) {
        // Without a connection no request is made and only the error state is posted.
        if (!AppUtils.isNetworkConnected()) {
            networkState.postValue(OffersRepository.STATE_ERROR);
        } else {
            Call<OfferProducts> products = apiService.getOfferProducts(params.key,
                    ApiParams.current(),
                    "Mobile",
                    locale);
            // Posted after the call is built and before it is enqueued, so observers see loading
            // until the callback posts success or error.
            networkState.postValue(OffersRepository.STATE_LOADING);

            products.enqueue(new Callback<OfferProducts>() {

                // Unlike storeOffers this does not clear the store, so later pages are added to
                // the rows written for page 1.
                private void storeResults(List resultList) {
                    offerStore.insertResults(resultList);
                }

                @Override
                public void onResponse(Call<OfferProducts> call, Response<OfferProducts> response) {
                    // Called first in both the response and failure paths, before any state is
                    // posted.
                    application.releaseResources();
                    if (response.isSuccessful()) {
                        networkState.postValue(OffersRepository.STATE_SUCCESS);

                        OfferProducts productsResponse = response.body();
                        if (productsResponse != null) {
                            List resultList = productsResponse.getResults();

                            // Results are published only while the returned page is within the
                            // reported count. For example, page 3 of 3 is posted but page 4 of 3
                            // is not, though it is still stored and handed to the callback.
                            if (productsResponse.getPage() <= productsResponse.getPages()) {
                                offers.postValue(resultList);
                            }
                            int nextPage = params.key + 1;
                            appExecutors.getDiskExecutor().execute(() -> storeResults(resultList));
                            if (totalPages == params.key) {
                                callback.onResult(resultList, null);
                            } else {
                                callback.onResult(resultList, nextPage);
                            }
                        }
                    } else {
                        networkState.postValue(OffersRepository.STATE_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<OfferProducts> call, Throwable t) {
                    application.releaseResources();
                    networkState.postValue(OffersRepository.STATE_ERROR);
                }
            });
        }
    }

    /**
     * Never reached, since loadInitial always passes a null previous key, which tells the paging
     * library there is nothing before page 1.
     */
    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, Result> callback) {

    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, Result> callback) {
        if (!AppUtils.isNetworkConnected()) {
            networkState.postValue(OffersRepository.STATE_ERROR);
        } else {
            // Always page 1, whatever initial size params asks for.
            Call<OfferProducts> products = apiService.getOfferProducts(1,
                    ApiParams.current(),
                    "Mobile",
                    locale);
            networkState.postValue(OffersRepository.STATE_LOADING);

            products.enqueue(new Callback<OfferProducts>() {

                @Override
                public void onResponse(Call<OfferProducts> call, Response<OfferProducts> response) {
                    application.releaseResources();
                    if (response.isSuccessful()) {
                        networkState.postValue(OffersRepository.STATE_SUCCESS);
                        OfferProducts productsResponse = response.body();
                        if (productsResponse != null) {
                            List<Result> resultList = productsResponse.getResults();
                            offers.postValue(resultList);
                            // Must be set before the callback hands out key 2, because loadAfter
                            // compares its keys with this value. With 3 pages, key 2 is passed
                            // here and loadAfter stops after key 3.
                            totalPages = productsResponse.getPages();
                            storeOffersAsync(resultList);
                            if (totalPages == 1) {
                                callback.onResult(resultList, null, null);
                            } else {
                                callback.onResult(resultList, null, 2);
                            }


                        }
                    } else {
                        networkState.postValue(OffersRepository.STATE_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<OfferProducts> call, Throwable t) {
                    application.releaseResources();
                    networkState.postValue(OffersRepository.STATE_ERROR);
                }
            });
        }


    }
}
