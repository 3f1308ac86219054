/*
 * Lets the user pick either service types, several at once, or one vehicle brand with a text
 * search, for the edit-profile form, as chosen by SelectionType. newInstance hands over the shared
 * EditProfileViewModel; after a re-creation by the system, onActivityCreated recovers it and the
 * type instead. When the observed list LiveData emits, the matching show method sets up the
 * adapter, whose callbacks update selectedServices or selectedVehicle. Save writes those into the
 * form's LiveData and pops back.
 */
package com.cynovia.loyaltyapp.mauritius.modules.profile.editprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.ServicesTypesItem;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi.VehiculeBrandsItem;
import com.cynovia.loyaltyapp.mauritius.modules.profile.MyProfileActivity;
import com.cynovia.loyaltyapp.mauritius.modules.profile.MyProfileFragment;
import com.cynovia.loyaltyapp.mauritius.modules.staticdata.ServicesEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentServiceTypeSelectionBinding;
import unnamed.MultiSelectItem;

public class ServiceTypeSelectionFragment extends BaseFragment implements SelectionListener {

    /**
     * Last brand tapped; while it is still null, Save leaves the form's brand untouched.
     */
    VehiculeBrandsItem selectedVehicle;

    /**
     * Refilled on each non-empty query, and cleared first because filterVehicles only appends.
     */
    private final List<VehiculeBrandsItem> filteredVehicles = new ArrayList<>();


    private FragmentServiceTypeSelectionBinding binding;
    private EditProfileViewModel viewModel;
    private SelectionType selectionType;
    private BrandSelectAdapter vehicleAdapter;

    private final List<MultiSelectItem> serviceItems = new ArrayList<>();

    /**
     * Every loaded brand: the source for filtering and for restoring the full list when the query
     * is cleared.
     */
    private final List<VehiculeBrandsItem> allVehicles = new ArrayList<>();

    /**
     * Comma-joined display names of the checked services, kept in step with selectedServices;
     * onSelectionChanged rebuilds both.
     */
    String selectedServicesLabel = "";

    final List<ServicesTypesItem> selectedServices = new ArrayList<>();

    private Member member;

    /**
     * A service starts checked when isServiceIncluded finds it in the form's current services. The
     * host must be a MyProfileActivity because of the cast below.
     */
    private void showServices(List<ServicesEntity> serviceEntityList) {
        for (ServicesEntity service :
                serviceEntityList) {
            boolean isChecked = viewModel.isServiceIncluded(service, viewModel.getView().getServicesTypes().getValue());
            serviceItems.add(new MultiSelectItem(isChecked, service));
        }
        // The pre-checked services are the selection until the user changes it.
        onSelectionChanged(serviceItems);
        ((MyProfileActivity) getActivity()).setToolbarTitle(R.string.action_service_type);
        getActivity().setTitle(getContext().getResources().getString(R.string.action_service_type));

        MultiSelectAdapter servicesAdapter = new MultiSelectAdapter(getActivity(), serviceItems);
        servicesAdapter.setListener(this);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(servicesAdapter);
    }

    /**
     * The adapter is created only on the first call and gets the form's vehicleBrandId LiveData.
     * Later emissions reuse it, so the brands argument is only used that first time.
     */
    private void showVehicles(List<VehiculeBrandsItem> brands, Member member) {
        ((MyProfileActivity) getActivity()).setToolbarTitle(R.string.action_vehicle_type);
        getActivity().setTitle(getContext().getResources().getString(R.string.action_vehicle_type));
        if (vehicleAdapter == null) {
            vehicleAdapter = new BrandSelectAdapter(getActivity(), brands, viewModel.getView().getVehicleBrandId());
        }
        vehicleAdapter.setListener(this);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(vehicleAdapter);

    }

    /**
     * member, viewModel and selectionType are set directly on the instance; selectionType is also
     * kept in the arguments for when the system re-creates the fragment. The static
     * EditProfileViewModel.enabled flag is set to true on every call.
     */
    public static ServiceTypeSelectionFragment newInstance(EditProfileViewModel viewModel, Member member, SelectionType selectionType) {
        ServiceTypeSelectionFragment fragment = new ServiceTypeSelectionFragment();
        EditProfileViewModel.enabled = true;
        Bundle args = new Bundle();
        args.putSerializable("SELECTION_TYPE", selectionType);
        fragment.setArguments(args);
        fragment.member = member;
        fragment.viewModel = viewModel;
        fragment.selectionType = selectionType;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentServiceTypeSelectionBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        getActivity().getWindow().getDecorView().getRootView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);

