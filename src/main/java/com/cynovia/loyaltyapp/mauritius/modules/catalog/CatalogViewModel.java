/*
 * Holds the catalog screen's selection state and turns it into network-backed LiveData. Two
 * selection holders, one for the type and one for the category code, feed
 * Transformations.switchMap chains. A new type yields its categories, and a new category code
 * yields products, with code "0" meaning every product of the current type. Each repository
 * LiveData is wrapped in a MediatorLiveData that forwards values with postValue. Cart helpers read
 * the application-wide basket list to total its value and to find a product in it.
 */
package com.cynovia.loyaltyapp.mauritius.modules.catalog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.cart.Basket;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogCategoriesResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogTypeResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogTypesEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import unnamed.CatalogRepository;
import unnamed.CountryData;
import androidx.lifecycle.Transformations;
import unnamed.AbsentLiveData;
import unnamed.ProfileRepository;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MediatorLiveData;

public class CatalogViewModel extends ViewModel
{
    private final CatalogRepository catalogRepository;
    private final MutableLiveData<String> selectedCategoryLive;
    private final LiveData<Resource<CatalogCategoriesResponse>> categoriesLive;
    private final LiveData<Resource<CatalogResponse>> catalogLive;
    private final MutableLiveData<CatalogTypesEntity> selectedTypeLive;
    private final ProfileRepository profileViewModel;
    /**
     * Paging parameters used by loadNextPage. The page starts at "1" and the size is "10".
     */
    private final HashMap<String, String> queryParams;
    /**
     * Gate for loadNextPage. It starts false, and loadNextPage clears it before each request.
     */
    private boolean hasMorePages = false;
    private int pageNumber = 1;

    public CatalogViewModel(CatalogRepository catalogRepository,
            ProfileRepository profileViewModel)
    {
        this.catalogRepository = catalogRepository;
        this.profileViewModel = profileViewModel;
        // Runs before queryParams is assigned. It passes null params, so it does not depend on
        // that map.
        initCart();
        queryParams = new HashMap<>();
        selectedTypeLive = new MutableLiveData<>();
        selectedCategoryLive = new MutableLiveData<>();
        queryParams.put("page", String.valueOf(pageNumber));
        queryParams.put("size","10");
        // A separate default map handed to the repository, distinct from the paging map.
        HashMap<String,String> map = new HashMap<>();
        map.put("page","9999");
        catalogRepository.setDefaultParams(map);

        // switchMap runs only while its result is observed, and it drops the previous request's
        // LiveData on each new value. The mapping functions call methods on the raw holder value,
        // so neither the type nor the category code may be null when observed.
        categoriesLive = Transformations.switchMap(selectedTypeLive,
                typeEntity -> fetchCategoriesForType(typeEntity));
        catalogLive = Transformations
                .switchMap(selectedCategoryLive, categoryEntity -> fetchCatalogForCategory(categoryEntity));
    }

    void initCart() {
        catalogRepository.fetchCatalog(null, CatalogResponse.FROM_CATALOG_PAGE);
    }

    /**
     * Example: with pageNumber 1 and hasMorePages true, the page parameter becomes "2" and one
     * request is made. The flag is cleared first, so further calls do nothing while it stays
     * false.
     */
    void loadNextPage() {
        if (hasMorePages) {
            hasMorePages = false;
            pageNumber += 1;
            queryParams.put("page", String.valueOf(pageNumber));
            catalogRepository.fetchCatalog(queryParams,2);
        }
    }
    public LiveData<Resource<CatalogResponse>> getCatalogLive()
    {
        return catalogLive;
    }

    public LiveData<Resource<CatalogCategoriesResponse>> getCategoriesLive()
    {
        return categoriesLive;
    }

