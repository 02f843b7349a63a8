/*
 * Stores recently viewed campaigns in the recently_viewed_campaigns table through Room, one row of
 * slug, end date and formatted end date each. The constructor builds one insertion adapter, which
 * both insert methods use, and one reusable delete statement. Each write returns a Completable
 * that does its work only once subscribed, inside its own transaction. Expired rows are removed by
 * comparing a caller-given time with endDate, and isCampaignStored reports whether a slug has a
 * row.
 */
package app.recentlyviewed2;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * Room's implementation of the recently viewed campaigns DAO (table recently_viewed_campaigns), written like its
 * generated sibling RecentlyViewedProductDaoImpl; the queries are those of the older RecentlyViewedCampaignDao_Impl.
 */
public final class RecentlyViewedCampaignDaoImpl implements RecentlyViewedCampaignStorage {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentlyViewedCampaignEntity> __insertAdapterOfRecentlyViewedCampaignEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpiredCampaigns;

  public RecentlyViewedCampaignDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRecentlyViewedCampaignEntity = new EntityInsertionAdapter<RecentlyViewedCampaignEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that collides with an existing row on a uniqueness constraint
        // overwrite it instead of failing, so storing a campaign again updates its end dates.
        return "INSERT OR REPLACE INTO `recently_viewed_campaigns` (`slug`,`endDate`,`endDateFormatted`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RecentlyViewedCampaignEntity value) {
        // Slug and formatted end date may be null and are then bound as SQL NULL; endDate has no
        // null branch and is always bound as a long.
        if (value.getSlug() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getSlug());
        }
        statement.bindLong(2, value.getEndDate());
        if (value.getEndDateFormatted() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getEndDateFormatted());
        }
      }
    };
    this.__preparedStmtOfDeleteExpiredCampaigns = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row is deleted once its endDate is at or before the given time: with 1000 passed in,
        // rows ending at 900 or 1000 go and a row ending at 1001 stays, so endDate and the
        // timestamp must use the same unit.
        return "DELETE FROM recently_viewed_campaigns WHERE ? >= endDate";
      }
    };
  }

  public static List<Class<?>> getRequiredTypeConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable insertCampaigns(final List<RecentlyViewedCampaignEntity> campaigns) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // A single transaction around the whole list makes the insert all-or-nothing: if one row
        // throws, setTransactionSuccessful is skipped and endTransaction rolls back the rows
        // already written.
        __db.beginTransaction();
        try {
          __insertAdapterOfRecentlyViewedCampaignEntity.insert(campaigns);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertCampaign(final RecentlyViewedCampaignEntity campaign) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertAdapterOfRecentlyViewedCampaignEntity.insert(campaign);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteExpiredCampaigns(final long nowTimeStamp) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is bound before the transaction and released in finally, so a
        // failed delete still returns it for the next call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpiredCampaigns.acquire();
        _stmt.bindLong(1, nowTimeStamp);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteExpiredCampaigns.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Boolean> isCampaignStored(final String campaignSlug) {
    // EXISTS always yields one row holding 0 or 1, so the answer is true or false; a null slug
    // never equals a stored slug under SQL NULL comparison, so it gives false.
    final String _sql = "SELECT EXISTS(SELECT * FROM recently_viewed_campaigns WHERE slug = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (campaignSlug == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, campaignSlug);
    }
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getInt(0) != 0;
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

      // The query is released only when this callable is garbage-collected, not after each run, so
      // every subscription to the returned Single reuses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
