package offline.cache

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored response body, keyed by its URL, with the app version that stored it.
 */
@Entity(tableName = "offline_cache_response")
data class OfflineResponseEntity(
    @PrimaryKey val urlKey: String,
    @ColumnInfo(name = "response") val responseString: String,
    val appVersion: String,
)
