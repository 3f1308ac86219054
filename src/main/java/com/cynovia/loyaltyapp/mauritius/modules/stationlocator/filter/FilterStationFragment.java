/*
 * Shows station filter choices in two lists: categories, and the sub categories of the selected
 * one. They are backed by a FilterStationViewModel built in onCreate with the application and a
 * FacilityCodeMapper. onActivityCreated passes the car service filter argument to the view model
 * and observes its LiveData. A category list draws the left list and selects its first item, and
 * new sub categories replace the right adapter. An apply event hands the filter map to
 * FilterStationActivity, and a popup event shows a message. Sub category taps add or remove
 * filters and refresh the toolbar's clear-all button, which onResume also wires.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.filter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.detailpage.FacilityCodeMapper;

import java.util.List;

import unnamed.FragmentFilterStationBinding;

public class FilterStationFragment extends BaseFragment {
    public static final String TAG_ADD_VISITOR_FRAGMENT = "tag_filter_station";
    FragmentFilterStationBinding binding;
    ShellApplication app;
    private FilterStationViewModel viewModel;
    private TextView clearAllView;

    /**
     * Shows and enables the clear-all view when the view model holds at least one filter entry;
     * otherwise it sets it GONE. It needs clearAllView, which onActivityCreated looks up.
     */
    private void changeClearAllButtonVisibility() {
        if (viewModel.getFilters().size() > 0 ) {
            clearAllView.setVisibility(View.VISIBLE);
            clearAllView.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_40));
            clearAllView.setEnabled(true);
        }else {
            clearAllView.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the filter string under "car_service_filter" in the arguments, so it survives
     * fragment recreation.
     */
    public static FilterStationFragment newInstance(String carServiceFilter) {
        FilterStationFragment fragment = new FilterStationFragment();
        Bundle b = new Bundle();
        b.putString("car_service_filter", carServiceFilter);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Category taps only update the view model's selected category; the matching sub categories
     * arrive through getLiveSubCategories.
     */
    private final FilterCategoriesAdapter.ItemClickListener listener = new FilterCategoriesAdapter.ItemClickListener() {
        @Override
        public void onClick(CategoryItem item) {
            viewModel.setSelectedCategory(item);
        }
    };

    private final FilterSubCategoriesAdapter.ItemClickListener subCategorylistener = new FilterSubCategoriesAdapter.ItemClickListener() {
        @Override
        public void onClick(SubCategoryItem item) {
            // Decides add or remove from the item's isSelected state at the moment of the
            // callback.
            if (item.isSelected())
                viewModel.addSubCategory(item);
            else
                viewModel.removeSubCategory(item);
            changeClearAllButtonVisibility();
        }
    };

    /**
     * Builds a new adapter and layout manager on each call, so the checked category row starts
     * again at the first row.
     */
    private void showCategories(List<CategoryItem> categoriesList) {
        FilterCategoriesAdapter categoriesAdapter = new FilterCategoriesAdapter(categoriesList, listener);
        RecyclerView recyclerView = binding.categoriesRecyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(categoriesAdapter);
    }

    /**
     * Sets a new adapter and layout manager on each emission of sub categories.
     */
    private void showSubCategories(List<SubCategoryItem> subCategoriesList) {
        FilterSubCategoriesAdapter categoriesAdapter = new FilterSubCategoriesAdapter(subCategoriesList, subCategorylistener);
        RecyclerView recyclerView = binding.subCategoriesRecyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(categoriesAdapter);
    }

    public FilterStationViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returns early when detached, so no observers are registered.
        if (getActivity() == null) {
            return;
        }
        if (getArguments() != null) {
            String carServiceFilter = getArguments().getString("car_service_filter");
            // Leaves the view model's car service filter untouched when the argument is empty or
            // missing.
            if (!TextUtils.isEmpty(carServiceFilter))
                viewModel.setCarServiceFilter(carServiceFilter);
        }
        // The clear-all view belongs to the activity's toolbar layout, not to this fragment's
        // binding.
        clearAllView = ((TextView) getActivity().findViewById(R.id.toolbar_ClearAll));
        viewModel.getCategories().observe(getViewLifecycleOwner(), categoryItemsList -> {
            if ((categoryItemsList != null) && !categoryItemsList.isEmpty()) {
                showCategories(categoryItemsList);
                // Selecting the first category here leads to the sub category list for it.
                viewModel.setSelectedCategory(categoryItemsList.get(0));
            }
        });

        viewModel.getLiveSelectedCategory().observe(getViewLifecycleOwner(), selectedCategory -> {

        });
        viewModel.getLiveSubCategories().observe(getViewLifecycleOwner(), subCategoryItems -> showSubCategories(subCategoryItems));
        // The cast assumes this fragment runs inside FilterStationActivity; with no activity,
        // nothing happens.
        viewModel.getLiveApplyFiltersClickEvent().observe(getViewLifecycleOwner(), stringListHashMap -> {
            FilterStationActivity activity = ((FilterStationActivity) getActivity());
            if (activity != null) {
                activity.applyFiltersAndFinish(stringListHashMap);
            }
        });
        viewModel.getLiveShowPopupEvent().observe(getViewLifecycleOwner(), aVoid -> showMessage("", getString(R.string.select_any_filter)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Calling getActivity here works because the fragment is already attached in onCreate.
        app = (ShellApplication) getActivity().getApplication();
        FacilityCodeMapper facilityCodeMapper = new FacilityCodeMapper(app);
        FilterStationViewModelFactory factory = new FilterStationViewModelFactory(app, facilityCodeMapper);
        // Scopes the view model to this fragment, so it lives as long as the fragment.
        // FilterStationActivity reads this same instance through getViewModel.
        viewModel = new ViewModelProvider(this, factory).get(FilterStationViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentFilterStationBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        // Lets the layout's bindings observe LiveData from the view model.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the title layout and wires the clear-all handler only when isActivityAlive passes.
        if (isActivityAlive(getActivity())) {

            RelativeLayout titleLayout = getActivity().findViewById(R.id.filterLayout);
            titleLayout.setVisibility(View.VISIBLE);
            changeClearAllButtonVisibility();
            // Clears the filters, calls saveFilters, then rechecks the button's visibility.
            clearAllView.setOnClickListener(v -> {
                viewModel.clearFilter();
                viewModel.saveFilters();
                changeClearAllButtonVisibility();
            });


        }
    }


}
