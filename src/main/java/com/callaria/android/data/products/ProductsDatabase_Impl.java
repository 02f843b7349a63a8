/*
 * Builds and opens the SQLite store that holds the SeenProduct table, with one row per sku and an
 * integer seen value, and hands out its DAO. createOpenHelper wires a RoomOpenHelper delegate into
 * the configured open-helper factory. The delegate creates, drops, validates and opens the schema,
 * and passes each lifecycle event on to the registered callbacks. onOpen keeps the opened database
 * and starts the invalidation tracker on SeenProduct, so observers hear of writes to it.
 * clearAllTables and productDao both work through the helper built here.
 */
package com.callaria.android.data.products;

import app.seen.SeenProductStore;
import app.seen.SeenProductStore_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database with the one table of products already shown (SeenProduct), at schema version 1.
 * The DAO is created lazily and reused for the life of this database object.
 */
public final class ProductsDatabase_Impl extends ProductsDatabase {
  /**
   * Volatile so that productDao's unlocked first read sees an instance written inside the lock by
   * another thread.
   */
  private volatile SeenProductStore seenProductStoreInstance;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper checks the stored database against the delegate's version 1 and the two hash
    // strings passed after it. The first hash is the one createAllTables writes, so a freshly
    // created file matches on its next open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // sku is the primary key, so a second row for the same sku collides instead of being
        // added, and neither column accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SeenProduct` (`sku` TEXT NOT NULL, `seen` INTEGER NOT NULL, PRIMARY KEY(`sku`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row even when the table already holds one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f1c7a0b9d2e4c6a8b5d7e9f1a3c5e70')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only SeenProduct is dropped, and the callbacks then learn of the destructive migration
        // on the emptied database.
        _db.execSQL("DROP TABLE IF EXISTS `SeenProduct`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored first and the tracker is set up on it, so the callbacks below run
        // on a database whose changes are already tracked.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape is sku as TEXT NOT NULL at key position 1, and seen as INTEGER NOT
        // NULL at position 0, outside the key, with no foreign keys or indices. This is compared
        // with what TableInfo.read finds in the file.
        final HashMap<String, TableInfo.Column> _columnsSeenProduct = new HashMap<String, TableInfo.Column>(2);
        _columnsSeenProduct.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeenProduct.put("seen", new TableInfo.Column("seen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeenProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeenProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeenProduct = new TableInfo("SeenProduct", _columnsSeenProduct, _foreignKeysSeenProduct, _indicesSeenProduct);
        final TableInfo _existingSeenProduct = TableInfo.read(_db, "SeenProduct");
        // Any difference, for example seen stored as TEXT, returns an invalid result whose message
        // prints both shapes, and RoomOpenHelper then refuses to open the database.
        if (! _infoSeenProduct.equals(_existingSeenProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "SeenProduct(app.seen.SeenProduct).\n"
                  + " Expected:\n" + _infoSeenProduct + "\n"
                  + " Found:\n" + _existingSeenProduct);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3f1c7a0b9d2e4c6a8b5d7e9f1a3c5e70", "8d4e2b6f0a1c3e5d7f9b1a3c5e7d9f02");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views, so SeenProduct is the only table whose changes notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SeenProduct");
  }

  @Override
  public void clearAllTables() {
    // The DELETE, checkpoint and VACUUM below are blocking writes, so a call from the main thread
    // is rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SeenProduct`");
      super.setTransactionSuccessful();
    } finally {
      // Ending in finally closes the transaction even when the DELETE throws, and it is rolled
      // back because it was not marked successful. The WAL is then checkpointed. VACUUM runs only
      // when no outer transaction is still open, because it cannot run inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SeenProductStore productDao() {
    // Double-checked creation. The fast path skips the lock, and the second check inside the lock
    // catches a DAO that another thread made in the meantime, so each database object keeps one
    // DAO.
    if (seenProductStoreInstance != null) {
      return seenProductStoreInstance;
    } else {
      synchronized(this) {
        if(seenProductStoreInstance == null) {
          seenProductStoreInstance = new SeenProductStore_Impl(this);
        }
        return seenProductStoreInstance;
      }
    }
  }
}
