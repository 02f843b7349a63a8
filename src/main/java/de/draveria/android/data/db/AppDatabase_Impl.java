/*
 * Implements the app's Room database at schema version 6 over five tables: recently viewed
 * products, campaigns and product variants, upcoming notifications, and cached offline responses.
 * createOpenHelper gives Room a delegate that creates, drops, opens and validates those tables.
 * Room calls createAllTables for a new file, or runs the migrations from getAutoMigrations for an
 * older one, and onValidateSchema then checks the layout on the device against the expected one.
 * The invalidation tracker watches the same five table names, and clearAllTables empties them.
 * Each DAO accessor builds one instance bound to this database on first use and caches it in a
 * volatile field shared across threads.
 */
package de.draveria.android.data.db;

import offline.cache.OfflineCacheResponseDao;
import cache.OfflineCacheResponseDaoImpl;

import app.recentlyviewed2.RecentlyViewedCampaignStorage;
import app.recentlyviewed2.RecentlyViewedCampaignDaoImpl;
import app.recentlyviewed2.RecentlyViewedProductDao;
import app.recentlyviewed2.RecentlyViewedProductDaoImpl;
import app.recentlyviewed2.RecentlyViewedVariantStorage;
import recentlyviewed.RecentlyViewedVariantDaoImpl;

