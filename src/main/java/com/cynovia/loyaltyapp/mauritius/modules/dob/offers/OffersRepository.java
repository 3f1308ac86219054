/*
 * Supplies paged offers, their network state, nearby stations and a map from each offer to its
 * stations. The constructor chooses the data path once. Online, offers and network state follow
 * whichever data source the factory publishes, and nearby stations are fetched whenever loadMore
 * or setQueryParams sets a new query. Each station result is stored, so loadStationsByOffer can
 * match the loaded offers against it on the disk executor. Stations must be loaded before the
 * offer map is requested, because nothing is posted while no station list is stored.
 */
package com.cynovia.loyaltyapp.mauritius.modules.dob.offers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.app.sandbox.SandboxLayerController;
import com.cynovia.loyaltyapp.mauritius.db.ShellDatabase;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers.Result;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers.Station;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.StationLocator;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.ClosestNResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.AbsentLiveData;
import unnamed.AppExecutors;
import unnamed.AppUtils;
import unnamed.SingleLiveEvent;
import unnamed.StationRepository;
import androidx.lifecycle.Transformations;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.lifecycle.MutableLiveData;

/**
 * Offers come from network paging through the factory, or, when there is no connection at
 * construction, from the database results factory with a page value of 50. Connectivity is checked
 * only here, so a later change in connection does not switch the source.
 */
public class OffersRepository {
    /**
     * These are the values OfferProductsDataSource publishes as its network state: 0 loading, 1
     * success, -1 error.
     */
    public static final Integer STATE_LOADING = 0;
    public static final Integer STATE_SUCCESS = 1;
    public static final Integer STATE_ERROR = -1;
    /**
     * Null until the online constructor path sets it, or until loadStationsByOffer falls back to
     * the application scheduler.
     */
    private AppExecutors appExecutors = null;
    private LiveData<PagedList<Result>> pagedList = new MutableLiveData<>();
    /**
     * These empty holders are also kept online when no factory is given, and observers of them
     * then never receive a value.
     */
    private LiveData<List<Result>> offers = new MutableLiveData<>();
    private OfferProductsDataSourceFactory dataSourceFactory = null;
    /**
     * Replaced by the factory's own source holder when one is given online.
     */
    private MutableLiveData<OfferProductsDataSource> dataSourceLiveData = new MutableLiveData<>();
    private LiveData<Integer> networkState = new MutableLiveData<>();
    private LiveData<Event<Resource<ClosestNResponse>>> closestStations = new MutableLiveData<>();
    /**
     * Created on both paths, so setQueryParams never writes to a null holder, even offline.
     */
    private final MutableLiveData<Map<String, String>> queryParams;
    private final StationRepository repository;
    /**
     * Latest nearby station list. It is written with postValue, so a read made right after a load
     * may still see the previous list.
     */
    private final MutableLiveData<List<Datum>> stations = new MutableLiveData<>();
    private final SingleLiveEvent refreshTrigger = new SingleLiveEvent<>();
    /**
     * refreshing starts with no value, so finishRefresh does nothing until a station load sets it
     * to true.
     */
    MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    int offset = 0;

    public OffersRepository(OfferProductsDataSourceFactory dataSourceFactory, AppExecutors appExecutors, StationRepository repository) {
        this.repository = repository;
        queryParams = new MutableLiveData<>();
        // On the offline path, networkState, offers and closestStations keep their initial empty
        // holders. Query params set later therefore never start a station request.
        if (AppUtils.isNetworkConnected()) {
            this.dataSourceFactory = dataSourceFactory;
            // Without a factory, paging and offers are not built, but station lookups below are
            // still wired to queryParams.
            if (this.dataSourceFactory != null) {
                // The same source holder feeds this field and both switchMaps, so a new source
                // from the factory updates offers and network state together.
                dataSourceLiveData = dataSourceFactory.getSourceLiveData();
                this.appExecutors = appExecutors;
                // Pages of five with no placeholders: each load asks for five offers, and the list
                // holds only items already loaded.
                PagedList.Config pagingConfig = new PagedList.Config.Builder()
                        .setEnablePlaceholders(false)
                        .setPageSize(5)
                        .setInitialLoadSizeHint(5)
                        .build();
                // Page loads run on the network executor rather than on the main thread.
                pagedList = new LivePagedListBuilder<>(this.dataSourceFactory, pagingConfig)
                        .setFetchExecutor(this.appExecutors.getNetworkExecutor())
                        .build();

                // When the factory publishes a new source, switchMap drops the previous source's
                // state holder, so only the current source's state is seen.
                networkState = Transformations.switchMap(dataSourceFactory.getSourceLiveData(),
                        source -> OffersRepository.selectNetworkState(dataSourceFactory, source));

                offers = Transformations.switchMap(dataSourceFactory.getSourceLiveData(),
                        source -> OffersRepository.selectOffers(source));
            }
            // A null query gives AbsentLiveData instead of a request. Each non-null query value
            // starts a new repository fetch.
            closestStations = Transformations.switchMap(queryParams, (Map<String, String> query) -> {
                if (query == null) {
                    return AbsentLiveData.create();
                }
                return fetchStations(repository, query);
            });
        } else {
            // Offline, offers come from the local database's results factory, paged 50 at a time;
            // no fetch executor is set on this builder.
            ShellDatabase db = ShellDatabase.getInstance(ShellApplication.getInstance());
            DataSource.Factory<Integer, Result> dataSource =
                    db.getUserDao().getResultsFactory();
            pagedList = new LivePagedListBuilder<>(dataSource, 50).build();
        }
    }

