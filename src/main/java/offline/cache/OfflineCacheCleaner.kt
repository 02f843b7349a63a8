/*
 * Implements CacheRepository by forwarding to the DAO: clearing deletes all stored responses, and
 * version invalidation deletes the outdated ones.
 */
package offline.cache

import app.cache.usecase.CacheRepository

class OfflineCacheCleaner(
    private val offlineCacheResponseDao: OfflineCacheResponseDao
) : CacheRepository {

    override fun clearCache() = offlineCacheResponseDao.deleteAll()

    override fun invalidateCacheForVersion(currentAppVersion: String) = offlineCacheResponseDao.deleteOutdated(currentAppVersion)
}
