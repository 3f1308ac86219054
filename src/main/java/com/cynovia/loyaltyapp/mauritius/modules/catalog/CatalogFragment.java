/*
 * Shows a points catalog as three linked lists: catalog types in a horizontal row, their
 * sub-categories in a second row, and products in a two-column grid, with a cart badge in the
 * options menu. The selected type and category live in CatalogViewModel. Choosing either pushes a
 * new value there, and the view model's LiveData chains deliver categories and products back to
 * the response handlers. Those handlers build each RecyclerView adapter when the first data
 * arrives and update it after that. The member's profile supplies the points balance that gates
 * adding to the cart and decides whether the cart item is shown. The cart is an application-wide
 * list of Basket objects, so the badge is refreshed on resume, on menu preparation and after every
 * add.
 */
package com.cynovia.loyaltyapp.mauritius.modules.catalog;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.model.cart.Basket;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogCategoriesEntity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogCategoriesResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogEntity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogTypeResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogTypesEntity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.productdetails.ProductDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsLogger;
import unnamed.AppUtils;
import unnamed.CatalogAdapter;
import unnamed.CatalogTypeAdapter;
import unnamed.CatalogBinding;
import unnamed.CatalogRepository;
import unnamed.CatalogViewModelFactory;
import unnamed.CountDrawable;
import unnamed.CountryData;
import androidx.core.view.MenuItemCompat;
import unnamed.OnLoadMoreListener;
import unnamed.ProfileRepository;
import unnamed.SpacingItemDecoration;
import unnamed.SubCategoryAdapter;
import timber.log.Timber;

public class CatalogFragment extends BaseFragment
{

    /**
     * Time of the last accepted product tap, compared with AppUtils.getElapsedRealtime() so that
     * taps closer than 1000 ms are dropped.
     */
    private long lastClickTime = 0;
    private ShellApplication application;
    private CatalogViewModel viewModel;
    private CatalogBinding binding;
    /**
     * Type whose products are shown. It is first read from the fragment arguments in onCreate and
     * then replaced by onTypeSelected. The click handlers, onSubCategorySelected and showTypes
     * call methods on it, so it must be non-null by the time they run.
     */
    private CatalogTypesEntity selectedType;
    /**
     * Options menu captured in onCreateOptionsMenu and onPrepareOptionsMenu. Until then it is
     * null, and badge and visibility updates are skipped.
     */
    private Menu menu;
    /**
     * Member from the latest profile event. Until one arrives, add-to-cart taps are ignored.
     */
    private Member member;
    /**
     * Whether the cart menu item is visible. It stays false until a profile event says otherwise.
     */
    private boolean loyaltyUser = false;

    SubCategoryAdapter subCategoryAdapter;
    private CatalogTypeAdapter typeAdapter;
    private CatalogAdapter productAdapter;

    /**
     * Listeners created once per fragment and handed to the adapters when those are first built.
     */
    private final CatalogTypeAdapter.SelectionListener typeListener = this::onTypeSelected;
    private final SubCategoryAdapter.SubCategoryListener subCategoryListener = this::onSubCategorySelected;

