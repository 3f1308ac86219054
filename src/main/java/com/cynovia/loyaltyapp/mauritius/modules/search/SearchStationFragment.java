/*
 * Lets the user pick a place either from recently saved searches or from autocomplete predictions,
 * and hands the pick to SearchStationActivity. onCreate builds the repository and the view model.
 * onActivityCreated connects the view model's LiveData to showSearchPlaces, showPredictions,
 * returnSelectedPlace and showError. Choosing a saved place posts it as the selected place, while
 * choosing a prediction asks the repository to fetch the place by its id. The selected-place
 * observer is what finishes the activity.
 */
package com.cynovia.loyaltyapp.mauritius.modules.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.SearchPlace;

import java.util.List;

import unnamed.FragmentSearchStationBinding;
import unnamed.PlaceSearchViewModel;
import unnamed.PlaceSearchViewModelFactory;

public class SearchStationFragment extends BaseFragment {

    private SearchStationViewModel viewModel;
    ShellApplication application;
    FragmentSearchStationBinding binding;
    SearchPlaceAdapter adapter;

    /**
     * This runs on the main thread, and selectPlace uses postValue, so the observer that returns
     * the place fires only after the timestamp is set and the place is saved.
     */
    private final SearchPlaceAdapter.SearchPlaceListener placeListener = new SearchPlaceAdapter.SearchPlaceListener() {
        @Override
        public void onPlaceSelected(SearchPlace place) {
            viewModel.selectPlace(place);
            binding.searchInput.setText(place.getQuery());
            binding.recentSearchesLayout.setVisibility(View.GONE);
            binding.predictionsList.setVisibility(View.VISIBLE);
            binding.predictionsTitle.setVisibility(View.VISIBLE);
            // The place is stamped with the time of the pick before it is saved, so the saved copy
            // records when it was last chosen.
            place.setCreatedAt(System.currentTimeMillis());
            viewModel.getRepository().savePlace(place);
        }
    };

    private final AutocompletePredictionAdapter.PredictionListener predictionListener = new AutocompletePredictionAdapter.PredictionListener() {
        @Override
        public void onPredictionSelected(AutocompletePrediction prediction) {
            // Only the place id goes to the repository; the prediction itself is not returned to
            // the caller.
            viewModel.getRepository().fetchPlace(prediction.getPlaceId());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // The fragment must be attached here, since getActivity is cast and used without a check.
        // The repository wraps the offers manager and the context.
        application = (ShellApplication) getActivity().getApplication();
        PlaceSearchViewModel repository = new PlaceSearchViewModel(application.getOffersManager(), getContext());
        PlaceSearchViewModelFactory factory = new PlaceSearchViewModelFactory(repository);
        // The view model is scoped to this fragment. The factory, and so the repository built just
        // above, is used only when no view model exists yet; after recreation the existing view
        // model keeps its first repository.
        viewModel = new ViewModelProvider(this, factory).get(SearchStationViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchStationBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(getActivity() == null)
            return;
        // Saved places follow the view lifecycle. The other three observers use the fragment
        // itself, so they stay registered until the fragment is destroyed.
        viewModel.getPlaces().observe(getViewLifecycleOwner(), this::showSearchPlaces);
        viewModel.getPredictions().observe(this, this::showPredictions);
        viewModel.getSelectedPlace().observe(this, this::returnSelectedPlace);
        binding.backButton.setOnClickListener(this::onBackClicked);
        viewModel.getErrors().observe(this, this::showError);
    }

    private void returnSelectedPlace(final SearchPlace place) {
        // Null values are ignored. The cast means this fragment must be hosted by
        // SearchStationActivity.
        if (place != null) ((SearchStationActivity) getActivity()).returnPlace(place);
    }

    private void onBackClicked(View view) {
        getActivity().onBackPressed();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the repository's cache whenever the fragment leaves its activity.
        viewModel.getRepository().clearCache();
    }

    private void showError(String errorMessage) {
        showMessage(errorMessage, errorMessage);
    }

    public static SearchStationFragment newInstance()
    {
        SearchStationFragment fragment = new SearchStationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void showPredictions(List<AutocompletePrediction> predictions) {
        binding.recentSearchesLayout.setVisibility(View.GONE);
        binding.predictionsList.setVisibility(View.VISIBLE);
        binding.predictionsTitle.setVisibility(View.VISIBLE);
        // Each emission builds a fresh adapter and layout manager over the new list.
        AutocompletePredictionAdapter adapter = new AutocompletePredictionAdapter(predictions, predictionListener);
        binding.predictionsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.predictionsList.setAdapter(adapter);
    }

    private void showSearchPlaces(List<SearchPlace> places) {
        // The title is hidden for a null or empty list, but the list itself is still bound.
        if (places == null || places.isEmpty()) {
            binding.recentSearchesTitle.setVisibility(View.GONE);
        } else {
            binding.recentSearchesTitle.setVisibility(View.VISIBLE);
        }
        // The first emission creates the adapter around that list. Later emissions copy into it
        // through updatePlaces.
        if (binding.recentSearchesList.getAdapter() == null && getActivity() != null) {
            adapter = new SearchPlaceAdapter(places, placeListener);
            binding.recentSearchesList.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.recentSearchesList.setAdapter(adapter);
        } else {
            adapter.updatePlaces(places);
        }
    }
}
