/*
 * Implements RecentlyViewedProductsDao on a RoomDatabase for the recently_viewed_products table,
 * which links to recently_viewed_campaigns through campaignSlug. The constructor prepares an
 * insert-or-replace adapter and shared statements for clearing the table, trimming it to the
 * newest rows and removing products whose campaign is missing or expired. The DAO methods wrap
 * these in RxJava Completable, Single and Flowable values. observeProducts joins both tables,
 * keeps rows whose campaign ends after the supplied time and pages them newest first. Writes sit
 * in try/finally blocks so the finally calls happen even when a statement throws.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecentlyViewedProductsDao_Impl implements RecentlyViewedProductsDao {
    private final RoomDatabase __db;
    /**
     * The SQL covers all twelve product columns; INSERT OR REPLACE means a row that conflicts on a
     * unique key is replaced rather than rejected.
     */
    private final EntityInsertionAdapter<RecentlyViewedProductEntity> __insertionAdapterOfRecentlyViewedProductEntity;
    private final SharedSQLiteStatement __preparedStmtOfClear;
    /**
     * This holds the trim statement; dropProductsOutOfLimit binds its single parameter with the
     * limit.
     */
    private final SharedSQLiteStatement __preparedStmtOfTrimToLimit;
    /**
     * This holds the statement that removes products whose campaignSlug is not the slug of a
     * campaign still running at the bound time.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteOrphaned;

    public RecentlyViewedProductsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRecentlyViewedProductEntity = new EntityInsertionAdapter<RecentlyViewedProductEntity>(__db) {
            @Override
            public String d() {
                return "INSERT OR REPLACE INTO `recently_viewed_products` (`id`,`name`,`brand`,`sku`,`hasStandardPriceType`,`originalPriceFormatted`,`originalPrice`,`priceFormatted`,`basePrice`,`imageUrl`,`timestamp`,`campaignSlug`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(SupportSQLiteStatement stmt, RecentlyViewedProductEntity value) {
                // Each nullable field binds SQL NULL when it is absent, including the boxed id.
                // The primitive fields (the standard-price flag, originalPrice and timestamp) are
                // always bound with a value.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getBrand() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBrand());
                }
                if (value.getSku() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSku());
                }
                final int _tmp;
                // SQLite has no boolean type, so the flag is stored as 1 or 0; observeProducts
                // reads it back as true for any non-zero value.
                _tmp = value.hasStandardPriceType() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                if (value.getOriginalPriceFormatted() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getOriginalPriceFormatted());
                }
                // originalPrice is bound as a double, but observeProducts reads the column back
                // with getFloat, so a stored price comes back with float precision.
                stmt.bindDouble(7, value.getOriginalPrice());
                if (value.getPriceFormatted() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPriceFormatted());
                }
                if (value.getBasePrice() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getBasePrice());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getImageUrl());
                }
                // timestamp is the sort key for both trimming and observeProducts, with the newest
                // first.
                stmt.bindLong(11, value.getTimestamp());
                if (value.getCampaignSlug() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCampaignSlug());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<RecentlyViewedProductEntity>(__db) {
            @Override
            public String d() {
                return "DELETE FROM `recently_viewed_products` WHERE `id` = ?";
            }

            @Override
            public void g(SupportSQLiteStatement stmt, RecentlyViewedProductEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String d() {
                final String _query = "DELETE FROM recently_viewed_products";
                return _query;
            }
        };
        this.__preparedStmtOfTrimToLimit = new SharedSQLiteStatement(__db) {
            @Override
            public String d() {
                // For example, with limit 2 and timestamps 5, 4 and 3, the subquery returns 5 and
                // 4, and the row stamped 3 is deleted. Rows are compared by timestamp value, so a
                // row that shares a timestamp with a kept row also survives, which can leave more
                // than limit rows. A negative LIMIT has no upper bound in SQLite, so it deletes
                // nothing.
                final String _query = "DELETE FROM recently_viewed_products where timestamp NOT IN (SELECT timestamp FROM recently_viewed_products ORDER BY timestamp DESC LIMIT ?)";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteOrphaned = new SharedSQLiteStatement(__db) {
            @Override
            public String d() {
                // A product survives only if its campaignSlug matches a campaign whose endDate is
                // later than the bound time. For example, with time 1000, a campaign ending at
                // 1000 no longer protects its products while one ending at 1001 does. If no
                // campaign qualifies, the subquery is empty, so every product with a non-null
                // campaignSlug is removed.
                final String _query = "DELETE FROM recently_viewed_products where campaignSlug NOT IN (SELECT slug FROM recently_viewed_campaigns WHERE ? < endDate)";
                return _query;
            }
        };
    }

    @Override
    public Single<Long> insertProduct(final RecentlyViewedProductEntity productEntity) {
        return Single.k(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.c();
                try {
                    // The insert result is captured first, then the following database call runs,
                    // and only then is the value returned. If the insert throws, that call is
                    // skipped but the finally call still runs.
                    final Long _result = __insertionAdapterOfRecentlyViewedProductEntity.i(productEntity);
                    __db.t();
                    return _result;
                } finally {
                    __db.g();
                }
            }
        });
    }

    @Override
    public Completable deleteById(final long id) {
        return Completable.g(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                SupportSQLiteStatement _tmp;
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrphaned.a();
                _tmp = _stmt;
                _tmp.bindLong(1, id);
                __db.c();
                try {
                    _stmt.executeUpdateDelete();
                    __db.t();
                    return null;
                } finally {
                    __db.g();
                    __preparedStmtOfDeleteOrphaned.f(_stmt);
                }
            }
        });
    }

    @Override
    public Completable clear() {
        return Completable.g(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement has no parameters to bind, and it is passed back to its holder in
                // finally, so later clear() calls get it from the same holder.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClear.a();
                __db.c();
                try {
                    _stmt.executeUpdateDelete();
                    __db.t();
                    return null;
                } finally {
                    __db.g();
                    __preparedStmtOfClear.f(_stmt);
                }
            }
        });
    }

    @Override
    public Completable dropProductsOutOfLimit(final long limit) {
        return Completable.g(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                SupportSQLiteStatement _tmp;
                final SupportSQLiteStatement _stmt = __preparedStmtOfTrimToLimit.a();
                _tmp = _stmt;
                // limit becomes the LIMIT of the subquery. Binding 0 makes the subquery empty, NOT
                // IN is then true for every row, and the whole table is emptied.
                _tmp.bindLong(1, limit);
                __db.c();
                try {
                    _stmt.executeUpdateDelete();
                    __db.t();
                    return null;
                } finally {
                    __db.g();
                    __preparedStmtOfTrimToLimit.f(_stmt);
                }
            }
        });
    }

    @Override
    public Single<Boolean> hasProduct(final String sku) {
        // This matches on sku, not id, and returns true when at least one row has the given sku. A
        // null sku gives false, because sku = NULL never matches.
        final String _sql = "SELECT EXISTS(SELECT * FROM recently_viewed_products WHERE sku = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(_sql, 1);
        int _argIndex = 1;
        if (sku == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sku);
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
                        // Any non-zero value maps to true. A NULL cell or a missing row becomes
                        // null, and the check below converts that into EmptyResultSetException
                        // instead of returning false.
                        _result = _tmp == null ? null : _tmp != 0;
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.a());
                    }
                    return _result;
                } finally {
                    // The cursor closes in finally, whether the value was read or the exception
                    // was thrown.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.f();
            }
        });
    }

    @Override
    public Flowable<List<RecentlyViewedProductAndCampaign>> observeProducts(final long now, final int offset,
                                                                            final int limit) {
        // The INNER JOIN on slug = campaignSlug drops products that have no matching campaign, and
        // the WHERE keeps only campaigns ending after now. Rows are ordered newest first and then
        // paged; for example, limit 10 with offset 20 returns rows 21 to 30 of that order.
        final String _sql = "SELECT recently_viewed_products.*, recently_viewed_campaigns.* FROM recently_viewed_products INNER JOIN recently_viewed_campaigns ON slug = campaignSlug WHERE ? < endDate ORDER BY timestamp DESC LIMIT ? OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(_sql, 3);
        int _argIndex = 1;
        // Parameters follow their order in the SQL, not in the method signature: now is bound
        // first, then limit, then offset, even though offset comes before limit in the arguments.
        _statement.bindLong(_argIndex, now);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        _argIndex = 3;
        _statement.bindLong(_argIndex, offset);
        return RxRoom.a(__db, true, new String[]{"recently_viewed_products","recently_viewed_campaigns"}, new Callable<List<RecentlyViewedProductAndCampaign>>() {
            @Override
            public List<RecentlyViewedProductAndCampaign> call() throws Exception {
                __db.c();
                try {
                    final Cursor _cursor = DBUtil.b(__db, _statement, false, null);
                    try {
                        // Column positions are resolved by name once, before the loop, and reused
                        // for every row. The two tables' column sets, as listed in their insert
                        // statements, share no names, so each name points to a single column.
                        final int _cursorIndexOfId = CursorUtil.b(_cursor, "id");
                        final int _cursorIndexOfName = CursorUtil.b(_cursor, "name");
                        final int _cursorIndexOfBrand = CursorUtil.b(_cursor, "brand");
                        final int _cursorIndexOfSku = CursorUtil.b(_cursor, "sku");
                        final int _cursorIndexOfHasStandardPriceType = CursorUtil.b(_cursor, "hasStandardPriceType");
                        final int _cursorIndexOfOriginalPriceFormatted = CursorUtil.b(_cursor, "originalPriceFormatted");
                        final int _cursorIndexOfOriginalPrice = CursorUtil.b(_cursor, "originalPrice");
                        final int _cursorIndexOfPriceFormatted = CursorUtil.b(_cursor, "priceFormatted");
                        final int _cursorIndexOfBasePrice = CursorUtil.b(_cursor, "basePrice");
                        final int _cursorIndexOfImageUrl = CursorUtil.b(_cursor, "imageUrl");
                        final int _cursorIndexOfTimestamp = CursorUtil.b(_cursor, "timestamp");
                        final int _cursorIndexOfCampaignSlug = CursorUtil.b(_cursor, "campaignSlug");
                        final int _cursorIndexOfSlug = CursorUtil.b(_cursor, "slug");
                        final int _cursorIndexOfEndDate = CursorUtil.b(_cursor, "endDate");
                        final int _cursorIndexOfEndDateFormatted = CursorUtil.b(_cursor, "endDateFormatted");
                        // The list is sized to the row count up front. A query with no matching
                        // rows yields an empty list rather than an exception, unlike the
                        // single-value queries.
                        final List<RecentlyViewedProductAndCampaign> _result = new ArrayList<RecentlyViewedProductAndCampaign>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final RecentlyViewedProductAndCampaign _item;
                            final RecentlyViewedProductEntity _tmpRecentlyViewedProductEntity;
                            // A product is built unless all twelve product columns are NULL. In
                            // that case the pair carries a null product instead of a product
                            // filled with default values.
                            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfBrand) && _cursor.isNull(_cursorIndexOfSku) && _cursor.isNull(_cursorIndexOfHasStandardPriceType) && _cursor.isNull(_cursorIndexOfOriginalPriceFormatted) && _cursor.isNull(_cursorIndexOfOriginalPrice) && _cursor.isNull(_cursorIndexOfPriceFormatted) && _cursor.isNull(_cursorIndexOfBasePrice) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfCampaignSlug))) {
                                final Long _tmpId;
                                // id needs an explicit NULL check because getLong returns a
                                // primitive and cannot yield null; the text columns use getString,
                                // which returns null for a NULL cell.
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                                }
                                final String _tmpName;
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                                final String _tmpBrand;
                                _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
                                final String _tmpSku;
                                _tmpSku = _cursor.getString(_cursorIndexOfSku);
                                final boolean _tmpHasStandardPriceType;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfHasStandardPriceType);
                                // Any non-zero stored value reads as true, which matches the 1 or
                                // 0 written by the insert adapter.
                                _tmpHasStandardPriceType = _tmp != 0;
                                final String _tmpOriginalPriceFormatted;
                                _tmpOriginalPriceFormatted = _cursor.getString(_cursorIndexOfOriginalPriceFormatted);
                                final float _tmpOriginalPrice;
                                _tmpOriginalPrice = _cursor.getFloat(_cursorIndexOfOriginalPrice);
                                final String _tmpPriceFormatted;
                                _tmpPriceFormatted = _cursor.getString(_cursorIndexOfPriceFormatted);
                                final String _tmpBasePrice;
                                _tmpBasePrice = _cursor.getString(_cursorIndexOfBasePrice);
                                final String _tmpImageUrl;
                                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                                final long _tmpTimestamp;
                                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                                final String _tmpCampaignSlug;
                                _tmpCampaignSlug = _cursor.getString(_cursorIndexOfCampaignSlug);
                                // The constructor arguments follow the same column order as the
                                // insert adapter's SQL.
                                _tmpRecentlyViewedProductEntity = new RecentlyViewedProductEntity(_tmpId,_tmpName,_tmpBrand,_tmpSku,_tmpHasStandardPriceType,_tmpOriginalPriceFormatted,_tmpOriginalPrice,_tmpPriceFormatted,_tmpBasePrice,_tmpImageUrl,_tmpTimestamp,_tmpCampaignSlug);
                            } else {
                                _tmpRecentlyViewedProductEntity = null;
                            }
                            final RecentlyViewedCampaignEntity _tmpRecentlyViewedCampaignEntity;
                            // The campaign follows the same rule: it is left null only when slug,
                            // endDate and endDateFormatted are all NULL.
                            if (! (_cursor.isNull(_cursorIndexOfSlug) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfEndDateFormatted))) {
                                final String _tmpSlug;
                                _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                                final long _tmpEndDate;
                                _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
                                final String _tmpEndDateFormatted;
                                _tmpEndDateFormatted = _cursor.getString(_cursorIndexOfEndDateFormatted);
                                _tmpRecentlyViewedCampaignEntity = new RecentlyViewedCampaignEntity(_tmpSlug,_tmpEndDate,_tmpEndDateFormatted);
                            } else {
                                _tmpRecentlyViewedCampaignEntity = null;
                            }
                            // The pair's constructor takes the campaign first and the product
                            // second.
                            _item = new RecentlyViewedProductAndCampaign(_tmpRecentlyViewedCampaignEntity,_tmpRecentlyViewedProductEntity);
                            _result.add(_item);
                        }
                        // The list is returned only after this call. If reading throws, the call
                        // is skipped while both finally blocks still run, closing the cursor first
                        // and then making the outer database call.
                        __db.t();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.g();
                }
            }

            @Override
            protected void finalize() {
                _statement.f();
            }
        });
    }

    @Override
    public Single<Integer> getCount() {
        // COUNT(*) always returns exactly one non-null row, so the result is the number of
        // products, 0 for an empty table, and the exception branch below is not reached for this
        // query.
        final String _sql = "SELECT COUNT(*) FROM recently_viewed_products";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(_sql, 0);
        return RxRoom.c(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.b(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if(_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        // The message includes the SQL text taken from the statement, which
                        // identifies the query that came back empty.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.a());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // As in the other queries, this runs only when the Callable is garbage-collected, so
            // the work in it is tied to the Callable's lifetime and not to the query finishing.
            @Override
            protected void finalize() {
                _statement.f();
            }
        });
    }
}
