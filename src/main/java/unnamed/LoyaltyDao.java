/*
 * Room data-access class over the app's local cache. It covers reference lists (cities,
 * civilities, fuel, member types, professions, vehicle brands, services, stores), catalog types,
 * categories and entries, and the member profile. It also covers products and product categories,
 * search history, offers, orders, and geofence stations and offers. Many tables follow a get,
 * insert-with-replace and delete-all pattern, so a full refresh is a clear followed by an insert.
 * LiveData and paging methods let screens follow table changes. The plain List, row and count
 * methods run synchronously, and Room rejects them on the main thread unless the database allows
 * it. refresh is the one concrete method.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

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
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.OfferGF;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.OfferShownRegistry;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.StationGF;
import com.cynovia.loyaltyapp.mauritius.modules.staticdata.ServicesEntity;

import java.util.List;

@Dao
public abstract class LoyaltyDao
{
    /**
     * Returns an empty list, not null, when the table has no rows.
     */
    @Query("SELECT * FROM cities")
    public abstract List< CityName > getCities();

    /**
     * REPLACE deletes any row with the same primary key before inserting, so re-sending a city
     * updates it instead of failing. Cities missing from the new list stay unless clearCities runs
     * first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertCities( List< CityName > list );

    @Query("DELETE FROM cities")
    public abstract void clearCities();

    @Query("SELECT * FROM civility_item")
    public abstract List< CivilityItem > getCivilities();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertCivilities( List< CivilityItem > list );

    @Query("DELETE FROM civility_item")
    public abstract void clearCivilities();

    @Query("SELECT * FROM fuel_item")
    public abstract List< FuelItem > getFuelItems();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertFuelItems( List< FuelItem > list );

    @Query("DELETE FROM fuel_item")
    public abstract void clearFuelItems();

    /**
     * LIMIT 1 without ORDER BY gives no defined choice if several profile rows exist. The LiveData
     * emits again whenever member_profile changes and holds null while the table is empty.
     */
    @Query("SELECT * FROM member_profile LIMIT 1")
    public abstract LiveData< Member > observeMember();

    /**
     * Synchronous form of observeMember; returns null when no profile is stored.
     */
    @Query("SELECT * FROM member_profile LIMIT 1")
    public abstract Member getMember();

    /**
     * Returns the rowid of the written row; an existing profile with the same key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertMember( Member member );

    @Query("SELECT * FROM member_types")
    public abstract List< MemberTypesItem > getMemberTypes();

    /**
     * Returns null when no member type has that id.
     */
    @Query("SELECT * FROM member_types WHERE idMemberType = :typeCode")
    public abstract MemberTypesItem getMemberType( String typeCode );

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertMemberTypes( List< MemberTypesItem > list );

    @Query("DELETE FROM member_types")
    public abstract void clearMemberTypes();

    /**
     * Despite the name, this looks up an OfferShownRegistry by the pair of order id and product id.
     */
    @Query("SELECT * FROM offers_shown_registry WHERE stationId = :orderId AND offerName = :productId")
    public abstract OfferShownRegistry findOrderDetail( String orderId, String productId );

    /**
     * Replacing on conflict lets the same station and offer pair be recorded again; returns the
     * rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertOfferShownRecord( OfferShownRegistry item );

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertOrders( List< Order > list );

    @Query("DELETE FROM orders")
    public abstract void clearOrders();

    // The signed-in user's own rows, cleared on logout (AppUtils.logout).
    @Query("DELETE FROM member_profile")
    public abstract void clearMembers();

    @Query("DELETE FROM earn")
    public abstract void clearEarnHistory();

    @Query("DELETE FROM offers")
    public abstract void clearOffers();

    @Query("DELETE FROM geofence_stations")
    public abstract void clearGeofenceStations();

    @Query("DELETE FROM offers_shown_registry")
    public abstract void clearOfferShownRegistry();

    @Query("SELECT * FROM catalog_entity")
    public abstract List< CatalogEntity > getCatalogEntities();

    @Query("SELECT * FROM catalog_entity WHERE idCategoryCatalog = :categoryId")
    public abstract List< CatalogEntity > getCatalogEntitiesByCategory( String categoryId );

    /**
     * Goes through the category table: returns every catalog entry whose category belongs to the
     * given type. Entries whose category row is not stored are left out by the inner join.
     */
    @Query("SELECT catalog_entity.* FROM catalog_entity INNER JOIN catalog_categories_entity ON catalog_entity.idCategoryCatalog = catalog_categories_entity.idCategoryCatalog WHERE catalog_categories_entity.idTypeCatalog = :typeId")
    public abstract List< CatalogEntity > getCatalogEntitiesByType( String typeId );

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertCatalogEntities( List< CatalogEntity > list );

    @Query("DELETE FROM catalog_entity")
    public abstract void clearCatalogEntities();


    @Query("SELECT * FROM catalog_types_entity")
    public abstract List< CatalogTypesEntity > getCatalogTypes();

    /**
     * Returns null when no catalog type has that code.
     */
    @Query("SELECT * FROM catalog_types_entity WHERE idTypeCatalog = :code")
    public abstract CatalogTypesEntity getCatalogType( String code );

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertCatalogTypes( List< CatalogTypesEntity > list );

    @Query("DELETE FROM catalog_types_entity")
    public abstract void clearCatalogTypes();


    /**
     * Categories of one catalog type; an empty list when the type has none.
     */
    @Query("SELECT * FROM catalog_categories_entity WHERE idTypeCatalog = :typeCode")
    public abstract List< CatalogCategoriesEntity > getCatalogCategories( String typeCode );

    /**
     * Returns null when no category has that id.
     */
    @Query("SELECT * FROM catalog_categories_entity WHERE idCategoryCatalog = :id")
    public abstract CatalogCategoriesEntity getCatalogCategory( String id );

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertCatalogCategories( List< CatalogCategoriesEntity > list );

    @Query("DELETE FROM catalog_categories_entity")
    public abstract void clearCatalogCategories();

    @Query("SELECT * FROM store")
    public abstract List< Store > getStores();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertStores( List< Store > list );

    @Query("DELETE FROM store")
    public abstract void clearStores();


    /**
     * Returns those of the given strings already saved as a search query; input values absent from
     * the result are not yet saved. The backticks keep the column name from being read as an SQL
     * keyword.
     */
    @Query("SELECT `query` FROM search_place WHERE `query` IN (:values)")
    public abstract List< String > filterStrings( List< String > values );

    /**
     * Newest first by createdAt; emits again after each insertSearchPlace.
     */
    @Query("SELECT * FROM search_place ORDER BY createdAt DESC")
    public abstract LiveData< List< SearchPlace > > observeSearchPlaces();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertProduct( Product product );

    /**
     * A row matches on an exact id or on the LIKE pattern, which is used as given, so the caller
     * adds % wildcards for partial names. For example, productName "%oil%" with limit 10 returns
     * at most ten rows. SQLite's LIKE ignores ASCII case.
     */
    @Query("SELECT * FROM products WHERE id = :productId OR name LIKE :productName LIMIT :limit")
    public abstract List< Product > getProductsByFilter( String productId, String productName, int limit );

    /**
     * Matches the type column exactly, capped at limit rows.
     */
    @Query("SELECT * FROM products WHERE type = :type LIMIT :limit")
    public abstract List< Product > getProductsByCategory( String type, int limit );

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertProductCategory( ProductCategory productCategory );

    @Query("SELECT * FROM categories")
    public abstract List< ProductCategory > getProductCategories();

    /**
     * Returns the rowid of the written search; a search with the same key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertSearchPlace( SearchPlace searchPlace );

    /**
     * Order details here are OfferGF rows, and getOrderDetails reads them back by order
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertOrderDetails( List< OfferGF > list );

    @Query("SELECT * FROM geofence_offers WHERE station_id = :orderId")
    public abstract List< OfferGF > getOrderDetails( String orderId );

    /**
     * These rows fill the offers table that observeResultCount and getResultsFactory read.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertResults( List< Result > list );

    /**
     * Counts every offers row; the LiveData updates after insertResults or clearOffers changes the
     * table.
     */
    @Query("SELECT COUNT(*) FROM offers")
    public abstract LiveData< Integer > observeResultCount();

    /**
     * Paging source over offers sorted by tileNumber, so pages keep tile order; the Integer key is
     * a row position.
     */
    @Query("SELECT * FROM offers ORDER BY tileNumber")
    public abstract DataSource.Factory< Integer, Result > getResultsFactory();

    /**
     * Returns null when no station has that id.
     */
    @Query("SELECT * FROM geofence_stations WHERE id = :id")
    public abstract StationGF getGeofenceStation( String id );

    /**
     * Records when the device entered the station's region.
     */
    @Query("UPDATE geofence_stations SET entryTime = :entryTime WHERE id = :stationId")
    public abstract void insertEntry( String stationId, String entryTime );

    @Query("SELECT * FROM professions")
    public abstract List< Profession > getProfessions();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertProfessions( List< Profession > list );

    @Query("DELETE FROM professions")
    public abstract void clearProfessions();

    /**
     * Replaces any station with the same key as a whole row, so an entryTime set earlier by
     * insertEntry is lost unless the new object carries it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertGeofenceStation( StationGF geofenceStation );

    /**
     * Synchronous count of all catalog entries; 0 when the table is empty.
     */
    @Query("SELECT COUNT(*) FROM catalog_entity")
    public abstract int countAllCatalogs();

    /**
     * Both the store id and the store name must match; returns null otherwise.
     */
    @Query("SELECT * FROM store WHERE store = :id AND storename = :name")
    public abstract Store getStore( String id, String name );

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertServices( List< ServicesEntity > list );

    @Query("SELECT * FROM services_types")
    public abstract List< ServicesEntity > getServices();

    @Query("DELETE FROM services_types")
    public abstract void clearServices();

    /**
     * Counts products whose categoryId equals parentCode; 0 when none match.
     */
    @Query("SELECT COUNT(*) FROM products WHERE categoryId = :parentCode")
    public abstract int countProducts( String parentCode );

    /**
     * Returns null when no brand has that code.
     */
    @Query("SELECT * FROM vehicule_brands_item WHERE idVehiculeBrands = :code")
    public abstract VehiculeBrandsItem getVehicleBrand( String code );

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertVehicleBrands( List< VehiculeBrandsItem > list );

    @Query("SELECT * FROM vehicule_brands_item")
    public abstract List< VehiculeBrandsItem > getVehicleBrands();

    @Query("DELETE FROM vehicule_brands_item")
    public abstract void clearVehicleBrands();

    /**
     * Returns null when no fuel item has that code.
     */
    @Query("SELECT * FROM fuel_item WHERE code = :id")
    public abstract FuelItem getFuelItem( String id );

    /**
     * Counts the rows that insertSupplierOrders writes; the LiveData re-emits whenever that table
     * changes.
     */
    @Query("SELECT COUNT(*) FROM CatalogSupplierOrder")
    public abstract LiveData< Integer > observeCartCount();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertSupplierOrders( List< CatalogSupplierOrder > rows );

    // Geofence offers whose expiry date has passed are dropped, so no notification shows them.
    @Query("DELETE FROM geofence_offers WHERE expiry_date IS NOT NULL AND expiry_date < :now")
    public abstract void deleteExpiredGeofenceOffers( long now );

    /**
     * Passes the current time in epoch milliseconds, so expiry_date must be stored in the same
     * unit. With now at 5000, a row expiring at 4999 is deleted, while one at 5000 or one with a
     * null expiry stays.
     */
    public void refresh() {
        deleteExpiredGeofenceOffers( System.currentTimeMillis() );
    }
}
