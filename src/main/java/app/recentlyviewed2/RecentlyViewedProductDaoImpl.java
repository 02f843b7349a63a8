/*
 * Stores and reads recently viewed products through Room, wrapping each operation in an RxJava
 * Single or Completable so no SQL runs until something subscribes. Writes go through one insertion
 * adapter that binds all twenty entity fields, or through four reusable delete statements that are
 * acquired, bound and released on each call. The main read, getEntriesSince, joins products to
 * their campaigns and collects each row's sku. It then loads the matching variant rows through
 * __fillVariants in the same transaction and builds one result per joined row. All methods share
 * the database handle and a lazily fetched converter that turns the twoMHObject list into and out
 * of a JSON string.
 */
package app.recentlyviewed2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.rxjava3.EmptyResultSetException;

import androidx.sqlite.db.SupportSQLiteStatement;

import de.draveria.domain.entities.product.TwoMHObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import product.twomh.TwoMHObjectConverter;

import androidx.collection.ArrayMap;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentlyViewedProductDaoImpl implements RecentlyViewedProductDao {
  // Database handle that every statement here compiles against and whose transactions each
  // operation opens and ends.
  private final RoomDatabase __db;

  // Builds and binds the upsert for a whole product entity; insertProduct and insertProducts both
  // use it, so they always write the same columns.
  private final EntityInsertionAdapter<RecentlyViewedProductEntity> __insertAdapterOfRecentlyViewedProductEntity;

  // Each delete statement below is reused across calls; a caller must acquire it, bind its
  // arguments and release it in a finally block so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfDropProductsOutOfLimit;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  // Stays null until __getTwoMHObjectConverter first runs, so all access goes through that method
  // rather than this field.
  private TwoMHObjectConverter __twoMHObjectConverter;

  // Only creates the adapter and statement objects; their SQL is not run until an operation needs
  // it.
  public RecentlyViewedProductDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRecentlyViewedProductEntity = new EntityInsertionAdapter<RecentlyViewedProductEntity>(__db) {
      @Override
      public String createQuery() {
        // On a conflict with a unique or primary key column, OR REPLACE deletes the existing row
        // and inserts the new one, so re-inserting a stored product refreshes it instead of
        // failing.
        return "INSERT OR REPLACE INTO `recently_viewed_products` (`id`,`name`,`brand`,`sku`,`xcartSku`,`hasStandardPriceType`,`originalPriceFormatted`,`originalPrice`,`priceFormatted`,`price`,`basePrice`,`imageUrl`,`timestamp`,`campaignSlug`,`stockStatus`,`simpleSku`,`deliveryPromise`,`twoMHObject`,`lastCheapestPrice`,`formattedLastCheapestPrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RecentlyViewedProductEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getBrand() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getBrand());
        }
        if (value.getSku() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getSku());
        }
        if (value.getXcartSku() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getXcartSku());
        }
        final int _tmp;
        // Stored as 1 for true and 0 for false; getEntriesSince treats any nonzero value as true.
        _tmp = value.getHasStandardPriceType() ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (value.getOriginalPriceFormatted() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getOriginalPriceFormatted());
        }
        // Primitive price fields are always bound and so never NULL; getEntriesSince reads them
        // back as float.
        statement.bindDouble(8, value.getOriginalPrice());
        if (value.getPriceFormatted() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPriceFormatted());
        }
        statement.bindDouble(10, value.getPrice());
        if (value.getBasePrice() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getBasePrice());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getImageUrl());
        }
        // Always bound; dropProductsOutOfLimit ranks rows by this value and getEntriesSince orders
        // by it, newest first.
        statement.bindLong(13, value.getTimestamp());
        if (value.getCampaignSlug() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getCampaignSlug());
        }
        if (value.getStockStatus() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getStockStatus());
        }
        if (value.getSimpleSku() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getSimpleSku());
        }
        if (value.getDeliveryPromise() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getDeliveryPromise());
        }
        final String _tmp_1;
        // The list is stored as the converter's JSON string; when the converter yields null the
        // column gets NULL, and getEntriesSince later hands that null back to fromJson.
        _tmp_1 = __getTwoMHObjectConverter().toJson(value.getTwoMHObject());
        if (_tmp_1 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_1);
        }
        // Boxed, so an absent cheapest price stays NULL instead of becoming 0.
        if (value.getLastCheapestPrice() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, value.getLastCheapestPrice());
        }
        if (value.getFormattedLastCheapestPrice() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getFormattedLastCheapestPrice());
        }
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recently_viewed_products WHERE sku = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every product row; the campaign and variant tables are not touched.
        final String _query = "DELETE FROM recently_viewed_products";
        return _query;
      }
    };
    this.__preparedStmtOfDropProductsOutOfLimit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the rows whose timestamp is among the limit largest timestamps and deletes the
        // rest. With limit 2 and timestamps 50, 40, 40, 30 the subquery yields 50 and 40, so both
        // rows at 40 survive and only 30 goes, leaving three rows. A limit of 0 gives an empty
        // subquery, and NOT IN an empty set is true, so every row is deleted; a negative limit
        // means no limit in SQLite, so nothing is deleted.
        final String _query = "DELETE FROM recently_viewed_products where timestamp NOT IN (SELECT timestamp FROM recently_viewed_products ORDER BY timestamp DESC LIMIT ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes products whose campaignSlug is not the slug of any campaign whose endDate is
        // strictly after the bound time. With campaign a ending at 100, b ending at 300 and a
        // bound time of 200, only b qualifies, so products of a, or of a slug with no campaign
        // row, are removed. A product with NULL campaignSlug is kept while at least one campaign
        // qualifies, because NULL NOT IN a non-empty set is NULL rather than true.
        final String _query = "DELETE FROM recently_viewed_products where campaignSlug NOT IN (SELECT slug FROM recently_viewed_campaigns WHERE ? < endDate)";
        return _query;
      }
    };
  }

  // Asks the database for its registered converter once and caches it; synchronized so bindings
  // and reads on different threads do not race on the field and all get one instance.
  private synchronized TwoMHObjectConverter __getTwoMHObjectConverter() {
    if (__twoMHObjectConverter == null) {
      __twoMHObjectConverter = this.__db.getTypeConverter(TwoMHObjectConverter.class);
    }
    return __twoMHObjectConverter;
  }

  // Lists the converter classes the database must register; the lookup in
  // __getTwoMHObjectConverter relies on that registration to find an instance.
  public static List<Class<?>> getRequiredTypeConverters() {
    return Arrays.<Class<?>>asList(TwoMHObjectConverter.class);
  }

  @Override
  public Single<List<Long>> insertProducts(final List<RecentlyViewedProductEntity> products) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertAdapterOfRecentlyViewedProductEntity.insertAndReturnIdsList(products);
          // Reached only after every insert returned; if an exception skips it, endTransaction in
          // the finally block rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable dropProductsOutOfLimit(final long limit) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Takes the shared statement for this call; it must go back through release before another
        // caller can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDropProductsOutOfLimit.acquire();
        _stmt.bindLong(1, limit);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDropProductsOutOfLimit.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Boolean> existsBySku(final String sku) {
    final String _sql = "SELECT EXISTS(SELECT * FROM recently_viewed_products WHERE sku = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sku == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sku);
    }
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // EXISTS always returns exactly one row holding 0 or 1, so a missing sku gives false
          // rather than an error; the exception below fires only if no row or a NULL comes back.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            final Integer _tmp_1 = _tmp;
            _result = _tmp_1 == null ? null : _tmp_1 != 0;
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable clear() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Long> insertProduct(final RecentlyViewedProductEntity product) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertAdapterOfRecentlyViewedProductEntity.insertAndReturnId(product);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<RecentlyViewedProductAndCampaign>> getEntriesSince(final long from) {
    final String _sql = "SELECT recently_viewed_products.*, recently_viewed_campaigns.* FROM recently_viewed_products INNER JOIN recently_viewed_campaigns ON slug = campaignSlug WHERE ? < endDate ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    return RxRoom.createSingle(new Callable<List<RecentlyViewedProductAndCampaign>>() {
      @Override
      public List<RecentlyViewedProductAndCampaign> call() throws Exception {
        __db.beginTransaction();
        try {
          // The cursor is opened inside the transaction, and __fillVariants runs its own query
          // while that transaction is still open.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Columns are located by name because both tables are selected with *; a missing
            // column fails here instead of reading the wrong slot.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfXcartSku = CursorUtil.getColumnIndexOrThrow(_cursor, "xcartSku");
            final int _cursorIndexOfHasStandardPriceType = CursorUtil.getColumnIndexOrThrow(_cursor, "hasStandardPriceType");
            final int _cursorIndexOfOriginalPriceFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPriceFormatted");
            final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPrice");
            final int _cursorIndexOfPriceFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "priceFormatted");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfBasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "basePrice");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfCampaignSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignSlug");
            final int _cursorIndexOfStockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "stockStatus");
            final int _cursorIndexOfSimpleSku = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleSku");
            final int _cursorIndexOfDeliveryPromise = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryPromise");
            final int _cursorIndexOfTwoMHObject = CursorUtil.getColumnIndexOrThrow(_cursor, "twoMHObject");
            final int _cursorIndexOfLastCheapestPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCheapestPrice");
            final int _cursorIndexOfFormattedLastCheapestPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedLastCheapestPrice");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfEndDateFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateFormatted");
            // Maps each product sku to the list its variants will be added to; products sharing a
            // sku share one list object.
            final ArrayMap<String, ArrayList<RecentlyViewedProductVariantEntity>> _collectionVariants = new ArrayMap<String, ArrayList<RecentlyViewedProductVariantEntity>>();
            // The first pass only gathers the distinct skus, so variants can be fetched with one
            // IN query instead of one query per row.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfSku);
              ArrayList<RecentlyViewedProductVariantEntity> _tmpVariantsCollection = _collectionVariants.get(_tmpKey);
              if (_tmpVariantsCollection == null) {
                _tmpVariantsCollection = new ArrayList<RecentlyViewedProductVariantEntity>();
                _collectionVariants.put(_tmpKey, _tmpVariantsCollection);
              }
            }
            // Rewinds to before the first row so the second pass starts at row 0; without it the
            // second loop would see no rows.
            _cursor.moveToPosition(-1);
            // Fills the lists in place, so the same list objects later handed to each product
            // already hold their variants.
            __fillVariants(_collectionVariants);
            // Sized by row count, since each joined row yields exactly one result element.
            final List<RecentlyViewedProductAndCampaign> _result = new ArrayList<RecentlyViewedProductAndCampaign>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RecentlyViewedProductWithVariantsEntity _item;
              // The product wrapper is null only when all twenty product columns are NULL;
              // otherwise it is built even if some of them are NULL.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfBrand) && _cursor.isNull(_cursorIndexOfSku) && _cursor.isNull(_cursorIndexOfXcartSku) && _cursor.isNull(_cursorIndexOfHasStandardPriceType) && _cursor.isNull(_cursorIndexOfOriginalPriceFormatted) && _cursor.isNull(_cursorIndexOfOriginalPrice) && _cursor.isNull(_cursorIndexOfPriceFormatted) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfBasePrice) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfCampaignSlug) && _cursor.isNull(_cursorIndexOfStockStatus) && _cursor.isNull(_cursorIndexOfSimpleSku) && _cursor.isNull(_cursorIndexOfDeliveryPromise) && _cursor.isNull(_cursorIndexOfTwoMHObject) && _cursor.isNull(_cursorIndexOfLastCheapestPrice) && _cursor.isNull(_cursorIndexOfFormattedLastCheapestPrice))) {
                final RecentlyViewedProductEntity _tmpProduct;
                // Repeats the same all-NULL test, but this one decides whether the product entity
                // inside the wrapper is built.
                if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfBrand) && _cursor.isNull(_cursorIndexOfSku) && _cursor.isNull(_cursorIndexOfXcartSku) && _cursor.isNull(_cursorIndexOfHasStandardPriceType) && _cursor.isNull(_cursorIndexOfOriginalPriceFormatted) && _cursor.isNull(_cursorIndexOfOriginalPrice) && _cursor.isNull(_cursorIndexOfPriceFormatted) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfBasePrice) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfCampaignSlug) && _cursor.isNull(_cursorIndexOfStockStatus) && _cursor.isNull(_cursorIndexOfSimpleSku) && _cursor.isNull(_cursorIndexOfDeliveryPromise) && _cursor.isNull(_cursorIndexOfTwoMHObject) && _cursor.isNull(_cursorIndexOfLastCheapestPrice) && _cursor.isNull(_cursorIndexOfFormattedLastCheapestPrice))) {
                  final Long _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                  }
                  final String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                  } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                  }
                  final String _tmpBrand;
                  if (_cursor.isNull(_cursorIndexOfBrand)) {
                    _tmpBrand = null;
                  } else {
                    _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
                  }
                  final String _tmpSku;
                  if (_cursor.isNull(_cursorIndexOfSku)) {
                    _tmpSku = null;
                  } else {
                    _tmpSku = _cursor.getString(_cursorIndexOfSku);
                  }
                  final String _tmpXcartSku;
                  if (_cursor.isNull(_cursorIndexOfXcartSku)) {
                    _tmpXcartSku = null;
                  } else {
                    _tmpXcartSku = _cursor.getString(_cursorIndexOfXcartSku);
                  }
                  final boolean _tmpHasStandardPriceType;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfHasStandardPriceType);
                  // Only a stored 0 maps to false; any other value maps to true.
                  _tmpHasStandardPriceType = _tmp != 0;
                  final String _tmpOriginalPriceFormatted;
                  if (_cursor.isNull(_cursorIndexOfOriginalPriceFormatted)) {
                    _tmpOriginalPriceFormatted = null;
                  } else {
                    _tmpOriginalPriceFormatted = _cursor.getString(_cursorIndexOfOriginalPriceFormatted);
                  }
                  final float _tmpOriginalPrice;
                  // Stored with bindDouble but read as float, so the value comes back at float
                  // precision, for example 19.99 as the nearest float to it.
                  _tmpOriginalPrice = _cursor.getFloat(_cursorIndexOfOriginalPrice);
                  final String _tmpPriceFormatted;
                  if (_cursor.isNull(_cursorIndexOfPriceFormatted)) {
                    _tmpPriceFormatted = null;
                  } else {
                    _tmpPriceFormatted = _cursor.getString(_cursorIndexOfPriceFormatted);
                  }
                  final float _tmpPrice;
                  _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
                  final String _tmpBasePrice;
                  if (_cursor.isNull(_cursorIndexOfBasePrice)) {
                    _tmpBasePrice = null;
                  } else {
                    _tmpBasePrice = _cursor.getString(_cursorIndexOfBasePrice);
                  }
                  final String _tmpImageUrl;
                  if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                  } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                  }
                  final long _tmpTimestamp;
                  _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                  final String _tmpCampaignSlug;
                  if (_cursor.isNull(_cursorIndexOfCampaignSlug)) {
                    _tmpCampaignSlug = null;
                  } else {
                    _tmpCampaignSlug = _cursor.getString(_cursorIndexOfCampaignSlug);
                  }
                  final String _tmpStockStatus;
                  if (_cursor.isNull(_cursorIndexOfStockStatus)) {
                    _tmpStockStatus = null;
                  } else {
                    _tmpStockStatus = _cursor.getString(_cursorIndexOfStockStatus);
                  }
                  final String _tmpSimpleSku;
                  if (_cursor.isNull(_cursorIndexOfSimpleSku)) {
                    _tmpSimpleSku = null;
                  } else {
                    _tmpSimpleSku = _cursor.getString(_cursorIndexOfSimpleSku);
                  }
                  final String _tmpDeliveryPromise;
                  if (_cursor.isNull(_cursorIndexOfDeliveryPromise)) {
                    _tmpDeliveryPromise = null;
                  } else {
                    _tmpDeliveryPromise = _cursor.getString(_cursorIndexOfDeliveryPromise);
                  }
                  final List<TwoMHObject> _tmpTwoMHObject;
                  final String _tmp_1;
                  if (_cursor.isNull(_cursorIndexOfTwoMHObject)) {
                    _tmp_1 = null;
                  } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfTwoMHObject);
                  }
                  // fromJson receives null when the column is NULL; what it returns then depends
                  // on the converter.
                  _tmpTwoMHObject = __getTwoMHObjectConverter().fromJson(_tmp_1);
                  final Float _tmpLastCheapestPrice;
                  if (_cursor.isNull(_cursorIndexOfLastCheapestPrice)) {
                    _tmpLastCheapestPrice = null;
                  } else {
                    _tmpLastCheapestPrice = _cursor.getFloat(_cursorIndexOfLastCheapestPrice);
                  }
                  final String _tmpFormattedLastCheapestPrice;
                  if (_cursor.isNull(_cursorIndexOfFormattedLastCheapestPrice)) {
                    _tmpFormattedLastCheapestPrice = null;
                  } else {
                    _tmpFormattedLastCheapestPrice = _cursor.getString(_cursorIndexOfFormattedLastCheapestPrice);
                  }
                  _tmpProduct = new RecentlyViewedProductEntity(_tmpId,_tmpName,_tmpBrand,_tmpSku,_tmpXcartSku,_tmpHasStandardPriceType,_tmpOriginalPriceFormatted,_tmpOriginalPrice,_tmpPriceFormatted,_tmpPrice,_tmpBasePrice,_tmpImageUrl,_tmpTimestamp,_tmpCampaignSlug,_tmpStockStatus,_tmpSimpleSku,_tmpDeliveryPromise,_tmpTwoMHObject,_tmpLastCheapestPrice,_tmpFormattedLastCheapestPrice);
                } else {
                  _tmpProduct = null;
                }
                ArrayList<RecentlyViewedProductVariantEntity> _tmpVariantsCollection_1 = null;
                // Looks up the list from the first pass by the same sku; the empty fallback covers
                // a key the map lacks, so a product never gets a null variant list.
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSku);
                _tmpVariantsCollection_1 = _collectionVariants.get(_tmpKey_1);
                if (_tmpVariantsCollection_1 == null) {
                  _tmpVariantsCollection_1 = new ArrayList<RecentlyViewedProductVariantEntity>();
                }
                _item = new RecentlyViewedProductWithVariantsEntity(_tmpProduct,_tmpVariantsCollection_1);
              } else {
                _item = null;
              }
              final RecentlyViewedCampaignEntity _tmpCampaign;
              // The campaign is null only when slug, endDate and endDateFormatted are all NULL.
              if (! (_cursor.isNull(_cursorIndexOfSlug) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfEndDateFormatted))) {
                final String _tmpSlug;
                if (_cursor.isNull(_cursorIndexOfSlug)) {
                  _tmpSlug = null;
                } else {
                  _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                }
                final long _tmpEndDate;
                _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
                final String _tmpEndDateFormatted;
                if (_cursor.isNull(_cursorIndexOfEndDateFormatted)) {
                  _tmpEndDateFormatted = null;
                } else {
                  _tmpEndDateFormatted = _cursor.getString(_cursorIndexOfEndDateFormatted);
                }
                _tmpCampaign = new RecentlyViewedCampaignEntity(_tmpSlug,_tmpEndDate,_tmpEndDateFormatted);
              } else {
                _tmpCampaign = null;
              }
              // Each result pairs the row's campaign with its product and variants; several
              // products of one campaign each get their own campaign object.
              _result.add(new RecentlyViewedProductAndCampaign(_tmpCampaign,_item));
            }
            // Marked successful only after every row was mapped; an exception during mapping ends
            // the transaction without it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable deleteOlderThan(final long dateMillis) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
        _stmt.bindLong(1, dateMillis);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOlderThan.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> getCount() {
    final String _sql = "SELECT COUNT(*) FROM recently_viewed_products";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable remove(final String sku) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        int _argIndex = 1;
        if (sku == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, sku);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemove.release(_stmt);
        }
      }
    });
  }

  // Loads variant rows whose parentSku is one of the map's keys and appends each to the list
  // stored under that key. It returns at once for an empty map. Maps over 999 keys are split into
  // chunks that share the same list objects, so filling a chunk fills the caller's map; for 2500
  // keys the calls get 999, 999 and 502 keys, each served by one IN query.
  private void __fillVariants(final ArrayMap<String, ArrayList<RecentlyViewedProductVariantEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are loaded in chunks of 999 keys.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<RecentlyViewedProductVariantEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<RecentlyViewedProductVariantEntity>>(999);
      // Starts at 0 because the new map is empty; it counts the keys in the current chunk.
      int _tmpInnerMapSize = _tmpInnerMap.size();
      int _mapIndex = 0;
      while(_mapIndex < _map.size()) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpInnerMapSize++;
        // On the 999th key the chunk is loaded and a fresh one begun; each recursive call gets at
        // most 999 keys, so it never splits again.
        if (_tmpInnerMapSize == 999) {
          __fillVariants(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<RecentlyViewedProductVariantEntity>>(999);
          _tmpInnerMapSize = 0;
        }
      }
      // Loads the last partial chunk, for example the 502 keys left after two full chunks of 999.
      if(_tmpInnerMapSize > 0) {
        __fillVariants(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `sku`,`parentSku`,`name`,`availableStock`,`stockStatus`,`priceFormatted`,`simpleSku`,`price`,`originalPriceFormatted` FROM `recently_viewed_product_variants` WHERE `parentSku` IN (");
    final int _inputSize = __mapKeySet.size();
    // Writes one ? per key separated by commas, for example ?,?,? for three keys, matching the
    // binding loop below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in key-set order starting at index 1; a null key binds NULL, which IN never
    // matches, so that key's list stays empty.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentSku");
      // Without a parentSku column there is nothing to group rows by, so the lists are left
      // unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the SELECT column order above; reordering that column list means
      // updating these together.
      final int _cursorIndexOfSku = 0;
      final int _cursorIndexOfParentSku = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfAvailableStock = 3;
      final int _cursorIndexOfStockStatus = 4;
      final int _cursorIndexOfPriceFormatted = 5;
      final int _cursorIndexOfSimpleSku = 6;
      final int _cursorIndexOfPrice = 7;
      final int _cursorIndexOfOriginalPriceFormatted = 8;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<RecentlyViewedProductVariantEntity> _tmpRelation = _map.get(_tmpKey);
        // Skips any row whose parentSku is not an exact key of this map.
        if (_tmpRelation != null) {
          final String _tmpSku;
          if (_cursor.isNull(_cursorIndexOfSku)) {
            _tmpSku = null;
          } else {
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
          }
          final String _tmpParentSku;
          if (_cursor.isNull(_cursorIndexOfParentSku)) {
            _tmpParentSku = null;
          } else {
            _tmpParentSku = _cursor.getString(_cursorIndexOfParentSku);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final long _tmpAvailableStock;
          _tmpAvailableStock = _cursor.getLong(_cursorIndexOfAvailableStock);
          final String _tmpStockStatus;
          if (_cursor.isNull(_cursorIndexOfStockStatus)) {
            _tmpStockStatus = null;
          } else {
            _tmpStockStatus = _cursor.getString(_cursorIndexOfStockStatus);
          }
          final String _tmpPriceFormatted;
          if (_cursor.isNull(_cursorIndexOfPriceFormatted)) {
            _tmpPriceFormatted = null;
          } else {
            _tmpPriceFormatted = _cursor.getString(_cursorIndexOfPriceFormatted);
          }
          final String _tmpSimpleSku;
          if (_cursor.isNull(_cursorIndexOfSimpleSku)) {
            _tmpSimpleSku = null;
          } else {
            _tmpSimpleSku = _cursor.getString(_cursorIndexOfSimpleSku);
          }
          final float _tmpPrice;
          _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
          final String _tmpOriginalPriceFormatted;
          if (_cursor.isNull(_cursorIndexOfOriginalPriceFormatted)) {
            _tmpOriginalPriceFormatted = null;
          } else {
            _tmpOriginalPriceFormatted = _cursor.getString(_cursorIndexOfOriginalPriceFormatted);
          }
          final RecentlyViewedProductVariantEntity _item_1 = new RecentlyViewedProductVariantEntity(_tmpSku,_tmpParentSku,_tmpName,_tmpAvailableStock,_tmpStockStatus,_tmpPriceFormatted,_tmpSimpleSku,_tmpPrice,_tmpOriginalPriceFormatted);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
