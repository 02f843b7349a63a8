package app.session

import app.preferences3.AppSettings
import io.reactivex.rxjava3.core.Single

/**
 * The count of app sessions so far (IncrementSessionCountUseCase counts one more at each start),
 * read from the app settings.
 */
class CounterSource(private val sharedAppsDataPersistence: AppSettings) {

    fun getSessionStart(): Single<Long> = Single.fromCallable { sharedAppsDataPersistence.appSessionsCount }
}
