/*
 * Shows one offer passed in through the arguments, using an OffersViewModel scoped to the activity
 * and shared with the offers list. onCreate gets the view model, onCreateView reads the offer and
 * stores it, and onActivityCreated then wires the observers that depend on that offer. Stations
 * that carry the offer arrive as a map and fill a bottom sheet; if there are none, a fallback
 * value view is shown instead. Station taps open the station detail screen, and the navigation
 * button hands off to DisplayUtils.
 */
package com.cynovia.loyaltyapp.mauritius.modules.dob.offerdetails;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.app.ShellBottomSheet;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers.Result;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum;
import com.cynovia.loyaltyapp.mauritius.modules.dob.DOBActivity;
import com.cynovia.loyaltyapp.mauritius.modules.dob.offers.OffersRepository;
import com.cynovia.loyaltyapp.mauritius.modules.dob.videoplayback.VideoPlayerActivity;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.detailpage.StationDetailActivity;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.CurrentLocation;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import unnamed.AppExecutors;
import unnamed.AppUtils;
import unnamed.DisplayUtils;
import unnamed.DobOffersDetailsBinding;
import unnamed.OffersViewModel;
import unnamed.OffersViewModelFactory;

public class DOBOffersDetailsFragment extends Fragment implements ShellBottomSheet.NavigationClickCallback {

    private OffersViewModel viewModel;
    private DobOffersDetailsBinding binding;
    private DOBBottomSheet bottomSheet;
    private Result selectedOffer;
    private ShellApplication application;
    private DisplayUtils navigator;
    /**
     * Elapsed-realtime timestamp of the last accepted station tap; it starts at 0, so the first
     * tap always passes.
     */
    private long lastClickTime = 0;

    public static DOBOffersDetailsFragment newInstance(Result offer) {

        Bundle args = new Bundle();

        // The offer is stored in the arguments, so it is restored with the fragment after
        // recreation.
        args.putSerializable("selectedOffer", offer);

        DOBOffersDetailsFragment f = new DOBOffersDetailsFragment();
        f.setArguments(args);

        return f;
    }

    private void loadStations(List<Datum> data) {
        showBottomSheet(data);
    }

    public void showBottomSheet(List<Datum> data) {
        // Null and empty lists are treated alike: no sheet, and the value view and divider stay
        // visible. Each non-empty emission builds a new sheet.
        if (data != null && !data.isEmpty()) {
            bottomSheet = new DOBBottomSheet(getActivity(), getLifecycle(), binding, this, data, ((DOBActivity) getActivity()).getCurrentLocation());
            bottomSheet.enable();

            binding.valueView.setVisibility(View.GONE);
            binding.bottomDivider.setVisibility(View.GONE);
        } else {
            binding.valueView.setVisibility(View.VISIBLE);
            binding.bottomDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDetailsClick(Datum station) {
        // ignore clicks that follow the previous one within a second
        if (AppUtils.getElapsedRealtime() - lastClickTime < 1000) return;
        // The timestamp is updated even when station is null. Example: a tap at 5000 ms is
        // accepted, one at 5600 ms is ignored (600 < 1000), and one at 6100 ms is accepted.
        lastClickTime = AppUtils.getElapsedRealtime();
        if (station != null) {
            Intent startIntent = new Intent(getActivity(), StationDetailActivity.class);

            startIntent.putExtra("selectedStation", station);
            // The activity's location is wrapped in CurrentLocation so it can travel as an intent
            // extra.
            startIntent.putExtra("currentLocation", new CurrentLocation(((DOBActivity) getActivity()).getCurrentLocation()));

            startActivity(startIntent);
        }
    }

    @Override
    public void navigationClick(Datum station) {

        navigator.navigateToStation(station, getActivity());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        if (getActivity() != null && !getActivity().isDestroyed() && ((DOBActivity) getActivity()).getSupportActionBar() != null)
            Objects.requireNonNull(((DOBActivity) getActivity()).getSupportActionBar()).setTitle(R.string.dobDetailHeading);

        // A terms tap is routed to the activity, which pushes the terms screen for the offer
        // stored here.
        viewModel.getTermsClick().observe(getViewLifecycleOwner(), aVoid -> ((DOBActivity) getActivity()).showTermsAndConditions(selectedOffer));

        viewModel.getRepository().loadStationsByOffer(selectedOffer).observe(getViewLifecycleOwner(), station -> onStationsLoaded(station));

        // An offer with a video plays it when its picture is tapped.
        if (selectedOffer.getMedia() != null && selectedOffer.getMedia().getVideo() != null)
            binding.iconView.setOnClickListener(v -> startActivity(new Intent(getActivity(), VideoPlayerActivity.class)
                    .putExtra("VideoId", selectedOffer.getMedia().getVideo().getId())));

        binding.priceView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.subtitleView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void onStationsLoaded(HashMap<String, List<Datum>> responses) {
        // The map is keyed by offer id as a string. For example, id 42 looks up "42"; a missing
        // key gives null, which showBottomSheet treats as having no stations.
        loadStations(responses.get(String.valueOf(selectedOffer.getOfferId())));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        application = (ShellApplication) getActivity().getApplication();
        navigator = new DisplayUtils(application.getCacheManager());

        // The repository gets no paged data source here, because this screen only looks up
        // stations.
        OffersRepository pModel = new OffersRepository(null,
                new AppExecutors(), application.getStationLocator(getActivity()));

        OffersViewModelFactory factory = new OffersViewModelFactory(pModel);
        // The provider is scoped to the activity, so if the list fragment already made the view
        // model, that instance is returned and this factory is not used.
        viewModel = new ViewModelProvider(getActivity(), factory).get(OffersViewModel.class);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = DobOffersDetailsBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // selectedOffer is set only here, and the observers set up in onActivityCreated read it,
        // so this must run first.
        if (getArguments() != null && getArguments().getSerializable("selectedOffer") != null) {

            selectedOffer = (Result) getArguments().getSerializable("selectedOffer");

            viewModel.setSelectedOffer(selectedOffer);
        }

        return binding.getRoot();
    }

}
