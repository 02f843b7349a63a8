/*
 * Stores, lists and removes rows of the `upcoming-notification` table, where each row is one
 * UpcomingNotificationEntity with a user id, a campaign slug and a country. Two statement
 * adapters, built once in the constructor around the shared RoomDatabase, turn an entity into
 * bound SQL arguments for insert and delete. The write methods run their adapter after
 * database.c() and before database.t(), with database.g() in a finally block. findByUserAndCountry
 * binds a query, maps each cursor row back to an entity and closes the cursor when done.
 */
package de.draveria.android.data.upcoming.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.draveria.android.data.upcoming.db.model.UpcomingNotificationEntity;

import java.util.ArrayList;
import java.util.List;

public final class UpcomingDao_Impl implements UpcomingDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<UpcomingNotificationEntity> __insertionAdapterOfUpcomingNotificationEntity;

  private final EntityDeletionOrUpdateAdapter<UpcomingNotificationEntity> __deletionAdapterOfUpcomingNotificationEntity;

  public UpcomingDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfUpcomingNotificationEntity = new EntityInsertionAdapter<UpcomingNotificationEntity>(__db) {
      @Override
      public String d() {
        // OR REPLACE makes a row that clashes with an existing one on a unique or primary key
        // overwrite it instead of failing the insert.
        return "INSERT OR REPLACE INTO `upcoming-notification` (`user-id`,`campaign-slug`,`country`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpcomingNotificationEntity value) {
        // Placeholders follow the column list: 1 is the user id, 2 the campaign slug, 3 the
        // country; a null field binds SQL NULL instead of a string.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getCampaignSlug() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCampaignSlug());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountry());
        }
      }
    };
    this.__deletionAdapterOfUpcomingNotificationEntity = new EntityDeletionOrUpdateAdapter<UpcomingNotificationEntity>(__db) {
      @Override
      public String d() {
        return "DELETE FROM `upcoming-notification` WHERE `campaign-slug` = ? AND `user-id` = ? AND `country` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpcomingNotificationEntity value) {
        // Here the order follows the WHERE clause, so the slug goes to position 1 and the user id
        // to position 2, unlike the insert adapter.
        if (value.getCampaignSlug() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCampaignSlug());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountry());
        }
      }
    };
  }

  @Override
  public void insert(UpcomingNotificationEntity notification) {
    database.b();
    database.c();
    try {
      __insertionAdapterOfUpcomingNotificationEntity.h(notification);
      // database.t() is reached only if the insert did not throw; database.g() runs either way
      // through finally.
      database.t();
    } finally {
      database.g();
    }
  }

  @Override
  public void insertAll(List<UpcomingNotificationEntity> notifications) {
    database.b();
    database.c();
    try {
      // Every entity goes through the same adapter inside one try block; if one throws, the loop
      // stops and database.t() is skipped for the whole batch. An empty list inserts nothing but
      // still runs the same call sequence.
      for (UpcomingNotificationEntity _notification : notifications) {
        __insertionAdapterOfUpcomingNotificationEntity.h(_notification);
      }
      database.t();
    } finally {
      database.g();
    }
  }

  @Override
  public List<UpcomingNotificationEntity> findByUserAndCountry(String userId, String country) {
    final String _sql = "SELECT * FROM `upcoming-notification` WHERE `user-id` = ? AND country = ?";
    // The query is acquired with two argument slots, matching the two placeholders bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    database.b();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.b(_cursor, "user-id");
      final int _cursorIndexOfCampaignSlug = CursorUtil.b(_cursor, "campaign-slug");
      final int _cursorIndexOfCountry = CursorUtil.b(_cursor, "country");
      // The list is pre-sized to the row count; when no rows match, the method returns an empty
      // list, not null.
      final List<UpcomingNotificationEntity> _result = new ArrayList<UpcomingNotificationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UpcomingNotificationEntity _item;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpCampaignSlug;
        _tmpCampaignSlug = _cursor.getString(_cursorIndexOfCampaignSlug);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item = new UpcomingNotificationEntity(_tmpUserId,_tmpCampaignSlug,_tmpCountry);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor even when building an entity from a row throws.
      _cursor.close();
      _statement.f();
    }
  }

  @Override
  public void delete(UpcomingNotificationEntity notification) {
    database.b();
    database.c();
    try {
      // Uses the delete adapter, whose statement requires slug, user id and country all to match;
      // database.t() follows only if this call returns normally.
      __deletionAdapterOfUpcomingNotificationEntity.handle(notification);
      database.t();
    } finally {
      database.g();
    }
  }
}