    private final CatalogAdapter.CatalogClickListener productListener = new CatalogAdapter.CatalogClickListener()
    {
        @Override
        public void onProductClicked(CatalogEntity product)
        {
            // Ignore repeated taps within one second
            if (AppUtils.getElapsedRealtime() - lastClickTime < 1000)
            {
                return;
            }
            // The view is logged and the one-second window starts before the image check, so a tap
            // on a product without an image is still logged and still blocks the next tap.
            application.getCacheManager().logViewItem(product);
            lastClickTime = AppUtils.getElapsedRealtime();
            // Only products with an image open the details screen. The image, label and
            // description travel as intent extras.
            if (!TextUtils.isEmpty(product.getImage()))
            {
                Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
                intent.putExtra("extra_product", product.getImage());
                intent.putExtra("extra_product_name", product.getLabelCatalog());
                intent.putExtra("extra_product_description", product.getDescription());
                // A voucher (a product of catalog type 1) also shows where it can be used.
                if (selectedType.getIdTypeCatalogInt() == 1) {
                    intent.putExtra("selectedVoucher", product);
                }
                startActivity(intent);
            }
        }

        @Override
        public void onAddToCartClicked(CatalogEntity entity)
        {
            // Without a loaded member there is no balance to check against, so the tap does
            // nothing.
            if (member == null) {
                return;
            }
            ArrayList<Basket> cart = application.getCountryHolder().getCartBaskets();
            // Index of the basket that already holds this catalog id, or -1. It decides between
            // adding a new basket and raising an existing basket's quantity.
            int existIndex = viewModel.indexInCart(cart, entity.getIdCatalog());
            if (existIndex < 0) {
                // The check covers the whole cart plus one more unit. With baskets worth 300 in
                // total, a 150-point product and a 400-point balance, 450 > 400, so the
                // insufficient-balance message is shown and nothing is added.
                if (viewModel.getTotalWithCart(entity.getFinalValueDouble()) > member.getPointsDouble()) {
                    showMessage("", getString(R.string.insufficient_points_balance));
                } else {
                    // The Basket flag is true only for catalog type 1, the same type that receives
                    // the voucher extra on the details screen.
                    boolean isStOt = selectedType.getIdTypeCatalogInt() == 1 ? true : false;
                    application.getCountryHolder().getCartBaskets().add(new Basket(isStOt,entity));
                    AnalyticsLogger.getInstance(application).logAddToCart(entity);
                    showMessage("", getContext().getString(R.string.add_cart_success));
                }
            } else {
                if (viewModel.getTotalWithCart(entity.getFinalValueDouble()) > member.getPointsDouble()) {
                    showMessage("", getString(R.string.insufficient_points_balance));
                } else {
                    // An existing basket grows by one unit, and its final value grows by the
                    // unit's final value. For example, quantity 2 at 100 becomes quantity 3 at 150
                    // for a 50-point product.
                    Basket basketItem = cart.get(existIndex);
                    basketItem.setQuantity(basketItem.getQuantity() + 1);
                    basketItem.setFinalValue(basketItem.getFinalValue() + basketItem.getCatalogEntity().getFinalValueDouble());
                    AnalyticsLogger.getInstance(application).logAddToCart(entity);
                    showMessage("", getContext().getString(R.string.add_cart_success));
                }
            }
            // Runs on every path, including refused adds, so the badge always matches the cart
            // size.
            updateCartBadge();
        }

    };

    // Pseudo-category with id "0" that stands for all products of the selected type
    private CatalogCategoriesEntity createAllCategory()
    {
        return new CatalogCategoriesEntity(
                "All",
                "0",
                "",
                "",
                "",
                "0");
    }


