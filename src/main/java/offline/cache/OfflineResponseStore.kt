/*
 * Serves both offline loading and saving through the DAO, keyed by response url. The time machine
 * provider is read on every call. While it returns true, loads fail with CacheNotAllowedException
 * and saves are skipped. A save subscribes to the insert at once and only logs failures, so
 * callers never learn whether it succeeded.
 */
package offline.cache

import javax.inject.Provider
import de.draveria.android.data.cache.CacheNotAllowedException
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class OfflineResponseStore(
    private val offlineCacheResponseDao: OfflineCacheResponseDao,
    private val isTimeMachineRunning: Provider<Boolean>
) : OfflineResponseLoader, OfflineResponseSaver {

    override fun loadResponse(responseUrl: String): Single<String> {
        return if (!isTimeMachineRunning.get()) {
            offlineCacheResponseDao.getResponse(responseUrl).map { it.responseString }
        } else {
            Single.error(CacheNotAllowedException())
        }
    }

    override fun saveResponse(responseUrl: String, responseString: String) {
        if (isTimeMachineRunning.get()) {
            return
        }
        val entity = OfflineResponseEntity(responseUrl, responseString, "2.102.1")
        offlineCacheResponseDao.insertResponse(entity)
                .subscribe({}, { Timber.e(it, "Saving failed") })
    }
}