        return binding.getRoot();


    }


    /**
     * For SERVICE, the label and list are written even when nothing is checked, which empties the
     * form's services. For VEHICLE, nothing is written unless a brand was tapped.
     * popBackStackImmediate then removes this screen at once.
     */
    private void onSaveClicked(View view) {
        switch (selectionType) {
            case SERVICE:
                viewModel.selectedValue.setValue(selectedServicesLabel);
                viewModel.getView().getServicesTypes().setValue(selectedServices);
                break;
            case VEHICLE:
                if (selectedVehicle != null) {
                    viewModel.selectedBrand.setValue(selectedVehicle);
                    viewModel.getView().getVehicleBrandId().setValue(selectedVehicle.getIdVehiculeBrands());
                }
                break;
        }
        getActivity().getSupportFragmentManager().popBackStackImmediate();
    }

    private void onServicesLoaded(List<ServicesEntity> services) {
        showServices(services);
    }

    /**
     * Keeps the full list in allVehicles before showing it, since the filter and clear paths read
     * from there.
     */
    private void onVehiclesLoaded(List<VehiculeBrandsItem> vehicles) {
        allVehicles.addAll(vehicles);
        showVehicles(vehicles, viewModel.getMember());
    }

    /**
     * Expects vehicleAdapter to exist, which means the brands have loaded; the search view is
     * visible only for VEHICLE.
     */
    private void onSearchCleared(View view) {
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.noResultsView.setVisibility(View.GONE);
        binding.noResultsMessage.setVisibility(View.GONE);

        binding.searchView.setQuery("", false);
        vehicleAdapter.setBrands(allVehicles);
    }

    /**
     * Does nothing for VEHICLE. It rebuilds the selection from the whole item list: each checked
     * item adds its code and a label with the first letter upper-cased and the rest lower-cased,
     * joined by ", ". For example, "WASH" and "oil change" give "Wash, Oil change". Names must be
     * non-empty, because substring(0, 1) throws otherwise.
     */
    @Override
    public void onSelectionChanged(List<MultiSelectItem> selectedItems) {

        if (selectionType == SelectionType.SERVICE) {
            selectedServicesLabel = "";
            selectedServices.clear();
            boolean isSelected = false;
            for (MultiSelectItem item : selectedItems) {

                if (item.isSelected()) {
                    selectedServices.add(new ServicesTypesItem(item.getItem().getCode()));
                    String label = item.getItem().getName().substring(0, 1).toUpperCase() + item.getItem().getName().substring(1).toLowerCase();
                    if (!selectedServicesLabel.isEmpty()) {
                        isSelected = true;
                        selectedServicesLabel += ", " + label;
                    } else {
                        isSelected = true;
                        selectedServicesLabel = label;
                    }
                }
            }
            if (!isSelected) {
                selectedServicesLabel = "";
                selectedServices.clear();
            }

        }


    }

    @Override
    public void onBrandSelected(VehiculeBrandsItem item) {
        selectedVehicle = item;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Re-created by the system (not newInstance): the view model is the edit form's, created by the time this runs.
        if (viewModel == null) {
            selectionType = (SelectionType) getArguments().getSerializable("SELECTION_TYPE");
            viewModel = new ViewModelProvider(getActivity().getSupportFragmentManager().findFragmentByTag(MyProfileFragment.editProfileTag)).get(EditProfileViewModel.class);
        }
        // Save is wired before any list arrives, so saving early writes an empty service
        // selection, or nothing for vehicles.
        binding.saveButton.setOnClickListener(this::onSaveClicked);
        // Only the list for this selection type is observed, and the search box is shown only for
        // vehicles.
        switch (selectionType) {
            case SERVICE:
                viewModel.getServices().observe(getViewLifecycleOwner(), this::onServicesLoaded);
                binding.searchView.setVisibility(View.GONE);
                break;
            case VEHICLE:
                viewModel.getVehicleBrands().observe(getViewLifecycleOwner(), this::onVehiclesLoaded);
                binding.searchView.setVisibility(View.VISIBLE);
                break;
        }


        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A non-empty query narrows the vehicle list, swapping in the no-results views
                // when nothing matches; an empty query restores the full list.
                if (!newText.isEmpty()) {
                    switch (selectionType) {
                        case VEHICLE:
                            if (filteredVehicles !=null) {
                                filteredVehicles.clear();
                            }
                            filterVehicles(allVehicles, newText);
                            if (filteredVehicles.isEmpty()) {
                                binding.recyclerView.setVisibility(View.GONE);
                                binding.noResultsView.setVisibility(View.VISIBLE);
                                binding.noResultsMessage.setVisibility(View.VISIBLE);
                            } else {
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                binding.noResultsView.setVisibility(View.GONE);
                                binding.noResultsMessage.setVisibility(View.GONE);
                                vehicleAdapter.setBrands(filteredVehicles);
                            }
                            break;
                    }
                } else {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.noResultsView.setVisibility(View.GONE);
                    binding.noResultsMessage.setVisibility(View.GONE);
                    // A re-created view restores its empty query before any list (or, for services, ever) has an adapter.
                    if (vehicleAdapter != null) {
                        vehicleAdapter.setBrands(allVehicles);
                    }
                }
                return true;
            }

        });

        // Replaces the SearchView's own clear-button click handling with onSearchCleared, which
        // empties the query and restores the full list.
        ImageView closeButton = binding.searchView.findViewById(R.id.search_close_btn);
        closeButton.setOnClickListener(this::onSearchCleared);

    }

    /**
     * Matches brand labels case-insensitively by substring and appends them to filteredVehicles in
     * list order; the query "alp" keeps a label "ALPHA".
     */
    private void filterVehicles(List<VehiculeBrandsItem> vehiclesList, String query) {
        String lowerCaseQuery = query.toLowerCase();
        for (VehiculeBrandsItem vehicle : vehiclesList) {
            if (vehicle.getLabelVehiculeBrands().toLowerCase().contains(lowerCaseQuery)) {
                filteredVehicles.add(vehicle);
            }
        }
    }

    public enum SelectionType {
        SERVICE,
        VEHICLE
    }
}
