/*
 * Stores the app session count in AppSettings behind CounterSource, using RxJava Completable and
 * Single.
 */
package app.tracking.session

import app.core.mvi.singleOf
import app.domain.session.CounterSource
import app.preferences3.AppSettings
import io.reactivex.rxjava3.core.Completable as a_2
import io.reactivex.rxjava3.core.Single as r_2

class IncrementCounter(
    private val dataPersistence: AppSettings
) : CounterSource {

    override fun increment(): a_2 {
        // This is deferred, so nothing is written until subscription, and each subscription adds
        // one, for example 4 to 5.
        return a_2.fromAction {
            dataPersistence.setAppSessionsCount(dataPersistence.getAppSessionsCount() + 1L)
        }
    }

    override fun observeCount(): r_2<Long> {
        // The argument is evaluated here, so the count is read when observeCount is called.
        return singleOf(dataPersistence.getAppSessionsCount())
    }
}
