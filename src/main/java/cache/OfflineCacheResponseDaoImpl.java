/*
 * Reads, writes and clears cached responses keyed by urlKey in one table through RxJava wrappers;
 * no work runs until the returned Single or Completable is subscribed. The constructor prepares
 * the insert adapter and the two delete statements once, and every write runs inside a transaction
 * that commits only if its statement completes. getResponse turns a missing row into an
 * EmptyResultSetException, and deleteOutdated keeps only the rows whose appVersion equals the
 * version passed.
 */
package cache;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import offline.cache.OfflineCacheResponseDao;
import offline.cache.OfflineResponseEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * Room's implementation of the offline response cache DAO (table offline_cache_response: urlKey, response,
 * appVersion), written like the generated DAOs beside it. Outdated rows are those saved by another app version.
 */
public final class OfflineCacheResponseDaoImpl implements OfflineCacheResponseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OfflineResponseEntity> __insertAdapterOfOfflineResponseEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOutdated;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OfflineCacheResponseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfOfflineResponseEntity = new EntityInsertionAdapter<OfflineResponseEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a conflicting row replace the stored one instead of aborting the
        // insert.
        return "INSERT OR REPLACE INTO `offline_cache_response` (`urlKey`,`response`,`appVersion`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OfflineResponseEntity value) {
        // Values are bound by position, in the order the INSERT names its columns.
        statement.bindString(1, value.getUrlKey());
        statement.bindString(2, value.getResponseString());
        statement.bindString(3, value.getAppVersion());
      }
    };
    this.__preparedStmtOfDeleteOutdated = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row whose appVersion differs from the bound value: with 5.2 bound, rows
        // saved under 5.1 go and rows saved under 5.2 stay.
        return "DELETE FROM offline_cache_response WHERE appVersion != ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM offline_cache_response";
      }
    };
  }

  public static List<Class<?>> getRequiredTypeConverters() {
    return Collections.emptyList();
  }

  @Override
  public Single<OfflineResponseEntity> getResponse(final String urlKey) {
    final String _sql = "SELECT * FROM offline_cache_response WHERE urlKey = ?";
    // The query is acquired and bound when getResponse is called, so the urlKey is fixed before
    // subscription. It is released only from finalize, which leaves it usable if the Single is
    // subscribed more than once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, urlKey);
    return RxRoom.createSingle(new Callable<OfflineResponseEntity>() {
      @Override
      public OfflineResponseEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUrlKey = CursorUtil.getColumnIndexOrThrow(_cursor, "urlKey");
          final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
          final OfflineResponseEntity _result;
          // Only the first matching row is read.
          if (_cursor.moveToFirst()) {
            _result = new OfflineResponseEntity(_cursor.getString(_cursorIndexOfUrlKey),
                _cursor.getString(_cursorIndexOfResponse), _cursor.getString(_cursorIndexOfAppVersion));
          } else {
            _result = null;
          }
          if (_result == null) {
            // An absent row reaches the subscriber as an error, not as a null value, which an
            // RxJava 3 Single cannot emit.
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
  public Completable insertResponse(final OfflineResponseEntity responseEntity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertAdapterOfOfflineResponseEntity.insert(responseEntity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteOutdated(final String currentAppVersion) {
    return runStatement(__preparedStmtOfDeleteOutdated, currentAppVersion);
  }

  @Override
  public Completable deleteAll() {
    return runStatement(__preparedStmtOfDeleteAll, null);
  }

  private Completable runStatement(final SharedSQLiteStatement statement, final String argument) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = statement.acquire();
        // deleteAll passes null, so its statement, which has no placeholder, gets nothing bound.
        if (argument != null) {
          _stmt.bindString(1, argument);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // The statement goes back to its shared pool after the transaction ends, on success and
          // on failure alike, so the next call can reuse it.
          statement.release(_stmt);
        }
      }
    });
  }
}
