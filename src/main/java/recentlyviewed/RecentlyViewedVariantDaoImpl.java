/*
 * Keeps rows of recently viewed product variants in Room for the RecentlyViewedVariantStorage
 * contract: an insertion adapter writes or replaces whole rows, one shared statement deletes the
 * rows of one parent product, and another empties the table. Each public method returns an RxJava
 * source built with fromCallable, so no database work happens until it is subscribed. Each write
 * runs in its own transaction that commits only if the statement finishes without throwing. The
 * constructor builds all three statement holders over the same database, so it must run before any
 * method is used.
 */
package recentlyviewed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.recentlyviewed2.RecentlyViewedProductVariantEntity;
import app.recentlyviewed2.RecentlyViewedVariantStorage;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * Room's implementation of the recently viewed product variants DAO (table recently_viewed_product_variants),
 * written like its generated sibling app.recentlyviewed2.RecentlyViewedProductDaoImpl. A product's variants are
 * deleted by the product's sku (their parentSku).
 */
public final class RecentlyViewedVariantDaoImpl implements RecentlyViewedVariantStorage {
  /**
   * The database that every statement and transaction here goes through.
   */
  private final RoomDatabase __db;

  /**
   * Its statement uses INSERT OR REPLACE, so a row that clashes with a stored one on a key
   * replaces it instead of failing the insert.
   */
  private final EntityInsertionAdapter<RecentlyViewedProductVariantEntity> __insertAdapterOfRecentlyViewedProductVariantEntity;

  /**
   * SharedSQLiteStatement reuses one compiled statement, so each acquire must be paired with a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteVariant;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public RecentlyViewedVariantDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in createQuery must match the bind indexes 1 to 9 in bind, or values land
    // in the wrong columns.
    this.__insertAdapterOfRecentlyViewedProductVariantEntity = new EntityInsertionAdapter<RecentlyViewedProductVariantEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `recently_viewed_product_variants` (`sku`,`parentSku`,`name`,`availableStock`,`stockStatus`,`priceFormatted`,`simpleSku`,`price`,`originalPriceFormatted`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RecentlyViewedProductVariantEntity value) {
        // String columns go through bindString, so a null value is stored as SQL NULL;
        // availableStock is bound as a long and price as a double.
        bindString(statement, 1, value.getSku());
        bindString(statement, 2, value.getParentSku());
        bindString(statement, 3, value.getName());
        statement.bindLong(4, value.getAvailableStock());
        bindString(statement, 5, value.getStockStatus());
        bindString(statement, 6, value.getPriceFormatted());
        bindString(statement, 7, value.getSimpleSku());
        statement.bindDouble(8, value.getPrice());
        bindString(statement, 9, value.getOriginalPriceFormatted());
      }
    };
    // Matches on parentSku, so one call removes every variant of a product: a parent with three
    // stored variants loses all three rows.
    this.__preparedStmtOfDeleteVariant = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM recently_viewed_product_variants WHERE parentSku = ?";
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM recently_viewed_product_variants";
      }
    };
  }

  /**
   * Sends null to bindNull, so a null value is never handed to the statement's bindString.
   */
  private static void bindString(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * This DAO's columns need no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredTypeConverters() {
    return Collections.emptyList();
  }

  @Override
  public Single<List<Long>> insertVariants(final List<RecentlyViewedProductVariantEntity> varians) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one row id per entity, in input order; an empty input list gives an empty
          // result. If any insert throws, setTransactionSuccessful is skipped and endTransaction
          // rolls back the whole batch, so the Single errors and no row of the batch is kept.
          final List<Long> _result = __insertAdapterOfRecentlyViewedProductVariantEntity.insertAndReturnIdsList(varians);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteVariant(final String skuItemToDelete) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is bound before the transaction starts and released in finally after
        // endTransaction, so it goes back to the shared holder even when the delete throws. A null
        // sku binds NULL, and parentSku = NULL matches no row in SQL.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVariant.acquire();
        bindString(_stmt, 1, skuItemToDelete);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Completable.fromCallable ignores the returned value, so null only signals completion.
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteVariant.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable clear() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Removes every row of the table in one transaction; an empty table is left empty without
        // error.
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
}
