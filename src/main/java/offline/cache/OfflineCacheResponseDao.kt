/*
 * Storage contract for offline responses keyed by url: read, insert, delete outdated entries for
 * an app version, or delete everything, all returned as Rx types.
 */
package offline.cache

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface OfflineCacheResponseDao {

    fun getResponse(urlKey: String): Single<OfflineResponseEntity>

    fun insertResponse(responseEntity: OfflineResponseEntity): Completable

    fun deleteOutdated(currentAppVersion: String): Completable

    fun deleteAll(): Completable
}