    public LiveData<Event<Resource<ClosestNResponse>>> getClosestStations() {
        return closestStations;
    }

    public SingleLiveEvent getRefreshTrigger() {
        return refreshTrigger;
    }

    /**
     * The trigger fires only while refreshing holds true, and is then cleared, so one completion
     * fires it once.
     */
    private void finishRefresh() {
        if (refreshing != null && refreshing.getValue() != null) {
            if (refreshing.getValue()) {
                refreshTrigger.call();
                refreshing.postValue(false);
            }
        }
    }

    public void loadMore(String latitude, String longitude,
                         String offset, String fnv) {
        // The offset goes from 0 to 20, 40 and 60. Calls made at 0, 20 and 40 send a request; from
        // 60 on they do nothing until resetOffset, which a successful station load calls.
        if (this.offset < 60) {
            this.offset = this.offset + 20;
            // A new map is built on every call, so queryParams receives a new object and switchMap
            // starts a fresh fetch even for the same coordinates.
            Map<String, String> params = new HashMap<>();
            params.put("m", "closestN");
            params.put("lat", latitude);
            params.put("lon", longitude);
            params.put("countries", "MU");
            // Each request asks for a limit of 25 stations, together with the fixed countries
            // value.
            params.put("limit", String.valueOf(25));
            params.put("apikey", SandboxLayerController.getInstance().decryptWtf());
            setQueryParams(params);
        }
    }

    public void resetOffset() {
        offset = 0;
    }

    /**
     * The event's content is handed out once, so a repeated delivery yields null and neither
     * branch runs. Statuses other than SUCCESS and ERROR are ignored.
     */
    private void onStationsLoaded(MediatorLiveData<Event<Resource<ClosestNResponse>>> result, Event<Resource<ClosestNResponse>> nextResource) {
        Resource<ClosestNResponse> resource = nextResource.getContentIfNotHandled();
        if (resource != null && resource.status == Status.SUCCESS) {
            // A SUCCESS resource is expected to carry a response whose getDatum is non-null, since
            // both are dereferenced here.
            ClosestNResponse response = resource.data;
            StationLocator stationLocator = response.getDatum();
            // buildOfferStations matches offers against this stored list.
            stations.postValue(stationLocator.getData());
            // The success is wrapped in a new Event, so downstream observers can take its content
            // once, apart from the event consumed above.
            result.postValue(new Event<>(Resource.success(response)));
            resetOffset();
            // setValue rather than postValue makes true visible to finishRefresh at once; with
            // postValue, the read would still see the old value.
            refreshing.setValue(Boolean.TRUE);
            finishRefresh();
        } else if (resource != null && resource.status == Status.ERROR) {
            // On ERROR the original resource is wrapped in a new Event. The offset is not reset,
            // so loadMore keeps its count.
            result.postValue(new Event<>(resource));
            // An error still ends the refresh, so the trigger fires once for a failure just as for
            // a success.
            refreshing.setValue(true);
            finishRefresh();
        }
    }

    /**
     * Wraps the repository's holder in a mediator, so each result passes through onStationsLoaded
     * before it reaches closestStations.
     */
    private LiveData<Event<Resource<ClosestNResponse>>> fetchStations(StationRepository repository, Map<String, String> queryParams) {
        if (queryParams == null) {
            return AbsentLiveData.create();
        }
        MediatorLiveData<Event<Resource<ClosestNResponse>>> result = new MediatorLiveData<>();
        result.addSource(repository.fetchClosestN(queryParams), event -> onStationsLoaded(result, event));
        return result;
    }

    /**
     * Must be called on the main thread, as setValue requires.
     */
    public void setQueryParams(Map<String, String> query) {
        queryParams.setValue(query);
    }

    /**
     * The dataSource argument is not read; the factory's latest published source is used instead.
     */
    private static LiveData<Integer> selectNetworkState(
            OfferProductsDataSourceFactory dataSourceFactory,
            OfferProductsDataSource dataSource) {

        // Reads the factory holder's current value directly, so a source must already be
        // published; switchMap calls this only after the holder has emitted.
        return dataSourceFactory.getSourceLiveData().getValue().getNetworkState();

    }

    /**
     * Returns null when there is no source or the source has no offers holder.
     */
    private static LiveData<List<Result>> selectOffers(
            OfferProductsDataSource dataSource) {
        // When a switchMap function returns null, offers is left with no source, and its observers
        // keep the last list they received.
        return dataSource != null && dataSource.getOffers() != null ?
                dataSource.getOffers() : null;
    }

    public LiveData<PagedList<Result>> getPagedList() {
        return pagedList;
    }

    public LiveData<Integer> getNetworkState() {
        return networkState;
    }

