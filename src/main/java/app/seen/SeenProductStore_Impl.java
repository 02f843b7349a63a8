/*
 * Persists which products were shown, one SeenProduct row per sku with its time, through Room.
 * save writes a batch in one transaction and clear empties the table. getAll returns a Flowable
 * that reruns its query whenever Room sees the SeenProduct table change, so each save or clear
 * pushes a new full list to every subscriber.
 */
package app.seen;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the SeenProduct table: one row per product sku with the time it was shown.
 */
public final class SeenProductStore_Impl implements SeenProductStore {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SeenProduct> __insertionAdapterOfSeenProduct;
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public SeenProductStore_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSeenProduct = new EntityInsertionAdapter<SeenProduct>(__db) {
            @Override
            protected String createQuery() {
                // A product shown again replaces its row, so its time is the latest showing.
                return "INSERT OR REPLACE INTO `SeenProduct` (`sku`,`seen`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, SeenProduct value) {
                // The sku is bound with bindString and has no null branch, so every product passed
                // in needs a sku; seen is stored as an integer.
                stmt.bindString(1, value.getSku());
                stmt.bindLong(2, value.getSeen());
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM SeenProduct";
            }
        };
    }

    @Override
    public void save(final List<SeenProduct> products) {
        // The whole batch shares one transaction, so it is written together or not at all, and
        // getAll's Flowable sees one change for the batch rather than one per row.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSeenProduct.insert(products);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        // The shared delete statement is acquired before the transaction and released in finally,
        // so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public Flowable<List<SeenProduct>> getAll() {
        final String _sql = "SELECT * FROM SeenProduct";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table name array tells Room which table to watch, and false runs the query outside a
        // transaction; the first list is emitted on subscription and a new one after each
        // invalidation.
        return RxRoom.createFlowable(__db, false, new String[]{"SeenProduct"}, new Callable<List<SeenProduct>>() {
            @Override
            public List<SeenProduct> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
                    final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
                    // An empty table gives an empty list, and rows come in whatever order SQLite
                    // returns them, because the query has no ORDER BY.
                    final List<SeenProduct> _result = new ArrayList<SeenProduct>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new SeenProduct(_cursor.getString(_cursorIndexOfSku), _cursor.getLong(_cursorIndexOfSeen)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
