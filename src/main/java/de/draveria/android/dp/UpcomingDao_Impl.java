/*
 * Implements the upcoming-notification DAO with prepared statements filled from entity fields.
 * Inserts and deletes go through two adapters created in the constructor; each pairs a SQL string
 * with a binder that maps entity getters to placeholder positions. The public write methods wrap
 * one adapter call in the same bracketing calls on the shared database. The lookup binds the user
 * id and country, copies each row into a new entity and returns them as a list.
 */
package de.draveria.android.dp;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.draveria.android.dp.model.UpcomingNotificationEntity;

import java.util.ArrayList;
import java.util.List;

public final class UpcomingDao_Impl implements UpcomingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UpcomingNotificationEntity> __insertionAdapterOfUpcomingNotificationEntity;

  private final EntityDeletionOrUpdateAdapter<UpcomingNotificationEntity> __deletionAdapterOfUpcomingNotificationEntity;

  public UpcomingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpcomingNotificationEntity = new EntityInsertionAdapter<UpcomingNotificationEntity>(__db) {
      @Override
      public String c() {
        // With INSERT OR REPLACE, an entity whose three key columns match an existing row
        // overwrites that row instead of failing, so inserting a duplicate does not raise an
        // error.
        return "INSERT OR REPLACE INTO `upcoming-notification` (`user-id`,`campaign-slug`,`country`) VALUES (?,?,?)";
      }

      @Override
      public void a(SupportSQLiteStatement stmt, UpcomingNotificationEntity value) {
        // Placeholder positions follow the column list: user-id at 1, campaign-slug at 2, country
        // at 3. A null field takes the other branch instead of the value call.
        if (value.getUserId() == null) {
          stmt.b(1);
        } else {
          stmt.a(1, value.getUserId());
        }
        if (value.getCampaignSlug() == null) {
          stmt.b(2);
        } else {
          stmt.a(2, value.getCampaignSlug());
        }
        if (value.getCountry() == null) {
          stmt.b(3);
        } else {
          stmt.a(3, value.getCountry());
        }
      }
    };
    this.__deletionAdapterOfUpcomingNotificationEntity = new EntityDeletionOrUpdateAdapter<UpcomingNotificationEntity>(__db) {
      @Override
      public String c() {
        // Placeholder order differs from the insert and follows this WHERE clause: campaign-slug
        // at 1, user-id at 2, country at 3.
        return "DELETE FROM `upcoming-notification` WHERE `campaign-slug` = ? AND `user-id` = ? AND `country` = ?";
      }

      @Override
      public void a(SupportSQLiteStatement stmt, UpcomingNotificationEntity value) {
        // The bind order must match the WHERE clause above; binding user-id to position 1 would
        // compare it against campaign-slug and so match no row or the wrong one.
        if (value.getCampaignSlug() == null) {
          stmt.b(1);
        } else {
          stmt.a(1, value.getCampaignSlug());
        }
        if (value.getUserId() == null) {
          stmt.b(2);
        } else {
          stmt.a(2, value.getUserId());
        }
        if (value.getCountry() == null) {
          stmt.b(3);
        } else {
          stmt.a(3, value.getCountry());
        }
      }
    };
  }

  @Override
  public void insert(UpcomingNotificationEntity upcomingNotificationEntity) {
    __db.b();
    __db.c();
    // The closing call is in finally so it runs even when the adapter throws, while the call after
    // the adapter is reached only when the adapter returns normally.
    try {
      __insertionAdapterOfUpcomingNotificationEntity.a(upcomingNotificationEntity);
      __db.k();
    } finally {
      __db.e();
    }
  }

  @Override
  public void delete(UpcomingNotificationEntity upcomingNotificationEntity) {
    __db.b();
    __db.c();
    try {
      __deletionAdapterOfUpcomingNotificationEntity.a(upcomingNotificationEntity);
      __db.k();
    } finally {
      __db.e();
    }
  }

  @Override
  public void insertAll(List<UpcomingNotificationEntity> upcomingNotificationEntities) {
    __db.b();
    __db.c();
    // The whole list goes through a single adapter call between the same bracketing calls used for
    // a single insert.
    try {
      __insertionAdapterOfUpcomingNotificationEntity.a(upcomingNotificationEntities);
      __db.k();
    } finally {
      __db.e();
    }
  }

  @Override
  public List<UpcomingNotificationEntity> findByUserAndCountry(String userId, String country) {
    // Returns an empty list when no row has both values.
    final String _sql = "SELECT * FROM `upcoming-notification` WHERE `user-id` = ? AND country = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.b(_sql, 2);
    if (userId == null) {
      _statement.b(1);
    } else {
      _statement.a(1, userId);
    }
    if (country == null) {
      _statement.b(2);
    } else {
      _statement.a(2, country);
    }
    __db.b();
    Cursor _cursor = DBUtil.a(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, so the column order returned by SELECT * does not
      // matter.
      final int _cursorIndexOfUserId = CursorUtil.a(_cursor, "user-id");
      final int _cursorIndexOfCampaignSlug = CursorUtil.a(_cursor, "campaign-slug");
      final int _cursorIndexOfCountry = CursorUtil.a(_cursor, "country");
      // Sized from the cursor's row count so the list does not need to grow while rows are added.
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
      // The cursor is closed in finally, so it is released even if reading a row throws.
      _cursor.close();
      _statement.b();
    }
  }
}