import notifications2.NotificationRepository;
import app.recentlyviewed2.UpcomingNotificationDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each of these five fields is null until its accessor first runs. Volatile lets the unlocked
   * null check in that accessor see a fully built DAO that another thread wrote.
   */
  private volatile NotificationRepository upcomingNotificationDaoInstance;

  private volatile RecentlyViewedProductDao recentlyViewedProductDaoInstance;

  private volatile RecentlyViewedCampaignStorage recentlyViewedCampaignDaoInstance;

  private volatile RecentlyViewedVariantStorage recentlyViewedVariantDaoInstance;

  private volatile OfflineCacheResponseDao offlineCacheDaoInstance;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 6 is the schema version this layout represents. Room compares the two hash strings
    // passed below with the hash stored on the device when it opens the file, and the first one is
    // the value createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The unique index on (sku, campaignSlug) allows at most one row per SKU within a
        // campaign. SQLite rejects a second row with the same pair unless the statement resolves
        // the conflict itself.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recently_viewed_products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `brand` TEXT NOT NULL, `sku` TEXT NOT NULL, `xcartSku` TEXT NOT NULL DEFAULT '', `hasStandardPriceType` INTEGER NOT NULL, `originalPriceFormatted` TEXT NOT NULL, `originalPrice` REAL NOT NULL, `priceFormatted` TEXT NOT NULL, `price` REAL NOT NULL, `basePrice` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `campaignSlug` TEXT NOT NULL, `stockStatus` TEXT NOT NULL, `simpleSku` TEXT NOT NULL, `deliveryPromise` TEXT NOT NULL, `twoMHObject` TEXT NOT NULL, `lastCheapestPrice` REAL, `formattedLastCheapestPrice` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recently_viewed_products_sku_campaignSlug` ON `recently_viewed_products` (`sku`, `campaignSlug`)");
        // The table and column names contain hyphens, so every statement must wrap them in
        // backquotes. The key order campaign-slug, user-id, country is what onValidateSchema
        // expects as positions 1, 2 and 3.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `upcoming-notification` (`user-id` TEXT NOT NULL, `campaign-slug` TEXT NOT NULL, `country` TEXT NOT NULL, PRIMARY KEY(`campaign-slug`, `user-id`, `country`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recently_viewed_campaigns` (`slug` TEXT NOT NULL, `endDate` INTEGER NOT NULL, `endDateFormatted` TEXT NOT NULL, PRIMARY KEY(`slug`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recently_viewed_product_variants` (`sku` TEXT NOT NULL, `parentSku` TEXT NOT NULL, `name` TEXT NOT NULL, `availableStock` INTEGER NOT NULL, `stockStatus` TEXT NOT NULL, `priceFormatted` TEXT NOT NULL, `simpleSku` TEXT NOT NULL, `price` REAL NOT NULL, `originalPriceFormatted` TEXT NOT NULL, PRIMARY KEY(`sku`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offline_cache_response` (`urlKey` TEXT NOT NULL, `response` TEXT NOT NULL, `appVersion` TEXT NOT NULL, PRIMARY KEY(`urlKey`))");
        // Room keeps the schema identity hash in the single row with id 42. INSERT OR REPLACE
        // overwrites that row instead of failing when the table already exists, which is the case
        // after dropAllTables has run.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c3bdb6a6b124d117c6e38a8808a0898')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the five entity tables are dropped, so room_master_table stays and its row is
        // rewritten when createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `recently_viewed_products`");
        _db.execSQL("DROP TABLE IF EXISTS `upcoming-notification`");
        _db.execSQL("DROP TABLE IF EXISTS `recently_viewed_campaigns`");
        _db.execSQL("DROP TABLE IF EXISTS `recently_viewed_product_variants`");
        _db.execSQL("DROP TABLE IF EXISTS `offline_cache_response`");
        // mCallbacks is null when no callback was registered, hence the guard. Callbacks learn of
        // the destructive migration only after all five drops have run.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Room calls this after createAllTables, so callbacks see all five tables already in
        // place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored and the invalidation tracker is initialised before user callbacks
        // run, so callbacks get a database whose change tracking is already set up.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Called after the migration steps; DBUtil removes any FTS content-sync triggers left in
        // the database.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected layout of each table in turn and compares it with TableInfo.read
        // from the device. The first table that differs returns an invalid result naming the table
        // and printing both layouts, and the result is valid only when all five match. The Column
        // arguments are the name, the type, the not-null flag, the primary key position (0 for no
        // key) and the default value.
        final HashMap<String, TableInfo.Column> _columnsRecentlyViewedProductsEntity = new HashMap<String, TableInfo.Column>(20);
        // id is the AUTOINCREMENT key at position 1 and is not marked NOT NULL, which matches the
        // CREATE statement.
        _columnsRecentlyViewedProductsEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductsEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductsEntity.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductsEntity.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "''" must match the DEFAULT '' that Migration5To6 adds. Otherwise a database
        // upgraded from version 5 fails this check even though a fresh one passes.
        _columnsRecentlyViewedProductsEntity.put("xcartSku", new TableInfo.Column("xcartSku", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductsEntity.put("hasStandardPriceType", new TableInfo.Column("hasStandardPriceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductsEntity.put("originalPriceFormatted", new TableInfo.Column("originalPriceFormatted", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductsEntity.put("originalPrice", new TableInfo.Column("originalPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductsEntity.put("priceFormatted", new TableInfo.Column("priceFormatted", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductsEntity.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductsEntity.put("basePrice", new TableInfo.Column("basePrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductsEntity.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductsEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductsEntity.put("campaignSlug", new TableInfo.Column("campaignSlug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductsEntity.put("stockStatus", new TableInfo.Column("stockStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductsEntity.put("simpleSku", new TableInfo.Column("simpleSku", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductsEntity.put("deliveryPromise", new TableInfo.Column("deliveryPromise", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductsEntity.put("twoMHObject", new TableInfo.Column("twoMHObject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Besides id, lastCheapestPrice and formattedLastCheapestPrice are the only nullable
        // columns, matching the two columns Migration4To5 adds without NOT NULL.
        _columnsRecentlyViewedProductsEntity.put("lastCheapestPrice", new TableInfo.Column("lastCheapestPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductsEntity.put("formattedLastCheapestPrice", new TableInfo.Column("formattedLastCheapestPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentlyViewedProductsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentlyViewedProductsEntity = new HashSet<TableInfo.Index>(1);
        // To compare equal, the index must have the same name, uniqueness, columns and ASC order
        // as the CREATE INDEX statement.
        _indicesRecentlyViewedProductsEntity.add(new TableInfo.Index("index_recently_viewed_products_sku_campaignSlug", true, Arrays.asList("sku", "campaignSlug"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoRecentlyViewedProductsEntity = new TableInfo("recently_viewed_products", _columnsRecentlyViewedProductsEntity, _foreignKeysRecentlyViewedProductsEntity, _indicesRecentlyViewedProductsEntity);
        final TableInfo _existingRecentlyViewedProductsEntity = TableInfo.read(_db, "recently_viewed_products");
        // Columns are matched by name through the map, so column order is not compared. For
        // example, a table upgraded from version 4 has lastCheapestPrice,
        // formattedLastCheapestPrice and xcartSku appended at its end, and it still matches
        // although a fresh table lists xcartSku fifth.
        if (! _infoRecentlyViewedProductsEntity.equals(_existingRecentlyViewedProductsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "recently_viewed_products(de.draveria.android.data.product.RecentlyViewedProductEntity).\n"
                  + " Expected:\n" + _infoRecentlyViewedProductsEntity + "\n"
                  + " Found:\n" + _existingRecentlyViewedProductsEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsUpcomingNotificationEntity = new HashMap<String, TableInfo.Column>(3);
        // The positions 2, 1, 3 follow the PRIMARY KEY(campaign-slug, user-id, country) order, not
        // the order in which the columns are declared.
        _columnsUpcomingNotificationEntity.put("user-id", new TableInfo.Column("user-id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingNotificationEntity.put("campaign-slug", new TableInfo.Column("campaign-slug", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingNotificationEntity.put("country", new TableInfo.Column("country", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpcomingNotificationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpcomingNotificationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpcomingNotificationEntity = new TableInfo("upcoming-notification", _columnsUpcomingNotificationEntity, _foreignKeysUpcomingNotificationEntity, _indicesUpcomingNotificationEntity);
        final TableInfo _existingUpcomingNotificationEntity = TableInfo.read(_db, "upcoming-notification");
        if (! _infoUpcomingNotificationEntity.equals(_existingUpcomingNotificationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "upcoming-notification(de.draveria.android.data.upcoming.db.model.UpcomingNotificationEntity).\n"
                  + " Expected:\n" + _infoUpcomingNotificationEntity + "\n"
                  + " Found:\n" + _existingUpcomingNotificationEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentlyViewedCampaignsEntity = new HashMap<String, TableInfo.Column>(3);
        // slug is the only key column, so each campaign slug occupies at most one row.
        _columnsRecentlyViewedCampaignsEntity.put("slug", new TableInfo.Column("slug", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedCampaignsEntity.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedCampaignsEntity.put("endDateFormatted", new TableInfo.Column("endDateFormatted", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentlyViewedCampaignsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentlyViewedCampaignsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentlyViewedCampaignsEntity = new TableInfo("recently_viewed_campaigns", _columnsRecentlyViewedCampaignsEntity, _foreignKeysRecentlyViewedCampaignsEntity, _indicesRecentlyViewedCampaignsEntity);
        final TableInfo _existingRecentlyViewedCampaignsEntity = TableInfo.read(_db, "recently_viewed_campaigns");
        if (! _infoRecentlyViewedCampaignsEntity.equals(_existingRecentlyViewedCampaignsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "recently_viewed_campaigns(de.draveria.android.data.product.RecentlyViewedCampaignEntity).\n"
                  + " Expected:\n" + _infoRecentlyViewedCampaignsEntity + "\n"
                  + " Found:\n" + _existingRecentlyViewedCampaignsEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentlyViewedProductVariants = new HashMap<String, TableInfo.Column>(9);
        // sku alone keys the variants table, and parentSku is a plain column with no foreign key
        // or index behind it.
        _columnsRecentlyViewedProductVariants.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductVariants.put("parentSku", new TableInfo.Column("parentSku", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductVariants.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductVariants.put("availableStock", new TableInfo.Column("availableStock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductVariants.put("stockStatus", new TableInfo.Column("stockStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductVariants.put("priceFormatted", new TableInfo.Column("priceFormatted", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductVariants.put("simpleSku", new TableInfo.Column("simpleSku", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductVariants.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductVariants.put("originalPriceFormatted", new TableInfo.Column("originalPriceFormatted", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentlyViewedProductVariants = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentlyViewedProductVariants = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentlyViewedProductVariants = new TableInfo("recently_viewed_product_variants", _columnsRecentlyViewedProductVariants, _foreignKeysRecentlyViewedProductVariants, _indicesRecentlyViewedProductVariants);
        final TableInfo _existingRecentlyViewedProductVariants = TableInfo.read(_db, "recently_viewed_product_variants");
        if (! _infoRecentlyViewedProductVariants.equals(_existingRecentlyViewedProductVariants)) {
          return new RoomOpenHelper.ValidationResult(false, "recently_viewed_product_variants(de.draveria.android.data.product.RecentlyViewedProductVariantEntity).\n"
                  + " Expected:\n" + _infoRecentlyViewedProductVariants + "\n"
                  + " Found:\n" + _existingRecentlyViewedProductVariants);
        }
        final HashMap<String, TableInfo.Column> _columnsOfflineCacheResponseEntity = new HashMap<String, TableInfo.Column>(3);
        // urlKey is the key, so each key holds one response text together with an appVersion text.
        _columnsOfflineCacheResponseEntity.put("urlKey", new TableInfo.Column("urlKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineCacheResponseEntity.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineCacheResponseEntity.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineCacheResponseEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineCacheResponseEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineCacheResponseEntity = new TableInfo("offline_cache_response", _columnsOfflineCacheResponseEntity, _foreignKeysOfflineCacheResponseEntity, _indicesOfflineCacheResponseEntity);
        final TableInfo _existingOfflineCacheResponseEntity = TableInfo.read(_db, "offline_cache_response");
        if (! _infoOfflineCacheResponseEntity.equals(_existingOfflineCacheResponseEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "offline_cache_response(de.draveria.android.data.cache.OfflineCacheResponseEntity).\n"
                  + " Expected:\n" + _infoOfflineCacheResponseEntity + "\n"
                  + " Found:\n" + _existingOfflineCacheResponseEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6c3bdb6a6b124d117c6e38a8808a0898", "e759b1bf0287a1bbc223cd00f7772546");
    // The helper is configured with the file name from configuration and the callback above, and
    // the factory in configuration decides which SQLite helper is used. A null name makes
    // SupportSQLiteOpenHelper open an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only the five listed
    // tables are watched for writes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recently_viewed_products","upcoming-notification","recently_viewed_campaigns","recently_viewed_product_variants","offline_cache_response");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, the checkpoint and VACUUM all
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes run in one transaction. If any of them throws, setTransactionSuccessful
      // is skipped and endTransaction rolls everything back, so no table is emptied on its own.
      // Rows are removed, but the tables and room_master_table remain.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `recently_viewed_products`");
      _db.execSQL("DELETE FROM `upcoming-notification`");
      _db.execSQL("DELETE FROM `recently_viewed_campaigns`");
      _db.execSQL("DELETE FROM `recently_viewed_product_variants`");
      _db.execSQL("DELETE FROM `offline_cache_response`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint writes the log back into the main
      // file. The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Room chains these by their start and end versions. A version 3 file runs all three in order,
    // while a version 5 file runs only Migration5To6.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration3To4(), new Migration4To5(), new Migration5To6());
    return _autoMigrations;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because none of the three migrations takes an AutoMigrationSpec.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes that its implementation declares. Room
    // checks that every listed converter was supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationRepository.class, UpcomingNotificationDaoImpl.getRequiredTypeConverters());
    _typeConvertersMap.put(RecentlyViewedProductDao.class, RecentlyViewedProductDaoImpl.getRequiredTypeConverters());
    _typeConvertersMap.put(RecentlyViewedCampaignStorage.class, RecentlyViewedCampaignDaoImpl.getRequiredTypeConverters());
    _typeConvertersMap.put(RecentlyViewedVariantStorage.class, RecentlyViewedVariantDaoImpl.getRequiredTypeConverters());
    _typeConvertersMap.put(OfflineCacheResponseDao.class, OfflineCacheResponseDaoImpl.getRequiredTypeConverters());
    return _typeConvertersMap;
  }

  @Override
  public NotificationRepository upcomingNotificationDao() {
    // Double-checked locking: the unlocked read returns the cached DAO on most calls, and the
    // second check under the lock stops two threads from each constructing one. The accessors
    // below use the same pattern on their own fields.
    if (upcomingNotificationDaoInstance != null) {
      return upcomingNotificationDaoInstance;
    } else {
      synchronized(this) {
        if(upcomingNotificationDaoInstance == null) {
          upcomingNotificationDaoInstance = new UpcomingNotificationDaoImpl(this);
        }
        return upcomingNotificationDaoInstance;
      }
    }
  }

  @Override
  public RecentlyViewedProductDao recentlyViewedProductDao() {
    if (recentlyViewedProductDaoInstance != null) {
      return recentlyViewedProductDaoInstance;
    } else {
      synchronized(this) {
        if(recentlyViewedProductDaoInstance == null) {
          recentlyViewedProductDaoInstance = new RecentlyViewedProductDaoImpl(this);
        }
        return recentlyViewedProductDaoInstance;
      }
    }
  }

  @Override
  public RecentlyViewedCampaignStorage recentlyViewedCampaignDao() {
    if (recentlyViewedCampaignDaoInstance != null) {
      return recentlyViewedCampaignDaoInstance;
    } else {
      synchronized(this) {
        if(recentlyViewedCampaignDaoInstance == null) {
          recentlyViewedCampaignDaoInstance = new RecentlyViewedCampaignDaoImpl(this);
        }
        return recentlyViewedCampaignDaoInstance;
      }
    }
  }

  @Override
  public RecentlyViewedVariantStorage recentlyViewedVariantDao() {
    if (recentlyViewedVariantDaoInstance != null) {
      return recentlyViewedVariantDaoInstance;
    } else {
      synchronized(this) {
        if(recentlyViewedVariantDaoInstance == null) {
          recentlyViewedVariantDaoInstance = new RecentlyViewedVariantDaoImpl(this);
        }
        return recentlyViewedVariantDaoInstance;
      }
    }
  }

  @Override
  public OfflineCacheResponseDao offlineCacheDao() {
    if (offlineCacheDaoInstance != null) {
      return offlineCacheDaoInstance;
    } else {
      synchronized(this) {
        if(offlineCacheDaoInstance == null) {
          // Like the other DAOs, this one is created once per database object and receives this
          // database to run its queries.
          offlineCacheDaoInstance = new OfflineCacheResponseDaoImpl(this);
        }
        return offlineCacheDaoInstance;
      }
    }
  }
}
