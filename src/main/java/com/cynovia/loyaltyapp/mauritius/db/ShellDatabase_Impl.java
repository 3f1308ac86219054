/*
 * Builds and manages the on-device SQLite schema for a Room database with 23 tables. The tables
 * hold offers, a points catalog and its categories, orders and points history, one member profile,
 * geofenced stations with their offers, and several lookup lists. createOpenHelper wraps a
 * RoomOpenHelper delegate into the platform SupportSQLiteOpenHelper; that delegate holds the DDL,
 * the destructive drop, the per-table schema check and the open hook that turns on foreign keys
 * and starts change tracking. The same 23 table names appear in the invalidation tracker,
 * createAllTables, dropAllTables, onValidateSchema and clearAllTables, so any table change has to
 * be made in all five places together with the identity hash. getUserDao lazily builds one DAO
 * that is shared by all callers of this database instance.
 */
package com.cynovia.loyaltyapp.mauritius.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.util.DBUtil;
import unnamed.LoyaltyDao;
import unnamed.LoyaltyDao_Impl;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;

/**
 * Implements the abstract ShellDatabase hooks with a schema fixed in the SQL strings below;
 * callers reach the data only through the DAO returned by getUserDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShellDatabase_Impl extends ShellDatabase {
  // Holds the single DAO instance once it has been built. It is volatile so that the unlocked read
  // in getUserDao sees either null or a fully constructed object, never a partly built one.
  private volatile LoyaltyDao shellDao;

  // Room calls this once to build the tracker that tells observers when rows in the named tables
  // change. Only tables named here can be observed.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text tables exist, so the map from shadow tables to the tables they back stays
    // empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are declared, so no view needs to be mapped to the tables it reads.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These 23 names match the tables created in createAllTables one for one. A table created
    // there but left out of this list could not be observed through the tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cities","search_place","offers","products","categories","orders_history_pagination","orders","CatalogSupplierOrder","earn","member_types","professions","member_profile","geofence_stations","geofence_offers","offers_shown_registry","catalog_categories_entity","catalog_entity","catalog_types_entity","civility_item","vehicule_brands_item","fuel_item","store","services_types");
  }

  // Wires the schema into the SQLite layer. The anonymous delegate holds every schema hook.
  // RoomOpenHelper decides which hook runs from the stored version and the identity hash. The
  // factory from the Room configuration then turns the result into the helper this method returns.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 47 passed to the delegate is the schema version. The two hash strings that close this
    // constructor call are compared with the hash stored on disk to decide whether the file
    // matches this schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(47) {

      // Runs on a database file that has no tables yet. Each statement uses IF NOT EXISTS, so
      // running it against a file that already has a table skips that table instead of failing or
      // wiping its rows.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The id uses AUTOINCREMENT, so SQLite hands out ever-increasing ids and never reuses the
        // id of a deleted row. The city column accepts NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `city` TEXT)");
        // Keyed by the query text, so a second row with the same query conflicts with the first
        // instead of being added. Coordinates and the creation time are all NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_place` (`query` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`query`))");
        // 26 columns keyed by the text offerId. Apart from the key, only tileNumber and
        // offerGroupId reject NULL; the INTEGER showValidUntil may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `offers` (`offerId` TEXT NOT NULL, `title` TEXT, `seoTitle` TEXT, `summary` TEXT, `description` TEXT, `locale` TEXT, `validUntil` TEXT, `tileNumber` INTEGER NOT NULL, `offerGroupId` INTEGER NOT NULL, `offerGroupCode` TEXT, `code` TEXT, `points` TEXT, `ean13` TEXT, `terms` TEXT, `img` TEXT, `url` TEXT, `type` TEXT, `validFrom` TEXT, `channel` TEXT, `showValidUntil` INTEGER, `validFromUTC` TEXT, `validUntilUTC` TEXT, `mediaSrc` TEXT, `videoId` TEXT, `transcript` TEXT, `thumbnail` TEXT, PRIMARY KEY(`offerId`))");
        // Keyed by an INTEGER id that the caller supplies (no AUTOINCREMENT). categoryId,
        // vendorId, createdAt and points must be present on every insert or the insert fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`categoryName` TEXT, `categoryId` INTEGER NOT NULL, `vendorId` INTEGER NOT NULL, `type` TEXT, `newCategoryName` TEXT, `description` TEXT, `name` TEXT, `vendorName` TEXT, `createdAt` INTEGER NOT NULL, `id` INTEGER NOT NULL, `picture` TEXT, `points` INTEGER NOT NULL, `stock` TEXT, PRIMARY KEY(`id`))");
        // Follows the same pattern as products: a caller-supplied INTEGER id, a nullable name and
        // a NOT NULL createdAt.
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`name` TEXT, `id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The id is assigned by SQLite, while all four paging counters are TEXT. Ordering on them
        // is therefore by text, so '10' sorts before '9' unless the query casts them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `orders_history_pagination` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pageSize` TEXT, `pageCount` TEXT, `currentPage` TEXT, `itemCount` TEXT)");
        // Keyed by the text orderNumber, so at most one row exists per order number. quantity and
        // productPoints are INTEGERs that may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`displayDate` TEXT, `picture` TEXT, `createdAt` TEXT, `shippingMode` TEXT, `orderNumber` TEXT NOT NULL, `productName` TEXT, `quantity` INTEGER, `firstname` TEXT, `lastname` TEXT, `store` TEXT, `address` TEXT, `city` TEXT, `productPoints` INTEGER, `statusName` TEXT, PRIMARY KEY(`orderNumber`))");
        // The key is idCatalog alone, so two supplier orders for the same catalog id cannot be
        // stored side by side. quantityCatalog and catalogLabel are required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CatalogSupplierOrder` (`idCatalog` TEXT NOT NULL, `rowNumber` TEXT, `quantityCatalog` TEXT NOT NULL, `catalogLabel` TEXT NOT NULL, `catalogPointCost` TEXT, `catalogImage` TEXT, `voucherCode` TEXT, `idStatus` TEXT, `supplierOrderStatus` TEXT, `voucherExpirationDate` TEXT, `voucherCashinDate` TEXT, PRIMARY KEY(`idCatalog`))");
        // Keyed by the INTEGER earnId. createDate is the only other column that rejects NULL;
        // every amount-like column is TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `earn` (`quantity` TEXT, `amount` TEXT, `campaignName` TEXT, `earnId` INTEGER NOT NULL, `createDate` TEXT NOT NULL, `pointsEarned` TEXT, `transactionType` TEXT, `productName` TEXT, PRIMARY KEY(`earnId`))");
        // A lookup from idMemberType to a label that may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `member_types` (`idMemberType` TEXT NOT NULL, `labelMemberType` TEXT, PRIMARY KEY(`idMemberType`))");
        // A lookup from a profession code to its name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `professions` (`code` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`code`))");
        // Holds member profile rows with an id that SQLite assigns. points is REAL and NOT NULL.
        // The single INTEGER flag column and createdAt are also NOT NULL, so an insert lacking
        // them fails. Every other field is nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `member_profile` (`commaSeperatedPoints` TEXT, `userName` TEXT, `professionCode` TEXT, `professionName` TEXT, `countryCode` TEXT, `familyName` TEXT, `isCognitoUser` INTEGER NOT NULL, `fbProfileId` TEXT, `virtualCard` TEXT, `sub` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `login` TEXT, `points` REAL NOT NULL, `gender` TEXT, `firstname` TEXT, `lastname` TEXT, `mobilenumber` TEXT, `cardNumber` TEXT, `tagNumber` TEXT, `birthday` TEXT, `address` TEXT, `email` TEXT, `city` TEXT, `memberType` TEXT, `memberTypeCode` TEXT, `level` TEXT, `receiveSms` TEXT, `receiveNotif` TEXT, `customStatus` TEXT, `createdAt` INTEGER NOT NULL, `postalCode` TEXT, `store` TEXT, `pusharn` TEXT, `prefEmailInternal` TEXT, `prefSMSInternal` TEXT, `prefEmailExternal` TEXT, `prefSMSExternal` TEXT, `idVehicleBrand` TEXT, `idFuelType` TEXT, `creationDate` TEXT, `pointsHistory` TEXT, `servicesTypes` TEXT)");
        // Keyed by the text id. geofence_offers points at this id, so rows here are the parents of
        // those offers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `geofence_stations` (`id` TEXT NOT NULL, `name` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `entryTime` TEXT, PRIMARY KEY(`id`))");
        // The composite key lets one description appear once per station. ON DELETE CASCADE
        // removes a station's offers when the station row is deleted, but only on connections
        // where onOpen has turned foreign keys on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `geofence_offers` (`description` TEXT NOT NULL, `station_id` TEXT NOT NULL, `offerType` TEXT NOT NULL, `start_date` INTEGER, `expiry_date` INTEGER, PRIMARY KEY(`description`, `station_id`), FOREIGN KEY(`station_id`) REFERENCES `geofence_stations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Keyed by the pair of stationId and offerName, so each offer is recorded once per
        // station, with shownTime required. There is no foreign key, so these rows stay when a
        // station is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `offers_shown_registry` (`stationId` TEXT NOT NULL, `offerName` TEXT NOT NULL, `shownTime` INTEGER NOT NULL, PRIMARY KEY(`stationId`, `offerName`))");
        // The foreign key on idTypeCatalog uses NO ACTION both ways: deleting a referenced type
        // fails rather than cascading. A NULL idTypeCatalog is not checked against the parent.
        // SQLite accepts this table before its parent exists because references are resolved only
        // when rows change.
        db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_categories_entity` (`labelCategoryCatalog` TEXT, `idTypeCatalog` TEXT, `des` TEXT, `rank` TEXT, `idCreatorCategoryCatalog` TEXT, `idCategoryCatalog` TEXT NOT NULL, PRIMARY KEY(`idCategoryCatalog`), FOREIGN KEY(`idTypeCatalog`) REFERENCES `catalog_types_entity`(`idTypeCatalog`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // This completes a chain from type to category to catalog entry. With foreign keys
        // enforced, parents must be inserted before the rows that reference them, and a referenced
        // category cannot be deleted while its entries remain.
        db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_entity` (`idCatalog` TEXT NOT NULL, `image` TEXT, `updateDate` TEXT, `publicationstatus` TEXT, `labelCatalog` TEXT, `description` TEXT, `creationDate` TEXT, `idCategoryCatalog` TEXT, `idsupplier` TEXT, `labelSupplier` TEXT, `quantityCatalog` TEXT, `reductionPoints` TEXT, `faceValue` TEXT, `suppressionDate` TEXT, `numberOfPoints` TEXT, `rank` TEXT, `promotionalView` TEXT, `estimatedDelivery` TEXT, `quantityAlert` TEXT, `reduction` TEXT, `finalValue` TEXT, PRIMARY KEY(`idCatalog`), FOREIGN KEY(`idCategoryCatalog`) REFERENCES `catalog_categories_entity`(`idCategoryCatalog`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // The root of the catalog chain, keyed by idTypeCatalog and referenced by
        // catalog_categories_entity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_types_entity` (`idTypeCatalog` TEXT NOT NULL, `labelType` TEXT, `withdrawal` TEXT, `gasStationList` TEXT, `reqValidation` TEXT, PRIMARY KEY(`idTypeCatalog`))");
        // Keyed by idCivility alone, so one row exists per civility id whatever idLanguage holds.
        db.execSQL("CREATE TABLE IF NOT EXISTS `civility_item` (`labelCivility` TEXT, `idLanguage` TEXT, `idCivility` TEXT NOT NULL, PRIMARY KEY(`idCivility`))");
        // A lookup keyed by idVehiculeBrands with a label that may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `vehicule_brands_item` (`labelVehiculeBrands` TEXT, `idVehiculeBrands` TEXT NOT NULL, PRIMARY KEY(`idVehiculeBrands`))");
        // A lookup from a code to its name, with the same shape as professions.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fuel_item` (`code` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`code`))");
        // The id is assigned by SQLite and store is required. Nothing makes store unique, so the
        // same value can sit in several rows. Coordinates are kept as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `store` (`codePostal` TEXT, `adress` TEXT, `city` TEXT, `latitude` TEXT, `longitude` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `store` TEXT NOT NULL, `phonenumber` TEXT, `storename` TEXT, `site` TEXT)");
        // A lookup keyed by code with an optional idFamilyProducts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `services_types` (`code` TEXT NOT NULL, `name` TEXT, `idFamilyProducts` TEXT, PRIMARY KEY(`code`))");
        // A bookkeeping table read by Room on open to compare the stored schema hash with the hash
        // this code expects.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row however often this runs. The hash
        // written here is the same string passed first to RoomOpenHelper, and the two must always
        // change together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '50758d51e72da8eb0a35d7e16665fad9')");
      }

      // Used when Room discards the old schema instead of migrating it. Every table is dropped,
      // registered callbacks are told, and RoomOpenHelper then rebuilds the schema through
      // createAllTables. Every stored row is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS keeps a drop from aborting the run when an older file never had that table.
        db.execSQL("DROP TABLE IF EXISTS `cities`");
        db.execSQL("DROP TABLE IF EXISTS `search_place`");
        db.execSQL("DROP TABLE IF EXISTS `offers`");
        db.execSQL("DROP TABLE IF EXISTS `products`");
        db.execSQL("DROP TABLE IF EXISTS `categories`");
        db.execSQL("DROP TABLE IF EXISTS `orders_history_pagination`");
        db.execSQL("DROP TABLE IF EXISTS `orders`");
        db.execSQL("DROP TABLE IF EXISTS `CatalogSupplierOrder`");
        db.execSQL("DROP TABLE IF EXISTS `earn`");
        db.execSQL("DROP TABLE IF EXISTS `member_types`");
        db.execSQL("DROP TABLE IF EXISTS `professions`");
        db.execSQL("DROP TABLE IF EXISTS `member_profile`");
        db.execSQL("DROP TABLE IF EXISTS `geofence_stations`");
        db.execSQL("DROP TABLE IF EXISTS `geofence_offers`");
        db.execSQL("DROP TABLE IF EXISTS `offers_shown_registry`");
        db.execSQL("DROP TABLE IF EXISTS `catalog_categories_entity`");
        db.execSQL("DROP TABLE IF EXISTS `catalog_entity`");
        db.execSQL("DROP TABLE IF EXISTS `catalog_types_entity`");
        db.execSQL("DROP TABLE IF EXISTS `civility_item`");
        db.execSQL("DROP TABLE IF EXISTS `vehicule_brands_item`");
        db.execSQL("DROP TABLE IF EXISTS `fuel_item`");
        db.execSQL("DROP TABLE IF EXISTS `store`");
        db.execSQL("DROP TABLE IF EXISTS `services_types`");
        // mCallbacks is null when no callbacks were registered with the database builder, and the
        // loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback receives the same connection after every drop has run, so at that
            // point no app tables exist.
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Called after createAllTables on a brand-new file, so callbacks run against empty tables.
      // This makes it a place for seeding data. Callbacks run in the order they were registered.
      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        // Skipped when no callbacks were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs each time the file is opened, after any create or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the connection on the database object so that later queries and transactions run
        // against it.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection after foreign keys are on and before any
        // callback can touch the data.
        internalInitInvalidationTracker(db);
        // User callbacks run last, so they see a connection that is already configured.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each registered callback receives the opened connection in turn.
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Left empty: nothing has to happen before migrations run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      // Runs once the migration steps have finished.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        // Removes the triggers Room uses to keep full-text tables in sync. No such tables are
        // declared in this schema.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Confirms that the live tables match the schema this code expects. Each block builds the
      // expected TableInfo, reads the real one from the file and compares them. The first mismatch
      // returns a failure naming the table and its entity class, showing the expected and found
      // definitions. A success is returned only after all 23 tables match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // TableInfo.Column arguments are name, declared type, NOT NULL flag, position in the
        // primary key (0 when the column is not part of it) and default value. The id column is
        // therefore the whole key at position 1 and rejects NULL.
        final HashMap<String, TableInfo.Column> _columnsCities = new HashMap<String, TableInfo.Column>(2);
        _columnsCities.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCities.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        // cities has neither foreign keys nor indices. Empty sets are what the live table must
        // also report for the comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCities = new TableInfo("cities", _columnsCities, _foreignKeysCities, _indicesCities);
        // Reads the columns, foreign keys and indices SQLite currently reports for cities, to
        // compare against the expectation built above.
        final TableInfo _existingCities = TableInfo.read(db, "cities");
        // A mismatch returns at once, so the tables after this one are not checked in the same
        // call.
        if (! _infoCities.equals(_existingCities)) {
          return new RoomOpenHelper.ValidationResult(false, "cities(com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.CityName).\n"
                  + " Expected:\n" + _infoCities + "\n"
                  + " Found:\n" + _existingCities);
        }
        // query is key position 1. lat, lng and createdAt are expected NOT NULL, matching the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsSearchPlace = new HashMap<String, TableInfo.Column>(4);
        _columnsSearchPlace.put("query", new TableInfo.Column("query", "TEXT", true, 1, null, 1));
        _columnsSearchPlace.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
        _columnsSearchPlace.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
        _columnsSearchPlace.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchPlace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchPlace = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchPlace = new TableInfo("search_place", _columnsSearchPlace, _foreignKeysSearchPlace, _indicesSearchPlace);
        final TableInfo _existingSearchPlace = TableInfo.read(db, "search_place");
        if (! _infoSearchPlace.equals(_existingSearchPlace)) {
          return new RoomOpenHelper.ValidationResult(false, "search_place(com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.SearchPlace).\n"
                  + " Expected:\n" + _infoSearchPlace + "\n"
                  + " Found:\n" + _existingSearchPlace);
        }
        // The map's capacity equals the table's 26 columns. Adding a column to the CREATE without
        // adding it here would make the live table report an extra column and fail validation.
        final HashMap<String, TableInfo.Column> _columnsOffers = new HashMap<String, TableInfo.Column>(26);
        _columnsOffers.put("offerId", new TableInfo.Column("offerId", "TEXT", true, 1, null, 1));
        _columnsOffers.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsOffers.put("seoTitle", new TableInfo.Column("seoTitle", "TEXT", false, 0, null, 1));
        _columnsOffers.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        _columnsOffers.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsOffers.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, 1));
        _columnsOffers.put("validUntil", new TableInfo.Column("validUntil", "TEXT", false, 0, null, 1));
        // tileNumber and offerGroupId are the two non-key columns whose NOT NULL flag is true,
        // mirroring the DDL.
        _columnsOffers.put("tileNumber", new TableInfo.Column("tileNumber", "INTEGER", true, 0, null, 1));
        _columnsOffers.put("offerGroupId", new TableInfo.Column("offerGroupId", "INTEGER", true, 0, null, 1));
        _columnsOffers.put("offerGroupCode", new TableInfo.Column("offerGroupCode", "TEXT", false, 0, null, 1));
        _columnsOffers.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
        _columnsOffers.put("points", new TableInfo.Column("points", "TEXT", false, 0, null, 1));
        _columnsOffers.put("ean13", new TableInfo.Column("ean13", "TEXT", false, 0, null, 1));
        _columnsOffers.put("terms", new TableInfo.Column("terms", "TEXT", false, 0, null, 1));
        _columnsOffers.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, 1));
        _columnsOffers.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsOffers.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsOffers.put("validFrom", new TableInfo.Column("validFrom", "TEXT", false, 0, null, 1));
        _columnsOffers.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, 1));
        // showValidUntil is INTEGER with NOT NULL false. If the live column were NOT NULL, this
        // comparison would fail.
        _columnsOffers.put("showValidUntil", new TableInfo.Column("showValidUntil", "INTEGER", false, 0, null, 1));
        _columnsOffers.put("validFromUTC", new TableInfo.Column("validFromUTC", "TEXT", false, 0, null, 1));
        _columnsOffers.put("validUntilUTC", new TableInfo.Column("validUntilUTC", "TEXT", false, 0, null, 1));
        _columnsOffers.put("mediaSrc", new TableInfo.Column("mediaSrc", "TEXT", false, 0, null, 1));
        _columnsOffers.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, 1));
        _columnsOffers.put("transcript", new TableInfo.Column("transcript", "TEXT", false, 0, null, 1));
        _columnsOffers.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
        // No foreign keys and no indices are expected on offers.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOffers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOffers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOffers = new TableInfo("offers", _columnsOffers, _foreignKeysOffers, _indicesOffers);
        final TableInfo _existingOffers = TableInfo.read(db, "offers");
        if (! _infoOffers.equals(_existingOffers)) {
          return new RoomOpenHelper.ValidationResult(false, "offers(com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers.Result).\n"
                  + " Expected:\n" + _infoOffers + "\n"
                  + " Found:\n" + _existingOffers);
        }
        // products has 13 columns. The id sits near the end of the column list but holds key
        // position 1, because the position follows key order, not column order.
        final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(13);
        _columnsProducts.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsProducts.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
        _columnsProducts.put("vendorId", new TableInfo.Column("vendorId", "INTEGER", true, 0, null, 1));
        _columnsProducts.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsProducts.put("newCategoryName", new TableInfo.Column("newCategoryName", "TEXT", false, 0, null, 1));
        _columnsProducts.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsProducts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsProducts.put("vendorName", new TableInfo.Column("vendorName", "TEXT", false, 0, null, 1));
        _columnsProducts.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        // The id is the whole primary key and is expected NOT NULL.
        _columnsProducts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProducts.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, 1));
        _columnsProducts.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, 1));
        _columnsProducts.put("stock", new TableInfo.Column("stock", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProducts = new TableInfo("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
        final TableInfo _existingProducts = TableInfo.read(db, "products");
        if (! _infoProducts.equals(_existingProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "products(com.cynovia.loyaltyapp.mauritius.model.Product).\n"
                  + " Expected:\n" + _infoProducts + "\n"
                  + " Found:\n" + _existingProducts);
        }
        // The expected shape is three columns with id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(3);
        _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCategories.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(db, "categories");
        if (! _infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(com.cynovia.loyaltyapp.mauritius.model.ProductCategory).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // The four paging counters are expected as nullable TEXT. A change of their type in the
        // DDL would have to be mirrored here.
        final HashMap<String, TableInfo.Column> _columnsOrdersHistoryPagination = new HashMap<String, TableInfo.Column>(5);
        _columnsOrdersHistoryPagination.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsOrdersHistoryPagination.put("pageSize", new TableInfo.Column("pageSize", "TEXT", false, 0, null, 1));
        _columnsOrdersHistoryPagination.put("pageCount", new TableInfo.Column("pageCount", "TEXT", false, 0, null, 1));
        _columnsOrdersHistoryPagination.put("currentPage", new TableInfo.Column("currentPage", "TEXT", false, 0, null, 1));
        _columnsOrdersHistoryPagination.put("itemCount", new TableInfo.Column("itemCount", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrdersHistoryPagination = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrdersHistoryPagination = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrdersHistoryPagination = new TableInfo("orders_history_pagination", _columnsOrdersHistoryPagination, _foreignKeysOrdersHistoryPagination, _indicesOrdersHistoryPagination);
        final TableInfo _existingOrdersHistoryPagination = TableInfo.read(db, "orders_history_pagination");
        if (! _infoOrdersHistoryPagination.equals(_existingOrdersHistoryPagination)) {
          return new RoomOpenHelper.ValidationResult(false, "orders_history_pagination(com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory.Pagination).\n"
                  + " Expected:\n" + _infoOrdersHistoryPagination + "\n"
                  + " Found:\n" + _existingOrdersHistoryPagination);
        }
        // orders has 14 columns, with orderNumber as the only key column and quantity and
        // productPoints as nullable INTEGERs.
        final HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(14);
        _columnsOrders.put("displayDate", new TableInfo.Column("displayDate", "TEXT", false, 0, null, 1));
        _columnsOrders.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, 1));
        _columnsOrders.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsOrders.put("shippingMode", new TableInfo.Column("shippingMode", "TEXT", false, 0, null, 1));
        // orderNumber is key position 1 and rejects NULL.
        _columnsOrders.put("orderNumber", new TableInfo.Column("orderNumber", "TEXT", true, 1, null, 1));
        _columnsOrders.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, 1));
        _columnsOrders.put("quantity", new TableInfo.Column("quantity", "INTEGER", false, 0, null, 1));
        _columnsOrders.put("firstname", new TableInfo.Column("firstname", "TEXT", false, 0, null, 1));
        _columnsOrders.put("lastname", new TableInfo.Column("lastname", "TEXT", false, 0, null, 1));
        _columnsOrders.put("store", new TableInfo.Column("store", "TEXT", false, 0, null, 1));
        _columnsOrders.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsOrders.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsOrders.put("productPoints", new TableInfo.Column("productPoints", "INTEGER", false, 0, null, 1));
        _columnsOrders.put("statusName", new TableInfo.Column("statusName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrders = new TableInfo("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
        final TableInfo _existingOrders = TableInfo.read(db, "orders");
        if (! _infoOrders.equals(_existingOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "orders(com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory.Order).\n"
                  + " Expected:\n" + _infoOrders + "\n"
                  + " Found:\n" + _existingOrders);
        }
        // 11 columns. Besides the key idCatalog, quantityCatalog and catalogLabel carry NOT NULL
        // true, exactly as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsCatalogSupplierOrder = new HashMap<String, TableInfo.Column>(11);
        _columnsCatalogSupplierOrder.put("idCatalog", new TableInfo.Column("idCatalog", "TEXT", true, 1, null, 1));
        _columnsCatalogSupplierOrder.put("rowNumber", new TableInfo.Column("rowNumber", "TEXT", false, 0, null, 1));
        _columnsCatalogSupplierOrder.put("quantityCatalog", new TableInfo.Column("quantityCatalog", "TEXT", true, 0, null, 1));
        _columnsCatalogSupplierOrder.put("catalogLabel", new TableInfo.Column("catalogLabel", "TEXT", true, 0, null, 1));
        _columnsCatalogSupplierOrder.put("catalogPointCost", new TableInfo.Column("catalogPointCost", "TEXT", false, 0, null, 1));
        _columnsCatalogSupplierOrder.put("catalogImage", new TableInfo.Column("catalogImage", "TEXT", false, 0, null, 1));
        _columnsCatalogSupplierOrder.put("voucherCode", new TableInfo.Column("voucherCode", "TEXT", false, 0, null, 1));
        _columnsCatalogSupplierOrder.put("idStatus", new TableInfo.Column("idStatus", "TEXT", false, 0, null, 1));
        _columnsCatalogSupplierOrder.put("supplierOrderStatus", new TableInfo.Column("supplierOrderStatus", "TEXT", false, 0, null, 1));
        _columnsCatalogSupplierOrder.put("voucherExpirationDate", new TableInfo.Column("voucherExpirationDate", "TEXT", false, 0, null, 1));
        _columnsCatalogSupplierOrder.put("voucherCashinDate", new TableInfo.Column("voucherCashinDate", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogSupplierOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogSupplierOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogSupplierOrder = new TableInfo("CatalogSupplierOrder", _columnsCatalogSupplierOrder, _foreignKeysCatalogSupplierOrder, _indicesCatalogSupplierOrder);
        final TableInfo _existingCatalogSupplierOrder = TableInfo.read(db, "CatalogSupplierOrder");
        if (! _infoCatalogSupplierOrder.equals(_existingCatalogSupplierOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "CatalogSupplierOrder(com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory.CatalogSupplierOrder).\n"
                  + " Expected:\n" + _infoCatalogSupplierOrder + "\n"
                  + " Found:\n" + _existingCatalogSupplierOrder);
        }
        // Eight columns keyed by earnId. createDate is the only non-key column expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsEarn = new HashMap<String, TableInfo.Column>(8);
        _columnsEarn.put("quantity", new TableInfo.Column("quantity", "TEXT", false, 0, null, 1));
        _columnsEarn.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, 1));
        _columnsEarn.put("campaignName", new TableInfo.Column("campaignName", "TEXT", false, 0, null, 1));
        _columnsEarn.put("earnId", new TableInfo.Column("earnId", "INTEGER", true, 1, null, 1));
        _columnsEarn.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, 1));
        _columnsEarn.put("pointsEarned", new TableInfo.Column("pointsEarned", "TEXT", false, 0, null, 1));
        _columnsEarn.put("transactionType", new TableInfo.Column("transactionType", "TEXT", false, 0, null, 1));
        _columnsEarn.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEarn = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEarn = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEarn = new TableInfo("earn", _columnsEarn, _foreignKeysEarn, _indicesEarn);
        final TableInfo _existingEarn = TableInfo.read(db, "earn");
        if (! _infoEarn.equals(_existingEarn)) {
          return new RoomOpenHelper.ValidationResult(false, "earn(com.cynovia.loyaltyapp.mauritius.modules.api.model.earnedhistory.Earn).\n"
                  + " Expected:\n" + _infoEarn + "\n"
                  + " Found:\n" + _existingEarn);
        }
        // Two columns: idMemberType is the key and labelMemberType is nullable.
        final HashMap<String, TableInfo.Column> _columnsMemberTypes = new HashMap<String, TableInfo.Column>(2);
        _columnsMemberTypes.put("idMemberType", new TableInfo.Column("idMemberType", "TEXT", true, 1, null, 1));
        _columnsMemberTypes.put("labelMemberType", new TableInfo.Column("labelMemberType", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMemberTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMemberTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMemberTypes = new TableInfo("member_types", _columnsMemberTypes, _foreignKeysMemberTypes, _indicesMemberTypes);
        final TableInfo _existingMemberTypes = TableInfo.read(db, "member_types");
        if (! _infoMemberTypes.equals(_existingMemberTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "member_types(com.cynovia.loyaltyapp.mauritius.modules.api.model.membertypes.MemberTypesItem).\n"
                  + " Expected:\n" + _infoMemberTypes + "\n"
                  + " Found:\n" + _existingMemberTypes);
        }
        // Two columns: code is the key and name is nullable.
        final HashMap<String, TableInfo.Column> _columnsProfessions = new HashMap<String, TableInfo.Column>(2);
        _columnsProfessions.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
        _columnsProfessions.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfessions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfessions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfessions = new TableInfo("professions", _columnsProfessions, _foreignKeysProfessions, _indicesProfessions);
        final TableInfo _existingProfessions = TableInfo.read(db, "professions");
        if (! _infoProfessions.equals(_existingProfessions)) {
          return new RoomOpenHelper.ValidationResult(false, "professions(com.cynovia.loyaltyapp.mauritius.modules.api.model.professions.Profession).\n"
                  + " Expected:\n" + _infoProfessions + "\n"
                  + " Found:\n" + _existingProfessions);
        }
        // The largest table, with 42 expected columns. Every column named in the member_profile
        // CREATE must appear in this map with the same type and nullability, or opening the
        // database fails validation.
        final HashMap<String, TableInfo.Column> _columnsMemberProfile = new HashMap<String, TableInfo.Column>(42);
        _columnsMemberProfile.put("commaSeperatedPoints", new TableInfo.Column("commaSeperatedPoints", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("professionCode", new TableInfo.Column("professionCode", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("professionName", new TableInfo.Column("professionName", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("familyName", new TableInfo.Column("familyName", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("isCognitoUser", new TableInfo.Column("isCognitoUser", "INTEGER", true, 0, null, 1));
        _columnsMemberProfile.put("fbProfileId", new TableInfo.Column("fbProfileId", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("virtualCard", new TableInfo.Column("virtualCard", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("sub", new TableInfo.Column("sub", "TEXT", false, 0, null, 1));
        // The id is key position 1, the only key column of this table.
        _columnsMemberProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMemberProfile.put("login", new TableInfo.Column("login", "TEXT", false, 0, null, 1));
        // points is the only REAL column here and is expected NOT NULL, matching the DDL.
        _columnsMemberProfile.put("points", new TableInfo.Column("points", "REAL", true, 0, null, 1));
        _columnsMemberProfile.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("firstname", new TableInfo.Column("firstname", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("lastname", new TableInfo.Column("lastname", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("mobilenumber", new TableInfo.Column("mobilenumber", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("cardNumber", new TableInfo.Column("cardNumber", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("tagNumber", new TableInfo.Column("tagNumber", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("memberType", new TableInfo.Column("memberType", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("memberTypeCode", new TableInfo.Column("memberTypeCode", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("receiveSms", new TableInfo.Column("receiveSms", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("receiveNotif", new TableInfo.Column("receiveNotif", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("customStatus", new TableInfo.Column("customStatus", "TEXT", false, 0, null, 1));
        // createdAt is expected as a NOT NULL INTEGER, while creationDate further down is nullable
        // TEXT.
        _columnsMemberProfile.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsMemberProfile.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("store", new TableInfo.Column("store", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("pusharn", new TableInfo.Column("pusharn", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("prefEmailInternal", new TableInfo.Column("prefEmailInternal", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("prefSMSInternal", new TableInfo.Column("prefSMSInternal", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("prefEmailExternal", new TableInfo.Column("prefEmailExternal", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("prefSMSExternal", new TableInfo.Column("prefSMSExternal", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("idVehicleBrand", new TableInfo.Column("idVehicleBrand", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("idFuelType", new TableInfo.Column("idFuelType", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("creationDate", new TableInfo.Column("creationDate", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("pointsHistory", new TableInfo.Column("pointsHistory", "TEXT", false, 0, null, 1));
        _columnsMemberProfile.put("servicesTypes", new TableInfo.Column("servicesTypes", "TEXT", false, 0, null, 1));
        // member_profile declares no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMemberProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMemberProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMemberProfile = new TableInfo("member_profile", _columnsMemberProfile, _foreignKeysMemberProfile, _indicesMemberProfile);
        final TableInfo _existingMemberProfile = TableInfo.read(db, "member_profile");
        if (! _infoMemberProfile.equals(_existingMemberProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "member_profile(com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member).\n"
                  + " Expected:\n" + _infoMemberProfile + "\n"
                  + " Found:\n" + _existingMemberProfile);
        }
        // Five columns. The text id is the key, and lat and lng are NOT NULL REAL values.
        final HashMap<String, TableInfo.Column> _columnsGeofenceStations = new HashMap<String, TableInfo.Column>(5);
        _columnsGeofenceStations.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsGeofenceStations.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsGeofenceStations.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
        _columnsGeofenceStations.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
        _columnsGeofenceStations.put("entryTime", new TableInfo.Column("entryTime", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeofenceStations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeofenceStations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeofenceStations = new TableInfo("geofence_stations", _columnsGeofenceStations, _foreignKeysGeofenceStations, _indicesGeofenceStations);
        final TableInfo _existingGeofenceStations = TableInfo.read(db, "geofence_stations");
        if (! _infoGeofenceStations.equals(_existingGeofenceStations)) {
          return new RoomOpenHelper.ValidationResult(false, "geofence_stations(com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.StationGF).\n"
                  + " Expected:\n" + _infoGeofenceStations + "\n"
                  + " Found:\n" + _existingGeofenceStations);
        }
        // The composite key shows up as positions 1 and 2: description first, then station_id, in
        // the same order as PRIMARY KEY(description, station_id).
        final HashMap<String, TableInfo.Column> _columnsGeofenceOffers = new HashMap<String, TableInfo.Column>(5);
        _columnsGeofenceOffers.put("description", new TableInfo.Column("description", "TEXT", true, 1, null, 1));
        // station_id is both the second key column and the foreign key column, and it rejects
        // NULL.
        _columnsGeofenceOffers.put("station_id", new TableInfo.Column("station_id", "TEXT", true, 2, null, 1));
        _columnsGeofenceOffers.put("offerType", new TableInfo.Column("offerType", "TEXT", true, 0, null, 1));
        _columnsGeofenceOffers.put("start_date", new TableInfo.Column("start_date", "INTEGER", false, 0, null, 1));
        _columnsGeofenceOffers.put("expiry_date", new TableInfo.Column("expiry_date", "INTEGER", false, 0, null, 1));
        // The capacity of 1 holds the single foreign key this table declares.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeofenceOffers = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, child
        // columns and parent columns. Here "CASCADE" and "NO ACTION" mirror ON DELETE CASCADE ON
        // UPDATE NO ACTION in the DDL.
        _foreignKeysGeofenceOffers.add(new TableInfo.ForeignKey("geofence_stations", "CASCADE", "NO ACTION", Arrays.asList("station_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGeofenceOffers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeofenceOffers = new TableInfo("geofence_offers", _columnsGeofenceOffers, _foreignKeysGeofenceOffers, _indicesGeofenceOffers);
        final TableInfo _existingGeofenceOffers = TableInfo.read(db, "geofence_offers");
        if (! _infoGeofenceOffers.equals(_existingGeofenceOffers)) {
          return new RoomOpenHelper.ValidationResult(false, "geofence_offers(com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.OfferGF).\n"
                  + " Expected:\n" + _infoGeofenceOffers + "\n"
                  + " Found:\n" + _existingGeofenceOffers);
        }
        // stationId is key position 1 and offerName is position 2. All three columns are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsOffersShownRegistry = new HashMap<String, TableInfo.Column>(3);
        _columnsOffersShownRegistry.put("stationId", new TableInfo.Column("stationId", "TEXT", true, 1, null, 1));
        _columnsOffersShownRegistry.put("offerName", new TableInfo.Column("offerName", "TEXT", true, 2, null, 1));
        _columnsOffersShownRegistry.put("shownTime", new TableInfo.Column("shownTime", "INTEGER", true, 0, null, 1));
        // No foreign key is expected, matching a table that does not reference geofence_stations.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOffersShownRegistry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOffersShownRegistry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOffersShownRegistry = new TableInfo("offers_shown_registry", _columnsOffersShownRegistry, _foreignKeysOffersShownRegistry, _indicesOffersShownRegistry);
        final TableInfo _existingOffersShownRegistry = TableInfo.read(db, "offers_shown_registry");
        if (! _infoOffersShownRegistry.equals(_existingOffersShownRegistry)) {
          return new RoomOpenHelper.ValidationResult(false, "offers_shown_registry(com.cynovia.loyaltyapp.mauritius.modules.geofencing.model.OfferShownRegistry).\n"
                  + " Expected:\n" + _infoOffersShownRegistry + "\n"
                  + " Found:\n" + _existingOffersShownRegistry);
        }
        // Six columns with idCategoryCatalog as the key. idTypeCatalog is nullable even though it
        // is a foreign key column.
        final HashMap<String, TableInfo.Column> _columnsCatalogCategoriesEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsCatalogCategoriesEntity.put("labelCategoryCatalog", new TableInfo.Column("labelCategoryCatalog", "TEXT", false, 0, null, 1));
        _columnsCatalogCategoriesEntity.put("idTypeCatalog", new TableInfo.Column("idTypeCatalog", "TEXT", false, 0, null, 1));
        _columnsCatalogCategoriesEntity.put("des", new TableInfo.Column("des", "TEXT", false, 0, null, 1));
        _columnsCatalogCategoriesEntity.put("rank", new TableInfo.Column("rank", "TEXT", false, 0, null, 1));
        _columnsCatalogCategoriesEntity.put("idCreatorCategoryCatalog", new TableInfo.Column("idCreatorCategoryCatalog", "TEXT", false, 0, null, 1));
        _columnsCatalogCategoriesEntity.put("idCategoryCatalog", new TableInfo.Column("idCategoryCatalog", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogCategoriesEntity = new HashSet<TableInfo.ForeignKey>(1);
        // NO ACTION for both delete and update, pointing idTypeCatalog at the same-named column of
        // catalog_types_entity.
        _foreignKeysCatalogCategoriesEntity.add(new TableInfo.ForeignKey("catalog_types_entity", "NO ACTION", "NO ACTION", Arrays.asList("idTypeCatalog"), Arrays.asList("idTypeCatalog")));
        final HashSet<TableInfo.Index> _indicesCatalogCategoriesEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogCategoriesEntity = new TableInfo("catalog_categories_entity", _columnsCatalogCategoriesEntity, _foreignKeysCatalogCategoriesEntity, _indicesCatalogCategoriesEntity);
        final TableInfo _existingCatalogCategoriesEntity = TableInfo.read(db, "catalog_categories_entity");
        if (! _infoCatalogCategoriesEntity.equals(_existingCatalogCategoriesEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_categories_entity(com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogCategoriesEntity).\n"
                  + " Expected:\n" + _infoCatalogCategoriesEntity + "\n"
                  + " Found:\n" + _existingCatalogCategoriesEntity);
        }
        // 21 columns, all TEXT. Only the key idCatalog is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCatalogEntity = new HashMap<String, TableInfo.Column>(21);
        _columnsCatalogEntity.put("idCatalog", new TableInfo.Column("idCatalog", "TEXT", true, 1, null, 1));
        _columnsCatalogEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsCatalogEntity.put("updateDate", new TableInfo.Column("updateDate", "TEXT", false, 0, null, 1));
        _columnsCatalogEntity.put("publicationstatus", new TableInfo.Column("publicationstatus", "TEXT", false, 0, null, 1));
        _columnsCatalogEntity.put("labelCatalog", new TableInfo.Column("labelCatalog", "TEXT", false, 0, null, 1));
        _columnsCatalogEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsCatalogEntity.put("creationDate", new TableInfo.Column("creationDate", "TEXT", false, 0, null, 1));
        _columnsCatalogEntity.put("idCategoryCatalog", new TableInfo.Column("idCategoryCatalog", "TEXT", false, 0, null, 1));
        _columnsCatalogEntity.put("idsupplier", new TableInfo.Column("idsupplier", "TEXT", false, 0, null, 1));
        _columnsCatalogEntity.put("labelSupplier", new TableInfo.Column("labelSupplier", "TEXT", false, 0, null, 1));
        _columnsCatalogEntity.put("quantityCatalog", new TableInfo.Column("quantityCatalog", "TEXT", false, 0, null, 1));
        _columnsCatalogEntity.put("reductionPoints", new TableInfo.Column("reductionPoints", "TEXT", false, 0, null, 1));
        _columnsCatalogEntity.put("faceValue", new TableInfo.Column("faceValue", "TEXT", false, 0, null, 1));
        _columnsCatalogEntity.put("suppressionDate", new TableInfo.Column("suppressionDate", "TEXT", false, 0, null, 1));
        _columnsCatalogEntity.put("numberOfPoints", new TableInfo.Column("numberOfPoints", "TEXT", false, 0, null, 1));
        _columnsCatalogEntity.put("rank", new TableInfo.Column("rank", "TEXT", false, 0, null, 1));
        _columnsCatalogEntity.put("promotionalView", new TableInfo.Column("promotionalView", "TEXT", false, 0, null, 1));
        _columnsCatalogEntity.put("estimatedDelivery", new TableInfo.Column("estimatedDelivery", "TEXT", false, 0, null, 1));
        _columnsCatalogEntity.put("quantityAlert", new TableInfo.Column("quantityAlert", "TEXT", false, 0, null, 1));
        _columnsCatalogEntity.put("reduction", new TableInfo.Column("reduction", "TEXT", false, 0, null, 1));
        _columnsCatalogEntity.put("finalValue", new TableInfo.Column("finalValue", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogEntity = new HashSet<TableInfo.ForeignKey>(1);
        // Links idCategoryCatalog to catalog_categories_entity with NO ACTION on delete and
        // update, matching the DDL.
        _foreignKeysCatalogEntity.add(new TableInfo.ForeignKey("catalog_categories_entity", "NO ACTION", "NO ACTION", Arrays.asList("idCategoryCatalog"), Arrays.asList("idCategoryCatalog")));
        final HashSet<TableInfo.Index> _indicesCatalogEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogEntity = new TableInfo("catalog_entity", _columnsCatalogEntity, _foreignKeysCatalogEntity, _indicesCatalogEntity);
        final TableInfo _existingCatalogEntity = TableInfo.read(db, "catalog_entity");
        if (! _infoCatalogEntity.equals(_existingCatalogEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_entity(com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogEntity).\n"
                  + " Expected:\n" + _infoCatalogEntity + "\n"
                  + " Found:\n" + _existingCatalogEntity);
        }
        // Five TEXT columns keyed by idTypeCatalog. This table references nothing.
        final HashMap<String, TableInfo.Column> _columnsCatalogTypesEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsCatalogTypesEntity.put("idTypeCatalog", new TableInfo.Column("idTypeCatalog", "TEXT", true, 1, null, 1));
        _columnsCatalogTypesEntity.put("labelType", new TableInfo.Column("labelType", "TEXT", false, 0, null, 1));
        _columnsCatalogTypesEntity.put("withdrawal", new TableInfo.Column("withdrawal", "TEXT", false, 0, null, 1));
        _columnsCatalogTypesEntity.put("gasStationList", new TableInfo.Column("gasStationList", "TEXT", false, 0, null, 1));
        _columnsCatalogTypesEntity.put("reqValidation", new TableInfo.Column("reqValidation", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogTypesEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogTypesEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogTypesEntity = new TableInfo("catalog_types_entity", _columnsCatalogTypesEntity, _foreignKeysCatalogTypesEntity, _indicesCatalogTypesEntity);
        final TableInfo _existingCatalogTypesEntity = TableInfo.read(db, "catalog_types_entity");
        if (! _infoCatalogTypesEntity.equals(_existingCatalogTypesEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_types_entity(com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogTypesEntity).\n"
                  + " Expected:\n" + _infoCatalogTypesEntity + "\n"
                  + " Found:\n" + _existingCatalogTypesEntity);
        }
        // Three columns, with idCivility as the key and the other two nullable.
        final HashMap<String, TableInfo.Column> _columnsCivilityItem = new HashMap<String, TableInfo.Column>(3);
        _columnsCivilityItem.put("labelCivility", new TableInfo.Column("labelCivility", "TEXT", false, 0, null, 1));
        _columnsCivilityItem.put("idLanguage", new TableInfo.Column("idLanguage", "TEXT", false, 0, null, 1));
        _columnsCivilityItem.put("idCivility", new TableInfo.Column("idCivility", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCivilityItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCivilityItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCivilityItem = new TableInfo("civility_item", _columnsCivilityItem, _foreignKeysCivilityItem, _indicesCivilityItem);
        final TableInfo _existingCivilityItem = TableInfo.read(db, "civility_item");
        if (! _infoCivilityItem.equals(_existingCivilityItem)) {
          return new RoomOpenHelper.ValidationResult(false, "civility_item(com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi.CivilityItem).\n"
                  + " Expected:\n" + _infoCivilityItem + "\n"
                  + " Found:\n" + _existingCivilityItem);
        }
        // Two columns keyed by idVehiculeBrands.
        final HashMap<String, TableInfo.Column> _columnsVehiculeBrandsItem = new HashMap<String, TableInfo.Column>(2);
        _columnsVehiculeBrandsItem.put("labelVehiculeBrands", new TableInfo.Column("labelVehiculeBrands", "TEXT", false, 0, null, 1));
        _columnsVehiculeBrandsItem.put("idVehiculeBrands", new TableInfo.Column("idVehiculeBrands", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehiculeBrandsItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehiculeBrandsItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehiculeBrandsItem = new TableInfo("vehicule_brands_item", _columnsVehiculeBrandsItem, _foreignKeysVehiculeBrandsItem, _indicesVehiculeBrandsItem);
        final TableInfo _existingVehiculeBrandsItem = TableInfo.read(db, "vehicule_brands_item");
        if (! _infoVehiculeBrandsItem.equals(_existingVehiculeBrandsItem)) {
          return new RoomOpenHelper.ValidationResult(false, "vehicule_brands_item(com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi.VehiculeBrandsItem).\n"
                  + " Expected:\n" + _infoVehiculeBrandsItem + "\n"
                  + " Found:\n" + _existingVehiculeBrandsItem);
        }
        // Two columns keyed by code.
        final HashMap<String, TableInfo.Column> _columnsFuelItem = new HashMap<String, TableInfo.Column>(2);
        _columnsFuelItem.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
        _columnsFuelItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFuelItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFuelItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFuelItem = new TableInfo("fuel_item", _columnsFuelItem, _foreignKeysFuelItem, _indicesFuelItem);
        final TableInfo _existingFuelItem = TableInfo.read(db, "fuel_item");
        if (! _infoFuelItem.equals(_existingFuelItem)) {
          return new RoomOpenHelper.ValidationResult(false, "fuel_item(com.cynovia.loyaltyapp.mauritius.modules.staticdata.FuelItem).\n"
                  + " Expected:\n" + _infoFuelItem + "\n"
                  + " Found:\n" + _existingFuelItem);
        }
        // Ten columns. id is the INTEGER key, and store is the only other NOT NULL column.
        final HashMap<String, TableInfo.Column> _columnsStore = new HashMap<String, TableInfo.Column>(10);
        _columnsStore.put("codePostal", new TableInfo.Column("codePostal", "TEXT", false, 0, null, 1));
        _columnsStore.put("adress", new TableInfo.Column("adress", "TEXT", false, 0, null, 1));
        _columnsStore.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsStore.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, 1));
        _columnsStore.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, 1));
        _columnsStore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // store is expected NOT NULL but is not part of the key, since its key position is 0.
        _columnsStore.put("store", new TableInfo.Column("store", "TEXT", true, 0, null, 1));
        _columnsStore.put("phonenumber", new TableInfo.Column("phonenumber", "TEXT", false, 0, null, 1));
        _columnsStore.put("storename", new TableInfo.Column("storename", "TEXT", false, 0, null, 1));
        _columnsStore.put("site", new TableInfo.Column("site", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStore = new TableInfo("store", _columnsStore, _foreignKeysStore, _indicesStore);
        final TableInfo _existingStore = TableInfo.read(db, "store");
        if (! _infoStore.equals(_existingStore)) {
          return new RoomOpenHelper.ValidationResult(false, "store(com.cynovia.loyaltyapp.mauritius.modules.api.model.store.Store).\n"
                  + " Expected:\n" + _infoStore + "\n"
                  + " Found:\n" + _existingStore);
        }
        // Three columns keyed by code. The last table checked.
        final HashMap<String, TableInfo.Column> _columnsServicesTypes = new HashMap<String, TableInfo.Column>(3);
        _columnsServicesTypes.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
        _columnsServicesTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsServicesTypes.put("idFamilyProducts", new TableInfo.Column("idFamilyProducts", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServicesTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServicesTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServicesTypes = new TableInfo("services_types", _columnsServicesTypes, _foreignKeysServicesTypes, _indicesServicesTypes);
        final TableInfo _existingServicesTypes = TableInfo.read(db, "services_types");
        if (! _infoServicesTypes.equals(_existingServicesTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "services_types(com.cynovia.loyaltyapp.mauritius.modules.staticdata.ServicesEntity).\n"
                  + " Expected:\n" + _infoServicesTypes + "\n"
                  + " Found:\n" + _existingServicesTypes);
        }
        // Reached only when all 23 tables matched. A valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "50758d51e72da8eb0a35d7e16665fad9", "1445f03b30c18258b0d913454a2c215a");
    // The callback is attached to a configuration built from the app context and the database name
    // given to Room.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory from the Room configuration creates the concrete helper. The file is not opened
    // here; that happens on the first request for a readable or writable database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Empties every table in one transaction. Foreign keys are checked at commit, so the order of
  // the deletes does not matter.
  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread, because the deletes, checkpoint and VACUUM below
    // can take a long time.
    super.assertNotMainThread();
    // Getting the writable database opens, and if needed creates or migrates, the file before
    // anything is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the database class and pairs with setTransactionSuccessful
      // and endTransaction, so either every table is emptied or none is.
      super.beginTransaction();
      // SQLite resets this setting when the transaction ends, so later transactions go back to
      // checking foreign keys statement by statement.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `cities`");
      _db.execSQL("DELETE FROM `search_place`");
      _db.execSQL("DELETE FROM `offers`");
      _db.execSQL("DELETE FROM `products`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `orders_history_pagination`");
      _db.execSQL("DELETE FROM `orders`");
      _db.execSQL("DELETE FROM `CatalogSupplierOrder`");
      _db.execSQL("DELETE FROM `earn`");
      _db.execSQL("DELETE FROM `member_types`");
      _db.execSQL("DELETE FROM `professions`");
      _db.execSQL("DELETE FROM `member_profile`");
      // With foreign keys on, deleting the stations cascades at once to geofence_offers. The next
      // statement therefore usually finds that table already empty.
      _db.execSQL("DELETE FROM `geofence_stations`");
      _db.execSQL("DELETE FROM `geofence_offers`");
      _db.execSQL("DELETE FROM `offers_shown_registry`");
      _db.execSQL("DELETE FROM `catalog_categories_entity`");
      _db.execSQL("DELETE FROM `catalog_entity`");
      _db.execSQL("DELETE FROM `catalog_types_entity`");
      _db.execSQL("DELETE FROM `civility_item`");
      _db.execSQL("DELETE FROM `vehicule_brands_item`");
      _db.execSQL("DELETE FROM `fuel_item`");
      _db.execSQL("DELETE FROM `store`");
      _db.execSQL("DELETE FROM `services_types`");
      // If any delete throws, this line is skipped and endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // This commits or rolls back. If the caller already held an outer transaction, only that
      // outer transaction's end makes the change final.
      super.endTransaction();
      // Runs in finally, so it happens after a failure too. A FULL checkpoint copies pending
      // write-ahead-log content into the main file, and the cursor it returns is closed at once
      // because its result is not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When the caller still holds one, the vacuum is
      // skipped and the space freed by the deletes is not reclaimed yet.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the pages freed by emptying every table are given back.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns the same DAO instance on every call once it exists, creating it on first use.
  @Override
  public LoyaltyDao getUserDao() {
    // Fast path without the lock once the DAO has been created. The volatile field makes this read
    // see a finished object.
    if (shellDao != null) {
      return shellDao;
    } else {
      // Locking on this database serializes first-time creation. The second null check stops a
      // thread that waited for the lock from building a second DAO after another thread already
      // built one.
      synchronized(this) {
        if(shellDao == null) {
          // The DAO is bound to this database, so its queries use this instance's connection and
          // transactions.
          shellDao = new LoyaltyDao_Impl(this);
        }
        // Returned inside the lock, so the caller gets the instance stored in the field, whichever
        // thread created it.
        return shellDao;
      }
    }
  }
}
