/*
 * Abstract Room database base class exposing the single upcoming-notification DAO accessor.
 */
package de.draveria.android.dp;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    public abstract UpcomingDao getUpcomingDao();

}
