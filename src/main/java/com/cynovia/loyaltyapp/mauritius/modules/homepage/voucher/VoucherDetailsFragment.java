/*
 * Shows the details of one voucher and the stores that accept it. onCreate builds the repository,
 * the factory and an activity-scoped VoucherViewModel. onCreateView inflates the binding and hands
 * the voucher from the arguments to the ViewModel, and onActivityCreated observes the stores
 * LiveData, whose results reach handleResource. A successful non-empty list opens a
 * VoucherBottomSheet, an error or an empty list shows the amount text and overlay, and a tapped
 * store opens a map at its coordinates. The host activity must be a ProductDetailsActivity.
 */
package com.cynovia.loyaltyapp.mauritius.modules.homepage.voucher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogEntity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.store.Store;
import com.cynovia.loyaltyapp.mauritius.modules.productdetails.ProductDetailsActivity;

import java.util.List;

import unnamed.AppExecutors;
import unnamed.DisplayUtils;
import unnamed.FragmentVoucherDetailsBinding;
import unnamed.SessionStore;
import unnamed.VoucherRepository;
import unnamed.VoucherViewModelFactory;
import unnamed.VoucherViewModel;

public class VoucherDetailsFragment extends Fragment implements VoucherBottomSheet.StoreSelectionListener {

    private final long itemId = 0;
    private FragmentVoucherDetailsBinding binding;
    private VoucherViewModel viewModel;
    private CatalogEntity voucher;
    private DisplayUtils mapNavigator;

    /**
     * Every resource, loading included, is bound first so the layout can react to it. Only SUCCESS
     * and ERROR change visibility here, and a null resource changes nothing else.
     */
    private void handleResource(Resource<List<Store>> resource) {
        binding.setResource(resource);
        if (null != resource) {
            if (resource.status == Status.SUCCESS) {
                showStores(resource.data);
            } else if (resource.status == Status.ERROR) {
                binding.amountText.setVisibility(View.VISIBLE);
                binding.overlayView.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressWarnings("unused")
    public void refreshVoucher() {
        // Uses the voucher read from the arguments in onCreateView; the results come back through
        // the stores LiveData observed in onActivityCreated.
        viewModel.getRepository().fetchStores(voucher);
    }

    public void showStores(List<Store> stores) {
        // Null and empty lists are treated alike, showing the amount text and overlay.
        if ((null == stores) || (stores.isEmpty())) {
            binding.amountText.setVisibility(View.VISIBLE);
            binding.overlayView.setVisibility(View.VISIBLE);
        } else {
            // Data only arrives while the view lifecycle is started, so the fragment lifecycle is
            // past CREATED here and enable() builds the sheet at once.
            new VoucherBottomSheet(getActivity(), getLifecycle(), binding, this,
                    stores,((ProductDetailsActivity)getActivity()).getCurrentLocation()).enable();
            binding.amountText.setVisibility(View.GONE);
            binding.overlayView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onStoreSelected(Store store) {
        mapNavigator.openMap(store.getLatitudeDouble(), store.getLongitudeDouble(), getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if ((null != getActivity()) && (!getActivity().isDestroyed())) {
            if (null != ((ProductDetailsActivity) getActivity()).getSupportActionBar()) {
                ((ProductDetailsActivity) getActivity()).getSupportActionBar()
                        .setTitle(R.string.voucher_details);
            }
        }

        viewModel.getStores().observe(getViewLifecycleOwner(), this::handleResource);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        ShellApplication myApp = (ShellApplication) getActivity().getApplication();
        mapNavigator = new DisplayUtils(myApp.getCacheManager());
        VoucherRepository repository = new VoucherRepository(new AppExecutors(), new SessionStore(myApp));
        VoucherViewModelFactory factory = new VoucherViewModelFactory(repository);
        // Scoped to the activity, so other fragments of the same activity get this same ViewModel
        // instance.
        viewModel = new ViewModelProvider(getActivity(), factory).get(VoucherViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVoucherDetailsBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Without a selectedVoucher argument nothing is loaded and voucher stays null.
        if ((null != getArguments()) && (null != getArguments().getSerializable("selectedVoucher"))) {
            voucher = (CatalogEntity) getArguments().getSerializable("selectedVoucher");
            viewModel.loadVoucher(voucher);
        }
        return binding.getRoot();
    }
}
