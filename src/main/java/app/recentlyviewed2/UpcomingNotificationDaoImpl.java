/*
 * Keeps scheduled campaign notifications in the upcoming-notification table through Room, one row
 * per user id, campaign slug and country. The constructor builds one insertion adapter and one
 * deletion adapter, and each write uses them synchronously inside its own transaction.
 * loadNotifications reads a user's rows for one country into a list. Every call first checks that
 * it is not running inside a suspending transaction.
 */
package app.recentlyviewed2;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import campaign2.CampaignUser;
import notifications2.NotificationRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of the upcoming campaign notifications DAO (table upcoming-notification, keyed by
 * campaign slug, user id and country), written like the generated DAOs beside it; the queries are those of the
 * older de.draveria.android.dp.UpcomingDao_Impl. Its calls run on the caller's thread.
 */
public final class UpcomingNotificationDaoImpl implements NotificationRepository {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CampaignUser> __insertAdapterOfCampaignUser;

  private final EntityDeletionOrUpdateAdapter<CampaignUser> __deleteAdapterOfCampaignUser;

  public UpcomingNotificationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCampaignUser = new EntityInsertionAdapter<CampaignUser>(__db) {
      @Override
      public String createQuery() {
        // The insert binds user id, slug and country in that order, while the delete below binds
        // slug, user id and country to match its WHERE clause; whoever changes either query must
        // keep its bind order in step.
        return "INSERT OR REPLACE INTO `upcoming-notification` (`user-id`,`campaign-slug`,`country`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CampaignUser value) {
        // All three fields are bound with bindString and have no null branch, so every
        // CampaignUser passed in must have non-null values.
        statement.bindString(1, value.getUserId());
        statement.bindString(2, value.getCampaignSlug());
        statement.bindString(3, value.getCountry());
      }
    };
    this.__deleteAdapterOfCampaignUser = new EntityDeletionOrUpdateAdapter<CampaignUser>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `upcoming-notification` WHERE `campaign-slug` = ? AND `user-id` = ? AND `country` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CampaignUser value) {
        statement.bindString(1, value.getCampaignSlug());
        statement.bindString(2, value.getUserId());
        statement.bindString(3, value.getCountry());
      }
    };
  }

  public static List<Class<?>> getRequiredTypeConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveNotifications(final List<CampaignUser> notifications) {
    // assertNotSuspendingTransaction throws if the call is made inside a coroutine transaction,
    // which this blocking transaction would not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction, so a failing row rolls back the rows before it;
      // an empty list commits nothing.
      __insertAdapterOfCampaignUser.insert(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void scheduleNotification(final CampaignUser upcomingNotification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfCampaignUser.insert(upcomingNotification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CampaignUser> loadNotifications(final String userId, final String country) {
    final String _sql = "SELECT * FROM `upcoming-notification` WHERE `user-id` = ? AND country = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, userId);
    _statement.bindString(2, country);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order that SELECT * returns does not matter; a
      // missing column throws.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user-id");
      final int _cursorIndexOfCampaignSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign-slug");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      // The list is sized to the row count in advance; with no matching rows it comes back empty,
      // not null.
      final List<CampaignUser> _result = new ArrayList<CampaignUser>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new CampaignUser(_cursor.getString(_cursorIndexOfUserId),
            _cursor.getString(_cursorIndexOfCampaignSlug), _cursor.getString(_cursorIndexOfCountry)));
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right after the single read, because this method returns a
      // finished list rather than something that reruns the query.
      _statement.release();
    }
  }

  @Override
  public void cancelNotification(final CampaignUser upcomingNotification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The delete matches all three key values; when no row matches, nothing is removed and no
      // error is raised.
      __deleteAdapterOfCampaignUser.handle(upcomingNotification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
