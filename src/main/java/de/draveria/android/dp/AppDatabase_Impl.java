/*
 * Concrete database that builds the SQLite open helper, the table-change tracker and the DAO for
 * the single `upcoming-notification` table. The anonymous delegate holds the lifecycle callbacks:
 * one creates the table and writes the identity-hash row, another drops the table, and the
 * validation callback compares the live schema against the expected column layout. The helper
 * configuration is built from the passed configuration and that callback. The DAO is created
 * lazily once and then shared.
 */
package de.draveria.android.dp;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the instance written inside the lock below is visible to threads reading it on the
   * unlocked fast path.
   */
  private volatile UpcomingDao _upcomingDao;

  @Override
  protected SupportSQLiteOpenHelper a(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void a(SupportSQLiteDatabase _db) {
        // The composite primary key lists campaign-slug first, then user-id, then country, and the
        // validation callback below expects exactly these positions.
        _db.b("CREATE TABLE IF NOT EXISTS `upcoming-notification` (`user-id` TEXT NOT NULL, `campaign-slug` TEXT NOT NULL, `country` TEXT NOT NULL, PRIMARY KEY(`campaign-slug`, `user-id`, `country`))");
        _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The same hash literal is passed as the first string to the helper constructor below, and
        // the two must stay identical.
        _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd5304e5001f0ce919368c8e37e5c20a5')");
      }

      @Override
      public void b(SupportSQLiteDatabase _db) {
        // Drops only the data table, leaving room_master_table in place.
        _db.b("DROP TABLE IF EXISTS `upcoming-notification`");
        if (g != null) {
          for (int _i = 0, _size = g.size(); _i < _size; _i++) {
            g.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(SupportSQLiteDatabase _db) {
        if (g != null) {
          for (int _i = 0, _size = g.size(); _i < _size; _i++) {
            g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(SupportSQLiteDatabase _db) {
        // The field is assigned before the call on the next line, so that call and the loop after
        // it already see the opened database.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.a(_db);
        if (g != null) {
          for (int _i = 0, _size = g.size(); _i < _size; _i++) {
            g.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(SupportSQLiteDatabase _db) {
      }

      @Override
      public void f(SupportSQLiteDatabase _db) {
        DBUtil.a(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase _db) {
        // Expected layout: three NOT NULL TEXT columns, with the fourth Column argument giving the
        // primary-key position to match the CREATE statement: campaign-slug 1, user-id 2, country
        // 3. No foreign keys or indices are expected.
        final HashMap<String, TableInfo.Column> _columnsUpcomingNotification = new HashMap<String, TableInfo.Column>(3);
        _columnsUpcomingNotification.put("user-id", new TableInfo.Column("user-id", "TEXT", true, 2, null, 1));
        _columnsUpcomingNotification.put("campaign-slug", new TableInfo.Column("campaign-slug", "TEXT", true, 1, null, 1));
        _columnsUpcomingNotification.put("country", new TableInfo.Column("country", "TEXT", true, 3, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpcomingNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpcomingNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpcomingNotification = new TableInfo("upcoming-notification", _columnsUpcomingNotification, _foreignKeysUpcomingNotification, _indicesUpcomingNotification);
        final TableInfo _existingUpcomingNotification = TableInfo.a(_db, "upcoming-notification");
        // Any difference produces a failed result whose message prints both the expected and the
        // found layout.
        if (! _infoUpcomingNotification.equals(_existingUpcomingNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "upcoming-notification(de.draveria.android.dp.model.UpcomingNotificationEntity).\n"
                  + " Expected:\n" + _infoUpcomingNotification + "\n"
                  + " Found:\n" + _existingUpcomingNotification);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d5304e5001f0ce919368c8e37e5c20a5", "d5f16b881337c711964e4f146fff8624");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.a(configuration.b)
        .a(configuration.c)
        .a(_openCallback)
        .a();
    final SupportSQLiteOpenHelper _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker d() {
    // There are no shadow tables or views, so both maps stay empty and only
    // `upcoming-notification` is tracked for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "upcoming-notification");
  }

  @Override
  public UpcomingDao getUpcomingDao() {
    if (_upcomingDao != null) {
      return _upcomingDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null on the fast path still
        // create only one DAO.
        if(_upcomingDao == null) {
          _upcomingDao = new UpcomingDao_Impl(this);
        }
        return _upcomingDao;
      }
    }
  }
}