    public LiveData<List<Result>> getOffers() {
        return offers;
    }

    /**
     * The offer argument is not read; the map is built for all loaded offers. Without offers or
     * matches, the returned holder never receives a value.
     */
    public LiveData<HashMap<String, List<Datum>>> loadStationsByOffer(Result offer) {
        MutableLiveData<HashMap<String, List<Datum>>> stationsByOffer = new MutableLiveData<>();
        // appExecutors stays null on the offline path or when no factory was given, so the
        // application scheduler is used.
        if (appExecutors == null) {
            appExecutors = ShellApplication.getInstance().getScheduler();
        }
        // The map is built off the main thread and delivered with postValue, so the caller
        // receives it later through the returned holder. Each call creates a new holder and starts
        // a new build.
        appExecutors.getDiskExecutor().execute(() -> buildOfferStations(stationsByOffer));
        return stationsByOffer;
    }

    /**
     * Maps each offer id to nearby station data. For "National" offers, the offer's stations minus
     * its excluded ones are used. Other offers keep only the stations also in the loaded nearby
     * list, and their exclusions are ignored. Example: an offer lists A, B, C and excludes B, and
     * the nearby list is C, A, D. Either way the result is C, A, in nearby-list order.
     */
    private void buildOfferStations(MutableLiveData<HashMap<String, List<Datum>>> offersWithStations) {
        // getValue from this background thread returns the last value that was set; a post still
        // pending is not seen.
        List<Result> it = offers.getValue();
        HashMap<String, List<String>> offerStationIds = new HashMap<>();
        HashMap<String, List<String>> offerExcludeStationIds = new HashMap<>();
        if (it != null) {
            for (Result offer : it) {
                List<String> offerIds = new ArrayList<>();
                List<String> excludeStationIds = new ArrayList<>();
                List<Station> excludeStations = offer.getExcludeStations();
                // Every offer must have non-null station and exclusion lists, because both are
                // iterated without a check.
                for (Station s : excludeStations) {
                    excludeStationIds.add(s.getId());
                }
                // An offer id that appears twice keeps the later offer's lists.
                offerExcludeStationIds.put(offer.getOfferId(), excludeStationIds);
                List<Station> stations = offer.getStations();
                for (Station s : stations) {
                    offerIds.add(s.getId());
                }
                offerStationIds.put(offer.getOfferId(), new ArrayList<>(offerIds));
            }
            List<String> stationIds = new ArrayList<>();
            List<Datum> stationData = stations.getValue();
            // Nearby ids keep the station list's order, which sets the order of the non-National
            // matches.
            if (stationData != null) {
                for (Datum datum : stationData) {
                    stationIds.add(datum.getId());
                }
            }
            HashMap<String, List<Datum>> distanceMap = new HashMap<>();
            for (Result offer : it) {
                if (offer.getTags().contains("National")) {
                    List<String> stations = new ArrayList<>();
                    List<Datum> stationList = new ArrayList<>();
                    List<String> offerIds = offerStationIds.get(offer.getOfferId());
                    List<String> excludeStationIds = offerExcludeStationIds.get(offer.getOfferId());
                    if (offerIds != null) {
                        for (Iterator<String> iterator = offerIds.iterator(); iterator.hasNext(); ) {
                            if (excludeStationIds.contains(iterator.next())) {
                                iterator.remove();
                            }
                        }
                        offerStationIds.put(offer.getOfferId(), new ArrayList<>(offerIds));
                        // The map now holds a copy, so clearing this list leaves the stored ids
                        // intact.
                        offerIds.clear();
                    }
                } else {
                    // If the nearby list is empty, an empty list is stored, and the offer later
                    // maps to no stations instead of being left out.
                    List<String> stationOffers = new ArrayList<>();
                    List<String> offerIds = offerStationIds.get(offer.getOfferId());
                    for (String s : stationIds) {
                        if (offerIds != null) {
                            if (offerIds.contains(s)) {
                                stationOffers.add(s);
                            }
                        }
                    }
                    offerStationIds.put(offer.getOfferId(), new ArrayList<>(stationOffers));
                }
                // offerStationIds got an entry for every offer above, so this check passes
                // whenever there is at least one offer.
                if (offerStationIds.size() > 0) {
                    // Without a loaded station list, no entries are added and nothing is posted.
                    if (stationData != null) {
                        List<String> stationList = offerStationIds.get(offer.getOfferId());
                        List<Datum> tempStations = new ArrayList<>();
                        // Matching walks the nearby data, so results follow its order, and a
                        // station listed twice there is added twice.
                        for (Datum datum : stationData) {
                            if (stationList != null) {
                                if (stationList.contains(datum.getId())) {
                                    tempStations.add(datum);
                                }
                            }
                        }
                        // A copy is stored for each offer. An offer with no matches still gets an
                        // empty list, which counts toward the post below.
                        distanceMap.put(offer.getOfferId(), new ArrayList<>(tempStations));
                    }
                }
            }
            // Posts only when at least one offer got an entry.
            if (distanceMap.size() > 0) {
                offersWithStations.postValue(distanceMap);
            }
        }
    }
}