    public LiveData<Event<Resource<CountryData>>> getProfileLive()
    {
        return profileViewModel.observeProfile();
    }
    /**
     * A type with an empty id yields AbsentLiveData.create() instead of a request. The type must be
     * non-null.
     */
    private LiveData fetchCategoriesForType(CatalogTypesEntity selectedType) {
        if (selectedType.getIdTypeCatalog().isEmpty()) {
            return AbsentLiveData.create();
        } else {
            return fetchCategories(selectedType.getIdTypeCatalog());
        }
    }
    /**
     * Position of the type with the same id as {@code category} in the list, or 0 when none matches.
     */
    int indexOfType(List<CatalogTypesEntity> catalogCategoryList, CatalogTypesEntity category)
    {
        for (int i = 0, n = catalogCategoryList.size(); i < n; i++)
        {
            CatalogTypesEntity currentCategory = catalogCategoryList.get(i);
            if (Objects.equals(category.getIdTypeCatalog(), currentCategory.getIdTypeCatalog()))
            {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the type holder that selectType writes, so observers see every selected type, null
     * included.
     */
    public MutableLiveData<CatalogTypesEntity> getLiveSelectedCategory()
    {
        return selectedTypeLive;
    }
    private LiveData<Resource<CatalogCategoriesResponse>> fetchCategories(String selectedType) {
        MediatorLiveData<Resource<CatalogCategoriesResponse>> liveData = new MediatorLiveData<>();
        // postValue hands each repository value to the main thread, so observers receive it
        // asynchronously rather than within the source's own update.
        liveData.addSource(catalogRepository.getCategories(selectedType), liveData::postValue);
        return liveData;
    }
    /**
     * An empty category id yields AbsentLiveData.create() instead of a request.
     */
    private LiveData fetchCatalogForCategory(String selectedCategory) {
        if (selectedCategory.isEmpty()) {
            return AbsentLiveData.create();
        } else {
            return fetchCatalogForType(selectedCategory);
        }
    }

    // Category "0" loads every product of the selected type
    private LiveData<Resource<CatalogResponse>> fetchCatalogForType(String selectedCategory)
    {
        MediatorLiveData<Resource<CatalogResponse>> liveData = new MediatorLiveData<>();
        // Category "0" reads the current type from selectedTypeLive, so selectType must already
        // have set a non-null type.
        LiveData<Resource<CatalogResponse>> localLiveData =
                selectedCategory.equalsIgnoreCase("0") ?
                catalogRepository.getCatalogByType(selectedTypeLive.getValue().getIdTypeCatalog())
                : catalogRepository.getCatalogByCategory(selectedCategory);

        liveData.addSource(localLiveData, liveData::postValue);
        return liveData;
    }

    /**
     * Each call creates a new mediator and a new repository request; nothing is cached here.
     */
    LiveData<Resource<CatalogTypeResponse>> fetchTypes()
    {
        MediatorLiveData<Resource<CatalogTypeResponse>> typesLive = new MediatorLiveData<>();
        typesLive.addSource(catalogRepository.getCatalogTypes(), typesLive::postValue);
        return typesLive;
    }

    /**
     * Sums finalValue over every basket in the application cart and adds extraValue. For example,
     * baskets at 120 and 80 with extraValue 50 give 250.
     */
    public double getTotalWithCart(double extraValue){
        double total = 0;
        List<Basket> cart = ShellApplication.getInstance().getCountryHolder().getCartBaskets();
        for (int i = 0; i < cart.size(); i++) {
            total=total+cart.get(i).getFinalValue();
        }
        return total + extraValue;
    }

    /**
     * Compares catalog ids ignoring case and returns the first match, or -1. Every basket must
     * have a non-null catalog id.
     */
    public int indexInCart(ArrayList<Basket> cart,String catalogId){
        for (int i = 0; i < cart.size(); i++) {
            if(cart.get(i).getCatalogId().equalsIgnoreCase(catalogId)){
                return i;
            }
        }
        return -1;
    }

    /**
     * setValue must run on the main thread. Selecting an equal type again still notifies, so the
     * categories chain issues a fresh request.
     */
    public void selectType(CatalogTypesEntity type)
    {
        selectedTypeLive.setValue(type);
    }

    /**
     * Same rules as selectType. Code "0" selects every product of the current type, and an empty
     * code yields AbsentLiveData.
     */
    public void selectCategory(String catCode)
    {
        selectedCategoryLive.setValue(catCode);
    }


}
