package unnamed;

import androidx.lifecycle.LiveData;

import com.cynovia.loyaltyapp.mauritius.model.Product;
import com.cynovia.loyaltyapp.mauritius.model.ProductCategory;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogCategoriesEntity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogEntity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogTypesEntity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers.Result;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.CityName;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.SearchPlace;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.membertypes.MemberTypesItem;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory.CatalogSupplierOrder;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory.Order;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.professions.Profession;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi.CivilityItem;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi.VehiculeBrandsItem;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.store.Store;
import com.cynovia.loyaltyapp.mauritius.modules.staticdata.FuelItem;
import com.cynovia.loyaltyapp.mauritius.modules.staticdata.ServicesEntity;

import java.util.List;

/**
 * Abstract data-access contract for the app's local store. Reference lists such as cities,
 * civilities, fuel items, member types, catalogs, stores, professions, services and vehicle brands
 * each come with an insert and a clear method, so callers can replace a whole list by clearing
 * before inserting.
 */
public abstract class LoyaltyDao
{
    public abstract List< CityName > getCities();

    public abstract void insertCities( List< CityName > list );

    public abstract void clearCities();

    public abstract List< CivilityItem > getCivilities();

    public abstract void insertCivilities( List< CivilityItem > list );

    public abstract void clearCivilities();

    public abstract List< FuelItem > getFuelItems();

    public abstract void insertFuelItems( List< FuelItem > list );

    public abstract void clearFuelItems();

    /**
     * Returns LiveData, so observers get the member as it changes, while getMember returns a
     * single read.
     */
    public abstract LiveData< Member > observeMember();

    public abstract Member getMember();

    /**
     * Returns a long for the inserted member, unlike the list inserts, which return nothing.
     */
    public abstract long insertMember( Member member );

    public abstract List< MemberTypesItem > getMemberTypes();

    public abstract MemberTypesItem getMemberType( String typeCode );

    public abstract void insertMemberTypes( List< MemberTypesItem > list );

    public abstract void clearMemberTypes();

    /**
     * Despite the name, this looks up an OfferShownRecord by the pair of order id and product id.
     */
    public abstract OfferShownRecord findOrderDetail( String orderId, String productId );

    public abstract long insertOfferShownRecord( OfferShownRecord item );

    public abstract void insertOrders( List< Order > list );

    public abstract void clearOrders();

    public abstract List< CatalogEntity > getCatalogEntities();

    public abstract List< CatalogEntity > getCatalogEntitiesByCategory( String categoryId );

    public abstract List< CatalogEntity > getCatalogEntitiesByType( String typeId );

    public abstract void insertCatalogEntities( List< CatalogEntity > list );

    public abstract void clearCatalogEntities();


    public abstract List< CatalogTypesEntity > getCatalogTypes();

    public abstract CatalogTypesEntity getCatalogType( String code );

    public abstract void insertCatalogTypes( List< CatalogTypesEntity > list );

    public abstract void clearCatalogTypes();


    public abstract List< CatalogCategoriesEntity > getCatalogCategories( String typeCode );

    public abstract CatalogCategoriesEntity getCatalogCategory( String id );

    public abstract void insertCatalogCategories( List< CatalogCategoriesEntity > list );

    public abstract void clearCatalogCategories();

    public abstract List< Store > getStores();

    public abstract void insertStores( List< Store > list );

    public abstract void clearStores();


    /**
     * Takes a list of strings and returns a list of strings, filtered by whatever the implementing
     * query applies.
     */
    public abstract List< String > filterStrings( List< String > values );

    public abstract LiveData< List< SearchPlace > > observeSearchPlaces();

    public abstract void updateSetting( String key, String value );

    public abstract void insertProduct( Product product );

    /**
     * The limit caps the number of products returned; it is passed straight to the implementation.
     */
    public abstract List< Product > getProductsByFilter( String productId, String productName, int limit );

    public abstract List< Product > getProductsByCategory( String type, int limit );

    public abstract void insertProductCategory( ProductCategory productCategory );

    public abstract List< ProductCategory > getProductCategories();

    public abstract long insertSearchPlace( SearchPlace searchPlace );

    /**
     * Order details here are GeofenceMessage rows, and getOrderDetails reads them back by order
     * id.
     */
    public abstract void insertOrderDetails( List< GeofenceMessage > list );

    public abstract List< GeofenceMessage > getOrderDetails( String orderId );

    public abstract void insertResults( List< Result > list );

    /**
     * Emits the number of stored Result rows as LiveData, alongside the paging factory below over
     * the same type.
     */
    public abstract LiveData< Integer > observeResultCount();

    /**
     * Paging source keyed by Integer positions over Result rows, for incremental loading instead
     * of one full list.
     */
    public abstract DataSourceFactory.PagingFactory< Integer, Result > getResultsFactory();

    public abstract GeofenceStation getGeofenceStation( String id );

    public abstract List< Profession > getProfessions();

    public abstract void insertProfessions( List< Profession > list );

    public abstract void clearProfessions();

    public abstract long insertGeofenceStation( GeofenceStation geofenceStation );

    public abstract int countAllCatalogs();

    /**
     * Looks a store up by both id and name.
     */
    public abstract Store getStore( String id, String name );

    public abstract void insertServices( List< ServicesEntity > list );

    public abstract List< ServicesEntity > getServices();

    public abstract void clearServices();

    /**
     * Counts products whose parent code matches; zero means none are stored.
     */
    public abstract int countProducts( String parentCode );

    public abstract VehiculeBrandsItem getVehicleBrand( String code );

    public abstract void insertVehicleBrands( List< VehiculeBrandsItem > list );

    public abstract List< VehiculeBrandsItem > getVehicleBrands();

    public abstract void clearVehicleBrands();

    public abstract FuelItem getFuelItem( String id );

    public abstract LiveData< Integer > observeCartCount();

    public abstract void insertSupplierOrders( List< CatalogSupplierOrder > rows );
}
