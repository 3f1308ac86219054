/*
 * Declares the Room database over the listed entity classes, with Converters registered for the
 * list columns. It hands out one process-wide instance through double-checked locking. Callers
 * reach the tables through getUserDao on that instance; LoyaltyDao is the only DAO declared here.
 * Destructive migration is enabled, so when the stored schema version differs from the declared
 * one, the tables are dropped and recreated and cached rows are lost rather than migrated.
 */
package com.cynovia.loyaltyapp.mauritius.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.cynovia.loyaltyapp.mauritius.model.Product;
import com.cynovia.loyaltyapp.mauritius.model.ProductCategory;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogCategoriesEntity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogEntity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogTypesEntity;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers.Result;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.earnedhistory.Earn;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.CityName;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.SearchPlace;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.membertypes.MemberTypesItem;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory.CatalogSupplierOrder;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory.Order;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory.Pagination;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.professions.Profession;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi.CivilityItem;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi.VehiculeBrandsItem;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.store.Store;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.OfferGF;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.OfferShownRegistry;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.StationGF;
import com.cynovia.loyaltyapp.mauritius.modules.staticdata.FuelItem;
import com.cynovia.loyaltyapp.mauritius.modules.staticdata.ServicesEntity;

import unnamed.LoyaltyDao;

/**
 * The app's Room database (file "shell_db"). ShellDatabase_Impl holds the schema; the entity list
 * here must name the same tables in the same order.
 */
@Database(entities = {CityName.class, SearchPlace.class, Result.class, Product.class, ProductCategory.class,
        Pagination.class, Order.class, CatalogSupplierOrder.class, Earn.class, MemberTypesItem.class,
        Profession.class, Member.class, StationGF.class, OfferGF.class, OfferShownRegistry.class,
        CatalogCategoriesEntity.class, CatalogEntity.class, CatalogTypesEntity.class, CivilityItem.class,
        VehiculeBrandsItem.class, FuelItem.class, Store.class, ServicesEntity.class},
        version = 47, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class ShellDatabase extends RoomDatabase {

    // The SQLite file name in the app's database directory; changing it opens a new empty database
    // and leaves the old file in place.
    private static final String DATABASE_NAME = "shell_db";

    // Volatile, so a thread that sees a non-null reference outside the lock also sees the fully
    // built database.
    private static volatile ShellDatabase instance;

    // The outer check skips locking once the database exists; the inner check, inside the lock,
    // stops two threads that both saw null from building two databases.
    public static ShellDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (ShellDatabase.class) {
                if (instance == null) {
                    // Using the application context keeps the process-wide instance from holding
                    // on to a caller's Activity. With no Migration objects added, a version change
                    // makes Room drop and recreate every table.
                    instance = Room.databaseBuilder(context.getApplicationContext(), ShellDatabase.class, DATABASE_NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    // Room generates the implementation; the returned DAO works on this same database instance.
    public abstract LoyaltyDao getUserDao();
}