    /**
     * Handles a tap on a type chip. It records the type, then resets the category to "0" so the
     * grid reloads with every product of that type.
     */
    private void onTypeSelected(CatalogTypesEntity selected)
    {

        if (selected == null)
        {
            return;
        }
        if (subCategoryAdapter != null) {
            // Reset before the early returns, so the sub-category row is unlocked even if the rest
            // of this method is skipped.
            subCategoryAdapter.resetClickLock();
        }
        if (viewModel == null)
        {
            return;
        }
        this.selectedType = selected;
        // Order matters here. The type must be set before category "0", because loading category
        // "0" reads the current type from the view model. Setting the type also switches the
        // categories request to this type.
        viewModel.selectType(selected);
        viewModel.selectCategory("0");

        if (subCategoryAdapter != null) {
            // Points the sub-category row back at position 0, the "All" entry that
            // handleCategoriesResponse inserts.
            subCategoryAdapter.setLayoutMode(0);
            subCategoryAdapter.setSelectedPosition(0);
            subCategoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles a sub-category tap. It empties the grid at once so the old products disappear before
     * the new request answers, then selects the category and rewrites the description.
     */
    private void onSubCategorySelected(CatalogCategoriesEntity selected)
    {
        if (productAdapter != null) {
            productAdapter.clearItems();
        }
        if (viewModel != null) {
            viewModel.selectCategory(selected.getIdCategoryCatalog());
            // Category "0" is the "All" entry, so the description names the type instead of a
            // category.
            if(!selected.getIdCategoryCatalog().equalsIgnoreCase("0")) {
                binding.description.setText(String.format(getString(R.string.product_category_description), selected.getLabelCategoryCatalog()));
            }
            else{
                binding.description.setText(String.format(getString(R.string.product_category_description), selectedType.getLabelType()));
            }
        }

    }

    /**
     * binding.setResource receives every state, including null and loading. Only a non-empty
     * success list reaches showTypes.
     */
    private void handleTypesResponse(Resource<CatalogTypeResponse> response)
    {
        binding.setResource(response);
        if (response != null)
        {
            if (response.status == Status.SUCCESS)
            {
                List<CatalogTypesEntity> types = response.data.getCatalogTypeList();
                if (types != null && !types.isEmpty())
                {
                    showTypes(types);
                }
            }
            else if (response.status == Status.ERROR)
            {
                // An error resource is expected to carry data, since its title and description
                // become the message.
                showMessage(response.data.getTitle(), response.data.getDescription());
            }
        }
    }

    private void handleCategoriesResponse(Resource<CatalogCategoriesResponse> response)
    {
        binding.setResource(response);
        if (response != null)
        {
            if (response.status == Status.SUCCESS)
            {
                List<CatalogCategoriesEntity> catalogCategoryList = response.data.getCatalogCategoriesList();
                if (catalogCategoryList != null && !catalogCategoryList.isEmpty())
                {
                    // The "All" entry goes to index 0 of the response's own list, which matches
                    // setSelectedPosition(0) in onTypeSelected. An empty or null list adds nothing
                    // and leaves the row as it was.
                    catalogCategoryList.add(0, createAllCategory());
                    showSubCategories(catalogCategoryList);
                }
            }
            else if (response.status == Status.ERROR)
            {
                showMessage(response.data.getTitle(), response.data.getDescription());
            }
        }
    }

    private void handleCatalogResponse(Resource<CatalogResponse> response)
    {
        binding.setResource(response);
        if (response != null)
        {
            if (response.status == Status.SUCCESS)
            {
                // Every success, even an empty list, replaces the grid content.
                showProducts(response.data.getCatalogList());
            }
            else if (response.status == Status.ERROR)
            {
                // A failed product load hides the description instead of showing a message.
                binding.description.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Observer of the selected type. A null type, for example when no type came in the arguments,
     * shows the generic all-products text.
     */
    private void updateDescription(CatalogTypesEntity selectedType)
    {
        if (selectedType != null)
        {
            binding.description.setText(String
                    .format(getString(R.string.product_category_description), AppUtils.normalizeName(selectedType.getLabelType())));

        }
        else
        {
            binding.description.setText(getString(R.string.product_category_description_all));
        }
    }

    /**
     * Builds a fragment for one type. The type travels as a Parcelable under "extra_category" and
     * is read back in onCreate.
     */
    public static CatalogFragment newInstance(CatalogTypesEntity selectedType)
    {
        Bundle args = new Bundle();
        args.putParcelable("extra_category", selectedType);
        CatalogFragment fragment = new CatalogFragment();
        fragment.setArguments(args);
        return fragment;
    }
    private void observeTypes()
    {
        // Each call starts a new types request through fetchTypes. The observer is tied to the
        // view lifecycle, so it stops when the view is destroyed.
        viewModel.fetchTypes().observe(getViewLifecycleOwner(), response -> handleTypesResponse(response));
    }

    private void observeCatalog()
    {
        viewModel.getCatalogLive().observe(getViewLifecycleOwner(), response -> handleCatalogResponse(response));
    }

    private void observeSelectedType()
    {
        // The type holder drives the description, so every selectType call rewrites it.
        viewModel.getLiveSelectedCategory().observe(getViewLifecycleOwner(), catalogTypesEntity -> updateDescription(catalogTypesEntity));
    }

    /**
     * Registers all observers after onCreateView has run, so the view lifecycle owner and the
     * binding both exist. The host activity must be a CatalogActivity.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() == null)
        {
            return;
        }

        ((CatalogActivity) getActivity()).setTitle(getString(R.string.action_catalog));
        observeProfile();
        observeTypes();
        observeCatalog();
        observeCategories();
        observeSelectedType();
    }

    /**
     * Shows the cart count on the cart menu item and sets a matching accessibility description.
     * Before the menu exists, or if it lacks the cart item, it does nothing.
     */
    private void updateCartBadge()
    {
        if (menu != null)
        {
            int numberOfItems = application.getCountryHolder().getCartBaskets().size();
            MenuItem ungItem = menu.findItem(R.id.action_notification_count);
            if (ungItem != null)
            {
                if (numberOfItems > 0)
                {
                    MenuItemCompat
                            .setContentDescription(ungItem, String.format(getString(R.string.item_in_cart), numberOfItems));
                } else {
                    MenuItemCompat.setContentDescription(ungItem, getString(R.string.emptyCartErrMsgCart));
                }
                // The icon must be a LayerDrawable with an ic_group_count layer. An existing
                // CountDrawable there is reused; otherwise a new one replaces the layer.
                LayerDrawable notificationCenterCountIcon = (LayerDrawable) ungItem.getIcon();
                Drawable cartGroupCountDrawable = notificationCenterCountIcon
                        .findDrawableByLayerId(R.id.ic_group_count);
                CountDrawable cartGroupCount;
                if (cartGroupCountDrawable instanceof CountDrawable)
                {
                    cartGroupCount = (CountDrawable) cartGroupCountDrawable;
                }
                else
                {
                    cartGroupCount = new CountDrawable(getActivity());
                }
                cartGroupCount.setCount(String.valueOf(numberOfItems));
                // mutate() keeps the layer change on this icon instance instead of the drawable
                // state it may share with other uses of the same resource.
                notificationCenterCountIcon.mutate();
                notificationCenterCountIcon
                        .setDrawableByLayerId(R.id.ic_group_count, cartGroupCount);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called.
        setHasOptionsMenu(true);
        application = ShellApplication.getInstance();

        Bundle bundle = getArguments();
        if (bundle != null)
        {
            selectedType = bundle.getParcelable("extra_category");
        }
        ShellApplication shellApplication = (ShellApplication) getActivity().getApplication();
        CatalogRepository catalogRepository = new CatalogRepository(shellApplication);
        ProfileRepository profileViewModel = new ProfileRepository(shellApplication);
        CatalogViewModelFactory catalogViewModelFactory = new CatalogViewModelFactory(
                catalogRepository, profileViewModel);
        // The view model is scoped to this fragment, so a new fragment instance, such as the one
        // onNetworkChange shows, gets a new view model and new requests.
        viewModel = new ViewModelProvider(this, catalogViewModelFactory)
                .get(CatalogViewModel.class);

        // Seeds both selection holders before any observer is attached: the argument type and
        // category "0". The first product load therefore covers the whole type.
        viewModel.selectType(selectedType);
        viewModel.selectCategory("0");
    }

    private void observeCategories() {
        viewModel.getCategoriesLive().observe(getViewLifecycleOwner(), response -> handleCategoriesResponse(response));
    }
    /**
     * getContentIfNotHandled returns null once the event has been consumed, so each profile result
     * is applied here at most once.
     */
    private void handleProfileEvent(Event<Resource<CountryData>> profileEvent)
    {
        Resource<CountryData> countryResponseResource = profileEvent
                .getContentIfNotHandled();

        Timber.d("Received Event " + profileEvent + "\n and myProfileResponseResource "
                + countryResponseResource);

        if (countryResponseResource == null)
        {
            return;
        }

        Timber.d("Resource status is %s", countryResponseResource.status);
        if (countryResponseResource.status == Status.SUCCESS)
        {
            CountryData countryData = countryResponseResource.data;
            if (countryData != null && countryData.getMember() != null)
            {
                member = countryData.getMember();
                loyaltyUser = member.isLoyaltyUser();
                // The profile may arrive before or after the menu exists. This branch handles the
                // menu-first case, and onCreateOptionsMenu handles the other.
                if (menu != null) {
                    menu.findItem(R.id.action_notification_count).setVisible(loyaltyUser);
                }
            }
        }
    }

    private void observeProfile()
    {
        viewModel.getProfileLive().observe(getViewLifecycleOwner(), profileEvent -> {
            handleProfileEvent(profileEvent);
        });
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        this.menu = menu;
        inflater.inflate(R.menu.catalog, menu);
        // The cart item stays hidden until a profile event marks the member as a loyalty user.
        if (!loyaltyUser) {
            menu.findItem(R.id.action_notification_count).setVisible(false);
        } else {
            updateCartBadge();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The binding gets the view model and the view lifecycle owner so its layout expressions
        // can observe LiveData.
        binding = CatalogBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onNetworkChange(boolean isNetworkAvailable)
    {
        if (getActivity() != null)
        {
            // When the network returns, the activity is asked to show a new instance for the
            // current type. That instance sets up its view model and observers from scratch.
            if (isNetworkAvailable)
            {
                ((CatalogActivity) getActivity()).showFragment(newInstance(selectedType));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // The cart item opens the cart, and the call still falls through to the superclass.
        if (id == R.id.action_notification_count)
        {
            ((CatalogActivity) getActivity()).openCart();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        this.menu = menu;
        // Refreshes the badge each time the menu is prepared.
        updateCartBadge();
    }


    @Override
    public void onResume()
    {
        super.onResume();
        // The cart is an application-wide list, so another screen may have changed it while this
        // one was paused.
        updateCartBadge();
    }
    /**
     * The first data builds the two-column grid with its spacing and load-more listener. Later
     * results only replace the adapter's items.
     */
    private void showProducts(List<CatalogEntity> products)
    {
        RecyclerView productList = binding.productList;
        if (productList.getAdapter() == null && getActivity() != null)
        {
            productAdapter = new CatalogAdapter(products, productListener, getContext());
            productAdapter.setLayoutMode(1);
            productList.setHasFixedSize(true);
            productList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            productList.addItemDecoration(new SpacingItemDecoration(
                    getResources().getDimensionPixelSize(R.dimen.widgets_padding_small)));
            productList.setAdapter(productAdapter);
            productList.addOnScrollListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Scrolling near the end asks the view model for the next page. The view model
                    // ignores the call unless its more-pages flag is set.
                    viewModel.loadNextPage();
                }
            });
        }
        else
        {
            productAdapter.replaceItems(products);
        }
    }

    /**
     * The first list builds the horizontal type row with the current type preselected, and later
     * lists update the same adapter. In both cases the row scrolls to the current type, or to
     * position 0 when that type is not in the list.
     */
    private void showTypes(List<CatalogTypesEntity> catalogCategoryList)
    {
        RecyclerView typeList = binding.typeList;
        if (typeList.getAdapter() == null && getActivity() != null)
        {
            typeAdapter = new CatalogTypeAdapter(catalogCategoryList, typeListener, getActivity());
            typeAdapter.setSelectionEnabled(true);
            typeAdapter.setSelectedTypeId(selectedType.getIdTypeCatalogInt());
            typeList.setNestedScrollingEnabled(false);
            typeList.setHasFixedSize(true);
            typeList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            typeList.setAdapter(typeAdapter);
        }
        else
        {
            typeAdapter.updateItems(catalogCategoryList);
        }
        typeList.scrollToPosition(viewModel.indexOfType(catalogCategoryList, selectedType));
    }
    /**
     * Same pattern for the sub-category row. It starts in layout mode 0, the mode that
     * onTypeSelected restores.
     */
    private void showSubCategories(List<CatalogCategoriesEntity> subCategoriesList)
    {
        RecyclerView subCategoryList = binding.subCategoryList;

        if (subCategoryList.getAdapter() == null && getActivity() != null)
        {
            subCategoryAdapter = new SubCategoryAdapter(subCategoriesList, subCategoryListener, getActivity());
            subCategoryAdapter.setLayoutMode(0);
            subCategoryList.setNestedScrollingEnabled(false);
            subCategoryList.setHasFixedSize(true);
            subCategoryList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            subCategoryList.setAdapter(subCategoryAdapter);
        }
        else
        {
            subCategoryAdapter.updateItems(subCategoriesList);
        }

    }

}
