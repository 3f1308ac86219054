/*
 * Lists offers as a paged list, using a repository built from a paged data source factory and the
 * station locator. Offers are requested for the device location at creation, and again whenever
 * the activity reports a location. Paged results go to the adapter, and load states drive the
 * progress tracker and an error dialog. Refresh-trigger and closest-station events end the
 * progress indicator. The toolbar is hidden while there are no offers, and tapping an offer that
 * has an image opens its details through the activity.
 */
package com.cynovia.loyaltyapp.mauritius.modules.dob.offers;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity;
import com.cynovia.loyaltyapp.mauritius.db.ShellDatabase;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers.Result;
import com.cynovia.loyaltyapp.mauritius.modules.dob.DOBActivity;

import java.util.Objects;

import unnamed.AppExecutors;
import unnamed.AppUtils;
import unnamed.DobOffersBinding;
import unnamed.OffersViewModel;
import unnamed.OffersViewModelFactory;
import androidx.paging.PagedList;
import unnamed.ProgressTracker;

public class DOBOffersFragment extends BaseFragment implements OffersAdapter.OfferClickListener {

    private OffersViewModel viewModel;
    private ShellBaseActivity activity;
    private ShellApplication application;
    private OffersAdapter adapter;
    private DobOffersBinding binding;
    private ProgressTracker<DOBOffersFragment> refreshTrigger;
    /**
     * Set by markRefreshPending and never cleared in this class, so after the first refresh
     * trigger every non-loading, non-error state and every station event hides the progress
     * indicator.
     */
    private boolean refreshPending;
    private PagedList<Result> offers;

    public static DOBOffersFragment newInstance() {
        return new DOBOffersFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupRecyclerView();

        // Loyalty members see the dobHeading title; everyone else, including the case with no
        // member, sees news_offers.
        if (getActivity() != null && !getActivity().isDestroyed() && ((DOBActivity) getActivity()).getSupportActionBar() != null)
            Objects.requireNonNull(((DOBActivity) getActivity()).getSupportActionBar()).setTitle(application.getCountryHolder().getMember() != null && application.getCountryHolder().getMember().isLoyaltyUser() ? R.string.dobHeading : R.string.news_offers);

        viewModel.getRepository().getOffers().observe(getViewLifecycleOwner(), list -> {
            // The raw list shows the toolbar and ends progress when it has items, and hides the
            // toolbar when it is empty or null.
            if (list != null && !list.isEmpty()) {
                ((DOBActivity) getActivity()).setToolbarVisibility(View.VISIBLE);
                refreshTrigger.hide();
            } else {
                ((DOBActivity) getActivity()).setToolbarVisibility(View.GONE);
            }
        });
        viewModel.getOffers().observe(getViewLifecycleOwner(), this::showOffers);
        viewModel.getCloseEvent().observe(getViewLifecycleOwner(), this::onCloseRequested);
        viewModel.getLoadState().observe(getViewLifecycleOwner(), this::handleLoadState);

        viewModel.getRepository().getRefreshTrigger().observe(getViewLifecycleOwner(), this::markRefreshPending);
        viewModel.getRepository().getClosestStations().observe(getViewLifecycleOwner(), this::onRefreshEvent);
    }

    private void setupRecyclerView() {

        adapter = new OffersAdapter(getContext());

        adapter.setClickListener(this);
        adapter.setViewModel(viewModel);

        // The layout manager uses the application context; requireNonNull fails fast if the
        // fragment is already detached.
        LinearLayoutManager layoutManager = new LinearLayoutManager(Objects.requireNonNull(getActivity()).getApplicationContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        application = (ShellApplication) getActivity().getApplication();
        activity = (ShellBaseActivity) getActivity();

        OfferProductsDataSourceFactory productsDataSourceFactory =
                new OfferProductsDataSourceFactory(ShellApplication.getInstance().getOffersApiService(),
                        application.getCountryHolder(), application, ShellDatabase.getInstance(application).getUserDao());

        OffersRepository pModel = new OffersRepository(productsDataSourceFactory,
                new AppExecutors(), application.getStationLocator(activity));

        OffersViewModelFactory factory = new OffersViewModelFactory(pModel);
        // Scoped to the activity, so the details fragment gets the same instance and sees the
        // offer the adapter selects.
        viewModel = new ViewModelProvider(getActivity(), factory).get(OffersViewModel.class);

        // The tracker is created before the first fetch, so load-state callbacks always find it.
        refreshTrigger = new ProgressTracker<>(this);

        // If no location is known yet, nothing is requested now; onLocationReceived in the
        // activity triggers the fetch later.
        fetchOffersNearLocation();

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = DobOffersBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        return binding.getRoot();
    }

    private void showOffers(PagedList<Result> results) {

        if (results != null && !results.isEmpty())
            ((DOBActivity) getActivity()).setToolbarVisibility(View.VISIBLE);
        else
            ((DOBActivity) getActivity()).setToolbarVisibility(View.GONE);

        // The loading view is hidden on every emission, including an empty or null list.
        binding.loadingView.setVisibility(View.GONE);

        offers = results;

        adapter.submitList(results);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
        activity = null;
        // Station caches are dropped along with the view references when the list screen is
        // destroyed.
        application.clearStationCaches();
        application = null;
    }

    private void onCloseRequested(Object ignored) {
        getActivity().onBackPressed();
    }

    private void handleLoadState(Integer state) {
        // state must not be null, because equals is called on it.
        if (state.equals(OffersRepository.STATE_LOADING)) {
            refreshTrigger.show(false);
        } else if (state.equals(OffersRepository.STATE_ERROR)) {
            refreshTrigger.hide();
            showMessage(getString(R.string.error), getString(R.string.somethingErrMsg));
        } else {
            // any other state only ends the progress once a refresh has started
            if (refreshPending) {
                refreshTrigger.hide();
            }
        }
    }

    private void markRefreshPending(Object ignored) {
        refreshPending = true;
    }

    private void onRefreshEvent(Event event) {
        if (refreshPending) {
            refreshTrigger.hide();
        }
    }


    @Override
    public void onOfferClick(Result offer) {

        // Offers with a non-empty image open details. For any other offer, the only response is a
        // network error dialog, shown when offline.
        if (!TextUtils.isEmpty(offer.getImg())) {
            ((DOBActivity) getActivity()).showOfferDetails(offer);
            return;
        }

        if (!AppUtils.isNetworkConnected())
            showMessage(getActivity().getString(R.string.network_error_title), getActivity().getString(R.string.network_error_description));

    }

    @Override
    public void onNetworkChange(boolean connected) {
        if (getActivity() != null) {
            // On reconnect the activity adds a fresh list fragment; a disconnect does nothing.
            if (connected)
                ((DOBActivity) getActivity()).reshowOffers();
        }
    }

    public void fetchOffersNearLocation() {
        Location device = ((DOBActivity) getActivity()).getCurrentLocation();
        if (device != null) {
            // Coordinates are passed as decimal strings; for example, latitude -20.16 becomes
            // "-20.16". The two trailing arguments are empty strings.
            viewModel.getRepository().loadMore(String.valueOf(device.getLatitude()), String.valueOf(device.getLongitude()), "", "");
        }
    }
}
