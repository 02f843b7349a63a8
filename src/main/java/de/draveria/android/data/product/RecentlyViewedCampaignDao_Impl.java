/*
 * Implements RecentlyViewedCampaignDao on a RoomDatabase for the recently_viewed_campaigns table,
 * whose rows hold a slug, an end date stored as a long and a formatted end date. The constructor
 * prepares an insert-or-replace adapter and a reusable delete-expired statement. insertCampaign
 * and dropCampaignsOutOfLimit wrap these in Completables, and hasCampaign wraps an EXISTS query in
 * a Single. Each write runs inside try/finally, so the call in the finally block happens even when
 * the statement throws. The products DAO joins against this table's slug and endDate.
 */
package de.draveria.android.data.product;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class RecentlyViewedCampaignDao_Impl implements RecentlyViewedCampaignDao {
    private final RoomDatabase __db;
    /**
     * The SQL uses INSERT OR REPLACE, so a row that conflicts on a unique key is overwritten
     * instead of raising an error.
     */
    private final EntityInsertionAdapter<RecentlyViewedCampaignEntity> __insertionAdapterOfRecentlyViewedCampaignEntity;
    /**
     * This holds the DELETE ... WHERE ? >= endDate statement; its only parameter is a time value
     * that dropCampaignsOutOfLimit binds on each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteExpired;

    public RecentlyViewedCampaignDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRecentlyViewedCampaignEntity = new EntityInsertionAdapter<RecentlyViewedCampaignEntity>(__db) {
            @Override
            public String d() {
                return "INSERT OR REPLACE INTO `recently_viewed_campaigns` (`slug`,`endDate`,`endDateFormatted`) VALUES (?,?,?)";
            }

            @Override
            public void g(SupportSQLiteStatement stmt, RecentlyViewedCampaignEntity value) {
                // A null slug or null formatted date is bound as SQL NULL, while endDate is a
                // primitive long and is always bound as a number.
                if (value.getSlug() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSlug());
                }
                stmt.bindLong(2, value.getEndDate());
                if (value.getEndDateFormatted() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEndDateFormatted());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<RecentlyViewedCampaignEntity>(__db) {
            @Override
            public String d() {
                return "DELETE FROM `recently_viewed_campaigns` WHERE `slug` = ?";
            }

            @Override
            public void g(SupportSQLiteStatement stmt, RecentlyViewedCampaignEntity value) {
                if (value.getSlug() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSlug());
                }
            }
        };
        this.__preparedStmtOfDeleteExpired = new SharedSQLiteStatement(__db) {
            @Override
            public String d() {
                // A row is removed once the bound time has reached or passed its endDate. For
                // example, with now = 1000, a campaign ending at 1000 is deleted and one ending at
                // 1001 is kept.
                final String _query = "DELETE FROM recently_viewed_campaigns WHERE ? >= endDate";
                return _query;
            }
        };
    }

    @Override
    public Completable insertCampaign(final RecentlyViewedCampaignEntity campaignEntity) {
        return Completable.g(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.c();
                try {
                    __insertionAdapterOfRecentlyViewedCampaignEntity.h(campaignEntity);
                    __db.t();
                    return null;
                } finally {
                    __db.g();
                }
            }
        });
    }

    @Override
    public Completable dropCampaignsOutOfLimit(final long now) {
        return Completable.g(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement obtained here is passed back to the same holder in the finally
                // block, so that step runs whether or not the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpired.a();
                // now fills the single ? of the delete-expired statement, so campaigns are dropped
                // by end date, not by a count.
                _stmt.bindLong(1, now);
                __db.c();
                try {
                    _stmt.executeUpdateDelete();
                    __db.t();
                    return null;
                } finally {
                    __db.g();
                    __preparedStmtOfDeleteExpired.f(_stmt);
                }
            }
        });
    }

    @Override
    public Single<Boolean> hasCampaign(final String slug) {
        // EXISTS yields one row holding 1 or 0, so the result is true when at least one campaign
        // has this slug. A null slug is bound as NULL, and because slug = NULL never matches in
        // SQL, it gives false.
        final String _sql = "SELECT EXISTS(SELECT * FROM recently_viewed_campaigns WHERE slug = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(_sql, 1);
        int _argIndex = 1;
        if (slug == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, slug);
        }
        return RxRoom.c(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.b(__db, _statement, false, null);
                try {
                    final Boolean _result;
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        // Any non-zero value maps to true. A NULL cell or a missing first row
                        // leaves the result null, and the check below turns that into
                        // EmptyResultSetException; for an EXISTS query that would require the
                        // database to return no row.
                        _result = _tmp == null ? null : _tmp != 0;
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.a());
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, so it is released even when reading the
                    // value throws.
                    _cursor.close();
                }
            }

            // This runs only when the Callable is garbage-collected, not when the query finishes,
            // so the work in it is tied to the Callable's lifetime.
            @Override
            protected void finalize() {
                _statement.f();
            }
        });
    }
}
